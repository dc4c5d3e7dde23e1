/*
 * Telemetry of the meetings screens: each event is logged under its name with its fields (the
 * entry point of a details page, the calendar prompt's choices, the week view button, the drawer's calendar settings row).
 */
package com.daltadex.teams.appshared.telemetry

import com.daltadex.teams.logging.TeamsLogger

object MeetingsTelemetry {

    /** Where the meeting details page was opened from. */
    enum class MDPEntryPointType { MEETINGS_CALENDAR_TAB, MEETINGS, MESSAGE, MESSAGE_SPACE_TAB }

    /** Which calendar the user showed or hid. */
    enum class CalendarOptionType { WEBEX_CALENDAR_OPTION, DEVICE_CALENDAR_OPTION }

    private fun send(event: String, vararg fields: Pair<String, Any?>) {
        TeamsLogger.info("MeetingsTelemetry", event + fields.joinToString(prefix = if (fields.isEmpty()) "" else " ") { "${it.first}=${it.second}" })
    }

    fun sendMeetButtonInSpaceClickedEvent(conversationId: String) = send("meet_button_in_space_clicked", "conversationId" to conversationId)

    fun sendMDPOpenedEvent(entryPoint: MDPEntryPointType) = send("mdp_opened", "entryPoint" to entryPoint)

    fun sendMeetingWeekViewClickedEvent() = send("meeting_week_view_clicked")

    fun sendConnectCalendarWhenMeetingsExistFTEEvent() = send("connect_calendar_when_meetings_exist_fte")

    fun sendMayBeLaterOnConnectCalendarFTEEvent() = send("maybe_later_on_connect_calendar_fte")

    fun sendConnectCalendarOnMeetingsTabFTEEvent() = send("connect_calendar_on_meetings_tab_fte")

    fun sendStartDemoMeetOnMeetingsTabFTEEvent() = send("start_demo_meet_on_meetings_tab_fte")

    fun sendCalendarHideShowClickedEvent(option: CalendarOptionType) = send("calendar_hide_show_clicked", "option" to option)

    fun sendConnectDeviceCalendarEvent() = send("connect_device_calendar")

    fun sendDisconnectDeviceCalendarEvent() = send("disconnect_device_calendar")

    fun sendCalendarSettingsClickedEvent() = send("calendar_settings_clicked")
}
