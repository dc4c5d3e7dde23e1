/*
 * The recordings of a meeting, one row each, in the recordings sheet; a row's options are the
 * ones of MeetingContainerOptions, handed to the screen's MeetingRecordingActions.
 */
package com.daltadex.teams.ui.meetings.recordings

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.MeetingContainerInfo

class MeetingRecordingsAdapter(
    private val meetingContainer: MeetingContainerInfo,
    private val actions: MeetingRecordingActions,
) : RecyclerView.Adapter<MeetingRecordingsAdapter.RecordingViewHolder>() {

    /** What the user can do with a meeting's recordings. */
    enum class MeetingContainerOptions { SHARE_RECORDING, OPEN_IN_BROWSER, SHOW_IN_CONVERSATION }

    class RecordingViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun getItemCount(): Int = meetingContainer.recordings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecordingViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: RecordingViewHolder, position: Int) {
        val recording = meetingContainer.recordings[position]
        holder.title.text = meetingContainer.containerTitle
        holder.title.setOnClickListener { actions.onRecordingClicked(meetingContainer, recording) }
    }
}
