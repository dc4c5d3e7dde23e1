/*
 * Personal meeting room links: a room's address is its host and /meet/ or /join/ path with the
 * user's name (site.example.com/meet/name); extractPMRAddress takes it out of a link (dropping the
 * scheme, query and fragment) and isPMRMeetingLink says whether an address has that form.
 */
package com.daltadex.teams.appshared.utils

object MeetingUtils {
    private val pmrAddress = Regex("^[\\w.-]+\\.[a-z]{2,}/(meet|join)/[\\w.@+-]+/?$", RegexOption.IGNORE_CASE)

    fun extractPMRAddress(url: String): String =
        url.trim().substringAfter("://").substringBefore('?').substringBefore('#')

    fun isPMRMeetingLink(address: String): Boolean = pmrAddress.matches(address)
}
