/*
 * The list of boards the meeting whiteboard picker shows, over the core's whiteboard source view
 * model: initialize sets it on the call, each new display setting (sort, order, search) lists the
 * boards again, and the list shows as a list or a grid as the user toggles it, or loading, an
 * error (with a retry) or empty (with the core's extra title and text). A board's thumbnail is asked
 * of the core once, when its row first shows.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.SourceViewInitParas
import com.daltadex.scf.commonhead.models.WhiteboardHubConfiguration
import com.daltadex.scf.commonhead.models.WhiteboardSourceItem
import com.daltadex.scf.commonhead.models.WhiteboardsUpdateResult
import com.daltadex.scf.commonhead.viewmodels.IWhiteboardSourceViewModel

class WhiteboardSourceViewModel(private val scfWhiteboardSourceViewModel: IWhiteboardSourceViewModel) : ViewModel() {

    /** A board of the list, with its thumbnail once the core gave it. */
    class WhiteboardItemEx(val item: WhiteboardSourceItem) {
        val thumbnail = mutableStateOf<String?>(null)
        internal var thumbnailAsked = false
    }

    private val _whiteboardListViewStatus = mutableStateOf(WhiteboardListViewStatus.Loading)
    val whiteboardListViewStatus: State<WhiteboardListViewStatus> = _whiteboardListViewStatus

    var whiteboards by mutableStateOf(emptyList<WhiteboardItemEx>())
        private set

    private val _whiteboardsUpdateResult = mutableStateOf(WhiteboardsUpdateResult())
    val whiteboardsUpdateResult: State<WhiteboardsUpdateResult> = _whiteboardsUpdateResult

    /** The layout the boards show in: a list until the user toggles it. */
    private var layout = WhiteboardListViewStatus.List

    fun initialize(paras: SourceViewInitParas) {
        scfWhiteboardSourceViewModel.initialize(paras)
    }

    fun updateDisplayConfiguration(configuration: WhiteboardHubConfiguration) {
        scfWhiteboardSourceViewModel.updateDisplayConfiguration(configuration)
        fetchWhiteboards()
    }

    fun tryFetchWhiteboardListAgain() {
        _whiteboardListViewStatus.value = WhiteboardListViewStatus.Loading
        fetchWhiteboards()
    }

    fun setWhiteboardListStatus(status: WhiteboardListViewStatus) {
        if (status == WhiteboardListViewStatus.List || status == WhiteboardListViewStatus.Grid) layout = status
        _whiteboardListViewStatus.value = status
    }

    fun fetchWhiteboardSnapshot(item: WhiteboardItemEx) {
        if (item.thumbnailAsked) return
        item.thumbnailAsked = true
        item.thumbnail.value = scfWhiteboardSourceViewModel.getSnapshot(item.item.identityData)
    }

    private fun fetchWhiteboards() {
        val result = scfWhiteboardSourceViewModel.whiteboards ?: WhiteboardsUpdateResult().apply { success = false }
        val known = whiteboards.associateBy { it.item.identityData.boardId }
        whiteboards = result.items.map { board -> known[board.identityData.boardId]?.takeIf { it.item.primaryLabel == board.primaryLabel }?.let { old -> WhiteboardItemEx(board).also { it.thumbnail.value = old.thumbnail.value; it.thumbnailAsked = old.thumbnailAsked } } ?: WhiteboardItemEx(board) }
        _whiteboardsUpdateResult.value = result
        _whiteboardListViewStatus.value = when {
            !result.success -> WhiteboardListViewStatus.Error
            result.items.isEmpty() -> WhiteboardListViewStatus.Empty
            else -> layout
        }
    }
}
