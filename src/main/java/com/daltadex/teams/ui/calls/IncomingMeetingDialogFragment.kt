/*
 * The incoming meeting dialog: a meeting reminder's Join (through the launcher, as the
 * INCOMING_MEETING_DIALOG_FRAGMENT destination) shows the meeting the core holds under the
 * reminder's meeting id, with its subject and times; Join joins it through the join helper with
 * its link, or, for a meeting without a link, by its id as its details' Join does. An instant
 * meeting's invitation shows who invites, and Join joins it at its locus address. Ignore closes
 * the dialog.
 */
package com.daltadex.teams.ui.calls

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.daltadex.scf.commonhead.viewmodels.IMeetingDetailsViewModel
import com.daltadex.teams.R
import com.daltadex.teams.appshared.notifications.PushNotificationConstants
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import org.koin.core.context.GlobalContext

class IncomingMeetingDialogFragment : DialogFragment() {
    private val joinMeetingHelper by lazy { JoinMeetingHelper(this).apply { initialize() } }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val eventId = arguments?.getString("eventId").orEmpty()
        val details = GlobalContext.get().get<IMeetingDetailsViewModel>().run {
            initialize(arguments?.getString("meetingId").orEmpty(), listOf(eventId), "", "", "")
            meetingDetails
        }
        val builder = AlertDialog.Builder(requireContext()).setNegativeButton(R.string.notification_action_call_ignore, null)
        val locusUrl = arguments?.getString(PushNotificationConstants.NOTIFICATION_CALL_LOCUS_URL_KEY).orEmpty()
        if (details == null && locusUrl.isNotEmpty()) {
            return builder.setTitle(arguments?.getString("callerName"))
                .setMessage(R.string.meeting_invitation_notification_text)
                .setPositiveButton(R.string.notification_action_join) { _, _ ->
                    joinMeetingHelper.handleJoinMeeting(RequestJoinMeetingParams(meetingLink = locusUrl, origin = "meeting_invitation"))
                }
                .create()
        }
        if (details == null) return builder.setTitle(R.string.notif_settings_meetings_reminders_header_desc).create()
        return builder.setTitle(details.subject)
            .setMessage(DateUtils.formatDateRange(requireContext(), details.startTime, details.endTime, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH))
            .setPositiveButton(R.string.notification_action_join) { _, _ ->
                if (details.meetingLink.isEmpty()) {
                    joinMeetingHelper.moveOrHandleJoinMeeting(details.callId, details.meetingId, "meeting_reminder", eventId)
                } else {
                    joinMeetingHelper.handleJoinMeeting(RequestJoinMeetingParams(meetingLink = details.meetingLink, origin = "meeting_reminder", eventId = eventId))
                }
            }
            .create()
    }
}
