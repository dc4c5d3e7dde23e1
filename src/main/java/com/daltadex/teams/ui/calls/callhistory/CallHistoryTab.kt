/*
 * Lists the four tabs a call history screen can show.
 */
package com.daltadex.teams.ui.calls.callhistory

/**
 * Tabs of the call history screen
 */
enum class CallHistoryTab {
    Recents,
    Missed,
    Voicemail,
    Contacts
}
