/*
 * Words for the quiet hours settings: a day's full name, a time of day in the device's time
 * format, and a range of hours ("22:00 – 07:00") as the subtitle of a row.
 */
package com.daltadex.teams.util

import android.content.Context
import android.text.format.DateFormat
import com.daltadex.scf.commonhead.models.DayType
import com.daltadex.scf.commonhead.models.QuietHoursTime
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale

object QuietHoursUtil {
    /** Which end of a range a picked time is for. */
    enum class TimeType { START, END }

    /** The day's full name in the user's language; null when no day is named. */
    fun getLongDayString(day: DayType?): String? =
        day?.let { DayOfWeek.of(it.ordinal + 1).getDisplayName(TextStyle.FULL, Locale.getDefault()) }

    fun getTimeString(context: Context, time: QuietHoursTime): String {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, time.hour)
            set(Calendar.MINUTE, time.minute)
        }
        return DateFormat.getTimeFormat(context).format(calendar.time)
    }

    fun getSubtitle(context: Context, start: QuietHoursTime, end: QuietHoursTime): String =
        getTimeString(context, start) + " – " + getTimeString(context, end)
}
