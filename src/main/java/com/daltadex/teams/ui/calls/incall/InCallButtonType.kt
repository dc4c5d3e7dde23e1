/*
 * Enumerates two in-call actions: inviting a guest to a meeting and copying its information.
 */
package com.daltadex.teams.ui.calls.incall

public enum class InCallButtonType {
    INVITE_GUEST_TO_WEBEX_MEETING,
    COPY_MEETING_INFORMATION,
}
