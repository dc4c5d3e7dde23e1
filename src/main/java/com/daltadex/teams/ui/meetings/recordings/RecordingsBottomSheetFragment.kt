/*
 * A bottom sheet listing a meeting's recordings; choosing one goes to the screen's
 * MeetingRecordingActions.
 */
package com.daltadex.teams.ui.meetings.recordings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.MeetingContainerInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RecordingsBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Both fields are set only by show, not from the fragment's arguments, so a sheet the fragment
     * manager builds anew holds these defaults, with actions null.
     */
    private var meetingContainer = MeetingContainerInfo()
    private var actions: MeetingRecordingActions? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no actions there is nothing to hand a choice to, so no view is made and the sheet
        // stays empty.
        val actions = actions ?: return null
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MeetingRecordingsAdapter(meetingContainer, actions)
        }
    }

    companion object {
        /**
         * The fields are set on the new fragment before show commits it, so they are already in
         * place when onCreateView runs.
         */
        fun show(fragmentManager: FragmentManager, meetingContainer: MeetingContainerInfo, actions: MeetingRecordingActions) {
            RecordingsBottomSheetFragment().apply {
                this.meetingContainer = meetingContainer
                this.actions = actions
            }.show(fragmentManager, "RECORDINGS_BOTTOM_SHEET")
        }
    }
}
