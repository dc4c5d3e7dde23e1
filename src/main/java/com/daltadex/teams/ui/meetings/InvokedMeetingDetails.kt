/*
 * Told when the meeting details page was opened from a meetings list.
 */
package com.daltadex.teams.ui.meetings

interface InvokedMeetingDetails {
    fun invokedMeetingDetailsPage()
}
