/*
 * Builds the text for an experimental meeting reminder notification. At construction it loads the
 * meeting details through an injected IMeetingDetailsViewModel, using the notification's meeting
 * id and event ids. It copies the title, times, all-day flag and link into public fields and
 * composes contentText. postNotification then posts that text under a reminder id derived from the
 * notification it is given, on the current meetings channel.
 */
package com.daltadex.teams.notifications

import android.content.Context
import com.daltadex.scf.commonhead.viewmodels.IMeetingDetailsViewModel
import com.daltadex.teams.appshared.notifications.PushNotificationDynamicChannelManager
import com.daltadex.teams.appshared.notifications.createAndPostNotification
import com.daltadex.teams.logging.TeamsLogger
import java.text.DateFormat
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MeetingNotificationReminderViewModel(private val webexMeetingNotification: WebexMeetingNotification) : KoinComponent {
  private val meetingDetailsViewModel : IMeetingDetailsViewModel by inject()
  private val loggingTag = "MEETING_REMINDER_EXPERIMENTAL"

  var title: String = "unknown title"
  var contentText: String = "unknown body text"
  var meetingLink: String = "unknown meeting link"
  /**
   * The defaults of 0 and 1 are always overwritten in init by the loaded meeting details.
   */
  var startTime: Long = 0
  var endTime: Long = 1
  var isAllDay: Boolean = false

  init {
    meetingDetailsViewModel.initialize(webexMeetingNotification.meetingId, webexMeetingNotification.eventIds, "", "", "")

    title = meetingDetailsViewModel.meetingDetails.title
    startTime = meetingDetailsViewModel.meetingDetails.startTime
    endTime = meetingDetailsViewModel.meetingDetails.endTime
    isAllDay = meetingDetailsViewModel.meetingDetails.allDayEvent

    // The times are formatted as a short local date and time, giving
    // "From <start> to <end>".
    val timeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
    val scheduleText = if (isAllDay) "All Day" else "From ${timeFormat.format(Date(startTime))} to ${timeFormat.format(Date(endTime))}"

    meetingLink = meetingDetailsViewModel.meetingDetails.meetingLink

    contentText = "Time:$scheduleText, link:$meetingLink"

    TeamsLogger.debug(loggingTag, "$title, $contentText, $meetingLink, $isAllDay")
  }

  /**
   * The notification id comes from this parameter, but the title and body were fixed at
   * construction. The title gets the prefix "UPDATED:".
   */
  fun postNotification(context: Context, webexNotification: WebexMeetingNotification) {
      createAndPostNotification(
        context,
        MeetingNotificationReminder.getExperimentalReminderNotificationId(webexNotification),
        "UPDATED:${title}",
        contentText,
        PushNotificationDynamicChannelManager.currentMeetingsGroupSpaceChannelId(context))
  }
}
