/*
 * The rows of the in-meeting chat's dropdown: the Everyone chat, each direct chat the user had
 * lately, and the buttons that start a new direct chat (search everyone, or a webinar's attendees
 * or panelists).
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.daltadex.scf.commonhead.models.RecentDirectChat

/** Search everyone in the meeting. */
private const val SEARCH_ALL = ""

@Composable
internal fun DirectChatFragment.DirectChatListHeader(everyoneChatHasNewMessage: Boolean, focusRequester: FocusRequester) =
    DirectChatItem(
        participantName = getString(com.daltadex.teams.wrapper.R.string.LS_Everyone),
        isSelected = isEveryOneChatSelected(),
        hasUnread = everyoneChatHasNewMessage,
        hasMention = false,
        subText = "",
        hostStatus = "",
        canEmitWarningIcon = false,
        focusRequester = focusRequester,
    ) { goToEveryoneChat() }

@Composable
internal fun DirectChatFragment.DirectChatListRecentItem(recentDirectChat: RecentDirectChat, focusRequester: FocusRequester) =
    DirectChatItem(
        participantName = recentDirectChat.displayName,
        isSelected = isRecentDirectChatSelected(recentDirectChat),
        hasUnread = recentDirectChat.hasUnread,
        hasMention = recentDirectChat.hasMention,
        subText = "",
        hostStatus = "",
        canEmitWarningIcon = false,
        focusRequester = focusRequester,
        onClick = DirectChatRecentItemClick(this, recentDirectChat),
    )

@Composable
internal fun DirectChatFragment.DirectChatListFooter() = NewDirectChatButton { goToSearch(SEARCH_ALL) }

@Composable
internal fun DirectChatFragment.DirectChatListAttendeeHeader() =
    NewDirectChatButton(getString(com.daltadex.teams.wrapper.R.string.LS_ChatWithAttendee)) { goToSearch("Attendees") }

@Composable
internal fun DirectChatFragment.DirectChatListEveryoneRow() =
    NewDirectChatButton(getString(com.daltadex.teams.wrapper.R.string.LS_ChatWithPanelist)) { goToSearch("Panelists") }

/** Moves the screen reader's focus to the chats' list, a moment after it shows. */
internal suspend fun CoroutineScope.focusRecentChatsList(focusRequester: FocusRequester) =
    DirectChatFocusEffect(focusRequester).invoke(this)
