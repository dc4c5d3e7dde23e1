/*
 * The rooms line under a meeting's rooms: its text, the colour it is shown in (plain when the rooms
 * accepted, the error colour when one did not) and where that colour ends.
 */
package com.daltadex.teams.ui.meetings.information

import androidx.compose.ui.graphics.Color

data class AddRoomAcceptedItem(val subtitle: String, val color: Color, val endSpanIndex: Int)
