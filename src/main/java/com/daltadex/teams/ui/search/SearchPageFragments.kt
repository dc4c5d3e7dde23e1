/*
 * The pages of the search screen's pager. Each page shows the results of the screen's (activity-
 * scoped) search view model for the query types the screen set when the page was chosen, as one
 * list of names; tapping a person opens their contact card, or, when the hold screen left a call to
 * transfer in the shared add-people model, the slide-to-transfer screen for that call and person. onPageChange is called when the page
 * is chosen. The people page also hears when the contacts permission is granted, and searches
 * the same text again with the address book added; it holds the people page, or in a search-and-join
 * search the search-and-join page. A space found opens in the messaging tab. In a search for a paired device's space, which lists spaces only (as a forward's does), the
 * space picked goes back to the device screen (its BIND_SPACE result) and the search closes; in a
 * search for the space a message is forwarded to, the space picked opens with the message quoted.
 */
package com.daltadex.teams.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import android.os.Parcelable
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.messages.nativemessages.MessageFragment
import com.daltadex.teams.ui.sharing.ForwardMessageItem
import java.util.UUID
import com.daltadex.scf.commonhead.models.QueryResult
import com.daltadex.teams.R
import com.daltadex.teams.databinding.FragmentAllPeopleSearchPageBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.incall.HoldCallFragment
import com.daltadex.teams.ui.people.AddPeopleViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.device.DeviceConnectedImprovedFragment
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.androidx.viewmodel.ext.android.activityViewModel

open class BaseSearchPageFragment : BaseFragment() {
    val searchViewModel: SearchViewModel by activityViewModel()
    private val addPeopleViewModel: AddPeopleViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply { showSearchResults() }

    /** Draws the search view model's results in this view, each opening onResultClick. */
    protected fun ComposeView.showSearchResults() {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            WebexTeamsTheme(themeType = toolkitThemeType) {
                val results by searchViewModel.searchResult.observeAsState(emptyList())
                val state by searchViewModel.searchState.observeAsState(SearchViewModel.SearchState.INITIAL)
                SearchResultList(results.filter(::isOffered), state, ::onResultClick)
            }
        }
    }

    /** Whether the page lists this result (every page lists all it is given but the spaces-only searches). */
    open fun isOffered(result: QueryResult) = true

    /** A person opens their contact card, or takes the call being transferred; a message or a file found opens its space. */
    open fun onResultClick(result: QueryResult) {
        val transferData = addPeopleViewModel.transferData
        if (transferData != null && result.contactId.isNotEmpty()) {
            findNavController().navigate(R.id.transferCallFragment, bundleOf("callId" to transferData.callId, HoldCallFragment.CONTACT_ID to result.contactId))
        } else if (result.contactId.isNotEmpty()) {
            findNavController().navigate(SearchFragmentDirections.actionBaseSearchPageFragmentToContactCardFragment(result.contactId))
        } else {
            result.conversationId?.let { (parentFragment as? SearchFragment)?.openMessageFragment(it) }
        }
    }

    open fun onPageChange() {
        TeamsLogger.debug("Search", "page shown: ${javaClass.simpleName}")
    }
}

/** The results of a search as a list of names; none found says so. */
@Composable
fun SearchResultList(results: List<QueryResult>, state: SearchViewModel.SearchState, onResultClick: (QueryResult) -> Unit) {
    // A spaces-only page may be handed none of the results the core found: it found none of its own.
    if (state == SearchViewModel.SearchState.COMPLETED_NO_RESULT || (state == SearchViewModel.SearchState.COMPLETED && results.isEmpty())) {
        WebexText.PrimaryText(stringResource(R.string.search_no_results), Modifier.padding(16.dp))
        return
    }
    LazyColumn {
        items(results) { result ->
            WebexText.PrimaryText(
                text = result.displayName,
                modifier = Modifier.fillMaxWidth().clickable { onResultClick(result) }.padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    }
}

/** The people tab: it holds the search-and-join page in a search-and-join search, the people page otherwise. */
class PeopleSearchPageContainerFragment : BaseSearchPageFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAllPeopleSearchPageBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(view.id) == null) {
            val page = if (searchViewModel.isSearchAndJoin) SearchAndJoinPageFragment() else PeopleSearchPageFragment()
            childFragmentManager.beginTransaction().replace(view.id, page).commitNow()
        }
    }

    fun onContactPermissionGranted() {
        searchViewModel.lastSearchedValue.value?.takeIf { it.isNotEmpty() }?.let { searchViewModel.search(it, true) }
    }
}

class SpacesSearchPageFragment : BaseSearchPageFragment() {
    /** A paired device's or a forward's space search lists spaces only: a person the user has no space with gives none to show or forward to. */
    override fun isOffered(result: QueryResult) =
        !(searchViewModel.isSpaceSearchForDeviceBinding() || searchViewModel.isSpaceSearchForSharing()) || result.conversationId != null

    override fun onResultClick(result: QueryResult) {
        val search = parentFragment as? SearchFragment
        val spaceId = result.conversationId
        if (search == null || spaceId == null) {
            super.onResultClick(result)
            return
        }
        when {
            searchViewModel.isSpaceSearchForSharing() -> openForwardTarget(search, spaceId)
            searchViewModel.isSpaceSearchForDeviceBinding() -> {
                search.parentFragmentManager.setFragmentResult(
                    DeviceConnectedImprovedFragment.BIND_SPACE,
                    bundleOf(DeviceConnectedImprovedFragment.BIND_SPACE_ID to spaceId.toString())
                )
                if (search.isShowAsDialog()) search.dismiss() else search.popBackStack()
            }
            else -> search.openMessageFragment(spaceId)
        }
    }

    /**
     * The space picked for a forward opens with the search's message quoted, in place of the
     * search; from the meeting's chat (the call's screen has no conversation) it opens in the main
     * screen over the call.
     */
    private fun openForwardTarget(search: SearchFragment, spaceId: UUID) {
        val args = search.arguments
        val bundle = MessageFragment.makeBundle(
            conversationId = spaceId,
            forwardMessageItem = args?.getParcelable<Parcelable>("forwardMessageItem") as? ForwardMessageItem
        ).apply { putBoolean("isForwardMessageFromIMC", args?.getBoolean("isForwardMessageFromIMC") == true) }
        if (activity is TeamsActivity) {
            search.findNavController().navigate(R.id.messageFragment, bundle,
                navOptions { popUpTo(R.id.forwardMessageFragment) { inclusive = true } })
        } else {
            search.popBackStack()
            TeamsActivity.startTeamsActivity(requireContext(), R.id.messageFragment, bundle, requireActivity().javaClass.name)
        }
    }
}

class MessagesSearchPageFragment : BaseSearchPageFragment()

class FilesSearchPageFragment : BaseSearchPageFragment()

class DevicesSearchPageFragment : BaseSearchPageFragment()
