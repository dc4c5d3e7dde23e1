/*
 * A whiteboard session of a meeting: the id under which the meeting's boards are shared (the
 * session of the board last opened for everyone).
 */
package com.daltadex.teams.ui.whiteboard

class WhiteboardSessionViewModel(val sessionId: String)
