/*
 * The add-member picker the team screen opens after leaving in the shared add-people view model
 * the team's members and what to do with the people picked. The user types a name or an email
 * address: the people found who are not members yet are offered, and a typed email address no one
 * has is offered as a guest. Tapping one picks it (tapping a picked one drops it); Add hands the
 * people and guests picked to the team and closes the picker.
 */
package com.daltadex.teams.ui.teams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.QueryResult
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.people.AddPeopleViewModel
import com.daltadex.teams.ui.people.PickedGuest
import com.daltadex.teams.ui.people.PickedPerson
import com.daltadex.teams.ui.search.SearchViewModel
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The picker lives in a ComposeView. Its picked people and guests are held in the composition, and
 * they leave only through onPeopleAdded.
 */
class AddMemberFragment : BaseFragment() {
    /**
     * The activity-scoped instance is the same one the team screen sees. It supplies existingIds
     * and the onPeopleAdded callback that the picker reads.
     */
    private val addPeopleViewModel by activityViewModel<AddPeopleViewModel>()
    /**
     * Scoped to this fragment, so each time the picker opens it starts with a new search view
     * model.
     */
    private val searchViewModel by viewModel<SearchViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than when the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    AddMemberScreen()
                }
            }
        }

    @Composable
    private fun AddMemberScreen() {
        // Both lists start empty until the search view model first publishes results.
        val found by searchViewModel.peopleAndBotsSearchResult.observeAsState(emptyList())
        val unknown by searchViewModel.unknownSearchResult.observeAsState(emptyList())
        // These picks are remembered only for the composition's life. They are not saved state, so
        // they are gone once the composition is disposed.
        val people = remember { mutableStateListOf<QueryResult>() }
        val guests = remember { mutableStateListOf<String>() }
        var query by remember { mutableStateOf("") }
        Column(modifier = Modifier.fillMaxSize()) {
            Toolbar(title = stringResource(R.string.add_team_members), onNavigateUp = { handleNavigateUp() })
            // Each edit searches again with the whole text.
            WebexEditText.PrimaryEditText(
                value = query,
                onValueChange = {
                    query = it
                    searchViewModel.searchPeopleAndBots(it)
                },
                placeholder = stringResource(R.string.add_member_hint),
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )
            // Drops current members and people already picked. For example, if the search finds A,
            // B and C, A is a member and B is picked, only C is offered.
            val offered = found.filter { it.contactId !in addPeopleViewModel.existingIds && people.none { p -> p.contactId == it.contactId } }
            // Unmatched inputs become guest offers only when they are valid email addresses and
            // not already picked.
            val offeredGuests = unknown.map { it.origUserInput }.filter { searchViewModel.isValidEmail(it) && it !in guests }
            // The weight lets the list take the space left over, which keeps the Add button at the
            // bottom.
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // Picked people and guests are listed first and stay visible even with an empty
                // query. Tapping one drops it.
                items(people) { Row(it.displayName) { people.remove(it) } }
                items(guests) { Row(it) { guests.remove(it) } }
                // Offers show only for a non-blank query, because the observed results keep their
                // last value after the text is cleared.
                if (query.isNotBlank()) {
                    items(offered) { Row(it.displayName, picked = false) { people.add(it) } }
                    items(offeredGuests) { Row(stringResource(R.string.add_member_guest, it), picked = false) { guests.add(it) } }
                }
            }
            // Add is enabled once anything is picked. If onPeopleAdded is null, the picks are
            // dropped, but the picker still closes.
            WebexButton.PrimaryButton(
                onClick = {
                    addPeopleViewModel.onPeopleAdded?.invoke(people.map { PickedPerson(it.contactId) }, guests.map { PickedGuest(it) })
                    handleNavigateUp()
                },
                enabled = people.isNotEmpty() || guests.isNotEmpty(),
                text = stringResource(R.string.add_member_add),
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            )
        }
    }

    /** A person or guest: picked ones are marked so, and a tap picks or drops it. */
    @Composable
    private fun Row(name: String, picked: Boolean = true, onClick: () -> Unit) {
        // The whole row, padding included, is the tap target.
        Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
            WebexText.PrimaryText(text = name)
            // Offered rows pass picked = false, so only picked rows carry the marker.
            if (picked) WebexText.SecondaryText(text = stringResource(R.string.add_member_picked))
        }
    }
}
