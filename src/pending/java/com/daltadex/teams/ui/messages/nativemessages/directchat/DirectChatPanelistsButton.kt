/*
 * A variant of the new-direct-chat button labeled with the chat-with-panelist string; clicking it
 * opens the fragment's search with the "Panelists" argument.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.daltadex.teams.wrapper.R

internal class DirectChatPanelistsButton(
    private val fragment: DirectChatFragment
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        fragment.NewDirectChatButton(
            text = fragment.getString(R.string.LS_ChatWithPanelist),
            onClick = remember(fragment) {
                {
                    fragment.goToSearch("Panelists")
                }
            }
        )
    }
}
