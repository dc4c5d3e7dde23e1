/*
 * The contacts page of the calls tab: the buttons to add a contact and create a group, then the
 * user's contact groups from the core, each with its contacts (avatar, name and number) when expanded. A
 * tap on a group's name expands or collapses it, and the expanded groups are kept in the settings
 * for the next visit. A tap on a contact opens the contact's card; a long press on a contact or a
 * group's name offers the entries of the core's context menu for it (hide or show presence,
 * remove, rename). The page follows the core: any group or contact added, removed or changed
 * reloads it. For a calling-only account the user's ongoing calls come first, as bricklets: the
 * join button of a call the user has on another device moves it here, once the user confirms.
 */
package com.daltadex.teams.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.Bricklet
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.BuddyContact
import com.daltadex.scf.commonhead.models.CallHistoryItem
import com.daltadex.scf.commonhead.models.CallRecordingItem
import com.daltadex.scf.commonhead.models.ContactContextMenuItemType
import com.daltadex.scf.commonhead.models.ContextMenuItemType
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.calls.callhistory.BrickletBaseFragment
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.messages.BrickletsViewModel
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactListFragment : BrickletBaseFragment() {

    private val contactListViewModel: ContactListViewModel by viewModel()
    private val brickletsViewModel by activityViewModel<BrickletsViewModel>()
    private val avatarViewModel by inject<AvatarViewModel>()

    /** The page lists contacts, not calls: no call history or recordings, all lines. */
    override val callHistoryList: StateFlow<List<CallHistoryItem>> = MutableStateFlow(emptyList())
    override val callRecordingsList: StateFlow<List<CallRecordingItem>> = MutableStateFlow(emptyList())
    override val selectedLine: Int = 0

    /** The ongoing calls shown as bricklets. */
    private val bricklets = mutableStateOf<List<Bricklet>>(emptyList())

    private val groups = mutableStateOf<List<GroupData>>(emptyList())
    private val expanded = mutableStateListOf<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { WebexTeamsTheme(toolkitThemeType) { ContactList() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show(contactListViewModel.getContactList())
        with(contactListViewModel) {
            contactsResult.observe(viewLifecycleOwner) { show(it) }
            listOf(groupAddData, groupRemoveData, groupRenamedData, contactAddData, contactRemoveData, contactChangeData)
                .forEach { data -> data.observe(viewLifecycleOwner) { show(getContactList()) } }
        }
    }

    override fun onResume() {
        super.onResume()
        bricklets.value = if (shouldShowBricklet) brickletsViewModel.bricklets else emptyList()
    }

    private fun show(list: List<GroupData>) {
        if (groups.value.isEmpty()) {
            expanded.addAll(list.filter { it.isInitiallyExpanded }.map { it.group.groupId } - expanded.toSet())
        }
        groups.value = list
    }

    private fun toggle(group: GroupData) {
        if (!expanded.remove(group.group.groupId)) expanded.add(group.group.groupId)
        contactListViewModel.savedExpandedInfo(groups.value.filter { it.group.groupId in expanded })
    }

    /** The core's menu for [contact] in [group]; a picked entry goes to the view model's action for it. */
    private fun showContactMenu(contact: BuddyContact, group: GroupData) {
        val items = contactListViewModel.getContactContextMenu(contact.contactId, group.group.groupId).items
        showMenu(items.map {
            when (it) {
                ContactContextMenuItemType.HidePresence -> R.string.hide_presence
                ContactContextMenuItemType.ShowPresence -> R.string.show_presence
                ContactContextMenuItemType.RemoveContact -> R.string.remove_contact
            }
        }) { index ->
            when (items[index]) {
                ContactContextMenuItemType.HidePresence -> contactListViewModel.blockPresence(contact)
                ContactContextMenuItemType.ShowPresence -> contactListViewModel.unBlockPresence(contact)
                ContactContextMenuItemType.RemoveContact -> contactListViewModel.removeContact(contact, group.group.groupId)
            }
        }
    }

    /** The core's menu for [group]: Rename group opens the group's dialog, Remove group removes it. */
    private fun showGroupMenu(group: GroupData) {
        val items = contactListViewModel.getGroupContextMenu(UUID.fromString(group.group.groupId)).items
            .filter { it == ContextMenuItemType.RenameGroup || it == ContextMenuItemType.RemoveGroup }
        showMenu(items.map { if (it == ContextMenuItemType.RenameGroup) R.string.rename_group else R.string.remove_group }) { index ->
            if (items[index] == ContextMenuItemType.RenameGroup) {
                AddEditGroupFragment.showEditDialog(childFragmentManager, group.group.groupId, group.group.displayName)
            } else {
                contactListViewModel.removeGroup(group.group.groupId)
            }
        }
    }

    private fun showMenu(titles: List<Int>, onPick: (Int) -> Unit) {
        if (titles.isEmpty()) return
        WebexAlertDialog.Builder(requireContext())
            .setItems(titles.map { getString(it) }.toTypedArray()) { _, index -> onPick(index) }
            .show()
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ContactList() {
        ShowExistingCallDialog()
        CallPullDialogContent(this@ContactListFragment)
        Column(Modifier.fillMaxSize()) {
            bricklets.value.forEach { BrickletItem(it) }
            ContactActionButtons(this@ContactListFragment)
            ContactListDividerLine()
            LazyColumn(Modifier.fillMaxWidth()) {
                groups.value.forEach { group ->
                    item(key = group.group.groupId) {
                        WebexText.PrimaryText(
                            text = group.group.displayName,
                            modifier = Modifier.fillMaxWidth()
                                .combinedClickable(onLongClick = { showGroupMenu(group) }) { toggle(group) }.padding(16.dp)
                        )
                    }
                    if (group.group.groupId in expanded) {
                        items(group.childList, key = { group.group.groupId + it.contactId }) { ContactRow(it, group) }
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun ContactRow(contact: BuddyContact, group: GroupData) {
        Row(Modifier.fillMaxWidth()
            .combinedClickable(onLongClick = { showContactMenu(contact, group) }) { openContactCard(contact.contactId) }
            .padding(start = 32.dp, top = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            val avatar = remember(contact.contactId) { avatarViewModel.getContactAvatar(contact.contactId, ImageSize.Small) }
            Box(Modifier.size(40.dp)) { AvatarImage(avatar.observeAsState().value ?: Avatar(), Modifier.fillMaxSize(), showPresence = true) }
            Spacer(Modifier.width(12.dp))
            Column {
                WebexText.PrimaryText(text = contact.displayName)
                if (contact.phoneNumber.isNotEmpty()) WebexText.SecondaryText(text = contact.phoneNumber)
            }
        }
    }
}
