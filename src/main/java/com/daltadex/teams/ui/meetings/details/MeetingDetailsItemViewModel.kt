/*
 * One invitee row of the meeting details: the person's avatar and the line under the name that
 * tells their answer to the invitation (the organizer is shown as host).
 */
package com.daltadex.teams.ui.meetings.details

import android.content.Context
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.MeetingDetailsContact
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus
import com.daltadex.teams.R
import com.daltadex.teams.appshared.meetings.details.MeetingDetailsPeopleItem

class MeetingDetailsItemViewModel(
    private val context: Context,
    val avatar: LiveData<*>,
    val participant: MeetingDetailsContact,
    private val isOrganiser: Boolean,
) {
    fun calendarResponse(item: MeetingDetailsPeopleItem): String = context.getString(
        when {
            isOrganiser -> R.string.LS_Host
            else -> when (item.meetingDetailsParticipant.meetingRSVPStatus) {
                MeetingRSVPStatus.Accept -> R.string.LS_Accepted
                MeetingRSVPStatus.Decline -> R.string.LS_Declined
                MeetingRSVPStatus.Tentative -> R.string.LS_Tentative
                else -> R.string.LS_WaitingForResponse
            }
        },
    )
}
