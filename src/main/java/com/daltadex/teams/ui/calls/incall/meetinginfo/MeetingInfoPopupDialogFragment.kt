/*
 * The meeting info of the in-call screen (and of AI notes) on a medium or expanded screen: a popup
 * dialog over the call with the same tabs over the pages of the meeting's information as the
 * phone's sheet (MeetingInfoBottomSheetFragment). show opens it on the given fragment manager;
 * openEncryptionTab opens it on the page of the meeting's encryption.
 */
package com.daltadex.teams.ui.calls.incall.meetinginfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class MeetingInfoPopupDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        meetingInfoPages(this, savedInstanceState)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val TAG = "MEETING_INFO_POPUP_DIALOG_FRAGMENT"

        fun show(fragmentManager: FragmentManager, callId: String, openEncryptionTab: Boolean) {
            MeetingInfoPopupDialogFragment().apply {
                arguments = bundleOf(
                    MeetingInfoBottomSheetFragment.ARG_CALL_ID to callId,
                    MeetingInfoBottomSheetFragment.ARG_OPEN_ENCRYPTION_TAB to openEncryptionTab
                )
            }.show(fragmentManager, TAG)
        }
    }
}
