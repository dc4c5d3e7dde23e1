/*
 * A labelled span whose start and end can move while the label stays fixed.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

data class MentionRange(var start: Int, var end: Int, val label: String)
