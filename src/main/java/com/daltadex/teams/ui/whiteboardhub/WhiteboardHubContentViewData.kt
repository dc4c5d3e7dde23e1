/*
 * What the whiteboard hub screen draws, and the ways its user actions leave it: the hub's header,
 * tabs and sort menu as the core describes them, the sort and search chosen, the user's boards with
 * the state of each board's thumbnail, the options of the board whose menu is open and what the last
 * option asked of the user. The composables read this; WhiteboardHubViewModel makes it.
 */
package com.daltadex.teams.ui.whiteboardhub

import com.daltadex.scf.commonhead.models.WhiteboardHubActionConfirmInfo
import com.daltadex.scf.commonhead.models.WhiteboardHubConfiguration
import com.daltadex.scf.commonhead.models.WhiteboardHubExistingItemMoreOption
import com.daltadex.scf.commonhead.models.WhiteboardHubExistingItemMoreOptionType
import com.daltadex.scf.commonhead.models.WhiteboardHubInfo
import com.daltadex.scf.commonhead.models.WhiteboardHubItem
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID
import com.daltadex.scf.commonhead.models.WhiteboardHubSortMenuItem

data class WhiteboardHubContentViewData(
    val whiteBoardHubInfo: WhiteboardHubInfo = WhiteboardHubInfo(),
    val whiteboardHubConfiguration: WhiteboardHubConfiguration = WhiteboardHubConfiguration(),
    val items: List<WhiteboardItemWithThumbnail> = emptyList(),
    val isLoading: Boolean = true,
    val whiteboardHubActionConfirmInfoUI: WhiteboardHubActionConfirmInfoUI = WhiteboardHubActionConfirmInfoUI(),
    val whiteboardHubExistingItemMoreOption: WhiteboardHubExistingItemMoreOptionUI = WhiteboardHubExistingItemMoreOptionUI(),
)

/** What the last option carried out on a board asks of the user (for example, to pair a device). */
data class WhiteboardHubActionConfirmInfoUI(val confirmInfo: WhiteboardHubActionConfirmInfo = WhiteboardHubActionConfirmInfo())

/** The options of the board whose menu is open. */
data class WhiteboardHubExistingItemMoreOptionUI(
    val whiteboardHubExistingItemMoreOption: List<WhiteboardHubExistingItemMoreOption> = emptyList()
)

enum class WhiteboardItemThumbnailStatus { None, Loading, LoadSuccess, NotExist, FetchFailed }

/** The board's snapshot: where its image is, once fetched. */
data class WhiteboardThumbnailInfo(val image: String? = null)

/** How far the board's snapshot has come, and whether it was asked for already. */
data class WhiteboardThumbnailStatus(
    val whiteboardItemThumbnailStatus: WhiteboardItemThumbnailStatus = WhiteboardItemThumbnailStatus.None,
    val hasFetchSnapShort: Boolean = false,
)

data class WhiteboardItemWithThumbnail(
    val whiteboardItem: WhiteboardHubItem,
    val whiteboardThumbnailInfo: WhiteboardThumbnailInfo = WhiteboardThumbnailInfo(),
    val thumbnailStatus: WhiteboardThumbnailStatus = WhiteboardThumbnailStatus(),
)

/** The hub's user actions, each handed on to whoever hosts the hub. */
class WhiteboardHubEventHandlers(
    val onNavigateUp: () -> Unit,
    val onNewWhiteboardClicked: () -> Unit,
    val onRefreshClicked: () -> Unit,
    val onSearchClicked: () -> Unit,
    val onCancelSearchClicked: () -> Unit,
    val onSearchQueryChanged: (String) -> Unit,
    val handleSortMenuItemClicked: (WhiteboardHubSortMenuItem) -> Unit,
    val onLoadMore: () -> Unit,
    val onItemClicked: (WhiteboardItemWithThumbnail) -> Unit,
    val onMoreMenuItemClicked: (WhiteboardItemWithThumbnail) -> Unit,
    val handleMoreButtonOptionClicked: (WhiteboardHubItemID, WhiteboardHubExistingItemMoreOptionType, String) -> Unit,
    val onNavigateToDeviceRouter: (WhiteboardHubItemID) -> Unit,
    val onNavigateToShareWhiteboard: (WhiteboardHubItemID) -> Unit,
)
