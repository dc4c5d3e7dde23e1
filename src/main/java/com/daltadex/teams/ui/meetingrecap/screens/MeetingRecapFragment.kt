/*
 * Loads recap data for one meeting container and renders it as Compose UI inside a fragment. It
 * starts with two view-model calls in onCreateView, before composition begins. The collected
 * viewData is passed unchanged to every route of an inner NavHost: landing, overview, description,
 * join information, and the two edit routes. The edit routes are dialogs on medium or expanded
 * devices and full screens otherwise. The header and tab pager draw from the same data; the
 * initial tab comes from the gotoTab argument. Recording playback starts MediaPlayerActivity, and
 * forwarding navigates through the outer fragment NavController.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daltadex.scf.commonhead.models.CreatorOrigin
import com.daltadex.scf.commonhead.models.MeetingContainerDetailsRecording
import com.daltadex.scf.commonhead.models.SpaceHeaderInfo
import com.daltadex.teams.R
import com.daltadex.teams.appshared.telemetry.MeetingRecapTelemetry
import com.daltadex.teams.appshared.utils.MeetingUtils
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.content.RecordingVideoPlayerPayload
import com.daltadex.teams.ui.meetingrecap.MeetingContentViewData
import com.daltadex.teams.ui.meetingrecap.MeetingRecapContentViewModel
import com.daltadex.teams.ui.messages.nativeplayer.MediaPlayerActivity
import com.daltadex.teams.ui.sharing.ForwardRecordingContainerItem
import com.daltadex.teams.ui.widget.popBackStack
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.LabelItem
import com.daltadex.teams.uitoolkit.components.button.LabelTag
import com.daltadex.teams.uitoolkit.components.tabs.WebexTabRow
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.util.startActivitySafely
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tag shared by every debug log written from this file.
 */
private const val TAG = "MeetingRecap"

/**
 * Fragment that reads containerId, callId, conversationId and gotoTab from its navigation
 * arguments and hosts the whole recap UI in a single ComposeView.
 */
class MeetingRecapFragment : BaseFragment() {

    /**
     * Obtained through Koin's viewModel(); its viewData is the single source of data for every
     * route and tab below.
     */
    internal val meetingRecapContentViewModel: MeetingRecapContentViewModel by viewModel()
    internal val args: MeetingRecapFragmentArgs by navArgs()
    internal val avatarViewModel: AvatarViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Runs on each onCreateView, so recreating the view reloads the data. A null callId is
        // sent as NULL_UUID, so load always receives a non-null id.
        meetingRecapContentViewModel.load(args.containerId, args.callId ?: NULL_UUID)
        // The participant list is keyed by the same containerId that load receives, as a string.
        meetingRecapContentViewModel.initializeCallParticipantList(
            spaceId = args.containerId.toString()
        )

        TeamsLogger.debug(TAG, "MeetingRecapFragment: received gotoTab = ${args.gotoTab}")

        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than to the fragment
            // itself, so a view destroyed while the fragment sits on the back stack does not leave
            // a live composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    // Collection pauses while the lifecycle is below STARTED. Each new viewData
                    // value recomposes the NavHost, and every route then receives the fresh
                    // object.
                    val data by meetingRecapContentViewModel.viewData.collectAsStateWithLifecycle()

                    MeetingContentNavHost(
                        data
                    )
                }
            }
        }
    }

    /**
     * Builds the inner navigation graph. The navController is remembered, so it survives
     * recomposition but is rebuilt with the ComposeView, which always restarts at the landing
     * route.
     */
    @Composable
    fun MeetingContentNavHost(data: MeetingContentViewData) {

        val navController = rememberNavController()
        // Read during composition; this one check decides whether each edit route is registered as
        // a dialog or as a full destination.
        val isMediumSizeDevice = OSUtils.isMediumOrExpandedDevice(LocalContext.current)

        // Registered before NavHost, whose own back handling is enabled only while it has entries
        // to pop and takes priority. This handler therefore fires only from the start destination
        // and leaves the fragment.
        BackHandler {
            popBackStack()
        }

        // Every route gets the same data instance; routes that also receive the fragment use it to
        // call back into members such as forwardMeetingRecap or RecordingsTab.
        NavHost(
            navController = navController,
            startDestination = MeetingRecapScreen.LandingScreen.route,
            modifier = Modifier.fillMaxSize(),
            builder = {
                composable(
                    route = MeetingRecapScreen.LandingScreen.route,
                    content = { LandingRoute(this@MeetingRecapFragment, data, navController) }
                )
                composable(
                    route = MeetingRecapScreen.OverviewScreen.route,
                    content = { OverviewRoute(data, navController, this@MeetingRecapFragment) }
                )
                composable(
                    route = MeetingRecapScreen.DescriptionScreen.route,
                    content = { DescriptionRoute(data, navController, this@MeetingRecapFragment) }
                )
                composable(
                    route = MeetingRecapScreen.JoinInformationScreen.route,
                    content = { JoinInformationRoute(data, navController) }
                )
                if (isMediumSizeDevice) {
                    // On larger screens notes open as a dialog kept to the platform default width,
                    // and the route is told it is on a medium device so it can adapt.
                    dialog(
                        route = MeetingRecapScreen.EditNotesScreen.route,
                        dialogProperties = DialogProperties(usePlatformDefaultWidth = true),
                        content = { EditNotesRoute(data, this@MeetingRecapFragment, navController, isMediumSizeDevice) }
                    )
                } else {
                    // On compact screens the same route is a full-screen destination, and the size
                    // flag is left at the route's default.
                    composable(
                        route = MeetingRecapScreen.EditNotesScreen.route,
                        content = { EditNotesRoute(data, this@MeetingRecapFragment, navController) }
                    )
                }
                if (isMediumSizeDevice) {
                    // Mirrors the notes branch; both edit routes must keep the same
                    // dialog-versus-screen choice so tablets behave consistently.
                    dialog(
                        route = MeetingRecapScreen.EditActionItemsScreen.route,
                        dialogProperties = DialogProperties(usePlatformDefaultWidth = true),
                        content = { EditActionItemsRoute(data, this@MeetingRecapFragment, navController, isMediumSizeDevice) }
                    )
                } else {
                    // Compact-screen counterpart of the action-items dialog above.
                    composable(
                        route = MeetingRecapScreen.EditActionItemsScreen.route,
                        content = { EditActionItemsRoute(data, this@MeetingRecapFragment, navController) }
                    )
                }
            }
        )
    }


    /**
     * Scaffold with a top bar over the header and the tabbed list.
     */
    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    fun MeetingContentScreen(
        meetingRecapData: MeetingContentViewData,
        navController: NavController,
    ) {

        // Shared with the top bar, which may read or change it; it is remembered only for this
        // composition.
        val mediaViewerDownloadStatus = remember { mutableStateOf(false) }
        val isMediumSizeDevice =
            OSUtils.isMediumOrExpandedDevice(LocalContext.current)
        // Counts as horizontal only on medium or expanded devices, so a phone in landscape yields
        // false here.
        val isHorizontalDevice = isMediumSizeDevice && OSUtils.isHorizontalMode(LocalContext.current)

        Scaffold(
            topBar = {
                MeetingContentTopBar(
                    isTablet = isMediumSizeDevice,
                    isHorizontalDevice = isHorizontalDevice,
                    mediaViewerDownloadStatus
                )
            },
            contentColor = WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal,
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                ) {
                    // Header is placed above the tab list, and both are offset by the scaffold
                    // padding so the top bar never covers them.
                    MeetingContentHeader(meetingRecapData)
                    MeetingContentList(meetingRecapData, navController)
                }
            }
        )
    }

    /**
     * Draws the title row, classification label, date and time, and an optional link to the
     * backing space, all from spaceHeaderInfo.
     */
    @Composable
    fun MeetingContentHeader(meetingRecapData: MeetingContentViewData) {

        val spaceHeaderInfo = meetingRecapData.spaceHeaderInfo
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 18.dp)
        ) {


            // The webinar and classification label values are read once per composition from the
            // same spaceHeaderInfo used below.
            val isWebinarLabelHidden =
                meetingRecapData.spaceHeaderInfo.webinarTagLabel.isHidden

            val webinarLabelTextToShow =
                meetingRecapData.spaceHeaderInfo.webinarTagLabel.text

            val classificationLabelData =
                meetingRecapData.spaceHeaderInfo.meetingClassificationLabel

            val isClassificationLabelVisible =
                !classificationLabelData.isHidden

            val classificationLevel = classificationLabelData.level
            // Logs on every recomposition of the header, not only once.
            TeamsLogger.debug(TAG, "Classification label exists: $isClassificationLabelVisible level: $classificationLevel")
            // Only level 0 gets the people icon; any other level gets the shield. For example,
            // level 2 gives the shield and getLabelTagForLevel(2) supplies its tag.
            val (classificationIcon, classificationLabel) = if (classificationLevel == 0) {
                Pair(com.daltadex.teams.palette.R.drawable.ic_people_bold, MeetingUtils.getLabelTagForLevel(0))
            } else {
                Pair(com.daltadex.teams.palette.R.drawable.ic_shield_bold, MeetingUtils.getLabelTagForLevel(classificationLevel))
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically // Center items vertically
            ) {
                // weight(1f) lets the title take all width left over by the webinar label, so the
                // label stays at the row end; long titles stop at three lines with an ellipsis.
                WebexText.PrimaryText(
                    text = spaceHeaderInfo.title.text,
                    modifier = Modifier.weight(1f),
                    size = FontSize.XLARGE,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    fontWeight = FontWeight.Bold
                )
                // The webinar label is shown only when its isHidden flag is false.
                if (!isWebinarLabelHidden) {
                    LabelItem(
                        text = webinarLabelTextToShow,
                        tag = LabelTag.COBALT,
                        modifier = Modifier.padding(vertical = 4.dp),
                        onClick = {}
                    )
                }
            }
            // The classification label sits on its own line under the title row rather than beside
            // it.
            if (isClassificationLabelVisible) {
                LabelItem(
                    icon = classificationIcon,
                    text = classificationLabelData.text,
                    tag = classificationLabel,
                    modifier = Modifier.padding(top = 8.dp),
                    onClick = {}
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
            ) {
                // Date and time are stacked, with time 4dp below, both in the secondary text
                // color.
                WebexText.PrimaryText(
                    text = spaceHeaderInfo.meetingDate,
                    size = FontSize.MEDIUM,
                    color = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
                )
                WebexText.PrimaryText(
                    text = spaceHeaderInfo.meetingTime,
                    modifier = Modifier
                        .padding(top = 4.dp),
                    size = FontSize.MEDIUM,
                    color = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
                )
            }

            // The link appears only when there is backing-space text. The click navigates with
            // conversationId, not containerId, through navigateOrCatch, which guards the
            // navigation call.
            if (spaceHeaderInfo.backingSpace.text.isNotEmpty()) {
                WebexText.PrimaryText(
                    text = spaceHeaderInfo.backingSpace.text,
                    modifier = Modifier
                        .fillMaxWidth(),
                    size = FontSize.LARGE,
                    underline = true,
                    isClickable = true,
                    onClick = {
                        val action = MeetingRecapFragmentDirections.actionMeetingRecapFragmentToMessageFragment(args.conversationId.toString())
                        findNavController().navigateOrCatch(context, action)
                    }
                )
            }
        }
    }


    /**
     * Tab row plus a horizontal pager over data.meetingContentTabs, opening on the tab named by
     * gotoTab.
     */
    @Composable
    fun MeetingContentList(
        data: MeetingContentViewData,
        navController: NavController
    ) {
        meetingRecapContentViewModel.meetingContentTabs

        // Open the requested tab, falling back to the About tab
        val targetTabName = args.gotoTab ?: MeetingRecapTab.AboutTab.tab

        // Tabs come from the collected data, so the pager follows viewData updates.
        val tabs = data.meetingContentTabs

        // With no tabs, neither the tab row nor the pager is composed, which avoids a zero-page
        // pager.
        if (tabs.isNotEmpty()) {
            // 1. Calculate Initial Page strictly from args
            val initTab = remember(targetTabName, tabs) {
                // Compares each tab type's name to the target string. If the third tab matches,
                // initTab is 2; an unknown name gives -1, which is coerced to 0.
                tabs.indexOfFirst { it.type.name == targetTabName }
                    .coerceAtLeast(0)
            }

            TeamsLogger.debug(TAG, "$targetTabName initTab-$initTab")

            // 2. Setup Pager State
            val pagerState = rememberPagerState(pageCount = { tabs.size }, initialPage = initTab)
            // Coroutines launched in this scope are cancelled when this list leaves the
            // composition.
            val coroutine = rememberCoroutineScope()
            val focusManager = LocalFocusManager.current

            // The selected index follows pagerState.currentPage, so swiping the pager also moves
            // the tab indicator.
            WebexTabRow.PrimaryTabRow(
                selectedTabIndex = pagerState.currentPage,
                content = { TabContent(tabs, pagerState, focusManager, coroutine) }
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Page index i is rendered from the same tabs list as the row, so tab i and page i
            // always refer to one entry.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                pageContent = { index ->
                    PageContent(index, tabs, this@MeetingRecapFragment, data, navController)
                }
            )
        }
    }

    /**
     * Recording list whose play action logs the recording id, opens the player, and then sends the
     * click telemetry, in that order.
     */
    @Composable
    fun RecordingsTab(meetingRecapData: MeetingContentViewData) {
        MeetingRecordingsTab(
            meetingRecapData = meetingRecapData,
            onPlayClick = { recording ->
                TeamsLogger.debug(TAG, "RecordingsTab: onPlayClick called with recordingId = ${recording.recordingId}")
                onMeetingRecordingItemCLicked(recording)
                MeetingRecapTelemetry.sendMeetingRecapRecordingItemClickedMetrics()
            }
        )
    }

    /**
     * The payload uses containerId as spaceId together with the recording's id and titleSection.
     * startActivitySafely guards the start of the player activity.
     */
    private fun onMeetingRecordingItemCLicked(recording: MeetingContainerDetailsRecording) {
        val payload = RecordingVideoPlayerPayload(
            recordingId = recording.recordingId,
            containerId = args.containerId,
            containerTitle = recording.titleSection
        )
        requireContext().startActivitySafely(
            MediaPlayerActivity.getIntent(requireContext(), payload)
        )
    }

    /**
     * Delegates to handleNavigateUp from BaseFragment.
     */
    fun navigateBackHandler() {
        handleNavigateUp()
    }

    /**
     * Forwards the recap with containerId as the conversation and the header title as its subject,
     * marked as created from Calendar.
     */
    fun forwardMeetingRecap(spaceHeaderInfo: SpaceHeaderInfo) {
        val forwardItem = ForwardRecordingContainerItem(
            containerId = args.containerId,
            title = spaceHeaderInfo.title.text,
            creatorOrigin = CreatorOrigin.Calendar
        )

        // The bundle key must match the argument name the forward destination reads, or that
        // screen receives no item.
        findNavController().navigateOrCatch(
            R.id.forwardRecordingContainerFragment,
            bundleOf("forwardRecordingContainerItem" to forwardItem)
        )
    }
}
