/*
 * Hosts the add-invitees screen of the meeting form: it starts from the people the form has
 * invited, adds each person the user picks from the search (once), makes or stops making one a
 * cohost, or takes one off, from the person's menu. The check button hands the whole list back to
 * the form under the "addInviteesFragmentKey" result and leaves; cancel and back leave without it.
 */
package com.daltadex.teams.ui.meetings.scheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.ui.meetings.InviteeContextMenuItemType
import com.daltadex.teams.ui.search.SearchViewModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddInviteesFragment : DialogableFragment() {

    private val avatarViewModel: AvatarViewModel by inject()
    private val searchViewModel: SearchViewModel by viewModel()
    /**
     * A snapshot state list, so each add, remove or replace makes the composed screen recompose.
     */
    private val invitees = mutableStateListOf<MeetingInvitee>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list starts from the invited people in the arguments; requireArguments throws if
        // none were set, so every instance, including one from newDialogInstance, needs its
        // arguments set before onCreate.
        invitees.addAll(AddInviteesFragmentArgs.fromBundle(requireArguments()).invitees)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view tree, not when the view is
            // detached, so it survives a detach while the fragment lives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    // Reading invitees inside setContent subscribes the content to the state list,
                    // and toList hands the screen a copy that the later edits here do not change.
                    AddInviteesScreen(
                        tertiaryBackground = isShowAsDialog(),
                        avatarViewModel = avatarViewModel,
                        searchPeopleViewModel = searchViewModel,
                        invitees = invitees.toList(),
                        onInviteeSelected = { picked ->
                            if (invitees.none { it.contactId == picked.contactId }) invitees.add(picked)
                        },
                        onInviteeMenuClick = { type, invitee -> onMenuClick(type, invitee) },
                        onNavigationClick = { handleNavigateUp() },
                        onAppIconClicked = {
                            parentFragmentManager.setFragmentResult(
                                "addInviteesFragmentKey",
                                bundleOf("inviteesSelectedBundleKey" to ArrayList(invitees))
                            )
                            handleNavigateUp()
                        },
                        onBackPressed = { handleNavigateUp() },
                    )
                }
            }
        }

    /**
     * The person is found by contactId, not by object identity, and a person not in the list is
     * ignored. Picks from the search are matched the same way, so a second pick of the same
     * contact adds nothing.
     */
    private fun onMenuClick(type: InviteeContextMenuItemType, invitee: MeetingInvitee) {
        val index = invitees.indexOfFirst { it.contactId == invitee.contactId }
        if (index < 0) return
        when (type) {
            InviteeContextMenuItemType.MakeCohost -> {
                // Setting isCohost changes the object in place, which the state list cannot see.
                // Removing the entry and adding it back at the same index makes the list change
                // while keeping the order: a person at index 2 is taken out and put back at 2.
                invitees.removeAt(index)
                invitees.add(index, invitee.also { it.isCohost = true })
            }
            InviteeContextMenuItemType.RemoveCohost -> {
                invitees.removeAt(index)
                invitees.add(index, invitee.also { it.isCohost = false })
            }
            InviteeContextMenuItemType.RemoveFromMeeting -> invitees.removeAt(index)
        }
    }

    companion object {
        /**
         * Makes the fragment with no arguments.
         */
        fun newDialogInstance() = AddInviteesFragment()
    }
}
