/*
 * Small text helpers of the meetings-week code that other screens use too.
 */
package com.daltadex.teams.meetingsweek

import com.daltadex.teams.appshared.utils.isEmptyOrBlank

object Utils {
    /** Whether [text] is null, empty or only blanks. */
    fun isEmptyOrBlank(text: String?): Boolean = text.isEmptyOrBlank()
}
