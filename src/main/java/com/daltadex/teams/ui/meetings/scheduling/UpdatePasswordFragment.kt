/*
 * The meeting form's password screen: a field that starts with the meeting's present password,
 * and a save button that hands the typed password back to the form under the
 * "passwordRequestKey" result and leaves (a blank one is not offered). Close leaves without it.
 */
package com.daltadex.teams.ui.meetings.scheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Password screen whose text lives in Compose state; save posts the text to the parent fragment
 * manager and navigates up.
 */
class UpdatePasswordFragment : DialogableFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Read once per view creation; the getter turns a missing password into the empty
            // string, so the field starts empty.
            val present = UpdatePasswordFragmentArgs.fromBundle(requireArguments()).password
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    // remember keeps the typed text across recompositions only, so a rebuilt view
                    // starts again from the argument.
                    var password by remember { mutableStateOf(present) }
                    Scaffold(topBar = {
                        CloseableToolbar(
                            title = stringResource(R.string.meeting_scheduler_password),
                            onNavigationClick = { handleNavigateUp() },
                            actions = {
                                ScheduleButton(stringResource(R.string.meeting_scheduler_save), password.isNotBlank()) {
                                    // The text goes into the result exactly as typed, with no
                                    // trimming, so leading and trailing spaces are kept.
                                    parentFragmentManager.setFragmentResult("passwordRequestKey", bundleOf("passwordBundleKey" to password))
                                    // The result is set before leaving, so the form's listener
                                    // receives it once it is started again.
                                    handleNavigateUp()
                                }
                            },
                        )
                    }) { padding ->
                        Column(Modifier.padding(padding).padding(16.dp)) {
                            // Each keystroke replaces the state, so the save check and the posted
                            // result both use the latest text.
                            WebexEditText.PrimaryEditText(
                                value = password,
                                onValueChange = { password = it },
                                modifier = Modifier.fillMaxWidth(),
                                label = stringResource(R.string.meeting_scheduler_password),
                                singleLine = true,
                            )
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * Created with no arguments; requireArguments in onCreateView throws unless they are set
         * on the instance first.
         */
        fun newDialogInstance() = UpdatePasswordFragment()
    }
}
