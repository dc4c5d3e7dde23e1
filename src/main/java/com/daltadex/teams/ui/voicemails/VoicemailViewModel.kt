/*
 * The app side of the core's voicemail view model: the voicemails delivered to the user, as the
 * folder chosen in the voicemail lists (inbox, unread, sent, trash) shows them. The folder is shared
 * by the activity's voicemail pages: the dropdown picks it (selectTab) and the voicemail container
 * shows that folder's page. The trash list ends with an "empty trash" row while it holds anything.
 * A voicemail's details play it, mark it read or unread and delete it (to the trash) through the
 * core, and the lists follow. A voicemail the user records is sent through the core, and the sent
 * folder lists those sent. For a calling-only account the list also shows the ongoing calls the
 * core has (its bricklets) over the folder dropdown.
 */
package com.daltadex.teams.ui.voicemails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.VoicemailRecord
import com.daltadex.scf.commonhead.viewmodels.IBrickletsViewModel
import com.daltadex.scf.commonhead.viewmodels.IVoicemailViewModel
import com.daltadex.teams.ui.calls.callhistory.BrickletBaseFragment
import com.daltadex.teams.ui.calls.callhistory.BrickletBaseFragment.FilterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import java.util.UUID

class VoicemailViewModel(
    private val scfVoicemailViewModel: IVoicemailViewModel,
    private val scfBrickletsViewModel: IBrickletsViewModel
) : ViewModel() {

    /** The row at the end of the trash list that empties it. */
    class EmptyTrashVoicemailRecord : VoicemailRecord() {
        init {
            recordId = "empty_trash"
        }
    }

    /** The folders the dropdown offers. */
    val vmFilterItems: MutableList<FilterItem> = mutableListOf()

    private val type = MutableLiveData(VoicemailType.INBOX)

    /** The folder chosen last, by a page or the dropdown. */
    val selectedType: LiveData<VoicemailType> = type

    private val list = MutableLiveData<List<VoicemailRecord>>(emptyList())

    /** The voicemails of the chosen folder. */
    val vmList: LiveData<List<VoicemailRecord>> = list

    private val combined = MutableStateFlow<List<Any>>(emptyList())

    /**
     * The combined list: the ongoing calls, then the folder dropdown (its filters), then the chosen
     * folder's rows, or the empty page when it has none.
     */
    val combinedVMList: StateFlow<List<Any>> = combined

    fun initFilterViews() {
        vmFilterItems.clear()
        vmFilterItems.addAll(FilterItem.entries)
    }

    fun initType(voicemailType: VoicemailType) {
        type.value = voicemailType
        refresh()
    }

    fun selectTab(voicemailType: VoicemailType) = initType(voicemailType)

    fun recoverVoicemail(recordId: String) {
        scfVoicemailViewModel.recoverVoicemail(recordId)
        refresh()
    }

    /** The delivered (or sent) voicemail [recordId], as the core holds it now, or null. */
    fun getVoicemail(recordId: String): VoicemailRecord? =
        (scfVoicemailViewModel.voicemails.orEmpty() + scfVoicemailViewModel.sentVoicemails.orEmpty()).firstOrNull { it.recordId == recordId }

    /** The direct conversation with the voicemail's sender, if the sender is a contact. */
    fun getSenderConversationId(recordId: String): UUID? = scfVoicemailViewModel.getSenderConversationId(recordId)

    fun playVoicemail(recordId: String) {
        scfVoicemailViewModel.playVoicemail(recordId)
        refresh()
    }

    fun markVoicemailRead(recordId: String, isRead: Boolean) {
        scfVoicemailViewModel.markVoicemailRead(recordId, isRead)
        refresh()
    }

    fun deleteVoicemail(recordId: String) {
        scfVoicemailViewModel.deleteVoicemail(recordId)
        refresh()
    }

    /** Sends the voicemail recorded in [filePath] to the contacts [contactIds] through the core; the sent list follows. */
    fun sendVoicemail(contactIds: List<String>, filePath: String): Boolean =
        scfVoicemailViewModel.sendVoicemail(ArrayList(contactIds), filePath).also { refresh() }

    fun emptyTrashVoicemail() {
        scfVoicemailViewModel.emptyTrash()
        refresh()
    }

    /** Reads the voicemails and the ongoing calls again, as a list shows (a call may have ended meanwhile). */
    fun refresh() {
        val all = scfVoicemailViewModel.voicemails.orEmpty()
        val shown: List<VoicemailRecord> = when (type.value) {
            VoicemailType.TRASH -> all.filter { it.isDeleted }.let { if (it.isEmpty()) it else it + EmptyTrashVoicemailRecord() }
            VoicemailType.UNREAD -> all.filter { !it.isDeleted && !it.isRead }
            VoicemailType.SENT -> scfVoicemailViewModel.sentVoicemails.orEmpty()
            else -> all.filter { !it.isDeleted }
        }
        list.value = shown
        combined.value = scfBrickletsViewModel.bricklets.orEmpty() + listOf<Any>(vmFilterItems.toMutableList()) +
            shown.ifEmpty { listOf(BrickletBaseFragment.Empty()) }
    }
}
