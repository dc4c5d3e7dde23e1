/*
 * Adapts a shared contact-list view model to Android LiveData. It registers itself as that model's
 * callback when constructed and unregisters in onCleared. Each callback is turned into a postValue
 * on its own LiveData, so the shared model may call from any thread. Group lists are wrapped in
 * GroupData, whose starting expansion comes from a comma-joined list of group ids kept in
 * Settings. User actions such as removal, presence blocking and context menus go straight through
 * to the shared model.
 */
package com.daltadex.teams.ui.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.BuddyContact
import com.daltadex.scf.commonhead.models.ContactContextMenu
import com.daltadex.scf.commonhead.models.ContactContextMenuItemType
import com.daltadex.scf.commonhead.models.Group
import com.daltadex.scf.commonhead.models.GroupContextMenu
import com.daltadex.scf.commonhead.models.GroupType
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.scf.commonhead.viewmodels.IContactListViewModel
import com.daltadex.scf.commonhead.viewmodels.IContactListViewModelCallback
import com.daltadex.scf.utils.SingleLiveEvent
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.ui.views.expandablerecyclerview.model.Parent
import java.util.UUID

open class ContactListViewModel(
    private val scfContactListViewModel: IContactListViewModel,
    private var settings: Settings
) : ViewModel(), IContactListViewModelCallback {

    val contactsResult = MutableLiveData<List<GroupData>>()
    val groupRemoveData = MutableLiveData<List<String>>()
    val groupAddData = MutableLiveData<List<GroupData>>()
    val groupRenamedData = MutableLiveData<Pair<String, String>>()
    val contactAddData = MutableLiveData<AddContactResult>()
    val contactRemoveData = MutableLiveData<RemoveContactResult>()
    val contactChangeData = MutableLiveData<List<BuddyContact>>()

    /**
     * Read from Settings once, on the first convertGroupData call; later savedExpandedInfo writes
     * do not change this instance's copy.
     */
    private val expandableGroupList by lazy { getSavedExpandedInfo() }

    private val _onError = SingleLiveEvent<MessageAlert>()
    val onError: LiveData<MessageAlert> = _onError

    init {
        // Registering in init means callbacks can arrive before any observer attaches; onCleared
        // undoes this, so the registration lasts as long as the ViewModel.
        scfContactListViewModel.register(this)
    }

    override fun onCleared() {
        scfContactListViewModel.unregisterAndDestructor()
    }

    open fun getContactList(): List<GroupData> {
        return convertGroupData(scfContactListViewModel.getContactList())
    }

    /**
     * Posts a freshly converted copy of the shared model's full list, so it gets the same
     * expansion handling as getContactList.
     */
    override fun onContactFetched(contactList: MutableList<Group>) {
        contactsResult.postValue(getContactList())
    }

    override fun onGroupsAdded(groups: MutableList<Group>) {
        groupAddData.postValue(convertGroupData(groups))
    }

    override fun onGroupsRemoved(groupIds: MutableList<String>) {
        groupRemoveData.postValue(groupIds)
    }

    override fun onGroupRenamed(groupId: String, newName: String) {
        groupRenamedData.postValue(Pair(groupId, newName))
    }

    override fun onContactsChanged(buddyContacts: MutableList<BuddyContact>) {
        contactChangeData.postValue(buddyContacts)
    }

    override fun onContactsAddedToGroup(groupId: String, contacts: MutableList<BuddyContact>) {
        contactAddData.postValue(AddContactResult(groupId, contacts))
    }

    override fun onContactsRemovedFromGroup(groupId: String, contactIds: MutableList<String>) {
        contactRemoveData.postValue(RemoveContactResult(groupId, contactIds))
    }

    /**
     * Presence changes reuse contactChangeData, so observers handle them the same way as other
     * contact changes.
     */
    override fun onPresenceSettingChanged(buddyContacts: MutableList<BuddyContact>) {
        contactChangeData.postValue(buddyContacts)
    }

    override fun onErrorHappened(alert: MessageAlert) {
        _onError.postValue(alert)
    }

    fun getContactContextMenu(contactId: String, groupId: String): ContactContextMenu {
        return scfContactListViewModel.getContactContextMenu(contactId, groupId)
    }

    fun getGroupContextMenu(groupId: UUID): GroupContextMenu {
        return scfContactListViewModel.getGroupContextMenu(groupId.toString())
    }

    /**
     * A null input yields an empty list. Example: a stored "a,b," splits to ["a","b",""], so group
     * a starts expanded and group c starts collapsed. A stored "" splits to [""], which is not
     * empty, so no group starts expanded. Only a null setting falls back to Frequents.
     */
    fun convertGroupData(groups: List<Group>?): List<GroupData> {
        val groupData = ArrayList<GroupData>(groups?.size ?: 0)
        groups?.forEach { group ->
            val data = GroupData(group)
            // Saved expansion state wins; without it only the Frequents group starts expanded
            data.isInitiallyExpanded =
                if (!expandableGroupList.isNullOrEmpty())
                    expandableGroupList.contains(group.groupId)
                else
                    group.groupType == GroupType.Frequents
            groupData.add(data)
        }
        return groupData
    }

    open fun removeGroup(groupId: String) {
        scfContactListViewModel.removeGroup(groupId)
    }

    open fun removeContact(contactData: BuddyContact, groupId: String) {
        scfContactListViewModel.removeContact(contactData.contactId, groupId)
    }

    /**
     * Uses setValue, so it must run on the main thread. Delta streams get empty placeholders, so
     * an observer that attaches later does not receive the last delta again. contactsResult is
     * refilled with the current full list.
     */
    fun resetLiveData() {
        groupRemoveData.value = emptyList()
        groupAddData.value = ArrayList()
        groupRenamedData.value = Pair("", "")
        contactAddData.value = AddContactResult("", ArrayList())
        contactRemoveData.value = RemoveContactResult("", ArrayList())
        contactChangeData.value = ArrayList()
        contactsResult.value = getContactList()
    }

    private fun getSavedExpandedInfo(): List<String> {
        // A missing setting gives an empty list, which triggers the Frequents default in
        // convertGroupData.
        return settings.contactExpandedInfo?.split(",") ?: emptyList()
    }

    /**
     * Every GroupData entry adds its id and a trailing comma; other Parent entries are skipped.
     * Groups a and b store "a,b,", and an empty list stores "".
     */
    fun savedExpandedInfo(groupList: List<Parent<BuddyContact>>) {
        var tmpStr = ""
        groupList.forEach {
            if (it is GroupData) {
                tmpStr += it.group.groupId + ","
            }
        }
        settings.contactExpandedInfo = tmpStr
    }

    // block presence
    fun blockPresence(contact: BuddyContact) {
        // The group id and the last argument are sent as empty strings because the presence action
        // is not tied to a group.
        scfContactListViewModel.contactContextMenuAction(contact.contactId,
                "", ContactContextMenuItemType.HidePresence, "")
    }

    // unblock presence
    fun unBlockPresence(contact: BuddyContact) {
        scfContactListViewModel.contactContextMenuAction(contact.contactId,
                "", ContactContextMenuItemType.ShowPresence, "")
    }

    /**
     * Passes straight through to Settings; this ViewModel keeps no copy of the flag.
     */
    fun isContactPermissionTipNotShowed(): Boolean {
        return settings.isContactPermissionTipNotShowed
    }

    fun setContactPermissionTipNotShowed(value: Boolean) {
        settings.isContactPermissionTipNotShowed = value
    }
}
