/*
 * What the meetings screens do alike: ask whether an answer to a meeting of a series is for this
 * meeting or the whole series (a sheet of two choices), and join a meeting through the join helper
 * with its link, and open the form of a new meeting (in the pane beside the list on a wide screen).
 */
package com.daltadex.teams.ui.meetings

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.Meeting
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus
import com.daltadex.scf.commonhead.viewmodels.IWebExCrossLaunchViewModel
import com.daltadex.teams.R
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.util.displayMasterDetailLayout

object MeetingFragmentUtils {

    /** Opens the meeting form on a new meeting, starting on [startDate] when one is given. */
    fun scheduleMeeting(activity: FragmentActivity, startDate: java.time.LocalDate? = null) {
        activity.displayMasterDetailLayout(
            R.id.nav_meeting_scheduler,
            bundleOf("startDate" to startDate),
            navGraphResId = R.navigation.nav_meetings
        )
    }

    fun showBottomSheet(
        meeting: Meeting,
        optedRSVPStatus: MeetingRSVPStatus,
        activity: FragmentActivity,
        onRSVPStatus: (Meeting, MeetingRSVPStatus, Boolean) -> Unit,
    ) {
        val choices = arrayOf(activity.getString(R.string.meetings_rsvp_this_meeting), activity.getString(R.string.meetings_rsvp_series))
        AlertDialog.Builder(activity)
            .setItems(choices) { _, which -> onRSVPStatus(meeting, optedRSVPStatus, which == 1) }
            .show()
    }

    fun joinMeeting(
        meeting: Meeting,
        context: Context,
        avatarViewModel: AvatarViewModel,
        coreFramework: CoreFramework,
        webExCrossLaunchViewModel: IWebExCrossLaunchViewModel,
        joinMeetingHelper: JoinMeetingHelper,
        meetingsViewModel: MeetingsViewModel,
    ) {
        val params = RequestJoinMeetingParams(
            meetingLink = meeting.meetingLink,
            origin = "meetings_join_list",
        )
        if (joinMeetingHelper.handleJoinMeeting(params).handled()) {
            TeamsLogger.debug("Meetings", "join handled for ${meeting.meetingId}")
        }
    }
}
