/*
 * What a screen asks the join-meeting helper to join: the value the user picked (a meeting link or
 * a number), or a meeting link or tapped content (a personal room's address, with the contact
 * whose room it is), and where the request comes from, for the logs.
 */
package com.daltadex.teams.ui.joinmeeting

data class RequestJoinMeetingParams(
    val inputValue: String = "",
    val origin: String = "",
    val content: String = "",
    val meetingLink: String = "",
    val pmr: String = "",
) {
    /** What to join: the picked value, else the meeting link, else the tapped content. */
    val joinValue: String get() = inputValue.ifEmpty { meetingLink.ifEmpty { content } }
}
