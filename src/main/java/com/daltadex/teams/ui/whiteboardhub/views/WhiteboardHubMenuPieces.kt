/*
 * The small pieces the whiteboard hub's composables call: a sort menu row's icon and the types it
 * stands for, a board's options as popup menu rows, and the loading grid's empty placeholder cells.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daltadex.scf.commonhead.models.WhiteboardHubExistingItemMoreOption
import com.daltadex.scf.commonhead.models.WhiteboardHubOrderType
import com.daltadex.scf.commonhead.models.WhiteboardHubSortMenuItemType
import com.daltadex.scf.commonhead.models.WhiteboardHubSortType
import com.daltadex.teams.ui.whiteboardhub.WhiteboardHubContentViewData
import com.daltadex.teams.ui.whiteboardhub.WhiteboardHubEventHandlers
import com.daltadex.teams.ui.whiteboardhub.WhiteboardItemWithThumbnail

/** A sort menu row's kind, the sort or order it picks (null for none) and its icon (0 for none). */
data class SortMenuItem(
    val menuItemType: WhiteboardHubSortMenuItemType,
    val sortType: WhiteboardHubSortType?,
    val orderType: WhiteboardHubOrderType?,
    @DrawableRes val iconRes: Int,
) {
    val iconResId: Int get() = iconRes
}

/** A board's options as the rows of its open popup menu. */
@Composable
internal fun ColumnScope.WhiteboardHubPopupMenuItems(
    eventHandlers: WhiteboardHubEventHandlers,
    menuConfigure: WhiteboardItemWithThumbnail,
    whiteboardHubData: WhiteboardHubContentViewData,
    onShowMenuChange: (Boolean) -> Unit,
    showMenu: Boolean,
    showDialog: MutableState<Boolean>,
    navigateToDeviceRouterIfNeeded: MutableState<Boolean>,
) = WhiteboardHubPopupMenuContent(eventHandlers, menuConfigure, whiteboardHubData, onShowMenuChange, showMenu,
    showDialog, navigateToDeviceRouterIfNeeded)(this)

internal fun WhiteboardHubPopupMenuItemContent(option: WhiteboardHubExistingItemMoreOption): @Composable () -> Unit =
    { WhiteboardHubPopupMenuItemText(option) }

/** One cell of the loading grid. */
@Composable
internal fun LoadingPlaceholderItemContent() = ShowGridPlaceholderItem()

/** The placeholder cell's shapes are plain surfaces with nothing in them. */
@Composable
internal fun PlaceholderCardContent() {
}

@Composable
internal fun PlaceholderLineLarge() {
}

@Composable
internal fun PlaceholderLineSmall() {
}
