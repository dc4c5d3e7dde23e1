/*
 * Hosts the in-call whiteboard picker as a Compose screen inside a fragment that can appear either
 * as a dialog or as a navigation destination. onCreate binds the picker and source view models to
 * the call, conversation and session ids taken from the arguments, and onCreateView builds a
 * two-route NavHost with a board list and a board preview. onViewCreated observes picker LiveData
 * to push display configuration into the source view model, raise confirmation alerts, and close
 * the fragment once a board has been opened for everyone. Screen state lives in the view models;
 * only the selected tab index and the search text are held locally with remember. Confirmation
 * info published by the picker routes to device pairing, share-to-people, rename or a generic
 * confirm alert, and every one of those dialog paths resets it through cleanConfirmInfo.
 */
package com.daltadex.teams.ui.calls.incall.whiteboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltadex.scf.commonhead.models.DeviceSceneOrigin
import com.daltadex.scf.commonhead.models.SourceViewInitParas
import com.daltadex.scf.commonhead.models.SourceViewType
import com.daltadex.scf.commonhead.models.WhiteboardHubActionConfirmInfo
import com.daltadex.scf.commonhead.models.WhiteboardHubActionConfirmType
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID
import com.daltadex.scf.commonhead.models.WhiteboardTab
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.CallManager
import com.daltadex.teams.ui.calls.CallingViewModel
import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardSourceViewModel.WhiteboardItemEx
import com.daltadex.teams.ui.calls.incall.whiteboard.views.WhiteboardListView
import com.daltadex.teams.ui.calls.incall.whiteboard.views.WhiteboardWebView
import com.daltadex.teams.ui.device.DeviceRouterFragment
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.pairing.DevicePairRouter
import com.daltadex.teams.ui.whiteboard.WhiteboardShareToPeopleFragment
import com.daltadex.teams.ui.whiteboard.WhiteboardSessionViewModel
import com.daltadex.teams.ui.whiteboard.WhiteboardStarterViewModel
import com.daltadex.teams.ui.widget.AppBarButton
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.ui.widget.getWebexColors
import com.daltadex.teams.uitoolkit.components.WebexSearch
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.dialog.WebexDialog
import com.daltadex.teams.uitoolkit.components.tabs.WebexTab
import com.daltadex.teams.uitoolkit.components.tabs.WebexTabRow
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.getColorFromAttr
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.wrapper.R
import java.util.UUID
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Reads its ids through navArgs, so whether it is built by newInstance or reached through the
 * navigation graph, the argument bundle must carry callId, conversationId and sessionId.
 */
class MeetingWhiteboardsFragment : BaseFragment() {
    companion object {
        const val TAG = "MeetingWhiteboardsFragment"
        /**
         * These key strings are the bundle keys that navArgs reads back, so they must match the
         * argument names of the generated MeetingWhiteboardsFragmentArgs.
         */
        const val CALL_ID = "callId"
        const val CONVERSATION_ID = "conversationId"
        const val SESSION_ID = "sessionId"
        /**
         * Builds the fragment for direct display, putting the three ids under the keys above plus
         * a showFragmentAsDialog flag set to true, which this class does not read itself.
         */
        fun newInstance(callId: String, conversationId: String, sessionId: String) =
            MeetingWhiteboardsFragment().apply {
                arguments = bundleOf(
                    CALL_ID to callId,
                    CONVERSATION_ID to conversationId,
                    SESSION_ID to sessionId,
                    "showFragmentAsDialog" to true,
                )
            }
    }

    /**
     * Parsed lazily from the fragment's arguments on first access; navArgs throws if the fragment
     * has no arguments at that point.
     */
    private val args : MeetingWhiteboardsFragmentArgs by navArgs()

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity; the
     * picker and source view models below belong to this fragment alone.
     */
    private val whiteboardStarterViewModel by activityViewModel<WhiteboardStarterViewModel>()
    internal val whiteboardPickerViewModel by viewModel<WhiteboardPickerViewModel>()
    internal val whiteboardSourceViewModel by viewModel<WhiteboardSourceViewModel>()

    private val callManager: CallManager by inject()
    /**
     * Lazy, so the call lookup by id runs only on first use, which is inside the
     * whiteboardOpenForAll observer, after the arguments are available.
     */
    private val callingViewModel: CallingViewModel by lazy {
        callManager.getCallViewModel(args.callId)
    }
    private val deviceRouter: DevicePairRouter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker must be initialized before the observers in onViewCreated run; its callback
        // hands the result to the shared starter view model and then copies the picker's current
        // session into it.
        whiteboardPickerViewModel.initialize(args.conversationId, args.callId, args.sessionId) {
            whiteboardStarterViewModel.onWhiteboardOpenForAll(it)
            whiteboardStarterViewModel.setCurrentSessionFromExter(whiteboardPickerViewModel.currentSession)
        }
        // The source view model is bound to the same call, with its id converted to a UUID, and
        // told it is serving the Picker view type.
        val initParas = SourceViewInitParas().apply {
            callId = args.callId.toUuid()
            type = SourceViewType.Picker
        }
        whiteboardSourceViewModel.initialize(initParas)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        ComposeView(requireContext()).apply {
            setContent {
                // Only dialog presentation gets a solid themed background on the ComposeView; as a
                // navigation destination the view keeps its default background.
                if (showsDialog) {
                    setBackgroundColor(getColorFromAttr(this@MeetingWhiteboardsFragment, com.daltadex.teams.palette.R.attr.theme_background_solid_secondary_normal))
                }
                WebexTeamsTheme(toolkitThemeType) {
                    ContentView()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each configuration the picker fetches is forwarded to the source view model. The value
        // is asserted non-null, so a null emission throws a NullPointerException.
        whiteboardPickerViewModel.fetchConfiguration.observe(viewLifecycleOwner) {
            whiteboardSourceViewModel.updateDisplayConfiguration(it!!)
        }
        whiteboardPickerViewModel.actionConfirmationEvent.observe(viewLifecycleOwner) {
            // A dismiss-style confirmation shows one button that only closes the alert, so no
            // action is taken.
            if (it.isDismiss) {
                WebexAlertDialog.Builder(requireContext())
                    .setTitle(it.caption)
                    .setMessage(it.content)
                    .setPositiveButton(it.okButton.title) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
            } else {
                // Any other confirmation shows two buttons. OK forwards the item's identityData to
                // the picker, and cancel only closes the alert.
                WebexAlertDialog.Builder(requireContext())
                    .setTitle(it.caption)
                    .setMessage(it.content)
                    .setPositiveButton(it.okButton.title) { _, _ -> whiteboardPickerViewModel.handleActionConfirmOKButtonClick(it.identityData) }
                    .setNegativeButton(it.cancelButton.title) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
            }
        }
        // Once the picker reports that a board is open for everyone, the call is marked as having
        // an active whiteboard before the picker closes.
        whiteboardPickerViewModel.whiteboardOpenForAll.observe(viewLifecycleOwner) {
            callingViewModel.updateWhiteboardState(true)
            closeFragment()
        }
    }

    /**
     * Only the default null item reaches the view model, and any other item is just logged. The
     * one caller, the plus button in TopBarForList, passes no item.
     */
    private fun openNewWhiteboardForAll(item: WhiteboardItemEx? = null) {
        TeamsLogger.info("WhiteBoard", "openNewWhiteboardForAll with item:$item")
        if (item == null) {
            whiteboardPickerViewModel.openNewWhiteboardForAll()
        }
    }

    @Composable
    fun ContentView() {
        // The list route is the start destination; the preview route returns to it through
        // popBackStack after the preview has been stopped.
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = WhiteboardNavRouter.WhiteboardList.path
        ) {
            createListScreen(navController, this)
            createPreviewScreen(navController, this)
        }
    }

    private fun createListScreen(navController: NavHostController, navGraphBuilder: NavGraphBuilder) {
        // The list route shows only the list toolbar and the surface. Tapping a board, or Preview
        // in its more menu, previews it on the preview route; Open for all in the menu opens it
        // for everyone at once.
        navGraphBuilder.composable(route = WhiteboardNavRouter.WhiteboardList.path) {
            val preview = { item: WhiteboardItemEx ->
                whiteboardPickerViewModel.currentPreviewWhiteboard = item
                navController.navigate(WhiteboardNavRouter.WhiteboardPreview.path)
            }
            Scaffold(
                topBar = {
                    TopBarForList()
                },
            ) { paddingValues ->
                WhiteboardsSurface(
                    paddingValues,
                    onItemClick = preview,
                    onMoreMenuClick = { item, itemType ->
                        if (itemType == WhiteboardMoreMenuItemType.OpenForall) whiteboardPickerViewModel.openPreviewedForAll(item) else preview(item)
                    },
                )
            }
        }
    }

    private fun createPreviewScreen(navController: NavHostController, navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(route = WhiteboardNavRouter.WhiteboardPreview.path) {
            // Intercepts system back on the preview route so that, just like the toolbar close
            // button, the stack pops only after stopPreview calls back, never before the preview
            // is stopped.
            BackHandler {
                whiteboardPickerViewModel.stopPreview {
                    navController.popBackStack()
                }
            }
            Scaffold(
                containerColor = WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal,
                topBar = {
                    TopBarForPreview(
                        closeClicked = {
                            whiteboardPickerViewModel.stopPreview {
                                navController.popBackStack()
                            }
                        }
                    )
                }
            ) { paddingValues ->
                WhiteboardPreviewSurface(paddingValues)
            }
        }
    }

    @Composable
    fun OpenForAllBtn() {
        // Opens the board currently in preview for everyone. It appears in the toolbar in
        // landscape and below the preview in portrait.
        val title = stringResource(id = R.string.LS_WhiteboardPickerWindowOpenForAllButtonTitle)
        WebexButton.PrimaryButton(
            modifier = Modifier.padding(vertical = 12.dp),
            text = title,
            onClick = {
                whiteboardPickerViewModel.openPreviewedForAll(whiteboardPickerViewModel.currentPreviewWhiteboard)
            }
        )
    }

    @Composable
    fun TopBarForPreview(closeClicked: () -> Unit) {
        // Observed with neverEqualPolicy, so every emission recomposes, even one equal to the
        // previous value.
        val whiteboardName = observeAsState(whiteboardPickerViewModel.whiteboardName, "", neverEqualPolicy()).value
        // Title choice, for example: with a name of "abc" the title is "abc"; with an empty name
        // and a preview label of "Plan" it is "Plan"; with an empty name and no preview label it
        // falls back to the localized picker window title.
        val title = if (whiteboardName.isNotEmpty()) {
            whiteboardName
        } else {
            whiteboardPickerViewModel.currentPreviewWhiteboard?.item?.primaryLabel
                ?: stringResource(id = R.string.LS_WhiteboardPickerWindowTitleForSpaceMeeting)
        }

        CloseableToolbar(
            title = title,
            closeClicked = closeClicked,
            closeIcon = com.daltadex.teams.R.drawable.ic_back_arrow_thin,
            toolbarActions = {
                if (UIUtils.isInLandscape()) {
                    OpenForAllBtn()
                }
            }
        )
    }

    @Composable
    fun WhiteboardPreviewSurface(paddings: PaddingValues) {
        DisposableEffect(Unit) {
            onDispose { }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The preview View comes from the picker view model; if it is null, nothing is drawn
            // and only the portrait button remains. The factory reuses that instance, stretches it
            // with MATCH_PARENT params, and the weight gives it the column's leftover height.
            whiteboardPickerViewModel.whiteboardPreview?.let { preview ->
                AndroidView(
                    modifier = Modifier
                        .testTag("whiteboardPreview")
                        .weight(2f),
                    factory = { preview.apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) } }
                )
            }
            if (UIUtils.isInPortrait()) {
                OpenForAllBtn()
            }
        }
        // Placed outside the Column, so confirmation dialogs and navigation are driven only while
        // the preview route is composed.
        WhiteboardConfirmInfoActionView()
    }

    @Composable
    private fun WhiteboardConfirmInfoActionView() {
        // With no pending confirmation the composable returns early and shows nothing;
        // neverEqualPolicy means that publishing the same info again still triggers it.
        val whiteboardConfirmInfoData = observeAsState(whiteboardPickerViewModel.whiteboardConfirmInfoData, null, neverEqualPolicy()).value
            ?: return

        val board = whiteboardConfirmInfoData.board
        val confirmInfo: WhiteboardHubActionConfirmInfo = whiteboardConfirmInfoData.confirmInfo
        // The confirm type picks the outcome. Two types navigate away, rename shows a text dialog,
        // and every other type shows a generic confirm alert.
        when(confirmInfo.type) {
            WhiteboardHubActionConfirmType.DeviceNotPaired -> {
                // An unpaired device sends the user to the device router for the board in
                // question.
                LaunchedEffect(whiteboardConfirmInfoData) {
                    navigateToDeviceRouter(whiteboardConfirmInfoData.board)
                    cleanConfirmInfo()
                }
            }

            WhiteboardHubActionConfirmType.ShareToPeople -> {
                LaunchedEffect(whiteboardConfirmInfoData) {
                    val session: WhiteboardSessionViewModel? = whiteboardPickerViewModel.currentSession
                    // Shares using the session that the picker currently holds, converting its id to a
                    // UUID.
                    navigateToShareToPeopleFragment(session?.sessionId.toUuid(), whiteboardConfirmInfoData.board)
                    cleanConfirmInfo()
                }
            }

            // The rename dialog is seeded with the current whiteboard name, or an empty string if
            // there is none. Confirm, cancel and outside dismissal all end by clearing the
            // confirmation info.
            WhiteboardHubActionConfirmType.RenameBoard -> {
                WebexDialog.showCustomWebexDialog(
                    modifier = Modifier.wrapContentWidth()
                        .clip(shape = RoundedCornerShape(28.dp))
                        .background(getWebexColors().themeBackgroundColors.themeBackgroundSolidTertiaryNormal)
                        .testTag("RenameDialogOpenedWeb"),
                    content = {
                        WhiteboardWebView.RenameDialogWeb(
                            ogName = whiteboardPickerViewModel.whiteboardName.value ?: "",
                            identityData = board,
                            confirmInfo = confirmInfo,
                            yesClicked = { id, op, newBoardName ->
                                whiteboardPickerViewModel.handleConfirmActionClicked(id, op, newBoardName)
                                cleanConfirmInfo()
                            },
                            onCancelClick = { cleanConfirmInfo() }
                        )
                    },
                    onDismissRequest = { cleanConfirmInfo() }
                )
            }
            else -> {
                // Every remaining confirm type uses the same confirm and cancel handling as
                // rename, but without a text field.
                WhiteboardWebView.WhiteboardOtherConfirmAlertView(
                    identityData = board,
                    confirmInfo = confirmInfo,
                    yesClicked = { id, op, newBoardName ->
                        whiteboardPickerViewModel.handleConfirmActionClicked(id, op, newBoardName)
                        cleanConfirmInfo()
                    },
                    onCancelClick = { cleanConfirmInfo() }
                )
            }
        }
    }

    /**
     * Every confirm, cancel and dismiss path of the confirmation views ends here, handing the
     * reset to the picker view model.
     */
    private fun cleanConfirmInfo() {
        whiteboardPickerViewModel.cleanConfirmInfo()
    }

    /**
     * The board id serves as the device router's channel URL. On medium or expanded screens the
     * router is shown as a dialog through the activity's fragment manager with tag "Device"; on
     * smaller screens it is reached through the nav graph with the URL in a bundle.
     */
    private fun navigateToDeviceRouter(id: WhiteboardHubItemID) {
        val channelUrl = id.boardId
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            context?.let {
                UIUtils.getFragmentActivity(it)?.let { fragmentActivity ->
                    DeviceRouterFragment
                        .newInstance(channelUrl = channelUrl)
                        .show(fragmentActivity.supportFragmentManager, "Device")
                }
            }
        } else {
            findNavController().navigate(com.daltadex.teams.R.id.deviceRouterFragment, bundleOf("channelUrl" to channelUrl))
        }
        // Set after either branch runs, even when context is null and nothing was shown.
        deviceRouter.origin = DeviceSceneOrigin.WhiteboardHub
    }

    /**
     * Mirrors navigateToDeviceRouter. Larger screens show the share fragment as a dialog with tag
     * "WhiteboardHubShare"; smaller screens navigate with the session and board id in a bundle.
     */
    private fun navigateToShareToPeopleFragment(sessionId: UUID, boardId: WhiteboardHubItemID) {
        if(OSUtils.isMediumOrExpandedDevice(context)) {
            context?.let {
                UIUtils.getFragmentActivity(it)?.let { fragmentActivity ->
                    WhiteboardShareToPeopleFragment.newInstance(sessionId, boardId, true)
                        .show(fragmentActivity.supportFragmentManager, "WhiteboardHubShare")
                }
            }
        } else {
            val bundle = bundleOf("whiteboard_session_id" to sessionId, "whiteboard_item_id" to boardId)
            // On the small-screen path the receiving fragment expects the keys
            // whiteboard_session_id and whiteboard_item_id, so the keys must stay in step with it.
            findNavController().navigateOrCatch(com.daltadex.teams.R.id.whiteboardShareToPeopleFragment, bundle)
        }
    }

    @Composable
    fun TopBarForList() {
        val title = whiteboardPickerViewModel.pickerInfo.value.pickerWindowTitle
                Toolbar(
                    modifier = Modifier.padding(end = 12.dp),
                    title = title,
                    springContinuouslyAnimationEnable = true,
                    backgroundColor = Color.Transparent,
                    closeIcon = com.daltadex.teams.palette.R.drawable.ic_cancel_bold_24,
                    closeText = com.daltadex.teams.R.string.close,
                    closeIconClickedCallback = {
                        closeFragment()
                    },
                    controlBar = {
                        AppBarButton(
                            iconId = com.daltadex.teams.palette.R.drawable.ic_plus_bold,
                            modifier = Modifier.size(24.dp),
                            contentDescription = stringResource(id = R.string.LS_NewWhiteboard),
                        ) {
                            // Called with no item, so it always asks the picker to create and open
                            // a new board for everyone.
                            openNewWhiteboardForAll()
                        }
                    }
                )
    }

    /**
     * Stacks the alert banner, the filter and layout bar, and the list in a column, padded by the
     * Scaffold's insets.
     */
    @Composable
    fun WhiteboardsSurface(
        paddings: PaddingValues,
        modifier: Modifier = Modifier,
        onItemClick: (item: WhiteboardItemEx) -> Unit = {},
        onMoreMenuClick: (item: WhiteboardItemEx, itemType: WhiteboardMoreMenuItemType) -> Unit = {_, _ ->},
    ) {
        Box(
            modifier = modifier.padding(paddings),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AlertBannerInfo()
                FilterToolBar(Modifier.fillMaxWidth().padding(end = 16.dp))
                WhiteboardsListView(
                    onItemClick = onItemClick,
                    onMoreMenuClick = onMoreMenuClick,
                )
            }
        }
    }

    @Composable
    fun WhiteboardsListView(
        modifier: Modifier = Modifier,
        onItemClick: (item: WhiteboardItemEx) -> Unit = {},
        onMoreMenuClick: (item: WhiteboardItemEx, itemType: WhiteboardMoreMenuItemType) -> Unit = { _, _ -> },
    ) {
        // The source view model's list status picks the view. Only List and Grid show boards and
        // respond to the layout toggle.
        when (whiteboardSourceViewModel.whiteboardListViewStatus.value) {
            WhiteboardListViewStatus.List -> {
                // Removes duplicate board ids and keeps the first occurrence of each, so entries
                // with board ids A, B, A show as A, B. This is recomputed on every recomposition.
                val whiteboardList = whiteboardSourceViewModel.whiteboards.distinctBy { it.item.identityData.boardId }
                WhiteboardListView.ListView(
                    modifier = modifier,
                    items = whiteboardList,
                    onItemClick = onItemClick,
                    onMoreMenuClick = onMoreMenuClick,
                    thumbnailLoader = {
                        whiteboardSourceViewModel.fetchWhiteboardSnapshot(it)
                    }
                )
            }

            WhiteboardListViewStatus.Grid -> {
                val whiteboardList = whiteboardSourceViewModel.whiteboards.distinctBy { it.item.identityData.boardId }
                WhiteboardListView.GridView(
                    modifier = modifier,
                    items = whiteboardList,
                    onItemClick = onItemClick,
                    onMoreMenuClick = onMoreMenuClick,
                    thumbnailLoader = {
                        whiteboardSourceViewModel.fetchWhiteboardSnapshot(it)
                    }
                )
            }

            WhiteboardListViewStatus.Loading -> {
                WhiteboardListView.LoadingView()
            }

            WhiteboardListViewStatus.Error -> {
                // Retry asks the source view model to fetch the board list again.
                WhiteboardListView.ErrorView(
                    retryClicked = { whiteboardSourceViewModel.tryFetchWhiteboardListAgain() }
                )
            }

            WhiteboardListViewStatus.Empty -> {
                // The empty view shows the extra title and content carried by the latest update
                // result.
                val result = whiteboardSourceViewModel.whiteboardsUpdateResult.value
                WhiteboardListView.EmptyView(result.additionMobileInfoTitle, result.additionMobileInfoContent)
            }
        }
    }

    @Composable
    fun FilterToolBar(modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only visible tabs are shown. With none visible, both the tab row and the layout
            // toggle are left out, and the row stays empty.
            val tabButtons = whiteboardPickerViewModel.pickerInfo.value.headInfo.tabButtons
            tabButtons.filter { it.visible }.let { visibleButtons ->
                if (visibleButtons.isNotEmpty()) {
                    // The selected index is local to this composition and starts at 0. It indexes
                    // visibleButtons, not tabButtons, and is lost when the composable leaves the
                    // composition.
                    var tabIndex by remember { mutableStateOf(0) }
                    val tabScrollModifier = Modifier.height(56.dp)
                    WebexTabRow.PrimaryTabRow(
                        selectedTabIndex = tabIndex,
                        modifier = tabScrollModifier
                    ) {
                        visibleButtons.forEachIndexed { index, tab ->
                            HeadItem(tab, Modifier) { tabIndex = index }
                        }
                    }
                    // Toggles between Grid and List only; in Loading, Error or Empty a tap does
                    // nothing.
                    IconButton(
                        modifier = Modifier.size(40.dp),
                        onClick = {
                            if (whiteboardSourceViewModel.whiteboardListViewStatus.value == WhiteboardListViewStatus.Grid) {
                                whiteboardSourceViewModel.setWhiteboardListStatus(WhiteboardListViewStatus.List)
                            } else if(whiteboardSourceViewModel.whiteboardListViewStatus.value == WhiteboardListViewStatus.List) {
                                whiteboardSourceViewModel.setWhiteboardListStatus(WhiteboardListViewStatus.Grid)
                            }
                        },
                        content = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon and its description name the layout a tap switches to:
                                // Grid shows the list icon and List shows the thumbnail icon.
                                // Other statuses fall back to a generic layout label and the list
                                // icon.
                                val contentDescription = when (whiteboardSourceViewModel.whiteboardListViewStatus.value) {
                                    WhiteboardListViewStatus.Grid -> getString(com.daltadex.teams.R.string.accessibility_whiteboard_layout_grid)
                                    WhiteboardListViewStatus.List -> getString(com.daltadex.teams.R.string.accessibility_whiteboard_layout_list)
                                    else -> getString(com.daltadex.teams.R.string.layout)
                                }
                                val iconId = when (whiteboardSourceViewModel.whiteboardListViewStatus.value) {
                                    WhiteboardListViewStatus.Grid -> com.daltadex.teams.palette.R.drawable.ic_view_list_bold
                                    WhiteboardListViewStatus.List -> com.daltadex.teams.palette.R.drawable.ic_view_thumbnail_bold
                                    else -> com.daltadex.teams.palette.R.drawable.ic_view_list_bold
                                }
                                Icon(
                                    painter = painterResource(id = iconId),
                                    contentDescription = contentDescription,
                                    modifier = Modifier.size(20.dp),
                                    tint = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal
                                )
                            }
                        }
                    )
                }
            }
        }
    }
    @Composable
    fun AlertBannerInfo() {
        // The banner content comes from the picker info, and its dismiss action asks the picker to
        // hide the banner description.
        val alertBannerInfo = whiteboardPickerViewModel
            .pickerInfo
            .value
            .pickerAlertBannerInfo
        WhiteboardListView.AlertBannerView(
            alertBannerInfo
        ) {
            whiteboardPickerViewModel.dismissBannerDescription()
        }
    }

    @Composable
    fun HeadItem(tab: WhiteboardTab, modifier: Modifier, onClick: (WhiteboardTab) -> Unit) {
        // The highlight comes from the tab model's own selected flag, not from the local tabIndex
        // of FilterToolBar.
        WebexTab.PrimaryTabWithText(
            text = tab.title,
            selected = tab.selected,
            onClick = {
                onClick(tab)
            },
            modifier = modifier
        )
    }

    @Composable
    fun SearchBox(modifier: Modifier = Modifier) {
        // All search state is local. The text lives only in this composable, and submitting a
        // search does nothing.
        val focusRequester = remember { FocusRequester() }
        val isFocused = remember { mutableStateOf(false) }
        var searchTextFieldValue by remember {
            mutableStateOf(TextFieldValue(""))
        }
        val searchTextFieldFocusManager = LocalFocusManager.current
        WebexSearch.Search(
            modifier = modifier,
            focusRequester = focusRequester,
            hasFocus = isFocused.value,
            onFocusedChanged = { isFocused.value = it },
            searchQuery = searchTextFieldValue,
            onQueryChanged = { searchTextFieldValue = it },
            placeholder = { },
            showTrailingButton = searchTextFieldValue.text.isNotEmpty(),
            onTrailingClicked = {
                searchTextFieldValue = TextFieldValue("")
                searchTextFieldFocusManager.clearFocus(force = true)
            },
            onSearchClear = {
                searchTextFieldValue = TextFieldValue("")
                searchTextFieldFocusManager.clearFocus(force = true)
            },
        )
    }

    @Composable
    fun TopBarPreview() {
        // Renders the list toolbar by itself, with the same title, close and plus-button behavior.
        TopBarForList()
    }

    private fun closeFragment() {
        // The isAdded guard stops findNavController and dismiss from running on a detached
        // fragment, for example when the open-for-all observer fires late.
        if (!isAdded) return
        // Dialog presentation is dismissed; otherwise the fragment is popped off the navigation
        // back stack.
        if (isShowAsDialog()) {
            dismiss()
        } else {
            findNavController().popBackStack()
        }
    }
}
