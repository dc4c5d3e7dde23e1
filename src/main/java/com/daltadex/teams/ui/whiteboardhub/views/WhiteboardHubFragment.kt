/*
 * The whiteboard hub: the user's whiteboards in a grid under the hub's toolbar and category tabs,
 * shown in the navigation host or, on a wide screen, as a dialog (the settings drawer's Whiteboards
 * row opens it). The toolbar searches or sorts and adds a board; the grid starts with a new-board
 * card; a tap on a board opens its page, and a long press opens its options (rename, delete, reload the preview, open on
 * the paired device, share it with people). WhiteboardHubViewModel holds what the screen draws and takes its actions to
 * the core.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.device.DeviceRouterFragment
import com.daltadex.teams.ui.settings.SimpleTitledFragment.Companion.SHOW_AS_DIALOG
import com.daltadex.teams.ui.whiteboardhub.WhiteboardHubContentViewData
import com.daltadex.teams.ui.whiteboardhub.WhiteboardHubEventHandlers
import com.daltadex.teams.ui.whiteboardhub.WhiteboardHubViewModel
import com.daltadex.teams.ui.whiteboardhub.WhiteboardItemWithThumbnail
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.ui.whiteboard.WhiteboardShareToPeopleFragment
import com.daltadex.teams.ui.whiteboard.WhiteboardWebFragment
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.util.navigateOrCatch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WhiteboardHubFragment : BaseFragment() {
    val mobileSettingsViewModel: MobileSettingsViewModel by inject()
    private val whiteboardHubViewModel: WhiteboardHubViewModel by viewModel()

    override fun isShowAsDialog(): Boolean = arguments?.getBoolean(SHOW_AS_DIALOG) ?: false

    private val eventHandlers by lazy {
        WhiteboardHubEventHandlers(
            onNavigateUp = { handleNavigateUp() },
            onNewWhiteboardClicked = { whiteboardHubViewModel.createWhiteboard() },
            onRefreshClicked = { whiteboardHubViewModel.refresh() },
            onSearchClicked = {},
            onCancelSearchClicked = {},
            onSearchQueryChanged = {},
            handleSortMenuItemClicked = { whiteboardHubViewModel.sortBy(it) },
            onLoadMore = {},
            onItemClicked = { openWhiteboard(it) },
            onMoreMenuItemClicked = { whiteboardHubViewModel.loadMoreOptions(it) },
            handleMoreButtonOptionClicked = { id, type, content -> whiteboardHubViewModel.handleMoreOption(id, type, content) },
            onNavigateToDeviceRouter = { navigateToDeviceRouter(it) },
            onNavigateToShareWhiteboard = { navigateToShareWhiteboard(it) },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        whiteboardHubViewModel.refresh()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    val data by whiteboardHubViewModel.viewData.observeAsState(WhiteboardHubContentViewData())
                    WhiteboardHubScreen(data)
                }
            }
        }
    }

    /** The search text typed in the toolbar lists the boards whose names hold it. */
    fun updateWhiteboardConfiguration(searchQuery: String, whiteboardHubData: WhiteboardHubContentViewData) {
        if (whiteboardHubData.whiteboardHubConfiguration.searchQuery != searchQuery) {
            whiteboardHubViewModel.search(searchQuery)
        }
    }

    @Composable
    private fun WhiteboardHubScreen(data: WhiteboardHubContentViewData) {
        val focusRequester = remember { FocusRequester() }
        val searchText = remember { mutableStateOf(TextFieldValue("")) }
        val isSearchBarVisible = remember { mutableStateOf(false) }
        val hasFocus = remember { mutableStateOf(false) }
        val showSortMenu = remember { mutableStateOf(false) }
        val pagerState = rememberPagerState { data.whiteBoardHubInfo.whiteboardHubCategoryTab.size.coerceAtLeast(1) }
        // The search bar, once opened, takes the focus.
        LaunchedEffect(isSearchBarVisible.value) { requestSearchBarFocus(focusRequester, isSearchBarVisible) }
        Column(modifier = Modifier.fillMaxSize()) {
            SearchToolbarContent(focusRequester, searchText, eventHandlers, this@WhiteboardHubFragment, data,
                isSearchBarVisible, hasFocus, showSortMenu)
            WhiteboardHubTabBar(pagerState, data, Modifier.fillMaxWidth())
            // The pages start under the tabs (a pager centres them by default, which left the grid mid-page).
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) {
                when {
                    data.isLoading -> ShowCardViewLoadingState(Modifier.fillMaxSize(), eventHandlers.onNewWhiteboardClicked)
                    // A search that finds no board says so (the boards are still there).
                    data.items.isEmpty() && data.whiteboardHubConfiguration.searchQuery.isNotEmpty() -> ShowEmptyOrErrorState(
                        modifier = Modifier,
                        iconRes = com.daltadex.teams.palette.R.drawable.ic_canvas_white_320,
                        title = stringResource(R.string.search_no_results),
                        description = stringResource(R.string.whiteboard_hub_no_results_description),
                    )
                    data.items.isEmpty() -> ShowEmptyOrErrorState(
                        modifier = Modifier,
                        iconRes = com.daltadex.teams.palette.R.drawable.ic_canvas_white_320,
                        title = stringResource(R.string.whiteboard_hub_empty_title),
                        description = stringResource(R.string.whiteboard_hub_empty_description),
                        showButton = true,
                        buttonText = stringResource(com.daltadex.teams.wrapper.R.string.LS_NewWhiteboardAlertTitle),
                        onButtonClick = eventHandlers.onNewWhiteboardClicked
                    )
                    else -> WhiteboardGrid(data)
                }
            }
        }
    }

    @Composable
    private fun WhiteboardGrid(data: WhiteboardHubContentViewData) {
        val gridState = rememberLazyGridState()
        LazyVerticalGrid(columns = GridCells.Adaptive(160.dp), state = gridState, contentPadding = PaddingValues(16.dp)) {
            item { NewWhiteboardItem(onNewWhiteboardClicked = eventHandlers.onNewWhiteboardClicked) }
            items(data.items, key = { it.whiteboardItem.id.boardId }) { WhiteboardCard(it, data) }
        }
        HandleEndOfListReached(gridState, eventHandlers)
    }

    @Composable
    private fun WhiteboardCard(item: WhiteboardItemWithThumbnail, data: WhiteboardHubContentViewData) {
        val showMenu = remember { mutableStateOf(false) }
        val tapHandler = WhiteboardHubTapHandler(showMenu, eventHandlers, item)
        // The card speaks as its board's name (the title inside keeps its own semantics out).
        Column(modifier = Modifier
            .padding(8.dp)
            .semantics(mergeDescendants = true) { contentDescription = item.whiteboardItem.primaryLabel }
            .pointerInput(item) { tapHandler.detect(this) }) {
            Box(modifier = Modifier.fillMaxWidth().height(90.dp)) {
                ShowThumbnail(item, onRequestThumbnail = { whiteboardHubViewModel.requestThumbnail(it) })
            }
            ShowWhiteboardTitle(item, isGridView = true)
            WhiteboardHubPopupMenu(item, data, eventHandlers, showMenu.value) { showMenu.value = it }
        }
    }

    /**
     * Pairing a room device to open the board on: a dialog over the activity on a wide screen (as
     * the hub itself is), else the device router's destination of the main graph; the board's id is
     * the router's channel URL.
     */
    private fun navigateToDeviceRouter(id: WhiteboardHubItemID) {
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            DeviceRouterFragment.newInstance(channelUrl = id.boardId).show(requireActivity().supportFragmentManager, "Device")
        } else {
            findNavController().navigateOrCatch(R.id.deviceRouterFragment, bundleOf("channelUrl" to id.boardId))
        }
    }

    /**
     * The board's page: a dialog over the activity on a wide screen (as the hub itself is), else the
     * page's destination; the board's id is its address.
     */
    private fun openWhiteboard(item: WhiteboardItemWithThumbnail) {
        TeamsLogger.info(TAG, "whiteboard ${item.whiteboardItem.id.boardId} chosen")
        val id = item.whiteboardItem.id.boardId
        val args = bundleOf("whiteboardId" to id, "whiteboardUrl" to id, "boardName" to item.whiteboardItem.primaryLabel)
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            WhiteboardWebFragment().apply { arguments = args }.show(requireActivity().supportFragmentManager, "WhiteboardHubBoard")
        } else {
            findNavController().navigateOrCatch(R.id.whiteboardWebFragment, args)
        }
    }

    /**
     * Sharing the board with people: a dialog over the activity on a wide screen (as the hub itself
     * is, so the share screen is not left under it), else the share screen's destination.
     */
    private fun navigateToShareWhiteboard(id: WhiteboardHubItemID) {
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            WhiteboardShareToPeopleFragment.newInstance(NULL_UUID, id, true).show(requireActivity().supportFragmentManager, "WhiteboardHubShare")
        } else {
            findNavController().navigateOrCatch(R.id.whiteboardShareToPeopleFragment, bundleOf("whiteboard_item_id" to id))
        }
    }

    companion object {
        private const val TAG = "WhiteboardHub"

        fun newDialogInstance(showAsDialog: Boolean) = WhiteboardHubFragment().apply {
            arguments = bundleOf(SHOW_AS_DIALOG to showAsDialog)
        }
    }
}
