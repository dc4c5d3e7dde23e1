/*
 * The files of a conversation and the cloud storage (content management) accounts the user has
 * connected: a provider's option leads to its files when its account is connected, and to its
 * sign-in otherwise. The files come from the core's files view model; the files screen shows them
 * as a list or a grid (list first), and keeps the cloud storage banner closed once the user closes
 * it. A file whose share permission the user updates is resynced through the core.
 */
package com.daltadex.teams.ui.messages

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.ContentType
import com.daltadex.scf.commonhead.models.ConversationFile
import com.daltadex.scf.commonhead.models.ECMEasyShareFileShareSource
import com.daltadex.scf.commonhead.models.FilesViewMode
import com.daltadex.scf.commonhead.viewmodels.IECMFileShareViewModel
import com.daltadex.scf.commonhead.viewmodels.IECMOptionsViewModel
import com.daltadex.scf.commonhead.viewmodels.IFilesViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.ui.ecm.ECMTelemetryUtils
import java.util.UUID

class ConversationFilesViewModel(
    private val scfFilesViewModel: IFilesViewModel,
    private val scfECMFileShareViewModel: IECMFileShareViewModel,
    private val scfECMOptionsViewModel: IECMOptionsViewModel,
) : ViewModel() {
    var conversationId: UUID = NULL_UUID
        private set
    private var isGridView = false
    private val connectedAccounts get() = scfECMOptionsViewModel.connectedAccounts.mapTo(mutableSetOf(), ECMTelemetryUtils::getContentType)
    private var userClosedAlertBanner = false

    val files = MutableLiveData<List<ConversationFile>>(emptyList())

    /** Whether the dialog that updates a file's share permission shows. */
    val stateShowUpdateFileShareDialog = mutableStateOf(false)

    /** The file the share permission dialog is about. */
    var conversationFile = ConversationFile()

    fun initialize(conversationId: UUID, isGridView: Boolean) {
        this.conversationId = conversationId
        this.isGridView = isGridView
        files.value = scfFilesViewModel.getConversationFiles(conversationId) ?: emptyList()
    }

    fun hasEcmAccount(contentType: ContentType): Boolean = contentType in connectedAccounts

    fun getFilesViewMode(): FilesViewMode = if (isGridView) FilesViewMode.GridViewMode else FilesViewMode.ListViewMode

    fun setFilesViewMode(mode: FilesViewMode) {
        isGridView = mode == FilesViewMode.GridViewMode
    }

    fun isUserClosedAlertBanner(): Boolean = userClosedAlertBanner

    fun userClosedBanner() {
        userClosedAlertBanner = true
    }

    fun getAlertBannerText(): String = TeamsApplication.get().getString(R.string.ecm_files_alert_banner)

    fun resyncPermission(conversationId: UUID, messageId: UUID, contentIndex: Int, alwaysShare: Boolean, source: ECMEasyShareFileShareSource) =
        scfECMFileShareViewModel.resyncPermission(conversationId, messageId, contentIndex, alwaysShare, source)
}
