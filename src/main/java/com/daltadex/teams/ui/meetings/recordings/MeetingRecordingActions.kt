/*
 * What a meeting's recordings (in a list row, or its options menu) ask of their screen: play a
 * recording, open the meeting's content at a tab, act on an option, open the meeting's messages
 * or its recordings.
 */
package com.daltadex.teams.ui.meetings.recordings

import com.daltadex.scf.commonhead.models.MeetingContainerInfo
import com.daltadex.scf.commonhead.models.Recording
import com.daltadex.teams.ui.meetingrecap.screens.MeetingRecapTab

interface MeetingRecordingActions {
    fun onRecordingClicked(meetingContainer: MeetingContainerInfo, recording: Recording)
    fun openMeetingContent(meetingContainer: MeetingContainerInfo, gotoTab: MeetingRecapTab?)
    fun onRecordingOptionClicked(option: MeetingRecordingsAdapter.MeetingContainerOptions, meetingContainer: MeetingContainerInfo)
    fun onMeetingRecordingsButtonClicked(meetingContainer: MeetingContainerInfo)
    fun onMeetingMessagesButtonClicked(meetingContainer: MeetingContainerInfo) = Unit
}
