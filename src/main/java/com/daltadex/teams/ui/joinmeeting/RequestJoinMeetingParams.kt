/*
 * What a screen asks to join: the typed or tapped text (a meeting link, number or address) or the
 * value the user picked, the contact whose personal room it is, where the request comes from, and
 * how to join (video muted, as an AI note); a details page names the link or number it shows, the
 * page it comes from and the calendar event; the search screen hands on what the user typed and
 * whether a typed number is to be tried as a meeting number (the search-and-join page hands on the
 * typed or recent room's number, where it comes from and whether from the search); the paired-device screen asks to join
 * the device's call (by its id) on the device.
 */
package com.daltadex.teams.ui.joinmeeting

data class RequestJoinMeetingParams(
    val content: String = "",
    val meetingLink: String = "",
    val origin: String = "",
    val pmr: String = "",
    val inputValue: String = "",
    val entryPointOrigin: String = "",
    val videoMuteState: Boolean = false,
    val isAINote: Boolean = false,
    val meetingLinkOrNumber: String = "",
    val source: String = "",
    val eventId: String = "",
    val userInputInfo: String = "",
    val checkMeetingNumber: Boolean = false,
    val spaceSourceScreen: String = "",
    val optionalCallId: String? = null,
    val joinWithPairedDevice: Boolean = false,
    val number: String = "",
    val fromSource: String = "",
    val isFromSearch: Boolean = false,
)
