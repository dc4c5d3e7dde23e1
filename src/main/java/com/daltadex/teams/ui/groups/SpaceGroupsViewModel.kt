/*
 * Connects the space-groups screens to a shared ISpaceGroupsViewModel. It registers itself as that
 * model's callback on construction, unregisters when cleared, and forwards rename, remove, mark as
 * read, create, add and reorder requests to it. Group-name text is held in LiveData and checked against a length
 * limit. That limit starts at 25 and is replaced by any positive maxCharCount from the shared
 * model's create-group info. Group lists pushed back through the callback are sorted and posted to
 * observers.
 */
package com.daltadex.teams.ui.groups

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.AddSpaceToGroupInfo
import com.daltadex.scf.commonhead.models.AddToSpaceGroupSelectionItem
import com.daltadex.scf.commonhead.models.ContextMenuItem
import com.daltadex.scf.commonhead.models.ContextMenuItemType
import com.daltadex.scf.commonhead.models.CreateSpaceGroupInfo
import com.daltadex.scf.commonhead.models.SpaceGroupSearchResult
import com.daltadex.scf.commonhead.models.SpaceListTelemetrySource
import com.daltadex.scf.commonhead.viewmodels.ISpaceGroupsViewModel
import com.daltadex.scf.commonhead.viewmodels.ISpaceGroupsViewModelCallback
import java.util.UUID

class SpaceGroupsViewModel(private val scfSpaceGroupsViewModel: ISpaceGroupsViewModel) : ViewModel(), ISpaceGroupsViewModelCallback {

    /**
     * Fallback limit, used until getCreateSpaceGroupInfo reports a positive maxCharCount.
     */
    private val sectionHeaderMaximumNameLength = 25

    private val _groupName = MutableLiveData(TextFieldValue(""))
    val groupNameLiveData: LiveData<TextFieldValue> = _groupName

    private val _spaceGroupsLiveData: MutableLiveData<MutableList<AddToSpaceGroupSelectionItem>> = MutableLiveData()
    val spaceGroupsLiveData: LiveData<MutableList<AddToSpaceGroupSelectionItem>> get() = _spaceGroupsLiveData

    var maximumGroupNameLength: Int = sectionHeaderMaximumNameLength
        private set

    init {
        scfSpaceGroupsViewModel.register(this)
    }

    fun isSectionsReorderingEnabled() = true

    /**
     * Runs after the init block and after maximumGroupNameLength is set, so the forced refresh can
     * overwrite the 25 fallback; the call assigns this field itself, and the initializer then
     * stores the same returned object.
     */
    private var createSpaceGroupInfo: CreateSpaceGroupInfo = getCreateSpaceGroupInfo(true)

    fun renameSpaceGroup(groupId: UUID, newGroupName: String) {
        scfSpaceGroupsViewModel.updateGroupName(groupId, newGroupName, SpaceListTelemetrySource.BrickletMenu)
    }

    fun removeSpaceGroup(groupId: UUID) {
        scfSpaceGroupsViewModel.spaceGroupsHeaderContextMenuAction(groupId, ContextMenuItemType.RemoveGroup)
    }

    fun markSpaceGroupAsRead(groupId: UUID) {
        scfSpaceGroupsViewModel.spaceGroupsHeaderContextMenuAction(groupId, ContextMenuItemType.MarkGroupAsAllRead)
    }

    fun contextMenu(groupID: UUID): List<ContextMenuItem> {
        // Keeps only items that are both enabled and visible; for example, a visible but disabled
        // item is dropped.
        return scfSpaceGroupsViewModel.getSpaceGroupContextMenu(groupID).items.filter { it.isEnabled && it.isVisible }
    }

    fun getAddSpaceToGroupInfo(conversationId: UUID): AddSpaceToGroupInfo = scfSpaceGroupsViewModel.getAddSpaceToGroupInfo(conversationId)

    fun getCreateSpaceGroupInfo(forceRefresh: Boolean = false): CreateSpaceGroupInfo {
        // Without forceRefresh, the info cached by the last refresh is returned and the limit is
        // left as it is.
        if (forceRefresh) {
            createSpaceGroupInfo = scfSpaceGroupsViewModel.createSpaceGroupInfo
            // A maxCharCount of 0 or below keeps the current limit; a value of 40 sets
            // maximumGroupNameLength to 40, so later names of up to 40 characters pass
            // isValidGroupName.
            if (createSpaceGroupInfo.maxCharCount > 0L) {
                if (createSpaceGroupInfo.maxCharCount.toInt() != maximumGroupNameLength) {
                    maximumGroupNameLength = createSpaceGroupInfo.maxCharCount.toInt()
                }
            }
        }

        return createSpaceGroupInfo
    }

    /**
     * Creates a space group and add selected spaces to the group.
     *
     * If selected [spaceIds] is empty, creates a space group only.
     *
     * @param title: New group's title.
     * @param spaceIds: Selected spaces to be added into the created group.
     *
     */
    fun createGroupAndAddSpaces(title: String, spaceIds: List<UUID>, source: SpaceListTelemetrySource) {
        // An empty selection goes through createGroup, which applies the same length check before
        // calling createSpaceGroup.
        if (spaceIds.isEmpty()) {
            createGroup(title, source)
            return
        }

        // A title over the limit is dropped and nothing is reported to the caller.
        if (isValidGroupName(title)) {
            scfSpaceGroupsViewModel.createSpaceGroupAndAddSpacesToGroup(title, spaceIds, source)
        }
    }

    /** The user's spaces whose title holds [query] (none for a blank one), to put in a new section. */
    fun searchSpaces(query: String): List<SpaceGroupSearchResult> =
        if (query.isBlank()) emptyList() else scfSpaceGroupsViewModel.searchSpaces(query.trim()).orEmpty()

    override fun onCleared() {
        // Unregisters from the shared model before the ViewModel is torn down, balancing the
        // register call in init.
        scfSpaceGroupsViewModel.unregisterAndDestructor()
        super.onCleared()
    }

    /**
     * Update [_groupName] variable value.
     *
     * If the length of [TextFieldValue.text] does not exceed [maximumGroupNameLength] and the value has changed,
     * updates [_groupName] to the value of [value]
     *
     * @param value: New text field value from the text field
     */
    fun updateText(value: TextFieldValue) {
        // An over-long edit is ignored, so the field keeps its last accepted value; an edit that
        // only moves the cursor or selection is stored as well.
        if (isValidGroupName(value.text) && value != _groupName.value) {
            _groupName.value = value
        }
    }

    fun clearText() {
        _groupName.value = TextFieldValue("")
    }

    fun createGroup(title: String, source: SpaceListTelemetrySource) {
        if (isValidGroupName(title)) {
            scfSpaceGroupsViewModel.createSpaceGroup(title, source)
        }
    }

    fun reorderSpaceGroup(sourceGroupID: UUID, targetGroupID: UUID, isLastGroup: Boolean) {
        scfSpaceGroupsViewModel.reorderSpaceGroup(sourceGroupID, targetGroupID, isLastGroup)
    }

    /**
     * Update [_spaceGroupsLiveData] variable value.
     *
     * Posts the sorted [AddToSpaceGroupSelectionItem] list to notify observers
     *
     * @param spaceGroupItems: Updated space groups
     */
    override fun onSpaceGroupsChanged(spaceGroupItems: MutableList<AddToSpaceGroupSelectionItem>) {
        // postValue lets this callback run on any thread; items are ordered by ascending
        // sortOrder, so orders 3, 1, 2 are posted as 1, 2, 3.
        _spaceGroupsLiveData.postValue(spaceGroupItems.sortedBy { it.sortOrder }.toMutableList())
    }

    fun addSpacesToGroup(groupId: UUID, conversationIds: List<UUID>, source: SpaceListTelemetrySource) {
        scfSpaceGroupsViewModel.addSpacesToGroup(groupId, conversationIds, source)
    }

    private fun isValidGroupName(title: String): Boolean {
        // The bound is inclusive: with a limit of 25, a 25-character title passes and a
        // 26-character one fails, and an empty title passes.
        return title.length <= maximumGroupNameLength
    }
}
