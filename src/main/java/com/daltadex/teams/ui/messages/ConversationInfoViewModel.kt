/*
 * What a screen knows of the conversation it shows: the entity it was opened for (a space or an
 * SMS chat), the conversation's info as the core reports it (one to one or a room, its title, its
 * in-meeting chat state), its team, and whether live translation is on for it.
 */
package com.daltadex.teams.ui.messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.ConversationInfo
import com.daltadex.scf.commonhead.models.RenderedEntity
import com.daltadex.scf.commonhead.viewmodels.IConversationInfoViewModel
import com.daltadex.teams.appshared.utils.NULL_UUID
import java.util.UUID

class ConversationInfoViewModel(private val scfConversationInfoViewModel: IConversationInfoViewModel) : ViewModel() {

    @get:JvmName("conversationInfoLiveData")
    val conversationInfo = MutableLiveData<ConversationInfo>()

    /** The conversation's details, as last read from the core. */
    @get:JvmName("conversationDetailsValue")
    val conversationDetails: ConversationInfo
        get() = conversationInfo.value ?: ConversationInfo()

    /** The entity the screen shows; setting it reads the conversation's info from the core. */
    @set:JvmName("assignConversationId")
    var conversationId: RenderedEntity = RenderedEntity()
        set(value) {
            field = value
            conversationInfo.value = scfConversationInfoViewModel.getConversationInfo(value.id) ?: ConversationInfo().apply { conversationId = value.id }
        }

    var teamId: UUID = NULL_UUID

    private var hasTranslatableMessages = false
    private var liveTranslation = false

    fun setConversationId(entity: RenderedEntity) {
        conversationId = entity
    }

    fun getConversationInfo(): MutableLiveData<ConversationInfo> = conversationInfo

    fun getConversationDetails(): ConversationInfo = conversationDetails

    fun isOneOnOne(): Boolean = conversationDetails.isOneToOne

    fun isLiveTranslationEnabled(): Boolean = liveTranslation

    /** Turns live translation on or off: while it is on, the messages that come into view are translated. */
    fun setLiveTranslationEnabled(value: Boolean) {
        liveTranslation = value
    }

    fun setHasTranslatableMessages(value: Boolean) {
        hasTranslatableMessages = value
    }
}
