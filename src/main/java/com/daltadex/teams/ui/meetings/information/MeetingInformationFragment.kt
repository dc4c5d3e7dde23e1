/*
 * Shows one meeting's details as a Compose screen inside a fragment, and routes the user's actions
 * (join, edit, delete, RSVP, room forwarding, sharing, contact cards) to view models and
 * navigation. Arguments are read lazily from the fragment bundle and passed to both view models in
 * onCreate. After that, the details UI state flow drives ContentView, which closes the pane or
 * shows a logo, a loader or the tabbed details. Rooms picked on the add-room screen come back as a
 * fragment result and are forwarded through the scheduler view model. The details fetch timer runs
 * only between onResume and onPause, and delete or decline actions close the pane and navigate
 * back.
 */
package com.daltadex.teams.ui.meetings.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController

import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.JoinCallInfo
import com.daltadex.scf.commonhead.models.JoinCallType
import com.daltadex.scf.commonhead.models.MeetingDetails
import com.daltadex.scf.commonhead.models.MeetingDetailsContact
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus
import com.daltadex.teams.MainNavDirections
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.meetings.details.MeetingDetailsListItem
import com.daltadex.teams.appshared.meetings.details.MeetingDetailsPeopleItem
import com.daltadex.teams.appshared.meetings.details.MeetingDetailsUIState
import com.daltadex.teams.appshared.meetings.details.MeetingDetailsViewModel
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.telemetry.MeetingsTelemetry
import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.appshared.utils.hasAndroid13
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialActivity
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialFragmentArgs
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.contactcard.ContactCardFragment
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.ui.meetings.details.MeetingDetailsItemViewModel
import com.daltadex.teams.ui.meetings.information.headers.MeetingInfoAttendeeToolbar
import com.daltadex.teams.ui.meetings.information.headers.MeetingInfoHostToolbar
import com.daltadex.teams.ui.meetings.information.headers.MeetingInfoTabBar
import com.daltadex.teams.ui.meetings.information.views.AddRoomsView
import com.daltadex.teams.ui.meetings.information.views.BasicInfoView
import com.daltadex.teams.ui.meetings.information.views.DescriptionInfoView
import com.daltadex.teams.ui.meetings.information.views.InviteeView
import com.daltadex.teams.ui.meetings.information.views.JoinInfoScreen
import com.daltadex.teams.ui.meetings.information.views.MeetingDeleteSeriesDialogView
import com.daltadex.teams.ui.meetings.information.views.MeetingEditSeriesDialogView
import com.daltadex.teams.ui.meetings.information.views.MeetingJoinBtn
import com.daltadex.teams.ui.meetings.scheduling.AddRoomFragmentArgs
import com.daltadex.teams.ui.meetings.scheduling.MeetingScheduleViewModel
import com.daltadex.teams.ui.meetings.scheduling.MeetingSchedulerData
import com.daltadex.teams.ui.meetings.views.BottomSheetForRSVPMeetingSeries
import com.daltadex.teams.ui.views.LogoScreenView
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.WebexProgressBar
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.DeviceInfoManager
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.openLinkWithBrowser
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.util.safeNavigate
import com.daltadex.teams.util.startActivitySafely
import com.daltadex.teams.wrapper.R

import java.util.UUID

import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the meeting information screen as a fragment whose whole UI is a Compose tree, and
 * receives fragment results from the add-room flow. The opt-in covers the experimental Material
 * bottom sheet and Foundation pager APIs used below.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
class MeetingInformationFragment : BaseFragment(), FragmentResultListener {

    /**
     * Fragment-scoped details view model. It owns the details UI state, the fetch timer, the
     * delete and RSVP actions and the room-forwarded banner flag, and it outlives view recreation
     * while the fragment sits on the back stack.
     */
    private val meetingDetailsViewModel: MeetingDetailsViewModel by viewModel()
    private val avatarViewModel: AvatarViewModel by inject()
    /**
     * Built lazily with this fragment on first use; onCreateView calls initialize on it before any
     * join button or link can be tapped.
     */
    private val joinMeetingHelper by lazy { JoinMeetingHelper(this) }
    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()
    /**
     * Activity-scoped, so the fold state it exposes is the same one other panes of this activity
     * observe.
     */
    private val applicationViewModel: TeamsActivity.ApplicationViewModel by activityViewModel()
    private val deviceInfoManager: DeviceInfoManager by inject()
    /**
     * Used here only for room forwarding, the add-room inputs and edit error alerts. It is
     * initialized next to the details view model in onCreate.
     */
    private val meetingSchedulerViewModel: MeetingScheduleViewModel by viewModel()

    /**
     * Read through on every access, so the add-room screen always receives the scheduler view
     * model's current invitees and times rather than an earlier snapshot.
     */
    private val meetingSchedulerData: MeetingSchedulerData
        get() = meetingSchedulerViewModel.meetingScheduleData

    private val selectedRooms: List<MeetingInvitee>
        get() = meetingSchedulerViewModel.selectedRooms

    /**
     * Read on first access, after the arguments are in place; a missing event id becomes an empty
     * string instead of null.
     */
    private val eventId: String by lazy { requireArguments().getString(EVENT_ID, "") }
    /**
     * All three UUID arguments are converted with toUuid from nullable strings. ContentView later
     * checks meetingId and callId with isValidUuid, and only one of the two has to pass.
     */
    private val meetingId: UUID by lazy { toUuid(requireArguments().getString(MEETING_ID)) }
    private val callId: UUID by lazy { toUuid(requireArguments().getString(CALL_ID)) }
    private val conversationId: UUID by lazy { toUuid(requireArguments().getString(CONVERSATION_ID)) }
    private val conversationName: String by lazy { requireArguments().getString(CONVERSATION_NAME, "") }
    private val subTitle: String by lazy { requireArguments().getString(SUB_TITLE, "") }
    /**
     * MeetingInfoToolbar combines this with the dual-pane flag, so the back icon can be hidden
     * only in dual-pane layouts.
     */
    private val hideNavigationIconInDualPane: Boolean by lazy {
        requireArguments().getBoolean(HIDE_NAVIGATION_ICON_IN_DUAL_PANE, false)
    }

    /**
     * The id keys also serve as bundle keys when this fragment passes arguments on to the
     * scheduler and rooms-list screens, so renaming one changes those contracts as well.
     */
    companion object {
        private const val CALL_ID = "callId"
        private const val CONVERSATION_ID = "conversationId"
        private const val CONVERSATION_NAME = "conversationName"
        private const val EVENT_ID = "eventId"
        private const val HIDE_NAVIGATION_ICON_IN_DUAL_PANE = "hideNavigationIconInDualPane"
        private const val INITIAL_OFFSCREEN_LIMIT = 1
        private const val MEETING_ID = "meetingId"
        /**
         * Must equal the number of MeetingInfoTabs entries, because the pager maps page indices
         * straight to enum ordinals. With 3, pages 0, 1 and 2 map to OVERVIEW, JOIN_INFORMATION
         * and DESCRIPTION.
         */
        private const val PAGE_COUNT = 3
        private const val SUB_TITLE = "subTitle"
    }

    /**
     * The order of the entries is the pager order: each entry's ordinal is the page index it is
     * drawn on.
     */
    enum class MeetingInfoTabs {
        OVERVIEW,
        JOIN_INFORMATION,
        DESCRIPTION
    }

    /**
     * Runs once per fragment instance, so the details state is already loading before the Compose
     * view is first built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        meetingDetailsViewModel.initialize(meetingId, callId, eventId)
        meetingSchedulerViewModel.initialize(conversationId, meetingId, eventId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs for each view creation, so the helper is ready before the composed UI can trigger a
        // join.
        joinMeetingHelper.initialize()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle instead of window detachment.
            // The UI is torn down exactly when the fragment's view is destroyed, including when
            // the fragment moves to the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
            )
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    ContentView()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the parent fragment manager with the view lifecycle owner. Results are
        // therefore delivered only while the view is at least started, and the listener is removed
        // when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "addRoomFragmentKey",
            viewLifecycleOwner,
            this,
        )
        // Runs for every new view, so the scheduler's room check repeats when the user returns to
        // this screen.
        meetingSchedulerViewModel.checkMeetingRoomIsPresent()
    }

    /**
     * Forwards the meeting to the rooms the add-room screen returned and turns on the
     * forwarded-status banner. For example, a result of two rooms makes one forwardMeeting call
     * with both; a null or empty list does nothing at all.
     */
    private fun updateSelectedRoom(bundle: Bundle) {
        // Android 13 and later use the typed overload. Older releases only have the class-less
        // overload, hence the deprecation suppression in the other branch.
        val result = if (hasAndroid13()) {
            bundle.getParcelableArrayList(
                "roomsSelectedBundleKey",
                MeetingInvitee::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList<MeetingInvitee>(
                "roomsSelectedBundleKey",
            )
        }
        if (!result.isNullOrEmpty()) {
            meetingSchedulerViewModel.forwardMeeting(result)
            meetingDetailsViewModel.showMeetingRoomForwardedStatus(true)
        }
    }

    /**
     * Acts only on the add-room key, but clears whatever key arrived, so the same result is not
     * delivered again when a new view registers the listener.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "addRoomFragmentKey") {
            updateSelectedRoom(result)
        }
        parentFragmentManager.clearFragmentResult(requestKey)
    }

    override fun onPause() {
        super.onPause()
        TeamsLogger.debug("MeetingInformation", "onPause")
        // Stops the details fetch timer while the screen is not in the foreground; onResume turns
        // it back on, so polling happens only between these two callbacks.
        meetingDetailsViewModel.setFetchTimerEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        TeamsLogger.debug("MeetingInformation", "onResume")
        meetingDetailsViewModel.setFetchTimerEnabled(true)
    }

    override fun onDestroyView() {
        // Clears the forwarded-room banner before the view goes away, so a new view for this same
        // fragment starts without it.
        meetingDetailsViewModel.showMeetingRoomForwardedStatus(false)
        super.onDestroyView()
    }

    /**
     * Picks what to draw from the details UI state and the layout size. In single-pane layouts, an
     * invalid id pair, an empty or invalid meeting, or an ad hoc meeting that cannot be joined
     * closes the pane and returns. In fold or expanded layouts the same conditions show the logo
     * screen instead. Otherwise the state chooses between the loader, the details and nothing.
     */
    @Composable
    fun ContentView() {
        BackHandler(enabled = false) {
            TeamsLogger.debug("MeetingInformation", "Compose BackHandler triggered")
            handleBackNavigation()
        }
        // Collected with the lifecycle: flow values are gathered only while the lifecycle is at
        // least started, and each new value recomposes this function.
        val meetingDetailsState =
            meetingDetailsViewModel.meetingDetailsUiState.collectAsStateWithLifecycle()
        // Starts as false until the LiveData emits, so the first frame treats the device as not
        // folded.
        val isFoldState = applicationViewModel.isFold().observeAsState(false)
        val isExpandedScreen =
            deviceInfoManager.isExpandedScreen(requireActivity())

        // Either an expanded screen or a reported fold counts as dual-pane. This flag is also
        // passed on as isDualPane, where it picks the background color and the toolbar behavior.
        val isFoldOrExpandedScreen = isExpandedScreen || isFoldState.value
        if (!isFoldOrExpandedScreen) {
            TeamsLogger.debug(
                "MeetingInformation",
                "isExpandedScreen $isExpandedScreen isFoldable ${isFoldState.value}",
            )
            // At least one of the two ids must be valid. For example, a valid meetingId with an
            // unusable callId still goes on.
            if (!(((meetingId.isValidUuid()) || (callId.isValidUuid())))) {
                TeamsLogger.debug("MeetingInformation", " meetingId or callId is invalid")
                (activity as? TeamsActivity)?.closePane()
                return
            }

            // An ad hoc meeting is rejected only once loading has succeeded and the meeting
            // reports it cannot be joined. A scheduled meeting in the same state still shows its
            // details.
            if (meetingDetailsState.value.meetingDetailsUIState == MeetingDetailsUIState.Empty ||
                !meetingDetailsState.value.isMeetingValid ||
                (meetingDetailsState.value.meetingDetailsUIState == MeetingDetailsUIState.Success &&
                    !meetingDetailsState.value.meetingDetails.canJoinMeeting &&
                    meetingDetailsState.value.meetingDetails.isAdhocMeeting)
            ) {
                TeamsLogger.debug("MeetingInformation", "MeetingDetailsUIState.Empty")
                (activity as? TeamsActivity)?.closePane()
                return
            }
        }

        // Recreated when the fold value changes. Inside, derivedStateOf reads the details state,
        // so the result follows that state without re-running the remember block.
        val isLogoVisible = remember(isFoldState.value) {
            derivedStateOf {
                (isFoldState.value || isExpandedScreen) &&
                    (
                        (!(((meetingId.isValidUuid()) || (callId.isValidUuid())))) ||
                            meetingDetailsState.value.meetingDetailsUIState == MeetingDetailsUIState.Empty ||
                            !meetingDetailsState.value.isMeetingValid ||
                            (meetingDetailsState.value.meetingDetailsUIState == MeetingDetailsUIState.Success && !meetingDetailsState.value.meetingDetails.canJoinMeeting && meetingDetailsState.value.meetingDetails.isAdhocMeeting)
                        )
            }
        }
        // Reachable only in fold or expanded layouts, because in single-pane layouts the same
        // conditions have already closed the pane and returned above.
        if (isLogoVisible.value) {
            LogoScreenView()
            return
        }

        when (meetingDetailsState.value.meetingDetailsUIState) {
            // Passes a fixed progress value, so while loading the ring shows a constant partial
            // arc rather than tracking progress.
            MeetingDetailsUIState.Loading -> Box(contentAlignment = Alignment.TopStart) {
                WebexProgressBar.WebexDeterminateCircularProgressBar(
                    modifier = Modifier
                        .size(40.dp)
                        .align(alignment = Alignment.Center),
                    progress = 0.75f,
                    color = Color.Gray,
                )
            }

            // Only this branch draws the details, passing on the dual-pane flag computed above.
            MeetingDetailsUIState.Success -> {
                ShowMeetingDetailsContent(
                    meetingDetailsState.value.meetingDetails,
                    isFoldOrExpandedScreen,
                )
            }

            // Error and Empty draw nothing here beyond a log line. In single-pane layouts, Empty
            // has already closed the pane above.
            MeetingDetailsUIState.Error,
            MeetingDetailsUIState.Empty, -> {
                TeamsLogger.debug(
                    "MeetingInformation",
                    "MeetingDetailsUIState.Error or Empty",
                )
            }
        }
    }

    /**
     * Wraps the tabbed details in a modal RSVP bottom sheet. A series-RSVP tap inside the content
     * opens the sheet on a coroutine scope tied to this composition.
     */
    @Composable
    private fun ShowMeetingDetailsContent(
        details: MeetingDetails,
        isDualPane: Boolean = false,
    ) {
        // rememberSaveable keeps the user's last chosen status across configuration changes. It is
        // seeded only once, so later detail refreshes do not overwrite it.
        val meetingRSVPStatus = rememberSaveable { mutableStateOf(details.meetingRSVPStatus) }
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )
        val coroutineScope = rememberCoroutineScope()
        // Dual-pane uses the secondary grouped background and single-pane uses the primary one.
        val meetingInfoBg = when {
            isDualPane-> {
                webexColors.themeGroupedBackgroundColors.themeGroupedBackgroundSecondaryNormal
            }
            else -> {
                webexColors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
            }
        }

        // The sheet's choice goes to handleRSVPStatus together with the recurring flag the sheet
        // reports; a decline then closes the pane.
        BottomSheetForRSVPMeetingSeries(
            sheetState = sheetState,
            rsvpStatus = meetingRSVPStatus,
            onRSVPStatusChange = { rsvpStatus, isRecurring -> handleRSVPStatus(rsvpStatus, isRecurring) },
            content = {
                ShowMeetingDetailsContentSheet(
                    meetingInfoBg,
                    this@MeetingInformationFragment,
                    isDualPane,
                    details,
                    meetingRSVPStatus,
                    onMeetingSeriesRsvpPressed = { coroutineScope.launch { sheetState.show() } },
                )
            },
        )
    }

    /**
     * Recurring meetings get the series dialog and all others get the single-meeting dialog. Both
     * draw only while the view model's delete flag is set.
     */
    @Composable
    private fun DeleteMeetingOptions(
        details: MeetingDetails,
    ) {
        if (details.isRecurring) {
            DeleteMeetingSeriesDialog()
        } else {
            DeleteMeetingDialog()
        }
    }

    /**
     * Shows the host toolbar, with edit, delete and their dialogs, when the meeting can be edited
     * or deleted, and the attendee toolbar otherwise. For example, canEdit true with canDelete
     * false still picks the host toolbar.
     */
    @Composable
    internal fun MeetingInfoToolbar(
        isDualPane: Boolean = false,
        details: MeetingDetails,
    ) {
        // Kept in remember so it persists across recompositions; it is only ever set to true here.
        val isHostToolbar = remember { mutableStateOf(false) }
        if (details.canDelete || details.canEdit) {
            isHostToolbar.value = true
        }

        val showEditSeriesDialog = remember { mutableStateOf(false) }

        // For example, dual-pane with the argument set hides the icon, while single-pane always
        // shows it whatever the argument says.
        val hideNavigationIcon = hideNavigationIconInDualPane && isDualPane

        when (isHostToolbar.value) {
            true -> {
                MeetingInfoHostToolbar(
                    useSecondaryBackground = isDualPane,
                    hideNavigationIcon = hideNavigationIcon,
                    meetingDetails = details,
                    navigateUp = { handleBackNavigation() },
                    shareOptionClicked = { shareMeeting(details) },
                    editOptionClicked = {
                        if (details.isRecurring) {
                            // Recurring meetings first ask whether to edit one occurrence or the
                            // whole series; the dialog below does the navigation.
                            showEditSeriesDialog.value = true
                        } else {
                            showEditSeriesDialog.value = false
                            // Non-recurring meetings go straight to the scheduler with both flags
                            // false.
                            editScheduledMeeting(false, isRecurring = false)
                        }
                        TeamsLogger.debug("MeetingInformation", showEditSeriesDialog.value.toString())
                    },
                    deleteOptionClicked = { meetingDetailsViewModel.onShowDeleteMeetingConfirmation(true) },
                )
                // Drawn while the flag is true; dismissing or cancelling the dialog clears it.
                if (showEditSeriesDialog.value) {
                    EditMeetingSeries(onDismiss = {
                        showEditSeriesDialog.value = false
                    })
                }
                // Always composed for hosts. The dialogs check the delete flag that onDelete sets
                // through the view model, and the error dialog follows the scheduler's error
                // alert.
                DeleteMeetingOptions(details)
                EditMeetingErrorDialogView()
            }
            false -> {
                MeetingInfoAttendeeToolbar(
                    useSecondaryBackground = isDualPane,
                    hideNavigationIcon = hideNavigationIcon,
                    meetingDetails = details,
                    navigateUp = { handleBackNavigation() },
                    actionClick = { shareMeeting(details) },
                )
            }
        }
    }

    /**
     * Stacks the tab bar above a horizontal pager that starts on the overview page. Both share one
     * pager state, so taps and swipes stay in sync.
     */
    @Composable
    internal fun MeetingInfoTabs(
        meetingDetails: MeetingDetails,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val pagerState = rememberPagerState(
                initialPage = MeetingInfoTabs.OVERVIEW.ordinal,
                initialPageOffsetFraction = 0f,
                pageCount = { PAGE_COUNT },
            )
            MeetingInfoTabBar(pagerState)

            // Each page composes its screen from the same details object, so all three tabs
            // reflect the latest successful load.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .testTag("meeting_information_tabs")
                    .fillMaxSize(),
                verticalAlignment = Alignment.Top,
            ) { page: Int ->
                when (page) {
                    // Ordinals are compared with the page index, so reordering the enum reorders
                    // the pages; an index outside the three entries draws nothing.
                    MeetingInfoTabs.OVERVIEW.ordinal -> {
                        CreateOverviewScreen(meetingDetails)
                    }
                    MeetingInfoTabs.JOIN_INFORMATION.ordinal -> {
                        CreateJoinInformationScreen(meetingDetails)
                    }
                    MeetingInfoTabs.DESCRIPTION.ordinal -> {
                        CreateDescriptionScreen(meetingDetails)
                    }
                }
            }
        }
    }

    /**
     * Builds the join information tab. The view model decides from the details whether one-tap
     * dial-in info and any join info exist.
     */
    @Composable
    private fun CreateJoinInformationScreen(details: MeetingDetails) {
        // Computed on every recomposition from the current details, so it changes with each
        // refreshed load.
        val oneTapDialInJoinInfo = meetingDetailsViewModel.getOneTapDialInJoinInfo(details)
        val isAnyJoinInformationExists = meetingDetailsViewModel.anyJoinInfoExists(details)
        val isMeetingOneTapJoinEnabled = mobileSettingsViewModel.isMeetingOneTapJoinEnabled
        JoinInfoScreen(
            isAnyJoinInformationExists,
            isMeetingOneTapJoinEnabled,
            oneTapDialInJoinInfo,
            details,
            joinMeetingAction = {
                MeetingsTelemetry.sendJoinMeetingLinkClickedOnMDP()
                onLocationOrUrlClicked(details.meetingLink)
            },
            globalCallInNumbersAction = { openGlobalCallInNumbersLink(details) },
        )
        // The padding gives trailing space below the join information.
        Spacer(
            Modifier
                .padding(24.dp),
        )
    }

    @Composable
    private fun CreateDescriptionScreen(details: MeetingDetails) {
        val ctx = requireContext()
        // Both view models come from this fragment's Koin scope at composition time. They build
        // the helper that supplies the cobranded link color for the description.
        val cobrandingViewModel: CobrandingViewModel = getKoinScope().get()
        val mobileSettingsViewModel: MobileSettingsViewModel =
            getKoinScope().get()
        val cobrandingColorsHelper = CobrandingColorsHelper(
            ctx,
            cobrandingViewModel,
            mobileSettingsViewModel,
        )
        val textAccentColor = cobrandingColorsHelper.textAccentColor

        // A link tap is logged and then routed through onLocationOrUrlClicked, so join-capable
        // links start a join instead of opening a browser.
        DescriptionInfoView(
            details,
            textAccentColor,
            onLinkClick = { url ->
                MeetingsTelemetry.sendMeetingDescriptionLinkClickedOnMDP()
                onLocationOrUrlClicked(url)
            },
        )
        Spacer(
            Modifier
                .padding(24.dp),
        )
    }

    /**
     * Builds the overview list: basic info with the join button, a room section when room
     * forwarding is enabled, then an invitee count header and one row per transformed item.
     */
    @Composable
    private fun CreateOverviewScreen(details: MeetingDetails) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            item {
                CreateMeetingBasicInfo(details)
            }
            // The room section exists only while the room-forward setting is on.
            // CreateRoomInfoSection checks the same setting again for the book-room entry.
            if (mobileSettingsViewModel.isAndroidRoomForwardEnabled) {
                item {
                    CreateRoomInfoSection(details)
                }
            }
            // The count uses the size of the same transformed list the rows below are built from.
            item {
                CreateInviteesCountHeader(meetingDetailsViewModel.transformMeetingDetails(details).size)
            }
            val list = meetingDetailsViewModel.transformMeetingDetails(details)
            items(list) { item ->
                CreateMeetingInviteesList(item)
            }
            item {
                Spacer(
                    Modifier
                        .padding(24.dp),
                )
            }
        }
    }

    /**
     * Shows the room section: a book-room entry when forwarding is enabled and the details allow
     * it, the forwarded-status banner, and the meeting's current rooms.
     */
    @Composable
    internal fun CreateRoomInfoSection(details: MeetingDetails) {
        val meetingRooms = meetingDetailsViewModel.getMeetingRooms(details)
        val showBookRoom = mobileSettingsViewModel.isAndroidRoomForwardEnabled &&
            details.showBookRoom
        // observeAsState starts at false, so the banner stays hidden until the LiveData emits.
        // updateSelectedRoom and onDestroyView set this flag.
        val showMeetingRoomStatusBanner by meetingDetailsViewModel.showMeetingRoomStatusBanner.observeAsState(
            false,
        )

        WebexDivider.SecondaryDivider()
        AddRoomsView(
            showBookRoom,
            meetingRooms.isNotEmpty(),
            showMeetingRoomStatusBanner,
            meetingRooms,
            addRoomAction = { startAddRoomFragment(conversationId, meetingId, eventId) },
            roomClickAction = {
                if (meetingRooms.size > 1) {
                    // For example, three rooms open the rooms list, and one room opens its details
                    // only when room info is enabled. Zero rooms, or one room with that setting
                    // off, do nothing.
                    startRoomsListFragment(details)
                } else if (meetingRooms.size == 1 && mobileSettingsViewModel.isMeetingRoomInfoEnabled) {
                    startRoomDetailsFragment(meetingRooms.first())
                }
            },
        )
    }

    /**
     * Shows the basic meeting info and a join button with the running call duration. Collab-space
     * and join taps use the conversation id taken from the details, not the fragment argument.
     */
    @Composable
    internal fun CreateMeetingBasicInfo(details: MeetingDetails) {
        val conversationId = details.conversationId.toString()

        BasicInfoView(
            details,
            conversationName,
            subTitle,
            meetingDetailsViewModel.isCollabSpaceButtonVisible(details),
            onLocationClick = {
                MeetingsTelemetry.sendMeetingLocationClickedOnMDP()
                onLocationOrUrlClicked(details.location)
            },
            onCollabClick = { onCollabSpaceTextClicked(conversationId) },
        )
        // This local shadows the property and turns the callId argument into the string key for
        // the call timer flow.
        val callId = callId.toString()

        // Shows an empty string until the timer flow emits its first duration.
        val meetingCallDuration by meetingDetailsViewModel.fetchCallTimer(callId)
            .collectAsState(Strings.empty())

        // The view model decides from the details whether the join button is visible; a tap logs
        // telemetry and then goes to onJoinButtonClicked.
        MeetingJoinBtn(
            details,
            meetingCallDuration,
            meetingDetailsViewModel.isJoinButtonVisible(details),
            onJoinClick = {
                MeetingsTelemetry.sendJoinMeetingClickedOnMDP()
                onJoinButtonClicked(conversationId)
            },
        )
    }

    /**
     * Example: with 1 invitee the plural resource picks its singular form and formats the number 1
     * into it. Other counts pick whatever quantity the current locale maps them to.
     */
    @Composable
    internal fun CreateInviteesCountHeader(inviteesCount: Int) {
        val modifier = Modifier
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 12.dp,
            )
        val text = resources.getQuantityString(
            com.daltadex.teams.R.plurals.participants_count_header,
            inviteesCount,
            inviteesCount,
        )
        WebexText.SecondaryText(
            text = text,
            modifier = modifier,
            fontSize = FontSize.MEDIUM,
        )
    }

    @Composable
    internal fun CreateMeetingInviteesList(item: MeetingDetailsListItem) {
        // Only people items produce a row; any other list item type is skipped.
        when (item) {
            is MeetingDetailsPeopleItem -> {
                CreateEachMeetingInvitee(item)
            }
        }
    }

    /**
     * Builds one invitee row with the avatar, the RSVP response text and organiser marking.
     * Tapping the row goes to onInviteeClicked.
     */
    @Composable
    private fun CreateEachMeetingInvitee(item: MeetingDetailsPeopleItem) {
        val participant = item.meetingDetailsParticipant
        val contactId = participant.contactId
        val imageWrapper =
            avatarViewModel.getContactAvatarByUuid(contactId, ImageSize.Small)
        // context is nullable. When the fragment is detached, itemVm and the response are null,
        // and InviteeView receives a null response.
        val itemVm =
            context?.let { ctx ->
                MeetingDetailsItemViewModel(
                    ctx,
                    imageWrapper,
                    participant,
                    meetingDetailsViewModel.isOrganiser(item),
                )
            }
        val response = itemVm?.calendarResponse(item)
        InviteeView(
            response,
            item.meetingDetailsParticipant,
            avatarViewModel,
            onInviteeClick = {
                onInviteeClicked(participant)
            },
        )
    }

    @Composable
    private fun EditMeetingErrorDialogView() {
        // The alert pair holds the title first and the text second; a dialog appears whenever a
        // pair is present and the flag below is still true.
        val pair = meetingSchedulerViewModel.errorAlert.observeAsState()
        // Starts true, and only dismissal sets it to false. rememberSaveable keeps that value
        // across recreation, so after one dismissal this composition draws no further alert.
        val editMeetingErrorDialogView = rememberSaveable { mutableStateOf(true) }
        pair.value?.let {
            if (editMeetingErrorDialogView.value) {
                MeetingsTelemetry.sendMeetingEditedErrorDialogEvent()
                WebexAlertDialog.showOkOnlyInfoAlert(
                    visible = editMeetingErrorDialogView.value,
                    title = it.first,
                    message = it.second,
                    okButtonLabel = getString(R.string.LS_Ok),
                    onOkButtonClick = {
                        editMeetingErrorDialogView.value = false
                    },
                )
            }
        }
    }

    /**
     * Confirming clears the view model's delete flag, deletes the single meeting, closes the pane
     * and navigates back. Dismissing or cancelling only clears the flag.
     */
    @Composable
    private fun DeleteMeetingDialog() {
        if (meetingDetailsViewModel.showDeleteMeetingDialog.value) {
            val title = getString(R.string.LS_DeleteMeetingTitle)
            val message = getString(R.string.LS_DeleteMeetingText)
            val confirmText = getString(com.daltadex.teams.R.string.delete)
            val dismissText = getString(com.daltadex.teams.R.string.cancel)
            WebexAlertDialog.showWebexAlertDialog(
                title = title,
                message = message,
                positiveButtonLabel = confirmText,
                negativeButtonLabel = dismissText,
                onDismissRequest = { onDeleteDialogDismissed() },
                onPositiveButtonClick = {
                    meetingDetailsViewModel.onShowDeleteMeetingConfirmation(false)
                    meetingDetailsViewModel.deleteMeeting()
                    (activity as? TeamsActivity)?.closePane()
                    handleBackNavigation()
                },
                onNegativeButtonClick = { onDeleteDialogDismissed() },
            )
        }
    }

    /**
     * Offers the options "this meeting only" and "this series". The chosen option is stored in the
     * view model through onDeleteOptionConfirmed and read back on confirm.
     */
    @Composable
    private fun DeleteMeetingSeriesDialog() {
        // The option order matters: the dialog's onOptionFalse and onOptionTrue callbacks map to
        // the first and second text.
        val selectableOptions = listOf(
            requireContext().getString(com.daltadex.teams.R.string.meeting_delete_this_meeting_only),
            requireContext().getString(com.daltadex.teams.R.string.meeting_delete_this_series),
        )
        if (meetingDetailsViewModel.showDeleteMeetingDialog.value) {
            val title = getString(R.string.LS_RecurrenceDeleteOccurrenceMeetingTitle)
            val message = getString(R.string.LS_RecurrenceDeleteConfrimMessage)
            val confirmText = getString(com.daltadex.teams.R.string.delete)
            val dismissText = getString(com.daltadex.teams.R.string.cancel)
            MeetingDeleteSeriesDialogView(
                title = title,
                text = message,
                selectableButtonTexts = selectableOptions,
                confirmBtnText = confirmText,
                cancelBtnText = dismissText,
                onDismiss = { onDeleteDialogDismissed() },
                onConfirm = { onDeleteSeriesPositiveButtonClicked() },
                onCancel = { onDeleteDialogDismissed() },
                onOptionFalse = { meetingDetailsViewModel.onDeleteOptionConfirmed(false) },
                onOptionTrue = { meetingDetailsViewModel.onDeleteOptionConfirmed(true) },
            )
        }
    }

    /**
     * The choice is held locally and starts at the single occurrence, so confirming without
     * touching an option edits only this instance.
     */
    @Composable
    private fun EditMeetingSeries(onDismiss: () -> Unit) {
        val shouldOperateOnSeries = remember { mutableStateOf(false) }
        val selectableOptions = listOf(
            requireContext().getString(R.string.LS_RecurrenceEditConfirmSingleMeeting),
            requireContext().getString(R.string.LS_RecurrenceEditConfirmSeriesMeeting),
        )
        val title = getString(R.string.LS_RecurrenceEditConfirmTitle)
        val text = getString(R.string.LS_RecurrenceEditConfirmMessage)
        val confirmBtnText = getString(R.string.LS_RecurrenceEdit)
        val cancelBtnText = getString(com.daltadex.teams.R.string.cancel)

        return MeetingEditSeriesDialogView(
            title = title,
            text = text,
            selectableButtonTexts = selectableOptions,
            confirmBtnText = confirmBtnText,
            cancelBtnText = cancelBtnText,
            onDismiss = { onDismiss() },
            onConfirm = {
                if (shouldOperateOnSeries.value) {
                    // Series edits and single-instance edits send different telemetry, and both
                    // pass isRecurring true to the scheduler.
                    MeetingsTelemetry.sendRecurrenceSeriesEditedEvent()
                    editScheduledMeeting(true, isRecurring = true)
                } else {
                    MeetingsTelemetry.sendRecurrenceInstanceEditedEvent()
                    editScheduledMeeting(false, isRecurring = true)
                }
            },
            onCancel = { onDismiss() },
            onOptionFalse = { shouldOperateOnSeries.value = false },
            onOptionTrue = { shouldOperateOnSeries.value = true },
        )
    }

    /**
     * Navigates to the scheduler destination with the meeting id, the event id and both flags.
     */
    private fun editScheduledMeeting(operateOnSeries: Boolean, isRecurring: Boolean = false) {
        TeamsLogger.debug("MeetingInformation", operateOnSeries.toString())
        // MEETING_ID goes in as a UUID here, while the rooms-list bundle puts it as a string, so
        // each destination reads the type it is given.
        val args = bundleOf(
            MEETING_ID to meetingId,
            EVENT_ID to eventId,
            "operateOnSeries" to operateOnSeries,
            "isRecurring" to isRecurring,
        )
        findNavController().navigateOrCatch(com.daltadex.teams.R.id.nav_meeting_scheduler, args)
    }

    /**
     * Clears the dialog flag first, then deletes either the whole series or one occurrence, and
     * leaves the screen.
     */
    private fun onDeleteSeriesPositiveButtonClicked() {
        meetingDetailsViewModel.onShowDeleteMeetingConfirmation(false)
        // A null LiveData value counts as false, so if no option was ever confirmed, only the
        // occurrence is deleted.
        val deleteMeetingSeries =
            meetingDetailsViewModel.deleteMeetingSeriesLiveData.value == true
        if (deleteMeetingSeries) {
            meetingDetailsViewModel.deleteMeeting(true)
        } else {
            meetingDetailsViewModel.deleteMeeting()
        }
        (activity as? TeamsActivity)?.closePane()
        handleBackNavigation()
    }

    private fun onDeleteDialogDismissed() {
        meetingDetailsViewModel.onShowDeleteMeetingConfirmation(false)
    }

    /**
     * The global call-in link is read from the audio section of the Webex meeting details and
     * opened in a browser.
     */
    private fun openGlobalCallInNumbersLink(meetingDetails: MeetingDetails) {
        val globalCallinNumberWebLink =
            meetingDetails.webexMeetingDetail.audio.globalCallinNumberWebLink
        openLinkWithBrowser(globalCallinNumberWebLink)
    }

    /**
     * The view model stores the status for one occurrence or the series. Decline also closes the
     * pane and navigates back, while any other status leaves the screen open.
     */
    internal fun handleRSVPStatus(
        status: MeetingRSVPStatus,
        operateOnSeries: Boolean,
    ) {
        meetingDetailsViewModel.setRSVPStatus(status, operateOnSeries)
        if (status == MeetingRSVPStatus.Decline) {
            (activity as? TeamsActivity)?.closePane()
            handleBackNavigation()
        }
    }

    /**
     * Collects the current selection, invitees and time range from the scheduler data and passes
     * them to the add-room screen; its result comes back through onFragmentResult.
     */
    private fun startAddRoomFragment(
        conversationUuid: UUID,
        meetingUuid: UUID,
        eventId: String,
    ) {
        MeetingsTelemetry.sendAddRoomClickedEvent()
        // The Safe Args builder takes the selected rooms and invitees as arrays, so both lists are
        // copied into arrays here.
        val selectedRooms = selectedRooms.toTypedArray()
        val invitees = meetingSchedulerData.invitees.toTypedArray()
        val startTime = meetingSchedulerData.startTimeInMillis
        val endTime = meetingSchedulerData.endTimeInMillis
        val timeZone = meetingSchedulerData.timeZoneItem

        val addRoomBundle =
            AddRoomFragmentArgs.Builder(selectedRooms, invitees)
                .setConversationId(conversationUuid)
                .setMeetingId(meetingUuid)
                .setEventId(eventId)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setTimeZone(timeZone)
                .build().toBundle()

        // The add-room destination gets the built bundle; the rooms it returns are handled by
        // updateSelectedRoom.
        findNavController().navigateOrCatch(
            com.daltadex.teams.R.id.addRoomFragment,
            addRoomBundle,
        )
    }

    /**
     * Passes the ids as strings, together with the meeting's current rooms as an array, to the
     * rooms-list screen.
     */
    private fun startRoomsListFragment(meetingDetails: MeetingDetails) {
        MeetingsTelemetry.sendRoomsListViewedEvent()
        val roomsListFragmentBundle = bundleOf(
            CONVERSATION_ID to conversationId.toString(),
            MEETING_ID to meetingId.toString(),
            CALL_ID to callId.toString(),
            EVENT_ID to eventId,
            "meetingRooms" to meetingDetailsViewModel.getMeetingRooms(meetingDetails).toTypedArray(),
        )
        findNavController().navigateOrCatch(
            com.daltadex.teams.R.id.roomsListFragment,
            roomsListFragmentBundle,
        )
    }

    /**
     * Passes both the whole room contact and its id to the room card screen.
     */
    private fun startRoomDetailsFragment(meetingDetailsContact: MeetingDetailsContact) {
        MeetingsTelemetry.sendRoomDetailSectionViewedEvent()
        val roomDetailsFragmentBundle = bundleOf(
            "meetingDetailRoom" to meetingDetailsContact,
            "contactId" to meetingDetailsContact.contactId,
        )
        findNavController().navigateOrCatch(
            com.daltadex.teams.R.id.meetingRoomCardFragment,
            roomDetailsFragmentBundle,
        )
    }

    private fun shareMeeting(meetingDetails: MeetingDetails) {
        TeamsLogger.debug("JoinMeeting", "meeting title:${meetingDetails.subject}")
        // The shared text comes from the view model; the passed details are used only for the log
        // line.
        val content = meetingDetailsViewModel.getShareMeetingContent()
        val shareIntent = IntentUtils.getTextShareIntent(content)
        startActivitySafely(shareIntent)
    }

    /**
     * Opens a contact card for anyone but the signed-in user, and then sends telemetry.
     */
    private fun onInviteeClicked(meetingParticipant: MeetingDetailsContact) {
        if (meetingParticipant.contactId == avatarViewModel.selfContactId) {
            return
        }
        // Compact devices navigate to the contact card destination, while medium or larger devices
        // show the card as a dialog over the activity.
        if (!OSUtils.isMediumOrExpandedDevice(context)) {
            val direction =
                MainNavDirections.actionGlobalContactCardFragment(
                    meetingParticipant.contactId.toString(),
                )
            findNavController().safeNavigate(direction)
        } else {
            ContactCardFragment.newInstance(
                meetingParticipant.contactId.toString(),
                showDialog = true,
            ).show(requireActivity().supportFragmentManager, "CONTACT_CARD_DIALOG_FRAGMENT")
        }

        MeetingsTelemetry.sendContactCardViewedEvent()
    }

    /**
     * Used for meeting links, locations and description links alike. The join flow is tried first
     * with the link and this event id.
     */
    private fun onLocationOrUrlClicked(meetingLink: String) {
        val handleJoinMeeting =
            joinMeetingHelper.handleJoinMeeting(
                RequestJoinMeetingParams(
                    meetingLinkOrNumber = meetingLink,
                    source = "meetings_join_detail_page",
                    eventId = eventId,
                ),
            )
        if (handleJoinMeeting.handled()) {
            TeamsLogger.debug(
                "JoinMeeting",
                "Handled by RequestJoinMeetingViewModel, origin: meetings_join_detail_page",
            )
        } else {
            // The link opens in a browser only when the join helper reports it was not handled.
            openLinkWithBrowser(meetingLink)
        }
    }

    /**
     * Lets the join helper move to or handle an existing join first, using the fragment's call and
     * meeting ids.
     */
    private fun onJoinButtonClicked(conversationId: String) {
        if (!joinMeetingHelper.moveOrHandleJoinMeeting(
                callId = callId.toString(),
                meetingId = meetingId.toString(),
                origin = "meetings_join_detail_page",
                eventId = eventId,
            )
        ) {
            // Reached only when the helper returned false. Webex Teams and third-party call types
            // continue to the interstitial screen; other types are only logged.
            val joinCallInfo: JoinCallInfo = meetingDetailsViewModel.startCall()
            when (joinCallInfo.type) {
                JoinCallType.WebexTeams, JoinCallType.ThirdPartyMeeting -> {
                    TeamsLogger.info("JoinMeeting", "JoinCallType: ${joinCallInfo.type}, callId: ${joinCallInfo.callId}")
                    val args = MeetingInterstitialFragmentArgs.Builder(
                        conversationId,
                        joinCallInfo.callId,
                    ).setCallOrigin("meetings_join_early").build()
                    MeetingInterstitialActivity.start(requireContext(), args)
                }

                else ->
                    TeamsLogger.info("JoinMeeting", "JoinCallType: ${joinCallInfo.type}, callId: ${joinCallInfo.callId}")
            }
        }
    }

    private fun onCollabSpaceTextClicked(conversationId: String) {
        // Navigates to the message screen for the conversation only when the id string is a valid
        // UUID; otherwise the tap does nothing.
        if (conversationId.isValidUuid()) {
            val direction = MeetingInformationFragmentDirections
                .actionMeetingInformationFragmentToMessageFragment(
                    conversationId,
                )
            findNavController().safeNavigate(direction)
        }
    }
}
