/*
 * Telemetry of the meetings screens: each event is logged under its name with its fields (the
 * entry point of a details page, the calendar prompt's choices, the week view button, the drawer's calendar settings row, and what the user does on a meeting's
 * details page: join, open links, share, edit, delete, copy join information, rooms and one-tap dialing; the meeting form's scheduling, once or recurring, and its recurrence rows).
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

    fun sendJoinMeetingLinkClickedOnMDP() = send("mdp_join_meeting_link_clicked")

    fun sendMeetingDescriptionLinkClickedOnMDP() = send("mdp_description_link_clicked")

    fun sendMeetingLocationClickedOnMDP() = send("mdp_location_clicked")

    fun sendJoinMeetingClickedOnMDP() = send("mdp_join_meeting_clicked")

    fun sendMeetingInfoSharedEvent() = send("meeting_info_shared")

    fun sendMeetingEditedEvent() = send("meeting_edited")

    fun sendMeetingDeletedEvent() = send("meeting_deleted")

    fun sendMeetingEditedErrorDialogEvent() = send("meeting_edited_error_dialog")

    fun sendRecurrenceSeriesEditedEvent() = send("recurrence_series_edited")

    fun sendRecurrenceInstanceEditedEvent() = send("recurrence_instance_edited")

    fun sendAddRoomClickedEvent() = send("add_room_clicked")

    fun sendRoomsListViewedEvent() = send("rooms_list_viewed")

    fun sendRoomDetailSectionViewedEvent() = send("room_detail_section_viewed")

    fun sendContactCardViewedEvent() = send("contact_card_viewed")

    fun sendOneTapToJoinDialogOpenedEvent() = send("one_tap_to_join_dialog_opened")

    fun sendOneTapJoinClickedEvent() = send("one_tap_join_clicked")

    fun sendOneTapJoinDialNumClickedEvent() = send("one_tap_join_dial_number_clicked")

    fun sendMeetingInfoCopiedEvent(label: String) = send("meeting_info_copied", "label" to label)

    fun sendInAppScheduledEvent() = send("in_app_meeting_scheduled")

    fun sendInAppRecurrenceMeetingScheduledEvent() = send("in_app_recurring_meeting_scheduled")

    fun sendSchedulerRecurrenceUpdatedEvent() = send("scheduler_recurrence_updated")
}
