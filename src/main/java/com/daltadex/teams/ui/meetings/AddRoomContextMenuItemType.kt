/*
 * The choices of a picked room's menu on the add-room screen: for now only taking the room off
 * the meeting.
 */
package com.daltadex.teams.ui.meetings

enum class AddRoomContextMenuItemType {
    DeleteRoom,
}
