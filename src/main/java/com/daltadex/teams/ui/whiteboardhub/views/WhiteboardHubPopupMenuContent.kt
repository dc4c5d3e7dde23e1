/*
 * Builds the rows of a whiteboard hub item's "more" popup menu and carries out the option a user
 * picks. WhiteboardHubPopupMenuContent returns a composable lambda that lists the options from the
 * view data, gives each row a test tag and a remembered click handler, and renders it as a primary
 * popup item. handleWhiteboardHubMoreOption turns the chosen option type into event handler calls
 * or sets flags the caller owns, then asks the caller to flip the menu's visibility. The caller
 * shares the showRenameDialog and showDeviceRouter states and the onShowMenuChange callback with
 * this code.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.daltadex.scf.commonhead.models.WhiteboardHubExistingItemMoreOption
import com.daltadex.scf.commonhead.models.WhiteboardHubExistingItemMoreOptionType
import com.daltadex.teams.ui.whiteboardhub.WhiteboardHubContentViewData
import com.daltadex.teams.ui.whiteboardhub.WhiteboardHubEventHandlers
import com.daltadex.teams.ui.whiteboardhub.WhiteboardItemWithThumbnail
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem

/**
 * The returned lambda runs every time the menu content composes, so onMoreMenuItemClicked fires on
 * each composition, not once per menu opening.
 */
internal fun WhiteboardHubPopupMenuContent(
    eventHandlers: WhiteboardHubEventHandlers,
    whiteboardHubItem: WhiteboardItemWithThumbnail,
    whiteboardHubData: WhiteboardHubContentViewData,
    onShowMenuChange: (Boolean) -> Unit,
    showMenu: Boolean,
    showRenameDialog: MutableState<Boolean>,
    showDeviceRouter: MutableState<Boolean>,
): @Composable (ColumnScope.() -> Unit) = {
    eventHandlers.onMoreMenuItemClicked(whiteboardHubItem)
    whiteboardHubData.whiteboardHubExistingItemMoreOption.whiteboardHubExistingItemMoreOption
        .filter {
            // OpenWhiteboard and Separator entries never get rows, so the OpenWhiteboard and
            // Separator branches in handleWhiteboardHubMoreOption are not reached from this menu.
            it.type != WhiteboardHubExistingItemMoreOptionType.OpenWhiteboard &&
                    it.type != WhiteboardHubExistingItemMoreOptionType.Separator
        }
        .forEach { option ->
            val modifier = Modifier.testTag("WhiteboardHubItemOption_${option.content}")
            // The click lambda is cached across recompositions and rebuilt only when one of these
            // keys changes, so it keeps the showMenu value from when it was built.
            val onClick = remember(option, eventHandlers, whiteboardHubItem, onShowMenuChange, showMenu, showRenameDialog) {
                {
                    handleWhiteboardHubMoreOption(
                        option,
                        eventHandlers,
                        whiteboardHubItem,
                        onShowMenuChange,
                        showMenu,
                        showRenameDialog,
                        showDeviceRouter,
                    )
                }
            }
            // The row's content comes from WhiteboardHubPopupMenuItemContent for the same option.
            WebexPopupMenuItem.PrimaryPopupMenuItem(
                onClick = onClick,
                modifier = modifier,
                content = WhiteboardHubPopupMenuItemContent(option)
            )
        }
}

/**
 * Every option type is handled, and control always falls through to the closing onShowMenuChange
 * call.
 */
private fun handleWhiteboardHubMoreOption(
    option: WhiteboardHubExistingItemMoreOption,
    eventHandlers: WhiteboardHubEventHandlers,
    thumbnail: WhiteboardItemWithThumbnail,
    onShowMenuChange: (Boolean) -> Unit,
    showMenu: Boolean,
    showRenameDialog: MutableState<Boolean>,
    showDeviceRouter: MutableState<Boolean>,
) {
    // Most options first report the item id and option type to handleMoreButtonOptionClicked and
    // then add their own UI step.
    when (option.type) {
        WhiteboardHubExistingItemMoreOptionType.OpenWhiteboard -> {
            eventHandlers.onItemClicked(thumbnail)
        }
        WhiteboardHubExistingItemMoreOptionType.ReloadPreview -> {
            eventHandlers.handleMoreButtonOptionClicked(
                thumbnail.whiteboardItem.id,
                WhiteboardHubExistingItemMoreOptionType.ReloadPreview,
                ""
            )
            onShowMenuChange(!showMenu)
        }
        WhiteboardHubExistingItemMoreOptionType.RenameWhiteboard -> {
            // Rename only raises the caller's dialog flag; the menu is still toggled below.
            showRenameDialog.value = true
        }
        WhiteboardHubExistingItemMoreOptionType.DeleteWhiteboard -> {
            eventHandlers.handleMoreButtonOptionClicked(
                thumbnail.whiteboardItem.id,
                WhiteboardHubExistingItemMoreOptionType.DeleteWhiteboard,
                ""
            )
        }
        WhiteboardHubExistingItemMoreOptionType.OpenOnDevice -> {
            eventHandlers.handleMoreButtonOptionClicked(
                thumbnail.whiteboardItem.id,
                WhiteboardHubExistingItemMoreOptionType.OpenOnDevice,
                ""
            )
            // The device router is shown only after the OpenOnDevice option has been reported.
            showDeviceRouter.value = true
        }
        WhiteboardHubExistingItemMoreOptionType.CloseOnDevice -> {
            eventHandlers.handleMoreButtonOptionClicked(
                thumbnail.whiteboardItem.id,
                WhiteboardHubExistingItemMoreOptionType.CloseOnDevice,
                ""
            )
        }
        WhiteboardHubExistingItemMoreOptionType.ShareToPeople -> {
            eventHandlers.handleMoreButtonOptionClicked(
                thumbnail.whiteboardItem.id,
                WhiteboardHubExistingItemMoreOptionType.ShareToPeople,
                ""
            )
            // Navigation to sharing comes after the ShareToPeople report, for the same item id.
            eventHandlers.onNavigateToShareWhiteboard(thumbnail.whiteboardItem.id)
        }
        WhiteboardHubExistingItemMoreOptionType.Separator -> {
            // do nothing
        }
        WhiteboardHubExistingItemMoreOptionType.Unknow -> {
            // do nothing
        }
    }
    // This passes the negation of the captured showMenu, so a handler built while the menu was
    // open (true) sends false.
    onShowMenuChange(!showMenu)
}
