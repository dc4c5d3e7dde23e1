/*
 * The pages of the more menu sheet. The General page holds the call's controls that the control
 * bar does not show (the sheet's "visibleControls" are the ones it shows); a tap acts as the bar's
 * button would (through the in-call screen, which opens what a control opens, such as the
 * meeting's whiteboards), and closes the sheet. The Advanced page holds the meeting's
 * information, the copy of its information and its options, which the in-call screen opens;
 * in a call that is no meeting it holds none of them.
 */
package com.daltadex.teams.ui.calls.incall.moremenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.daltadex.scf.commonhead.models.ButtonControlType
import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.incall.InCallButtonType
import com.daltadex.teams.ui.calls.incall.InCallFragment
import com.daltadex.teams.ui.calls.incall.InCallViewModelProvider
import com.daltadex.teams.ui.calls.incall.NavigationTo
import com.daltadex.teams.ui.calls.incall.PopupDialogType
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.text.WebexText

abstract class MoreButtonsPage : Fragment() {

    protected val sheet: MoreMenuBottomSheetFragment get() = requireParentFragment() as MoreMenuBottomSheetFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { WebexTheme { Column { Page() } } } }

    @Composable
    protected abstract fun Page()

    @Composable
    protected fun Item(text: String, onClick: () -> Unit) {
        WebexText.PrimaryText(
            text = text,
            modifier = Modifier.fillMaxWidth().clickable {
                onClick()
                sheet.dismiss()
            }.padding(16.dp)
        )
    }
}

class GeneralMoreButtonsFragment : MoreButtonsPage() {
    @Composable
    override fun Page() {
        val shown = requireArguments().getIntArray("visibleControls")?.toSet() ?: emptySet()
        val callingViewModel = (sheet.requireParentFragment() as InCallViewModelProvider).callingViewModel
        callingViewModel.callInfo.value?.audioControlButtons
            ?.filter { it.buttonControlType.ordinal !in shown && it.buttonControlType != ButtonControlType.More }
            ?.forEach { button ->
                Item(button.text) {
                    (sheet.requireParentFragment() as? InCallFragment)?.onControlClicked(button.buttonControlType)
                        ?: callingViewModel.callControlAction(button.buttonControlType)
                }
            }
    }
}

class AdvancedMoreButtonsFragment : MoreButtonsPage() {
    @Composable
    override fun Page() {
        // A call to a number has no meeting to tell of (the sheet's Advanced tab is there in every call).
        if ((sheet.requireParentFragment() as? InCallFragment)?.isMeeting == false) return
        Item(stringResource(R.string.incall_more_meeting_info)) {
            sheet.parentFragmentCallback.showPopupDialog(PopupDialogType.MEETING_INFO_DIALOG)
        }
        Item(stringResource(R.string.incall_more_copy_meeting_info)) {
            sheet.parentFragmentCallback.onInCallButtonClicked(InCallButtonType.COPY_MEETING_INFORMATION)
        }
        Item(stringResource(R.string.incall_more_meeting_options)) {
            sheet.parentFragmentCallback.startNavigation(NavigationTo.MeetingOptions)
        }
    }
}
