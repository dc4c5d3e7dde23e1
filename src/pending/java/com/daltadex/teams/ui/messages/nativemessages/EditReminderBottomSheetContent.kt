/*
 * Draws reminder menu entries as a lazy list in a bottom sheet column, each row showing an icon
 * the fragment picks for the entry type, the label as title and the type name as subtitle. Tapping
 * a row runs an EditReminderItemClick built from the fragment, that entry, the message and
 * onDismiss as hideBottomSheet.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.ReminderMenuItem
import com.daltadex.scf.commonhead.models.ReminderMenuItemType
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal class EditReminderBottomSheetContent(
    private val reminderMenuItems: List<ReminderMenuItem>,
    private val fragment: MessageFragment,
    private val messageItem: MessageItem,
    private val onDismiss: () -> Unit
) : @Composable ColumnScope.() -> Unit {

    /**
     * with(scope) makes the ColumnScope the receiver, matching the composable lambda type this
     * class implements.
     */
    @Composable
    override fun invoke(scope: ColumnScope) = with(scope) {
        LazyColumn {
            // One row per entry, in list order; an empty list draws nothing.
            items(reminderMenuItems) { reminderMenuItem ->
                val isDeleteOption = reminderMenuItem.menuItemType == ReminderMenuItemType.Delete
                // Delete entries get the error text color for both title and subtitle; every other
                // type uses the primary text color.
                WebexListItem.LeadingIconListItem(
                    modifier = Modifier.clickable(
                        onClick = remember(fragment, reminderMenuItem, messageItem, onDismiss) {
                            // Built inside remember keyed on all four inputs, so the same handler
                            // object survives recomposition and is rebuilt only when one of them
                            // changes.
                            EditReminderItemClick(
                                fragment = fragment,
                                reminderMenuItem = reminderMenuItem,
                                messageItem = messageItem,
                                hideBottomSheet = onDismiss
                            )
                        }
                    ),
                    iconRes = fragment.getReminderMenuItemIcon(reminderMenuItem.menuItemType),
                    iconSize = 28.dp,
                    title = reminderMenuItem.label,
                    subtitle = reminderMenuItem.menuItemType.name,
                    titleColor = if (isDeleteOption) WebexTeamsTheme.colors.themeTextColors.themeTextErrorNormal
                    else WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
                    subtitleColor = if (isDeleteOption) WebexTeamsTheme.colors.themeTextColors.themeTextErrorNormal
                    else WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal
                )
            }
        }
    }

}
