/*
 * Telemetry of a meeting's recap: each event is logged under its name (a tab opened, a heading of
 * the About tab, a recording played, feedback on the summary, a search in the transcript).
 */
package com.daltadex.teams.appshared.telemetry

import com.daltadex.teams.logging.TeamsLogger

object MeetingRecapTelemetry {

    private fun send(event: String) = TeamsLogger.info("MeetingRecapTelemetry", event)

    fun sendMeetingRecapTabSummaryClickedMetrics() = send("meeting_recap_tab_summary_clicked")

    fun sendMeetingRecapTabRecordingsClickedMetrics() = send("meeting_recap_tab_recordings_clicked")

    fun sendMeetingRecapTabAboutClickedMetrics() = send("meeting_recap_tab_about_clicked")

    fun sendMeetingRecapAboutOverviewClickedMetrics() = send("meeting_recap_about_overview_clicked")

    fun sendMeetingRecapAboutJoinInformationClickedMetrics() = send("meeting_recap_about_join_information_clicked")

    fun sendMeetingRecapAboutDescriptionClickedMetrics() = send("meeting_recap_about_description_clicked")

    fun sendMeetingRecapRecordingItemClickedMetrics() = send("meeting_recap_recording_item_clicked")

    fun sendMeetingRecapSummaryUserFeedbackMetrics() = send("meeting_recap_summary_user_feedback")

    fun sendMeetingRecapTabTranscriptClickedMetrics() = send("meeting_recap_tab_transcript_clicked")

    fun sendMeetingRecapTranscriptSearchMetrics() = send("meeting_recap_transcript_search")

    fun sendMeetingRecapTabMessageClickedMetrics() = send("meeting_recap_tab_message_clicked")
}
