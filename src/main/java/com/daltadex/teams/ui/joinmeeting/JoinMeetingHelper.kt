/*
 * Lets a screen hand a value to the meeting join flow first: a meeting link (a web address) is
 * opened as a meeting; anything else, such as a phone number, is left to the screen. Set up with the
 * screen's view (initialize) and dropped with it (teardown).
 */
package com.daltadex.teams.ui.joinmeeting

import android.util.Patterns
import androidx.fragment.app.Fragment
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.util.openLinkWithBrowser

class JoinMeetingHelper(private val fragment: Fragment) {

    /** Whether the helper took the request. */
    enum class Result {
        Handled, NotHandled;

        fun handled(): Boolean = this == Handled
    }

    private var active = false

    fun initialize() {
        active = true
    }

    fun teardown() {
        active = false
    }

    fun handleJoinMeeting(params: RequestJoinMeetingParams): Result {
        if (!active || !Patterns.WEB_URL.matcher(params.inputValue).matches() || !params.inputValue.contains("://")) {
            return Result.NotHandled
        }
        TeamsLogger.info("JoinMeeting", "join meeting link from ${params.origin}")
        fragment.openLinkWithBrowser(params.inputValue)
        return Result.Handled
    }

    /**
     * Hands the meeting [meetingId] of the call [callId] to the join flow; true when it took it.
     */
    fun moveOrHandleJoinMeeting(meetingId: String, callId: String, callOrigin: String): Boolean =
        handleJoinMeeting(RequestJoinMeetingParams(meetingId, callOrigin)).handled()
}
