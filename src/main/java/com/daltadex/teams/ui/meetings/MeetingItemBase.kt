/*
 * The entries of a meetings list: MeetingItem holds one meeting of the core.
 */
package com.daltadex.teams.ui.meetings

import com.daltadex.scf.commonhead.models.Meeting

sealed class MeetingItemBase

data class MeetingItem(val meeting: Meeting) : MeetingItemBase()
