/*
 * Date texts of the lists: a call's day in the device's short numeric form.
 */
package com.daltadex.teams.appshared.utils

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

object DateUtils {
    /** The day of [timeMillis] as digits in the device's order, e.g. 12/18/2026. */
    @JvmStatic
    fun formatTimeToNumericDateCallHistory(context: Context, timeMillis: Long): String =
        DateFormat.getDateFormat(context).format(Date(timeMillis))
}
