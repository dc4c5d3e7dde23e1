/*
 * A reusable click handler that opens one recent direct chat by passing it to the fragment.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import com.daltadex.scf.commonhead.models.RecentDirectChat

internal class DirectChatRecentItemClick(
    private val fragment: DirectChatFragment,
    private val recentDirectChat: RecentDirectChat
) : () -> Unit {
    override fun invoke() {
        fragment.goToDirectChat(recentDirectChat)
    }
}
