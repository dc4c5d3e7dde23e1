/*
 * One phone number to join a meeting by: the number shown, whether it is toll-free, and the number
 * a one-tap join dials (the number followed by the meeting's access code and numeric password, with
 * the pauses a phone needs between them).
 */
package com.daltadex.teams.appshared.meetings.details

data class DialInJoinSequence(
    val phoneNumber: String,
    val isTollFree: Boolean,
    val autoDialInNumber: String,
)
