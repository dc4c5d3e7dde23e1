/*
 * The choices of an invitee's menu on the add-invitees screen: make or stop making them a cohost,
 * or take them off the meeting.
 */
package com.daltadex.teams.ui.meetings

enum class InviteeContextMenuItemType {
    MakeCohost,
    RemoveCohost,
    RemoveFromMeeting,
}
