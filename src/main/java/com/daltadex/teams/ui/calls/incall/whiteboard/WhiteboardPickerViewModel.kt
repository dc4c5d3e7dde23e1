/*
 * The meeting whiteboard picker's view model over the core's picker view model. initialize sets it
 * on the meeting's call, conversation and whiteboard session, reads the picker's title, tabs and
 * banner (pickerInfo) and hands on the list's display settings (fetchConfiguration) for the source
 * view model. Opening a new board for everyone, or the board in preview, goes to the core; when the
 * core opens it, the caller's callback and whiteboardOpenForAll hear of the board. A confirmation
 * the user answered on a board (rename, and the others the core asks about) goes to the core too.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard

import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.WhiteboardHubActionConfirmInfo
import com.daltadex.scf.commonhead.models.WhiteboardHubActionConfirmType
import com.daltadex.scf.commonhead.models.WhiteboardHubConfiguration
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID
import com.daltadex.scf.commonhead.models.WhiteboardPickerInfo
import com.daltadex.scf.commonhead.models.WhiteboardSourceItem
import com.daltadex.scf.commonhead.viewmodels.IWhiteboardPickerViewModel
import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardSourceViewModel.WhiteboardItemEx
import com.daltadex.teams.ui.whiteboard.WhiteboardSessionViewModel

class WhiteboardPickerViewModel(private val scfWhiteboardPickerViewModel: IWhiteboardPickerViewModel) : ViewModel() {

    /** A confirmation the core asks for on a board: one button that only closes it when [isDismiss]. */
    data class ActionConfirmation(
        val identityData: WhiteboardHubItemID,
        val type: WhiteboardHubActionConfirmType,
        val caption: String,
        val content: String,
        val okButton: ConfirmButton,
        val cancelButton: ConfirmButton,
        val isDismiss: Boolean,
    )

    data class ConfirmButton(val title: String)

    /** The board a confirmation of the preview is about, and what the core asks. */
    data class WhiteboardConfirmInfoData(val board: WhiteboardHubItemID, val confirmInfo: WhiteboardHubActionConfirmInfo)

    private val _pickerInfo = mutableStateOf(WhiteboardPickerInfo())
    val pickerInfo: State<WhiteboardPickerInfo> = _pickerInfo

    private val _fetchConfiguration = MutableLiveData<WhiteboardHubConfiguration?>()
    val fetchConfiguration: LiveData<WhiteboardHubConfiguration?> = _fetchConfiguration

    val actionConfirmationEvent = MutableLiveData<ActionConfirmation>()

    private val _whiteboardOpenForAll = MutableLiveData<WhiteboardSourceItem>()
    val whiteboardOpenForAll: LiveData<WhiteboardSourceItem> = _whiteboardOpenForAll

    val whiteboardName = MutableLiveData("")
    val whiteboardConfirmInfoData = MutableLiveData<WhiteboardConfirmInfoData?>()

    /** The whiteboard session of the meeting the picker opens boards in. */
    var currentSession: WhiteboardSessionViewModel? = null
        private set

    /** The board in preview and its view, while the preview shows. */
    var currentPreviewWhiteboard: WhiteboardItemEx? = null
    var whiteboardPreview: View? = null

    private var onOpenForAll: (WhiteboardSourceItem) -> Unit = {}

    fun initialize(conversationId: String, callId: String, sessionId: String, onOpenForAll: (WhiteboardSourceItem) -> Unit) {
        this.onOpenForAll = onOpenForAll
        scfWhiteboardPickerViewModel.initialize(conversationId, callId, sessionId)
        if (sessionId.isNotEmpty()) currentSession = WhiteboardSessionViewModel(sessionId)
        _pickerInfo.value = scfWhiteboardPickerViewModel.pickerInfo ?: WhiteboardPickerInfo()
        _fetchConfiguration.value = scfWhiteboardPickerViewModel.displayConfiguration ?: WhiteboardHubConfiguration()
    }

    fun openNewWhiteboardForAll() {
        scfWhiteboardPickerViewModel.openNewWhiteboardForAll()?.let { opened(it) }
    }

    fun openPreviewedForAll(item: WhiteboardItemEx?) {
        item ?: return
        if (scfWhiteboardPickerViewModel.openWhiteboardForAll(item.item.identityData)) opened(item.item)
    }

    /** The board is open for everyone: its session is the meeting's, and the callers hear of it. */
    private fun opened(board: WhiteboardSourceItem) {
        currentSession = WhiteboardSessionViewModel(board.identityData.boardId)
        onOpenForAll(board)
        _whiteboardOpenForAll.value = board
    }

    fun stopPreview(onStopped: () -> Unit) {
        currentPreviewWhiteboard = null
        whiteboardPreview = null
        whiteboardName.value = ""
        onStopped()
    }

    /** OK of the confirmation shown last: what it asked is carried out on the board. */
    fun handleActionConfirmOKButtonClick(id: WhiteboardHubItemID) {
        val confirmation = actionConfirmationEvent.value ?: return
        handleConfirmActionClicked(id, confirmation.type, "")
    }

    fun handleConfirmActionClicked(id: WhiteboardHubItemID, type: WhiteboardHubActionConfirmType, content: String) {
        scfWhiteboardPickerViewModel.handleConfirmAction(id, type, content)
        if (type == WhiteboardHubActionConfirmType.RenameBoard && content.isNotBlank()) whiteboardName.value = content.trim()
    }

    fun cleanConfirmInfo() {
        whiteboardConfirmInfoData.value = null
    }

    fun dismissBannerDescription() {
        scfWhiteboardPickerViewModel.dismissBannerDescription()
        _pickerInfo.value = scfWhiteboardPickerViewModel.pickerInfo ?: WhiteboardPickerInfo()
    }
}
