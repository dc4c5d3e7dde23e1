/*
 * Joins meetings for a screen: initialize takes the core's request-join view model, and
 * handleJoinMeeting hands it a meeting's link or number with where the join came from; the core
 * then joins the meeting. The result says whether the request was taken.
 */
package com.daltadex.teams.ui.joinmeeting

import androidx.fragment.app.Fragment
import com.daltadex.scf.commonhead.viewmodels.IRequestJoinMeetingViewModel
import com.daltadex.teams.logging.TeamsLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** A request to join a meeting: its link or number, where it came from, and the calendar event it belongs to. */
data class RequestJoinMeetingParams(
    val meetingLinkOrNumber: String = "",
    val source: String = "",
    val eventId: String = "",
)

/** Whether a join request was taken. */
class JoinMeetingResult(private val handled: Boolean) {
    fun handled(): Boolean = handled
}

class JoinMeetingHelper(private val fragment: Fragment) : KoinComponent {

    private var requestJoinMeetingViewModel: IRequestJoinMeetingViewModel? = null

    fun initialize() {
        if (requestJoinMeetingViewModel == null) requestJoinMeetingViewModel = get()
    }

    fun teardown() {
        requestJoinMeetingViewModel = null
    }

    fun handleJoinMeeting(params: RequestJoinMeetingParams): JoinMeetingResult {
        val viewModel = requestJoinMeetingViewModel ?: return JoinMeetingResult(false)
        if (params.meetingLinkOrNumber.isBlank()) {
            TeamsLogger.info("JoinMeeting", "nothing to join from ${params.source}")
            return JoinMeetingResult(false)
        }
        return JoinMeetingResult(viewModel.requestJoinMeeting(params.meetingLinkOrNumber, params.source))
    }
}
