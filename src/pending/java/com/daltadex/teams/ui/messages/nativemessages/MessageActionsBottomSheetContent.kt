/*
 * Renders the message actions bottom sheet as a lazy list with one row per entry in
 * messageActions, in list order. An AddReaction entry is drawn as a quick reactions strip built
 * from favoriteEmojis. Every other entry is drawn as an icon list item. All click handlers share
 * the same fragment, messageItem and onDismiss, so each selection can act on the message and then
 * close the sheet. Content is an extension on ColumnScope, so it can only be called from inside a
 * Column.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.daltadex.scf.commonhead.models.MessageAction
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.uitoolkit.components.WebexListItem

/**
 * Content for the message actions bottom sheet showing available actions
 */
class MessageActionsBottomSheetContent(
    private val messageActions: List<MessageAction>,
    private val favoriteEmojis: List<String>,
    private val fragment: MessageFragment,
    private val messageItem: MessageItem,
    private val onDismiss: () -> Unit,
) {
    @Composable
    fun ColumnScope.Content() {
        LazyColumn {
            // Rows are produced by index over messageActions, so every AddReaction entry gets its
            // own strip; for example, [AddReaction, Copy, Reminder] yields one strip followed by
            // two list items.
            items(messageActions.size) { index ->
                val action = messageActions[index]

                // Special handling for Add Reaction action - show quick reactions
                if (action.messageActionType == com.daltadex.scf.commonhead.models.MessageActionType.AddReaction) {
                    // getMessageActionIcon returning 0 is treated as no icon, and
                    // ic_reactions_regular is used instead.
                    QuickReactions(
                        favoriteEmojis = favoriteEmojis,
                        addEmojiResource = fragment.getMessageActionIcon(
                            com.daltadex.scf.commonhead.models.MessageActionType.AddReaction,
                            messageItem.isPinned
                        ).takeIf { it != 0 }
                            ?: com.daltadex.teams.palette.R.drawable.ic_reactions_regular,
                        onReactionSelected = ReactionSelectedHandler(fragment, messageItem, onDismiss),
                        onOpenEmojiPicker = ReactionPickerDismissHandler(fragment, messageItem, onDismiss)
                    )
                } else {
                    // Regular action item
                    val hasNestedMenu = action.messageActionType == com.daltadex.scf.commonhead.models.MessageActionType.Reminder &&
                        fragment.messageActionsViewModel.reminderEntryHasNestedMenu(messageItem.messageId())
                    // The trailing arrow appears only for Reminder when the view model reports a
                    // nested menu for this message id; an icon of 0 falls back to
                    // ic_more_circle_bold, and the enum name serves as both the test tag suffix
                    // and the content description.
                    WebexListItem.LeadingIconListItem(
                        modifier = Modifier
                            .clickable(onClick = MessageActionClickHandler(fragment, action, messageItem, onDismiss))
                            .testTag("SettingsListItem-${action.messageActionType.name}"),
                        iconResource = fragment.getMessageActionIcon(action.messageActionType, messageItem.isPinned)
                            .takeIf { it != 0 } ?: com.daltadex.teams.palette.R.drawable.ic_more_circle_bold,
                        iconSize = 28.dp,
                        text = action.title,
                        contentDescription = action.messageActionType.name,
                        trailingIconResource = if (hasNestedMenu) com.daltadex.teams.palette.R.drawable.ic_arrow_right_regular else null
                    )
                }
            }
        }
    }
}
