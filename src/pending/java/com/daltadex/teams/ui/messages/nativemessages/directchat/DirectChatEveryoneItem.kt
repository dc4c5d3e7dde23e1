/*
 * Builds the list row for the everyone chat through the fragment's own DirectChatItem. The row
 * gets the localized label, the fragment's current selection and the unread flag given here, and
 * clicking it opens that chat through the fragment.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.wrapper.R

internal class DirectChatEveryoneItem(
    private val fragment: DirectChatFragment,
    private val isEveryoneChatUnRead: Boolean,
    private val focusRequester: FocusRequester
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        fragment.DirectChatItem(
            contactName = fragment.getString(R.string.LS_Everyone),
            isSelected = fragment.isEveryOneChatSelected(),
            isUnRead = isEveryoneChatUnRead,
            false,
            Strings.empty(),
            Strings.empty(),
            false,
            focusRequester = focusRequester,
            onItemClicked = remember(fragment) {
                {
                    fragment.goToEveryoneChat()
                }
            }
        )
    }
}
