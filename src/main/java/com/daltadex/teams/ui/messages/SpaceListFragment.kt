/*
 * The Messaging tab's start: the user's spaces as the core's space list holds them (newest activity
 * first; an unread one in bold with a dot; each with the core's avatar of the space, a one-to-one's
 * the other person's), the spaces of each of the user's sections under the
 * section's name, whose tap offers marking the section's spaces read. A tap opens the conversation (in the detail pane on a wide screen); a long press
 * offers moving the space to a section. The bar's search opens the global search, and its menu the
 * sections' management. The list is read again each time the screen comes back, and whenever the
 * core tells it that the spaces changed (a message sent or received, a space read) while it shows.
 */
package com.daltadex.teams.ui.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.ContextMenuItemType
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.scf.commonhead.models.SpaceListItem
import com.daltadex.scf.commonhead.viewmodels.ISpaceListViewModel
import com.daltadex.scf.commonhead.viewmodels.ISpaceListViewModelCallback
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.mapTeamColorToAvatarToken
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.groups.SpaceGroupsViewModel
import com.daltadex.teams.ui.messages.nativemessages.MessageFragment
import com.daltadex.teams.ui.teams.TeamsListItemCompose
import com.daltadex.teams.ui.widget.getWebexColors
import com.daltadex.teams.uitoolkit.components.WebexToolbar
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.SpaceGroupHeaderUtils
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.util.navigateOrCatch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

/**
 * The list lives in a Compose field of the fragment and is refreshed from the core on resume and
 * on the core's change callback. The callback is registered only while the fragment has a view.
 */
class SpaceListFragment : BaseFragment() {

    /**
     * Taken from Koin with inject, so it is not scoped to this fragment as the viewModel-delegated
     * one below is.
     */
    private val scfSpaceListViewModel: ISpaceListViewModel by inject()
    private val spaceGroupsViewModel: SpaceGroupsViewModel by viewModel()
    private val avatarViewModel: AvatarViewModel by inject()

    /**
     * Holding the rows in Compose state means each assignment in readSpaces recomposes the list.
     * Being a fragment field, it outlives a destroyed and recreated view.
     */
    private val spaces = mutableStateOf<List<SpaceListItem>>(emptyList())

    /** Back at the tab's root goes to the landing tab, or leaves the app from it. */
    override fun handleBackPressed(callback: OnBackPressedCallback) {
        (activity as? TeamsActivity)?.handleTabBackPresses(NavigationTabType.Messaging)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposing the composition when the view's lifecycle ends ties it to onDestroyView
            // rather than to the fragment. The fragment can stay on the back stack without a view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(themeType = getToolkitThemeType()) {
                    SpaceListScreen()
                }
            }
        }

    /**
     * Every change notice triggers a full reread of the core's list. No diff is applied.
     */
    private val spacesChanged = object : ISpaceListViewModelCallback {
        override fun onSpacesChanged() = readSpaces()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is paired with the unregister in onDestroyView. Changes are heard only
        // while the view exists.
        scfSpaceListViewModel.register(spacesChanged)
    }

    override fun onDestroyView() {
        // Unregistering before super stops notices from arriving while the view is being torn
        // down.
        scfSpaceListViewModel.unregister()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Registering does not read the list, so this resume read also fills the first showing. It
        // also catches changes made while the view was gone.
        readSpaces()
    }

    /**
     * If reading the core's spaces throws or yields null, the return leaves the current rows
     * untouched instead of clearing them.
     */
    private fun readSpaces() {
        // After a sign-out the core's fronts are released: the list, on its way out, keeps what it shows.
        spaces.value = runCatching { scfSpaceListViewModel.spaces }.getOrNull() ?: return
    }

    @Composable
    private fun SpaceListScreen() {
        // Remembered, so the overflow menu's open state survives recompositions caused by list
        // updates.
        var menuOpen by remember { mutableStateOf(false) }
        Column {
            WebexToolbar.PrimaryToolbar(
                title = { Text(stringResource(R.string.tab_messaging)) },
                addTopSpacing = false,
                actions = {
                    IconButton(onClick = { findNavController().navigateOrCatch(R.id.searchListFragment, bundleOf("SEARCH_AND_JOIN_ACTION" to true)) }) {
                        Icon(Icons.Default.Search, contentDescription = stringResource(R.string.search))
                    }
                    Box {
                        IconButton(onClick = { menuOpen = true }) {
                            Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.ai_note_more_options))
                        }
                        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                            DropdownMenuItem(text = { Text(stringResource(R.string.manage_sections)) }, onClick = {
                                menuOpen = false
                                findNavController().navigateOrCatch(R.id.spaceGroupsManagementFragment)
                            })
                        }
                    }
                }
            )
            // Reading spaces.value inside the composable is what subscribes this screen to later
            // assignments.
            val list = spaces.value
            LazyColumn {
                // Compose's LazyColumn rejects duplicate item keys. Two rows with the same
                // conversationId, or two headers for one groupId, would throw.
                list.forEachIndexed { index, space ->
                    // A section's name heads its first space.
                    if (space.groupTitle != null && space.groupId != list.getOrNull(index - 1)?.groupId) {
                        // Worked example: rows A(g1), B(g1), C(g2) give headers before A and C.
                        // Index 0 compares with getOrNull(-1), which is null, so a titled first
                        // row always gets a header.
                        item(key = space.groupId.toString()) { SectionHeader(space.groupId, space.groupTitle) }
                    }
                    item(key = space.conversationId.toString()) { SpaceItem(space) }
                }
            }
        }
    }

    /** A section's name; a tap or a long press offers the core's Mark section as read for it. */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun SectionHeader(groupId: UUID, title: String) {
        // Each header keeps its own menu state, keyed by its place in the lazy list.
        var headerMenuOpen by remember { mutableStateOf(false) }
        Box {
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                color = getWebexColors().labelColors.labelSecondaryText,
                modifier = Modifier.combinedClickable(onClick = { headerMenuOpen = true }, onLongClick = { headerMenuOpen = true })
                    .padding(start = 16.dp, top = 16.dp, bottom = 4.dp)
            )
            DropdownMenu(expanded = headerMenuOpen, onDismissRequest = { headerMenuOpen = false }) {
                // Only the mark-all-read entries of the section's context menu are shown. If there
                // are none, the menu opens empty.
                spaceGroupsViewModel.contextMenu(groupId).filter { it.type == ContextMenuItemType.MarkGroupAsAllRead }.forEach { menuItem ->
                    DropdownMenuItem(text = { Text(menuItem.title) }, onClick = {
                        headerMenuOpen = false
                        if (menuItem.requiresConfirmation) {
                            // When the entry needs confirmation, marking is handed to the dialog
                            // helper together with the view model's markSpaceGroupAsRead.
                            SpaceGroupHeaderUtils.markSectionAsAllReadDialog(groupId, this@SpaceListFragment, menuItem, spaceGroupsViewModel::markSpaceGroupAsRead)
                        } else {
                            // Without confirmation, the section is marked read at once.
                            spaceGroupsViewModel.markSpaceGroupAsRead(groupId)
                        }
                    })
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun SpaceItem(space: SpaceListItem) {
        var spaceMenuOpen by remember { mutableStateOf(false) }
        // The context is needed to resolve the avatar colour token below.
        val context = LocalContext.current
        Box {
            // The colour token is parsed with parseColor, which throws on a malformed string.
            // Unread rows get the primary text colour and the unread flag. The initial is the
            // title's first character uppercased, or null for an empty title.
            TeamsListItemCompose(
                space.title,
                Color(android.graphics.Color.parseColor(mapTeamColorToAvatarToken(context, null))),
                if (space.isUnread) getWebexColors().labelColors.labelPrimaryText else getWebexColors().labelColors.labelSecondaryText,
                themeControlActiveNormal = WebexTeamsTheme.colors.themeControlColors.themeControlActiveNormal,
                space.isUnread,
                false,
                space.title.firstOrNull()?.uppercase(),
                modifier = Modifier.combinedClickable(onClick = { openSpace(space) }, onLongClick = { spaceMenuOpen = true }),
                avatar = { AvatarImage(avatarViewModel.getConversationAvatarByUuid(space.conversationId), Modifier.size(40.dp)) },
            )
            DropdownMenu(expanded = spaceMenuOpen, onDismissRequest = { spaceMenuOpen = false }) {
                // The long-press menu offers one entry. It passes the space's id and its current
                // section id to the section picker.
                DropdownMenuItem(text = { Text(stringResource(R.string.move_to_section)) }, onClick = {
                    spaceMenuOpen = false
                    findNavController().navigateOrCatch(
                        R.id.selectGroupFragment,
                        bundleOf("conversationId" to space.conversationId, "groupId" to space.groupId)
                    )
                })
            }
        }
    }

    private fun openSpace(space: SpaceListItem) {
        // The conversation's bundle and the main navigation graph go to displayMasterDetailLayout,
        // with this fragment as the host.
        displayMasterDetailLayout(this, R.id.messageFragment, MessageFragment.makeBundle(conversationId = space.conversationId), R.navigation.main_nav)
    }
}
