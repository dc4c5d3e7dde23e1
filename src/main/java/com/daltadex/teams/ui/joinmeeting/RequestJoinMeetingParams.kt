/*
 * What a screen asks the join-meeting helper to join: the value the user picked (a meeting link or
 * a number) and where the request comes from, for the logs.
 */
package com.daltadex.teams.ui.joinmeeting

data class RequestJoinMeetingParams(val inputValue: String, val origin: String)
