/*
 * The create-space view model over the core's create-space view model. The SMS error dialog is
 * handed it by the screens that show that dialog. The search screen starts a one-to-one space with
 * a typed address or an SMS chat with a typed number through it, and hears back through its live
 * data: the space made (or why not), the SMS chat made (or why not), and a save of the number to a
 * contact goes to the core's contact card.
 */
package com.daltadex.teams.ui.spaces

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.CreateSpaceInfo
import com.daltadex.scf.commonhead.models.CreateSpaceType
import com.daltadex.scf.commonhead.models.SmsPhoneNumberValidationResult
import com.daltadex.scf.commonhead.viewmodels.IContactCardViewModel
import com.daltadex.scf.commonhead.viewmodels.ICreateSpaceViewModel
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.model.DialogMessage
import org.koin.core.context.GlobalContext
import java.util.UUID

class CreateSpaceViewModel(private val scfCreateSpaceViewModel: ICreateSpaceViewModel) : ViewModel() {
    private val _spaceCreationFailureLiveData = MutableLiveData<DialogMessage>()
    val spaceCreationFailureLiveData: LiveData<DialogMessage> = _spaceCreationFailureLiveData
    private val _spaceCreationCompletionLiveData = MutableLiveData<UUID>()
    val spaceCreationCompletionLiveData: LiveData<UUID> = _spaceCreationCompletionLiveData
    private val _smsChatCreationCompleteLiveData = MutableLiveData<String>()
    val smsChatCreationCompleteLiveData: LiveData<String> = _smsChatCreationCompleteLiveData
    private val _smsRequestFailureLiveData = MutableLiveData<Pair<DialogMessage, SmsPhoneNumberValidationResult>>()
    val smsRequestFailureLiveData: LiveData<Pair<DialogMessage, SmsPhoneNumberValidationResult>> = _smsRequestFailureLiveData
    val smsEmergencyNumberRedirectEvent: LiveData<Boolean> = MutableLiveData(false)

    /** The one-to-one conversation with a contact (the core makes it if there is none yet). */
    fun getOneToOneConversationIdFromContactId(contactId: UUID): UUID =
        scfCreateSpaceViewModel.getOneToOneConversationIdFromContactId(contactId) ?: NULL_UUID

    fun createOneToOneWithEmailAsync(email: String) {
        val id = scfCreateSpaceViewModel.createOneToOneWithEmail(email)
        if (id == null) {
            _spaceCreationFailureLiveData.value = DialogMessage("Couldn't start the chat", "No space could be made with $email.")
        } else {
            _spaceCreationCompletionLiveData.value = id
        }
    }

    fun createSmsChat(conversationId: String, phoneNumber: String, origin: String) {
        val id = scfCreateSpaceViewModel.createSmsChat(phoneNumber, origin)
        if (id == null) {
            _smsRequestFailureLiveData.value =
                DialogMessage("Couldn't start the SMS chat", "No SMS chat could be made with $phoneNumber.") to SmsPhoneNumberValidationResult.RequestError
        } else {
            _smsChatCreationCompleteLiveData.value = id
        }
    }

    /** What the core offers for a new space of [type], e.g. a team space of the team [teamId]. */
    fun getCreateSpaceInfo(type: CreateSpaceType, sourceId: String?, teamId: String): CreateSpaceInfo =
        scfCreateSpaceViewModel.getCreateSpaceInfo(type, sourceId, teamId)

    fun saveContact(contactId: String, phoneNumber: String, newPhoneNumber: String, origin: String) {
        GlobalContext.get().get<IContactCardViewModel>().saveContact(contactId.toUuid(), phoneNumber, newPhoneNumber, origin)
    }
}
