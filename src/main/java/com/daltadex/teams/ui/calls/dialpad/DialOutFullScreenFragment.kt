/*
 * The full-screen dial pad of the calls tab: a calling shortcut, a number field, the twelve keys that
 * add to it (the 1 key with the voicemail mark), a key that takes the last character back, and a
 * call button.
 * Calling asks the core to place the call to the number and opens the in-call screen on the call
 * it started, or, when the core answers that the call goes through the phone's dialer, hands the
 * number to the phone's dialer. The number survives recreation of the view; an empty number places no call.
 */
package com.daltadex.teams.ui.calls.dialpad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltadex.scf.commonhead.models.JoinCallType
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.ui.settings.calls.DualPersonaViewModel
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.startActivitySafely
import org.koin.androidx.viewmodel.ext.android.viewModel

class DialOutFullScreenFragment : BaseFragment() {

    val dialpadViewModel: DialpadViewModel by viewModel()

    private val dualPersonaViewModel: DualPersonaViewModel by viewModel()

    private val number = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        number.value = savedInstanceState?.getString(KEY_NUMBER) ?: ""
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_NUMBER, number.value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    Dialpad()
                }
            }
        }

    @Composable
    private fun Dialpad() {
        Column(
            // Scrolls where the screen is too short for the keys and the Call row (a phone turned to landscape).
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            CallingShortcut()
            BasicTextField(
                value = number.value,
                onValueChange = { typed -> number.value = typed.filter { it in DIALABLE } },
                singleLine = true,
                textStyle = TextStyle(fontSize = 28.sp, color = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal),
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                decorationBox = { field ->
                    if (number.value.isEmpty()) {
                        Text(stringResource(R.string.dialpad_number_hint), fontSize = 28.sp, color = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal)
                    }
                    field()
                }
            )
            KEYS.forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    row.forEach { key ->
                        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                            WebexButton.SecondaryOutlinedButton(
                                onClick = { number.value += key },
                                modifier = Modifier.fillMaxWidth(),
                                text = key.toString()
                            )
                            // The 1 key carries the voicemail mark, as on a phone's dial pad.
                            if (key == '1') {
                                VoicemailIconContent(this@DialOutFullScreenFragment)
                            }
                        }
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                WebexButton.GhostButton(
                    onClick = { number.value = number.value.dropLast(1) },
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.dialpad_delete)
                )
                WebexButton.JoinButton(
                    onClick = { call() },
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.dialpad_call)
                )
            }
        }
    }

    @Composable
    private fun CallingShortcut() {
        val fragment = this@DialOutFullScreenFragment
        val dialpadData = dialpadViewModel.dialpadData
        val isMultiLineEnabled = dialpadData.callerLineInfoShortcutData?.isMultilineEnabled == true
        val isCallerIdSelectingEnabled = dualPersonaViewModel.isSelectCallerIdButtonEnabled
        val isPreferredPersonaEnabled = dualPersonaViewModel.isOutgoingCallerModeEnabled
        val isCallingAvailable = dualPersonaViewModel.isBroadWorksCallerIdAndDualPersonaEnabled
        val callerIdData = dualPersonaViewModel.callerIdShortcutInfo.observeAsState().value
        val callerIdPicker = isCallerIdSelectingEnabled &&
            if (isPreferredPersonaEnabled) isCallingAvailable else !isMultiLineEnabled
        when {
            callerIdPicker -> callerIdData?.let { CallingModeThemeContent(fragment, it) }
            isPreferredPersonaEnabled -> PreferredDialingModeThemeContent(fragment)
            isMultiLineEnabled -> MultiLineMenuThemeContent(fragment, dialpadData)
        }
    }

    private fun call() {
        val dialed = number.value
        if (dialed.isEmpty()) return
        val callInfo = dialpadViewModel.makeCall(dialed, isVideo = false)
        number.value = ""
        // In the phone's dialer mode the call goes out through the phone's dialer, as call back does.
        if (callInfo.type == JoinCallType.NativeDialing) {
            requireContext().startActivitySafely(IntentUtils.getDialIntent(dialed))
            return
        }
        InCallActivity.start(requireContext(), callInfo.callId)
    }

    companion object {
        private const val KEY_NUMBER = "dialedNumber"
        private val KEYS = listOf(listOf('1', '2', '3'), listOf('4', '5', '6'), listOf('7', '8', '9'), listOf('*', '0', '#'))
        private const val DIALABLE = "0123456789*#+"
    }
}
