/*
 * The whiteboard hub's view model over the core's whiteboard hub view model. It keeps what the hub
 * screen draws (WhiteboardHubContentViewData) in live data: the hub's header, tabs and sort menu,
 * and the user's boards listed by the core in the sort, order and search text the user chose. A new
 * board, a sort picked from the menu, a search, and an option carried out on a board (rename,
 * delete, reload the preview) go to the core, and the list is read again. A board's thumbnail is
 * asked for once; the core answers with the image's place, or with none when the board has no
 * snapshot yet.
 */
package com.daltadex.teams.ui.whiteboardhub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.WhiteboardHubActionConfirmInfo
import com.daltadex.scf.commonhead.models.WhiteboardHubConfiguration
import com.daltadex.scf.commonhead.models.WhiteboardHubExistingItemMoreOptionType
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID
import com.daltadex.scf.commonhead.models.WhiteboardHubOrderType
import com.daltadex.scf.commonhead.models.WhiteboardHubSortMenuItem
import com.daltadex.scf.commonhead.models.WhiteboardHubSortMenuItemType
import com.daltadex.scf.commonhead.models.WhiteboardHubSortType
import com.daltadex.scf.commonhead.viewmodels.IWhiteboardHubViewModel

class WhiteboardHubViewModel(private val scfWhiteboardHubViewModel: IWhiteboardHubViewModel) : ViewModel() {
    private val _viewData = MutableLiveData(WhiteboardHubContentViewData())
    val viewData: LiveData<WhiteboardHubContentViewData> = _viewData

    private val data: WhiteboardHubContentViewData get() = _viewData.value!!

    /** Reads the hub and the user's boards from the core again, keeping the thumbnails already known. */
    fun refresh(configuration: WhiteboardHubConfiguration = data.whiteboardHubConfiguration) {
        val known = data.items.associateBy { it.whiteboardItem.id.boardId }
        val boards = scfWhiteboardHubViewModel.getWhiteboards(configuration).orEmpty().map { board ->
            known[board.id.boardId]?.copy(whiteboardItem = board) ?: WhiteboardItemWithThumbnail(board)
        }
        _viewData.value = data.copy(
            whiteBoardHubInfo = scfWhiteboardHubViewModel.whiteboardHubInfo ?: data.whiteBoardHubInfo,
            whiteboardHubConfiguration = configuration,
            items = boards,
            isLoading = false,
        )
    }

    fun createWhiteboard() {
        scfWhiteboardHubViewModel.createWhiteboard()
        refresh()
    }

    /** A sort row picks the sort, an order row the order; headers pick nothing. */
    fun sortBy(item: WhiteboardHubSortMenuItem) {
        val current = data.whiteboardHubConfiguration
        val next = WhiteboardHubConfiguration().apply {
            sortType = current.sortType
            orderType = current.orderType
            searchQuery = current.searchQuery
        }
        when (item.type) {
            WhiteboardHubSortMenuItemType.OrderByAsc -> next.orderType = WhiteboardHubOrderType.Ascending
            WhiteboardHubSortMenuItemType.OrderByDesc -> next.orderType = WhiteboardHubOrderType.Descending
            WhiteboardHubSortMenuItemType.SortByAlphabet -> next.sortType = WhiteboardHubSortType.Alphabetical
            WhiteboardHubSortMenuItemType.SortByDate -> next.sortType = WhiteboardHubSortType.RecentlyCreated
            WhiteboardHubSortMenuItemType.SortByEdit -> next.sortType = WhiteboardHubSortType.RecentlyModified
            else -> return
        }
        refresh(next)
    }

    fun search(query: String) {
        val current = data.whiteboardHubConfiguration
        if (current.searchQuery == query) return
        refresh(WhiteboardHubConfiguration().apply {
            sortType = current.sortType
            orderType = current.orderType
            searchQuery = query
        })
    }

    /** The options the core offers for the board whose menu opens. */
    fun loadMoreOptions(item: WhiteboardItemWithThumbnail) {
        val options = scfWhiteboardHubViewModel.getMoreOptions(item.whiteboardItem.id).orEmpty()
        val shown = data.whiteboardHubExistingItemMoreOption.whiteboardHubExistingItemMoreOption
        if (options.map { it.type to it.content } != shown.map { it.type to it.content }) {
            _viewData.value = data.copy(whiteboardHubExistingItemMoreOption = WhiteboardHubExistingItemMoreOptionUI(options))
        }
    }

    fun handleMoreOption(id: WhiteboardHubItemID, type: WhiteboardHubExistingItemMoreOptionType, content: String) {
        val confirmInfo = scfWhiteboardHubViewModel.handleMoreOption(id, type, content)
        if (type == WhiteboardHubExistingItemMoreOptionType.ReloadPreview) {
            updateThumbnail(id, WhiteboardThumbnailStatus())
        }
        // No answer means nothing is left to confirm.
        _viewData.value = data.copy(whiteboardHubActionConfirmInfoUI = WhiteboardHubActionConfirmInfoUI(confirmInfo ?: WhiteboardHubActionConfirmInfo()))
        refresh()
    }

    fun requestThumbnail(id: WhiteboardHubItemID) {
        updateThumbnail(id, WhiteboardThumbnailStatus(WhiteboardItemThumbnailStatus.Loading, true))
        val image = scfWhiteboardHubViewModel.getThumbnail(id)
        val status = if (image == null) WhiteboardItemThumbnailStatus.NotExist else WhiteboardItemThumbnailStatus.LoadSuccess
        updateThumbnail(id, WhiteboardThumbnailStatus(status, true), WhiteboardThumbnailInfo(image))
    }

    private fun updateThumbnail(id: WhiteboardHubItemID, status: WhiteboardThumbnailStatus, info: WhiteboardThumbnailInfo? = null) {
        _viewData.value = data.copy(items = data.items.map {
            if (it.whiteboardItem.id.boardId != id.boardId) it
            else it.copy(thumbnailStatus = status, whiteboardThumbnailInfo = info ?: it.whiteboardThumbnailInfo)
        })
    }
}
