/*
 * The calling mode screen, opened from the caller ID shortcut: the caller IDs the core offers the
 * account for outgoing calls, the chosen one marked. Picking one chooses it in the core and goes
 * back to the screen that opened this one, whose shortcut then names it.
 */
package com.daltadex.teams.ui.calls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.viewmodels.ICallerIdViewModel
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.android.ext.android.inject

class CallingModeFragment : BaseFragment() {

    private val scfCallerIdViewModel: ICallerIdViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val callerIds = scfCallerIdViewModel.callerIds.orEmpty()
            val selected = scfCallerIdViewModel.selectedCallerId
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                        WebexText.PrimaryText(
                            text = stringResource(R.string.calling_mode_title),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                        )
                        callerIds.forEachIndexed { index, callerId ->
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .selectable(selected = index == selected, role = Role.RadioButton) { choose(index) }
                                    .padding(horizontal = 16.dp, vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(selected = index == selected, onClick = null)
                                WebexText.PrimaryText(text = callerId, modifier = Modifier.padding(start = 8.dp))
                            }
                        }
                    }
                }
            }
        }

    private fun choose(index: Int) {
        scfCallerIdViewModel.selectCallerId(index)
        findNavController().popBackStack()
    }
}
