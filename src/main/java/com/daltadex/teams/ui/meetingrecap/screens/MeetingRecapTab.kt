/*
 * The tabs of a meeting's recap, each with the name it is opened by.
 */
package com.daltadex.teams.ui.meetingrecap.screens

sealed class MeetingRecapTab(val tab: String) {
    object SummariesTab : MeetingRecapTab("summaries")
    object RecordingTab : MeetingRecapTab("recordings")
    object TranscriptTab : MeetingRecapTab("transcript")
    object ChatMessagesTab : MeetingRecapTab("chat")
    object AboutTab : MeetingRecapTab("about")
}
