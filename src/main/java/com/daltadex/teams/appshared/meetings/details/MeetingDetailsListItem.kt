/*
 * The rows of the meeting details' people list: one for each person invited (rooms are listed
 * apart), holding that person's contact as the core reports it.
 */
package com.daltadex.teams.appshared.meetings.details

import com.daltadex.scf.commonhead.models.MeetingDetailsContact

sealed interface MeetingDetailsListItem

data class MeetingDetailsPeopleItem(val meetingDetailsParticipant: MeetingDetailsContact) : MeetingDetailsListItem
