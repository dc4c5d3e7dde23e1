/*
 * The groups the app's notification channels fall in (messages, meetings, calls), as the device
 * notification settings list them: the groups the user's capabilities offer, each with its title;
 * and the helper that puts the focus back on the row a list left from.
 */
package com.daltadex.teams.ui.settings.notificationchannels

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel

object SettingsGroups {
    const val GROUP_MESSAGES = "GROUP_MESSAGES"
    const val GROUP_MEETINGS = "GROUP_MEETINGS"
    const val GROUP_CALLS = "GROUP_CALLS"

    /** Messages where the user may message, meetings always, calls unless the user only meets. */
    fun currentlySupportedGroupIds(mobileSettingsViewModel: MobileSettingsViewModel): List<String> = buildList {
        if (mobileSettingsViewModel.hasMessageCapability) add(GROUP_MESSAGES)
        add(GROUP_MEETINGS)
        if (!mobileSettingsViewModel.hasMeetingCapabilityOnly) add(GROUP_CALLS)
    }

    fun titleForGroupId(context: Context, groupId: String): String = context.getString(
        when (groupId) {
            GROUP_MESSAGES -> R.string.notification_group_messages
            GROUP_MEETINGS -> R.string.notification_group_meetings
            else -> R.string.notification_group_calls
        }
    )
}

/** Scrolls [list] back to the row at [position] (null or no position: none) and focuses it once laid out. */
fun focusOnPreviousView(list: RecyclerView, position: Int?) {
    if (position == null || position == RecyclerView.NO_POSITION) return
    list.scrollToPosition(position)
    list.post { list.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus() }
}
