/*
 * What a meeting's recordings (in a list row, or its options menu) ask of their screen: play a
 * recording, open the meeting's content (at a tab, or where the screen opens it: a tap on the row
 * opens it), act on an option, open the meeting's messages or its recordings. A screen overrides
 * one of the two ways to open the content; each of them hands on to the other.
 */
package com.daltadex.teams.ui.meetings.recordings

import com.daltadex.scf.commonhead.models.MeetingContainerInfo
import com.daltadex.scf.commonhead.models.Recording
import com.daltadex.teams.ui.meetingrecap.screens.MeetingRecapTab

interface MeetingRecordingActions {
    fun onRecordingClicked(meetingContainer: MeetingContainerInfo, recording: Recording)
    fun openMeetingContent(meetingContainer: MeetingContainerInfo, gotoTab: MeetingRecapTab?) {
        openMeetingContent(meetingContainer)
    }
    fun openMeetingContent(meetingContainer: MeetingContainerInfo) {
        openMeetingContent(meetingContainer, null)
    }
    fun onMeetingContainerClicked(meetingContainer: MeetingContainerInfo) {
        openMeetingContent(meetingContainer)
    }
    fun onRecordingOptionClicked(option: MeetingRecordingsAdapter.MeetingContainerOptions, meetingContainer: MeetingContainerInfo)
    fun onMeetingRecordingsButtonClicked(meetingContainer: MeetingContainerInfo)
    fun onMeetingMessagesButtonClicked(meetingContainer: MeetingContainerInfo) = Unit
}
