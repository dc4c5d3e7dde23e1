/*
 * What the calls tab's header needs from the call history: whether the unread indicator shows,
 * and the tabs to show in their order.
 */
package com.daltadex.teams.ui.calls.callhistory

data class CallHistoryInfoData(
    val showUnreadIndicator: Boolean,
    val callHistoryTabs: List<CallHistoryTab>
)
