/*
 * The people page of the search screen, drawn from its binding: an optional title, the join header
 * (the search-and-join page's number row and recent personal rooms), the result list and its
 * bottom divider. Every change of the search state goes to adjustSearchListViews, which a page
 * overrides to lay out its lists. A typed number or address is called through the call actions
 * view model (after the calling permission), or joined by cross launch where the core supports it
 * for that input.
 */
package com.daltadex.teams.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.PhoneNumber
import com.daltadex.scf.commonhead.models.QueryResult
import com.daltadex.scf.commonhead.models.RenderedEntity
import com.daltadex.scf.commonhead.models.RenderedEntityType
import com.daltadex.scf.commonhead.models.WebexMeetingEntryPoint
import com.daltadex.scf.commonhead.viewmodels.IWebExCrossLaunchViewModel
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.databinding.FragmentBaseSearchPageBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.callbuttons.CallActionsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

open class PeopleSearchPageFragment : BaseSearchPageFragment() {
    lateinit var binding: FragmentBaseSearchPageBinding
    val avatarViewModel: AvatarViewModel by inject()
    val scfWebExCrossLaunchViewModel: IWebExCrossLaunchViewModel by inject()
    private val coreFramework: CoreFramework by inject()
    private val callActionsViewModel: CallActionsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseSearchPageBinding.inflate(inflater, container, false)
        binding.searchPageTitle.setText(getTitleId())
        binding.searchPageTitle.isVisible = isNeedShowTitle()
        binding.searchList.showSearchResults()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchViewModel.searchState.observe(viewLifecycleOwner) { adjustSearchListViews(it) }
    }

    @StringRes
    open fun getTitleId(): Int = R.string.people_word

    open fun isNeedShowTitle(): Boolean = false

    /** Lays out the page's lists for [searchState]; the people page shows its list whatever the state. */
    open fun adjustSearchListViews(searchState: SearchViewModel.SearchState) {
        binding.searchList.isVisible = true
    }

    /** Whether a meeting with [contactId] is joined by cross launch. */
    fun isCrossLaunch(contactId: String): Boolean =
        coreFramework.isWebExCrossLaunchEnabled() && scfWebExCrossLaunchViewModel.isWebexCrossLaunchSupportedForContactId(contactId)

    /**
     * Calls the typed input of [queryResult] (audio or video), asking first for the calling
     * permission; an input the core joins by cross launch is joined that way instead.
     */
    fun handleSingleClickCall(queryResult: QueryResult, audioCall: Boolean, fromSource: String) {
        val number = PhoneNumber().apply { this.number = queryResult.origUserInput }
        callActionsViewModel.initialize(
            requireContext(),
            queryResult.participantId?.toString().orEmpty(),
            RenderedEntity().apply {
                id = queryResult.conversationId
                type = RenderedEntityType.Conversation
            },
            fromSource
        )
        if (!getPermissionsHelperV2().hasAllPermissions(PermissionRequest.VIDEO_CALL)) {
            getPermissionHandler()?.requestUserPermissions(PermissionRequest.VIDEO_CALL) { requestCode, _ ->
                callActionsViewModel.onRequestPermissionsResult(requireActivity(), requestCode)
            }
            callActionsViewModel.setPendingCallAction(audioCall, number)
            return
        }
        if (coreFramework.isWebExCrossLaunchEnabled() && scfWebExCrossLaunchViewModel.isWebexCrossLaunchSupportedForUrl(queryResult.origUserInput)) {
            TeamsLogger.debug("Search", "cross launch joins the typed input")
            scfWebExCrossLaunchViewModel.joinWebexMeetingWithUrl(queryResult.origUserInput, WebexMeetingEntryPoint.ManualDialIn)
            return
        }
        callActionsViewModel.processSingleClickCall(requireActivity(), audioCall, number)
    }
}
