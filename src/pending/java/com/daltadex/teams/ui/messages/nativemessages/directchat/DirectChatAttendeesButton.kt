/*
 * Same new-direct-chat button as the search-all row, but labeled with the chat-with-attendee
 * string and opening the fragment's search with the "Attendees" argument.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.daltadex.teams.wrapper.R

internal class DirectChatAttendeesButton(
    private val fragment: DirectChatFragment
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        fragment.NewDirectChatButton(
            text = fragment.getString(R.string.LS_ChatWithAttendee),
            onClick = remember(fragment) {
                {
                    fragment.goToSearch("Attendees")
                }
            }
        )
    }
}
