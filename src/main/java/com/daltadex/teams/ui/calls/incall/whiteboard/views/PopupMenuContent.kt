/*
 * Builds the item's "more" popup menu with two entries, open for all and preview, placed in a
 * column scope. Each entry sends its WhiteboardMoreMenuItemType through one callback.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.daltadex.teams.R
import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardMoreMenuItemType
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem

/**
 * The callback receives only the menu type, so the caller must bind it to a specific whiteboard
 * item before building this.
 */
internal class PopupMenuContent(
    private val onMoreMenuItemClicked: (itemType: WhiteboardMoreMenuItemType) -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Entries are added to the column in code order, so this one appears first on screen.
        WebexPopupMenuItem.PrimaryPopupMenuItem(
            text = {
                Text(text = stringResource(R.string.bm_whiteboard_option_open_for_all))
            },
            onClick = {
                onMoreMenuItemClicked.invoke(WhiteboardMoreMenuItemType.OpenForall)
            }
        )
        // The preview entry follows, and it calls the same callback with a different type.
        WebexPopupMenuItem.PrimaryPopupMenuItem(
            text = {
                Text(text = stringResource(R.string.bm_whiteboard_option_preview))
            },
            onClick = {
                onMoreMenuItemClicked.invoke(WhiteboardMoreMenuItemType.Preview)
            }
        )
    }
}
