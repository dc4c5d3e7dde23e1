/*
 * Wraps a shared group view model. It forwards group queries and add or rename requests to that
 * model and turns its success callbacks into LiveData updates. It registers itself as the callback
 * on creation and unregisters when the ViewModel is cleared, so results arrive only while it is
 * alive.
 */
package com.daltadex.teams.ui.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.daltadex.scf.commonhead.models.GroupInfo
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModelCallback

open class ContactGroupViewModel(
    private val scfGroupViewModel: IContactGroupViewModel
) : ViewModel(), IContactGroupViewModelCallback {

    override fun onCleared() {
        scfGroupViewModel.unregisterAndDestructor()
    }

    /**
     * Results are posted rather than set, so callbacks may come off the main thread. Several posts
     * before dispatch leave only the latest value.
     */
    val groupAddData = MutableLiveData<AddGroupResult>()

    val groupRenameData = MutableLiveData<GroupInfo>()

    val groupRemoveData = MutableLiveData<List<String>>()

    // Registered only after the LiveData holders exist, so callbacks can post to them
    init {
        scfGroupViewModel.register(this)
    }

    open fun isGroupNameExist(groupName: String): Boolean {
        return scfGroupViewModel.isGroupNameExist(groupName)
    }

    open fun addGroup(groupName: String) {
        scfGroupViewModel.addGroup(groupName)
    }

    open fun renameGroup(groupId: String, newGroupName: String) {
        scfGroupViewModel.renameGroup(groupId, newGroupName)
    }

    open val groupList: List<GroupInfo>
        get() = scfGroupViewModel.groupList

    open fun isContactExistInGroup(contactId: String, groupId: String): Boolean {
        return scfGroupViewModel.isContactExistInGroup(contactId, groupId)
    }

    /**
     * A failed add posts nothing, so observers see only successes and never learn of a failure
     * here.
     */
    override fun onGroupAdded(groupId: String, groupName: String, success: Boolean) {
        if (success) {
            groupAddData.postValue(AddGroupResult(groupId, groupName))
        }
    }

    override fun onGroupRenamed(groupId: String, newName: String, success: Boolean) {
        if (success) {
            // Builds a fresh GroupInfo that holds only the id and the new name, leaving its other
            // fields at their defaults.
            groupRenameData.postValue(
                GroupInfo().apply {
                    this.groupId = groupId
                    displayName = newName
                }
            )
        }
    }

    override fun onGroupsRemoved(groupIds: MutableList<String>, success: Boolean) {
        if (success) groupRemoveData.postValue(groupIds)
    }
}
