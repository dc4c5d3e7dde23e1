/*
 * Dates and times as the screens show them: a moment split into its date (e.g. "Dec 18, 2026") and
 * its time of day, the time in the device's 12- or 24-hour form; and a call's day in the device's
 * short numeric form.
 */
package com.daltadex.teams.appshared.utils

import android.content.Context
import android.text.format.DateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date

object DateUtils {

    /** A moment's date and time of day, each ready to show. */
    data class FormattedDateAndTime(val formattedDate: String, val formattedTime: String)

    fun getFormattedDateAndTime(context: Context, zonedDateTime: ZonedDateTime): FormattedDateAndTime {
        val time = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
        return FormattedDateAndTime(
            formattedDate = zonedDateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
            formattedTime = zonedDateTime.format(DateTimeFormatter.ofPattern(time))
        )
    }

    /** The day of [timeMillis] as digits in the device's order, e.g. 12/18/2026. */
    @JvmStatic
    fun formatTimeToNumericDateCallHistory(context: Context, timeMillis: Long): String =
        DateFormat.getDateFormat(context).format(Date(timeMillis))

    /** The day of [timeMillis] as digits in the device's order. */
    @JvmStatic
    fun formatTimeToNumericDate(context: Context, timeMillis: Long): String = formatTimeToNumericDateCallHistory(context, timeMillis)

    /** A length of [durationMillis] as minutes and seconds, e.g. 3:05. */
    @JvmStatic
    fun formatDuration(durationMillis: Long): String {
        val seconds = durationMillis / 1000
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }
}
