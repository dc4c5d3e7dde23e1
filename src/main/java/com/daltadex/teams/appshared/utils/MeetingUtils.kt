/*
 * Date and time helpers of the meetings screens: a date in a pattern, whether two dates fall on the
 * same day, the first day of the week of the user's locale, the time line of a meeting in a list
 * ("All day", or its start and end times), and the text colours of a meeting list entry (a past
 * meeting's content is dimmed). Also personal meeting room links: a room's address is its host and
 * /meet/ or /join/ path with the user's name (site.example.com/meet/name); extractPMRAddress takes it
 * out of a link (dropping the scheme, query and fragment) and isPMRMeetingLink says whether an
 * address has that form. And the label colour of a meeting's classification level.
 */
package com.daltadex.teams.appshared.utils

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.ui.graphics.Color
import com.daltadex.scf.commonhead.models.Meeting
import com.daltadex.teams.uitoolkit.components.button.LabelTag
import com.daltadex.teams.uitoolkit.theme.colors.WebexTeamsColors
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object MeetingUtils {
    /** The label colour of a meeting's classification level: the default for none, warmer the higher it is. */
    fun getLabelTagForLevel(level: Int): LabelTag = when (level) {
        0 -> LabelTag.DEFAULT
        1 -> LabelTag.MINT
        2 -> LabelTag.GOLD
        3 -> LabelTag.ORANGE
        else -> LabelTag.PINK
    }

    private val pmrAddress = Regex("^[\\w.-]+\\.[a-z]{2,}/(meet|join)/[\\w.@+-]+/?$", RegexOption.IGNORE_CASE)

    fun extractPMRAddress(url: String): String =
        url.trim().substringAfter("://").substringBefore('?').substringBefore('#')

    fun isPMRMeetingLink(address: String): Boolean = pmrAddress.matches(address)

    /** The time of day of [millis] in [zone] (this device's clock unless given). */
    fun getLocalTimeFromMillisSinceEpoch(millis: Long, zone: java.time.ZoneId = java.time.ZoneId.systemDefault()): java.time.LocalTime =
        java.time.Instant.ofEpochMilli(millis).atZone(zone).toLocalTime()

    /** The day of [millis] in [zone] (this device's zone unless given). */
    fun getLocalDateFromMillisSinceEpoch(millis: Long, zone: java.time.ZoneId = java.time.ZoneId.systemDefault()): java.time.LocalDate =
        java.time.Instant.ofEpochMilli(millis).atZone(zone).toLocalDate()

    fun getDateInFormat(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    fun areDateSame(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    fun getFirstDayOfWeek(): Int = Calendar.getInstance(Locale.getDefault()).firstDayOfWeek

    fun getMeetingTime(context: Context, allDayLabel: String, meeting: Meeting): String {
        if (meeting.isAllDay) return allDayLabel
        if (meeting.meetingStartTime == 0L) return ""
        val format = DateFormat.getTimeFormat(context)
        val start = format.format(Date(meeting.meetingStartTime))
        return if (meeting.meetingEndTime > meeting.meetingStartTime) "$start - ${format.format(Date(meeting.meetingEndTime))}" else start
    }

    fun getMeetingItemHeaderTextColor(colors: WebexTeamsColors): Color = colors.themeTextColors.themeTextPrimaryNormal

    fun getMeetingItemContentTextColor(meeting: Meeting, colors: WebexTeamsColors): Color =
        if (meeting.isPastMeeting) colors.themeTextColors.themeTextSecondaryNormal.copy(alpha = 0.6f)
        else colors.themeTextColors.themeTextSecondaryNormal
}
