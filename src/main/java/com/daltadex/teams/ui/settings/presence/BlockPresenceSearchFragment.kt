/*
 * The block presence screen, opened from the settings drawer's privacy row: the user searches the
 * organization's people and taps one to keep them from seeing the user's presence; a snackbar says
 * so, or gives the core's reason when it refuses. Below, the people kept from seeing it are listed
 * (BlockPresenceContactAdapter, each with a remove icon that lets them see it again). The core
 * keeps the list through BlockUsersViewModel.
 */
package com.daltadex.teams.ui.settings.presence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.teams.R
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.people.Person
import com.daltadex.teams.ui.search.SearchViewModel
import com.daltadex.teams.ui.settings.BaseSettingsScaffold
import com.daltadex.teams.ui.settings.calls.BlockUsersViewModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lets the user search people, block their presence, and list or unblock those already blocked,
 * all through view models scoped to this fragment.
 */
class BlockPresenceSearchFragment : BaseFragment() {
    /**
     * Koin supplies this view model. It is handed to the blocked-people adapter for avatars.
     */
    val avatarViewModel: AvatarViewModel by inject()
    private val blockUsersViewModel: BlockUsersViewModel by viewModel()
    private val searchViewModel: SearchViewModel by viewModel()

    /**
     * The blocked list is refreshed each time the view is created, before composition starts
     * observing it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        blockUsersViewModel.refreshPresenceBlockedPeople()
        return ComposeView(requireContext()).apply {
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    // The remembered host is shared by the scaffold's snackbar slot and every
                    // result row, so a row's message shows in the scaffold.
                    val snackbarHostState = remember { SnackbarHostState() }
                    BaseSettingsScaffold(
                        title = stringResource(R.string.block_presence_title),
                        fragment = "BlockPresence",
                        snackbarHost = { SnackbarHostContent(snackbarHostState) },
                        navigationAction = { handleBackNavigation() }
                    ) { padding ->
                        Column(Modifier.padding(padding)) {
                            SearchField()
                            // The empty initial value means no result rows show until the first
                            // search delivers results.
                            val results by searchViewModel.peopleAndBotsSearchResult.observeAsState(emptyList())
                            // Each result is reduced to a Person of its contact id and display
                            // name, the form that blockPresence takes.
                            val people = results.map { Person(it.contactId, it.displayName) }
                            // weight with fill = false lets the results shrink to their content
                            // but never take more than the space left. This keeps the blocked list
                            // below in view.
                            LazyColumn(Modifier.weight(1f, fill = false)) {
                                // PersonListItem gets the index and the whole list, plus this
                                // fragment and the snackbar host.
                                items(people.size, ItemKeyLambda({ it.id }, people)::invoke, ItemContentTypeLambda(NullContentType, people)) { index ->
                                    PersonListItem(index, people, this@BlockPresenceSearchFragment, snackbarHostState)
                                }
                            }
                            // The blocked people list comes after the results, in the same column.
                            BlockedPeople()
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun SearchField() {
        // The query lives only in this composable and starts empty.
        var query by remember { mutableStateOf("") }
        // Every change runs a new people-and-bots search with skipUnknown = true. No delay or
        // batching is done here.
        OutlinedTextField(
            value = query,
            onValueChange = {
                query = it
                searchViewModel.searchPeopleAndBots(it, skipUnknown = true)
            },
            placeholder = { Text(stringResource(R.string.block_presence_search_hint)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        )
    }

    /** One person the search found: their avatar and name; a tap keeps them from seeing the user's presence. */
    @Composable
    fun OrganizationPeopleResultsRow(queryResult: Person, avatar: LiveData<Avatar>, snackbarHostState: SnackbarHostState) {
        // The scope is tied to this row's composition and is needed because showSnackbar suspends.
        val scope = rememberCoroutineScope()
        // The confirmation text is resolved during composition with the person's name, since
        // stringResource cannot be called inside the click lambda.
        val blocked = stringResource(R.string.block_presence_blocked, queryResult.displayName)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // blockPresence returns a string. An empty one is taken as success and shows
                    // the confirmation; any other text is shown as the reason.
                    val error = blockUsersViewModel.blockPresence(queryResult)
                    scope.launch { snackbarHostState.showSnackbar(error.ifEmpty { blocked }) }
                }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The row shows the avatar, a 12dp gap, then the name, centred vertically.
            AvatarImageCell(avatar)
            Spacer(Modifier.width(12.dp))
            PrimaryNameText(queryResult)
        }
    }

    /** The people kept from seeing the user's presence, each with a remove icon. */
    @Composable
    private fun BlockedPeople() {
        // The empty initial value shows no blocked rows until the view model delivers the list.
        val people by blockUsersViewModel.presenceBlockedPeople.observeAsState(emptyList())
        // The adapter is remembered, so the same instance, with its unblock callback, outlives
        // recompositions that hand it new lists.
        val adapter = remember {
            // Blocked rows show the remove icon, and its callback unblocks that person in the
            // core.
            BlockPresenceContactAdapter(avatarViewModel, viewLifecycleOwner, isContactRemoveable = true) { person ->
                blockUsersViewModel.unblockPresence(person)
            }
        }
        Text(stringResource(R.string.block_presence_blocked_header), Modifier.padding(16.dp))
        // The RecyclerView is built once, in factory, while update runs again whenever the
        // observed list changes.
        AndroidView(
            factory = { context ->
                RecyclerView(context).apply {
                    layoutManager = LinearLayoutManager(context)
                    this.adapter = adapter
                }
            },
            // An empty list clears the rows at once; a list after another is diffed.
            update = { adapter.submitList(people.ifEmpty { null }) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/** One shown snackbar message, as a transient bar whose text wraps to any length. */
@Composable
fun FlexibleTransientView(snackbarData: SnackbarData) {
    // Shows only the message, with 12dp padding around the bar, and no action button.
    Snackbar(Modifier.padding(12.dp)) { Text(snackbarData.visuals.message) }
}
