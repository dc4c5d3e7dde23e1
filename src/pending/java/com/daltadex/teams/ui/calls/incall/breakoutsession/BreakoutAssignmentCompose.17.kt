/*
 * Builds the header row of the assigned breakout sessions list: a title that fills the spare
 * width, an optional add button and an optional more button with its popup menu. The title gets a
 * plural accessibility description built from the session count. Each tap on the more button pulls
 * fresh items from moreMenuItemsProvider into remembered state and sets a visibility flag.
 * Dismissing the menu or picking an item clears that flag, and picking an item also passes its
 * action type to onMoreMenuItemClick.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoreOptionItem
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem
import com.daltadex.teams.uitoolkit.components.text.WebexText
import kotlin.collections.emptyList

// Header of the assigned sessions list: the title, the add and more buttons, and the more-options popup menu.
@Composable
internal fun AssignedHeader(
    title: String,
    assignedSessionCount: Int,
    showAddButton: Boolean,
    addButtonTestTag: String,
    addButtonEnabled: Boolean,
    showMoreButton: Boolean,
    moreButtonTestTag: String,
    moreButtonEnabled: Boolean,
    onAddClick: () -> Unit,
    moreMenuItemsProvider: () -> List<BreakoutAssignmentMoreOptionItem>,
    onMoreMenuItemClick: (BreakoutAssignmentActionType) -> Unit,
) {
    val resources = LocalContext.current.resources
    Row(
        modifier = Modifier
            .height(48.dp)
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The lambda is rebuilt only when resources, count or title change. The count is passed
        // twice, once as the plural quantity and once after title in the format arguments, so a
        // count of 3 picks the plural form for 3 and also fills in 3.
        val titleSemantics = remember<SemanticsPropertyReceiver.() -> Unit>(resources, assignedSessionCount, title) {
            {
                contentDescription = pluralStringResource(
                    resources,
                    R.plurals.breakout_sessions_header_accessibility,
                    assignedSessionCount,
                    title,
                    assignedSessionCount
                )
            }
        }
        // weight(1f) gives the title all the width the buttons leave, which pushes the buttons to
        // the end of the row.
        WebexText.PrimaryText(
            text = title,
            modifier = Modifier
                .weight(1f)
                .semantics(properties = titleSemantics)
        )
        // Both states survive recomposition. Items start empty, so the menu has no entries until
        // the first more click fills them.
        val isPopupMenuShow = remember { mutableStateOf(false) }
        val items = remember {
            mutableStateOf<List<BreakoutAssignmentMoreOptionItem>>(emptyList())
        }
        AssignedHeaderButton(
            visible = showAddButton,
            testTag = addButtonTestTag,
            enabled = addButtonEnabled,
            label = stringResource(R.string.accessibility_breakout_add_button),
            onClick = onAddClick
        )

        // The gap appears only when both buttons are visible, so a single button sits without
        // extra space.
        if (showMoreButton && showAddButton) {
            Spacer(Modifier.width(20.dp))
        }

        Box(contentAlignment = Alignment.TopStart) {
            // The provider is called at click time, not at composition. The menu therefore shows
            // the options as they were when it opened, and that snapshot stays until the next
            // click.
            val onMoreClick = remember(moreMenuItemsProvider) {
                {
                    val providedItems = moreMenuItemsProvider()
                    items.value = providedItems
                    isPopupMenuShow.value = true
                }
            }

            AssignedHeaderButton(
                visible = showMoreButton,
                testTag = moreButtonTestTag,
                enabled = moreButtonEnabled,
                label = stringResource(R.string.accessibility_breakout_more_button),
                onClick = onMoreClick
            )
            // This needs no remember keys because it touches only remembered state. The trailing
            // Unit makes the lambda's type () -> Unit.
            val onDismiss = remember {
                {
                    isPopupMenuShow.value = false
                    Unit
                }
            }
            WebexPopupMenu.PrimaryPopupMenu(
                isPopupMenuShow.value,
                onDismiss
            ) {
                // This loops over the stored snapshot, so an empty list gives an open menu with no
                // entries.
                for (item in items.value) {
                    val itemEnabled = item.enable
                    // The lambda is keyed on the callback and the item. It hides the menu before
                    // passing the item's type on, so the menu closes even if the callback changes
                    // the screen.
                    val onItemClick = remember(onMoreMenuItemClick, item) {
                        {
                            isPopupMenuShow.value = false
                            onMoreMenuItemClick(item.type)
                            Unit
                        }
                    }
                    WebexPopupMenuItem.PrimaryPopupMenuItem(
                        onItemClick = onItemClick,
                        enable = itemEnabled,
                        content = { assignedHeaderItemLabel(item) }
                    )
                }
            }
        }
    }
}
