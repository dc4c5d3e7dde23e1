/*
 * Hands a screen's join request to the core's request-join-meeting view model, which joins what it
 * recognises (a meeting link, number or address) and says whether it did. The screen starts the
 * helper when its view is made and tears it down with the view; a request made outside that time
 * is not handled.
 */
package com.daltadex.teams.ui.joinmeeting

import androidx.fragment.app.Fragment
import com.daltadex.scf.commonhead.viewmodels.IRequestJoinMeetingViewModel
import org.koin.core.context.GlobalContext

class JoinMeetingHelper(private val fragment: Fragment) {

    /** Whether the core took the request. */
    enum class Result {
        Handled, NotHandled;

        fun handled(): Boolean = this == Handled
    }

    private var requestJoinMeetingViewModel: IRequestJoinMeetingViewModel? = null

    fun initialize() {
        if (requestJoinMeetingViewModel == null) requestJoinMeetingViewModel = GlobalContext.get().get()
    }

    fun teardown() {
        requestJoinMeetingViewModel = null
    }

    fun handleJoinMeeting(params: RequestJoinMeetingParams): Result {
        val joinValue = params.meetingLink.ifEmpty { params.meetingLinkOrNumber }.ifEmpty { params.content }.ifEmpty { params.inputValue }.ifEmpty { params.userInputInfo }.ifEmpty { params.number }
        val handled = joinValue.isNotEmpty() && requestJoinMeetingViewModel?.requestJoinMeeting(joinValue, params.origin.ifEmpty { params.entryPointOrigin }.ifEmpty { params.source }.ifEmpty { params.fromSource }) == true
        return if (handled) Result.Handled else Result.NotHandled
    }

    /**
     * Hands the meeting [meetingId] of the call [callId] to the join flow; true when it took it.
     */
    fun moveOrHandleJoinMeeting(meetingId: String, callId: String, callOrigin: String): Boolean =
        handleJoinMeeting(RequestJoinMeetingParams(content = meetingId, origin = callOrigin)).handled()

    /** The same, from a meeting's details page, which also names the calendar event. */
    fun moveOrHandleJoinMeeting(callId: String, meetingId: String, origin: String, eventId: String): Boolean =
        moveOrHandleJoinMeeting(meetingId, callId, origin)
}
