/*
 * The contact card's view model over the core's contact card view model. initialize asks the core
 * for the card of one contact (or of the user, whose card is their own profile) and posts it; the
 * SMS chat requests (the chat made is posted), saving a number, removing the contact and joining
 * the contact's personal room go to the core. A failed SMS request is posted as a dialog message
 * with its validation result, and clearing it posts the valid default again.
 */
package com.daltadex.teams.ui.contactcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.ContactCardModel
import com.daltadex.scf.commonhead.models.SMSErrorInfo
import com.daltadex.scf.commonhead.models.SmsPhoneNumberValidationResult
import com.daltadex.scf.commonhead.viewmodels.IContactCardViewModel
import com.daltadex.scf.utils.SingleLiveEvent
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.model.DialogMessage
import java.util.UUID

class ContactCardViewModel(private val scfContactCardViewModel: IContactCardViewModel) : ViewModel() {

    private val _contactCardInfo = MutableLiveData<ContactCardModel>()
    val contactCardInfo: LiveData<ContactCardModel> = _contactCardInfo

    val smsEmergencyNumberRedirectEventLiveData = MutableLiveData<Boolean>()
    /** The SMS chat made from the card, handed to the card's screen once: made again (Back from the chat), it opens it no more. */
    val smsChatCreationCompleteLiveData = object : SingleLiveEvent<String>() {
        override fun getValue(): String? = if (pending.get()) super.getValue() else null
    }
    val smsRequestFailureLiveData = MutableLiveData<Triple<DialogMessage, SmsPhoneNumberValidationResult, SMSErrorInfo>>()

    fun initialize(contactId: String, fromIMC: Boolean = false, sourceId: UUID = NULL_UUID) {
        scfContactCardViewModel.initialize(contactId.toUuid(), fromIMC, sourceId)?.let { _contactCardInfo.value = it }
    }

    fun isUCCopyMyNumberEnabled(): Boolean = scfContactCardViewModel.isUCCopyMyNumberEnabled

    fun isSmsContact(): Boolean = scfContactCardViewModel.isSmsContact

    fun getOrCreateSmsChat(contactId: String, phoneNumber: String, origin: String) {
        val id = scfContactCardViewModel.getOrCreateSmsChat(contactId.toUuid(), phoneNumber, origin)
        if (id == null) {
            smsRequestFailureLiveData.value = Triple(
                DialogMessage("Couldn't start the SMS chat", "No SMS chat could be made with $phoneNumber."),
                SmsPhoneNumberValidationResult.RequestError,
                SMSErrorInfo(),
            )
        } else {
            smsChatCreationCompleteLiveData.value = id
        }
    }

    fun saveContact(contactId: String, phoneNumber: String, newPhoneNumber: String, origin: String) {
        scfContactCardViewModel.saveContact(contactId.toUuid(), phoneNumber, newPhoneNumber, origin)
    }

    fun clearFailedSmsRequest() {
        smsRequestFailureLiveData.value = Triple(DialogMessage("", ""), SmsPhoneNumberValidationResult.Valid, SMSErrorInfo())
    }

    fun removeFromContactList() = scfContactCardViewModel.removeFromContactList()

    fun joinPersonalMeetingRoom(): String = scfContactCardViewModel.joinPersonalMeetingRoom() ?: ""
}
