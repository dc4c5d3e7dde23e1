/*
 * Blocking callers, as the calling settings pages offer it: whether the user may block callers,
 * the numbers blocked (kept by the core), and adding and removing numbers. Each change goes to the
 * core and its answer comes back as one response (the state, the action, the number, the reason
 * of a failure and the blocked numbers), which the block list page watches. A number to block must
 * be a full international (E.164) number; one that is not is refused before the core is asked.
 * The people the user keeps from seeing their presence are kept by the core the same way: the
 * block presence screen adds and removes them and watches the list.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.BuddyContact
import com.daltadex.scf.commonhead.models.CallBlockAction
import com.daltadex.scf.commonhead.models.CallBlockActionSource
import com.daltadex.scf.commonhead.models.CallBlockStatus
import com.daltadex.scf.commonhead.viewmodels.IBlockUsersViewModel
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.people.Person

class BlockUsersViewModel(private val scfBlockUsersViewModel: IBlockUsersViewModel) : ViewModel() {

    /** The core's answer to the last request: [numberList] holds the numbers blocked after it. */
    data class BlockUserResponseData(
        val status: CallBlockStatus,
        val action: CallBlockAction,
        val number: String,
        val errorDescription: String,
        val isValidNumber: Boolean,
        val numberList: List<String> = emptyList(),
    )

    private val blockNumberData = MutableLiveData<BlockUserResponseData>()
    private val validateE164PhoneNumberData = MutableLiveData<Boolean>()
    private val blockListFullData = MutableLiveData<Boolean>()

    val isCallBlockingEnabled: Boolean get() = scfBlockUsersViewModel.isCallBlockingEnabled

    val blockNumberLiveData: LiveData<BlockUserResponseData> get() = blockNumberData

    /** False when a number the user typed is not a full international number. */
    val validateE164PhoneNumber: LiveData<Boolean> get() = validateE164PhoneNumberData

    /** True while the user has blocked as many numbers as the service allows. */
    val blockUserConfigValue: LiveData<Boolean> get() = blockListFullData

    fun refreshBlockNumbersList(source: CallBlockActionSource) {
        TeamsLogger.debug(TAG, "refresh the block list from $source")
        respond(CallBlockAction.Fetch, "", "")
    }

    fun addNumberInBlockList(number: String, source: CallBlockActionSource) {
        val valid = E164.matches(number)
        validateE164PhoneNumberData.value = valid
        if (!valid) return
        TeamsLogger.debug(TAG, "block a number from $source")
        respond(CallBlockAction.Block, number, scfBlockUsersViewModel.blockNumber(number).orEmpty())
    }

    fun unblockNumbers(numbers: List<String>, source: CallBlockActionSource) {
        TeamsLogger.debug(TAG, "unblock ${numbers.size} numbers from $source")
        respond(CallBlockAction.Unblock, "", scfBlockUsersViewModel.unblockNumbers(ArrayList(numbers)).orEmpty())
    }

    fun getCallBlockActionDescription(action: CallBlockAction): String =
        scfBlockUsersViewModel.getCallBlockActionDescription(action).orEmpty()

    private val presenceBlockedData = MutableLiveData<List<Person>>(emptyList())

    /** The people the user keeps from seeing their presence, in the order blocked. */
    val presenceBlockedPeople: LiveData<List<Person>> get() = presenceBlockedData

    fun refreshPresenceBlockedPeople() {
        presenceBlockedData.value = scfBlockUsersViewModel.presenceBlockedContacts.orEmpty()
            .map { Person(it.contactId, it.displayName) }
    }

    /** Keeps [person] from seeing the user's presence; answers the core's reason when it refuses, else "". */
    fun blockPresence(person: Person): String {
        val contact = BuddyContact().apply {
            contactId = person.id
            displayName = person.displayName
        }
        val error = scfBlockUsersViewModel.blockPresence(contact).orEmpty()
        refreshPresenceBlockedPeople()
        return error
    }

    fun unblockPresence(person: Person) {
        scfBlockUsersViewModel.unblockPresence(person.id)
        refreshPresenceBlockedPeople()
    }

    private fun respond(action: CallBlockAction, number: String, error: String) {
        val numbers = scfBlockUsersViewModel.blockedNumbers.orEmpty()
        blockListFullData.value = numbers.size >= scfBlockUsersViewModel.maxBlockedNumbers
        blockNumberData.value = BlockUserResponseData(
            if (error.isEmpty()) CallBlockStatus.Success else CallBlockStatus.Error,
            action, number, error, true, numbers
        )
    }

    private companion object {
        const val TAG = "BlockUsersViewModel"
        val E164 = Regex("^\\+[1-9][0-9]{1,14}$")
    }
}
