/*
 * Tells meeting addresses apart in the links a conversation shows: a meeting link (a site's
 * join page with a meeting number or key) and a SIP video address.
 */
package com.daltadex.teams.ui.joinmeeting

import androidx.lifecycle.ViewModel

class RequestJoinMeetingViewModel : ViewModel() {
    private val meetingLink = Regex("^(https?://)?[\\w.-]+\\.[a-z]{2,}/(j\\.php\\?MTID=|meet/|join/|wbxmjs/joinservice/)\\S+", RegexOption.IGNORE_CASE)
    private val sipAddress = Regex("^(sip:)?[\\w.+-]+@[\\w.-]+\\.[a-z]{2,}$", RegexOption.IGNORE_CASE)

    fun isWebexMeetingLink(url: String): Boolean = meetingLink.containsMatchIn(url.trim())

    fun isWebexSipAddress(url: String): Boolean = url.trim().startsWith("sip:", ignoreCase = true) && sipAddress.matches(url.trim())
}
