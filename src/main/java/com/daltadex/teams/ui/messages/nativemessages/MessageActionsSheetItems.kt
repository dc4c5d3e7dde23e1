/*
 * The rows of a message's actions sheet: an action (its icon and title; a tap runs it) and the
 * quick reactions row (the favourite emoji, and a button that opens the full emoji picker).
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.daltadex.scf.commonhead.models.MessageAction
import com.daltadex.scf.commonhead.models.MessageActionType

/** The test tag of an action's row in the sheet. */
internal val MessageActionType.testTag: String get() = "message_action_$name"

@Composable
internal fun MessageActionsSheetListItem(@DrawableRes icon: Int, title: String, testTag: String = "", onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp).testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(16.dp))
        Text(title)
    }
}

@Composable
internal fun MessageActionsSheetEmojiListItem(
    messageAction: MessageAction,
    favoriteEmoji: List<String>,
    onEmojiClick: (String) -> Unit,
    onAddEmojiClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).testTag(messageAction.messageActionType.testTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        favoriteEmoji.forEach { emoji ->
            Text(emoji, fontSize = 24.sp, modifier = Modifier.clickable { onEmojiClick(emoji) }.padding(8.dp))
        }
        Text(messageAction.title, modifier = Modifier.clickable(onClick = onAddEmojiClick).padding(8.dp))
    }
}
