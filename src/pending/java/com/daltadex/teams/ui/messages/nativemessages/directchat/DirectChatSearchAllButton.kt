/*
 * Places the fragment's new-direct-chat button, with its default label, in a lazy list row;
 * clicking it opens the fragment's search with an empty argument.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class DirectChatSearchAllButton(
    private val fragment: DirectChatFragment
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        fragment.NewDirectChatButton(
            onClick = remember(fragment) {
                {
                    fragment.goToSearch("")
                }
            }
        )
    }
}
