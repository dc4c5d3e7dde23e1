/*
 * What a list does when the join button of an ongoing call asks to share the screen, stop sharing,
 * join the call's meeting (true when the join flow took it) or move the call here.
 */
package com.daltadex.teams.ui.contacts

interface ActiveCallHolderOnItemClickedListener {
    fun onStartShare()
    fun onStopShare()
    fun onJoinMeeting(callId: String, callOrigin: String): Boolean
    fun onCallPull()
}
