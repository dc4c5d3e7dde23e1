/*
 * Draws one pinned-message row and then a divider inside a lazy list. The row gets item animation,
 * padding and a test tag that carries its index. The checked state comes from a set of message ids
 * that the caller owns and all rows share.
 */
package com.daltadex.teams.ui.messages.pins

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Composable
private fun LazyItemScope.MessagePinsListItem(
    index: Int,
    items: List<Any>,
    itemPaddingDp: Float,
    mode: Mode,
    checkedSet: MutableState<Set<String>>,
    onMessageClicked: (PinnedMessage, Boolean) -> Unit
) {
    // Every entry in items must be a PinnedMessage; any other type makes this cast throw.
    val item = items[index] as PinnedMessage
    // Checking a row adds its id to a new set and unchecking removes it, replacing the whole value
    // so that readers of the state recompose; remember keyed on checkedSet keeps one lambda per
    // state holder.
    PinnedMessageItem(
        modifier = Modifier
            .animateItem()
            .padding(itemPaddingDp.dp)
            .fillMaxWidth()
            .testTag("pin_list_item$index"),

        itemPadding = itemPaddingDp.dp,
        index = index,
        message = item,
        mode = mode,
        checked = item.messageId in checkedSet.value,
        onCheckedChange = remember(checkedSet) {
            { messageId: String, checked: Boolean ->
                checkedSet.value = if (checked) checkedSet.value + messageId else checkedSet.value - messageId
            }
        },
        onMessageClicked = onMessageClicked
    )

    HorizontalDivider(color = WebexTeamsTheme.colors.separatorColors.separatorSecondary)
}
