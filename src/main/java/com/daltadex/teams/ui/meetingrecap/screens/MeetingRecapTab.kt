/*
 * The tabs of a meeting's recap, each with the name it is opened by: the name of the tab's kind
 * (SpaceTabActivityType), which the recap matches against its tabs.
 */
package com.daltadex.teams.ui.meetingrecap.screens

sealed class MeetingRecapTab(val tab: String) {
    object SummariesTab : MeetingRecapTab("MeetingSummary")
    object RecordingTab : MeetingRecapTab("MeetingRecordings")
    object TranscriptTab : MeetingRecapTab("MeetingTranscript")
    object ChatMessagesTab : MeetingRecapTab("MeetingMessages")
    object AboutTab : MeetingRecapTab("MeetingContentAbout")
}
