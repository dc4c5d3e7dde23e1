/*
 * What a screen asks to join: the typed or tapped text (a meeting link, number or address), the
 * contact whose personal room it is, and where the request comes from.
 */
package com.daltadex.teams.ui.joinmeeting

data class RequestJoinMeetingParams(
    val content: String = "",
    val meetingLink: String = "",
    val origin: String = "",
    val pmr: String = "",
)
