/*
 * Renders one row of a lazy list of recent direct chats by handing the chat at the given index to
 * the fragment's DirectChatItem, with selection and label worked out by the fragment and its view
 * model.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

import com.daltadex.scf.commonhead.models.RecentDirectChat

@Suppress("ktlint:standard:property-naming", "ktlint:standard:function-naming")
internal class DirectChatListItem(
    private val items: List<RecentDirectChat>,
    private val directChatFragment: DirectChatFragment,
    private val focusRequester: FocusRequester,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items; as with any List.get, an index outside it throws rather
        // than drawing an empty row.
        val chat = items[index]
        // The click action is remembered per fragment and chat, so recomposing the same row keeps
        // one action instance; the fourth argument is passed by position as false.
        directChatFragment.DirectChatItem(
            name = chat.displayName,
            selected = directChatFragment.isRecentDirectChatSelected(chat),
            isUnread = !chat.isRead,
            false,
            label = directChatFragment.directChatViewModel.getNotInMeetingString(chat),
            externalDomain = chat.externalDomain,
            isCiGuest = chat.isCiGuest,
            focusRequester = focusRequester,
            onClick = remember(directChatFragment, chat) { DirectChatClickAction(directChatFragment, chat) },
        )
    }
}
