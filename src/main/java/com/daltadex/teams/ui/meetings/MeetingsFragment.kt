/*
 * Hosts the Meet tab's month-calendar view of meetings: a collapsing app bar holds a CalendarView
 * and a toolbar, and below it a Compose meeting list plus a Compose empty-state layer placed
 * behind it in the same CoordinatorLayout. Tapping a date updates the selected colors and asks
 * MeetingsViewModel for that day's meetings, while both Compose layers observe
 * getMeetings(currDate) and draw from the same result. An app bar offset listener keeps the toggle
 * button, the calendar visibility under accessibility and calendarExpansionState in step with how
 * far the bar is collapsed. The flow assumes onCreateView has built the binding, the helpers and
 * the Compose hosts before onViewCreated wires listeners, and onDestroyView unhooks them before
 * the binding is dropped. Calendar permission results are routed to one of two calendar settings
 * screens, chosen by a settings flag and the screen size.
 */
package com.daltadex.teams.ui.meetings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.color.MaterialColors
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.LocalCalendarAuthorization
import com.daltadex.scf.commonhead.models.Meeting
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.scf.commonhead.viewmodels.IWebExCrossLaunchViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.meetings.details.MeetingDetailsViewModel
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.telemetry.MeetingsTelemetry
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.appshared.utils.MeetingUtils
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.databinding.FragmentMeetingsBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.meetingscalendar.CalendarView
import com.daltadex.teams.model.Result
import com.daltadex.teams.security.AppConfig
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.bottomsheet.BottomSheetListener
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.localcalendars.CalendarOptionsFragment
import com.daltadex.teams.ui.localcalendars.CalendarPickerViewModel
import com.daltadex.teams.ui.localcalendars.LocalCalendarMonitor
import com.daltadex.teams.ui.localcalendars.LocalCalendarSettingsFragment
import com.daltadex.teams.ui.meetings.recordings.MeetingsTabsFragmentDirections
import com.daltadex.teams.ui.meetings.recordings.MeetingsViewTypeOnChangeListener
import com.daltadex.teams.ui.meetings.views.ConnectCalendarExpandedWidthView
import com.daltadex.teams.ui.meetings.views.ConnectCalendarView
import com.daltadex.teams.ui.meetings.views.EmptyMeetingsView
import com.daltadex.teams.ui.settings.PerUserSettings
import com.daltadex.teams.ui.views.CheckableImageView
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.DeviceInfoManager
import com.daltadex.teams.util.NavUtils
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.util.navigateOrCatch
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.daltadex.teams.palette.R as PaletteR

/**
 * Also receives the details-page callback through InvokedMeetingDetails and acts as a
 * BottomSheetListener.
 */
class MeetingsFragment : BaseFragment(), InvokedMeetingDetails, BottomSheetListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentMeetingsBinding? = null
    /**
     * Any access outside that window, including from the listeners below, throws
     * IllegalStateException rather than returning null.
     */
    private val binding get() = _binding ?: error("Binding accessed after view destroyed")

    /**
     * These getters read through binding on every call, so they share its lifetime and must not be
     * cached across view recreation.
     */
    private val calendarToggleTitle: TextView
        get() = binding.meetingsToolbarContent.calendarToggleTitle
    private val calendarToggleButton: CheckableImageView
        get() = binding.meetingsToolbarContent.calendarToggleButton
    private val calendar: CalendarView
        get() = binding.calendar

    /**
     * Kept so onDestroyView can detach the exact listener instance that subscribeUI added.
     */
    private var appBarOffsetListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Resolved in onAttach from the NavHostFragment's parent; it stays null when this fragment is
     * not nested that way, and the safe calls then drop the notification.
     */
    private var onMeetingsViewTypeChangeListener: MeetingsViewTypeOnChangeListener? = null

    /**
     * ComposeView hosted inside the CoordinatorLayout as a background layer for the empty state.
     * Created in [setupBackgroundEmptyView] and removed in [onDestroyView].
     */
    private var backgroundEmptyView: ComposeView? = null

    /**
     * Assigned in onCreateView; getColor, updateUI and updateCalendar read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cobrandingColorsHelper: CobrandingColorsHelper

    /**
     * Set to true only by invokedMeetingDetailsPage and never reset within this class.
     */
    private var wentToDetailsView = false

    private val applicationViewModel: TeamsActivity.ApplicationViewModel by activityViewModel()

    private val deviceInfoManager: DeviceInfoManager by inject()

    internal val meetingViewModel: MeetingsViewModel by viewModel()
    /**
     * Compose state, so composables that read it recompose when onDateChange moves the selection;
     * only this class can write it.
     */
    internal var startDate by mutableStateOf(Date(System.currentTimeMillis()))
        private set

    private val meetingDetailsViewModel: MeetingDetailsViewModel by viewModel()
    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()
    private val calendarPickerViewModel: CalendarPickerViewModel by viewModel()
    private val avatarViewModel: AvatarViewModel by inject()
    private val coreFramework: CoreFramework by inject()
    private val scfWebExCrossLaunchViewModel: IWebExCrossLaunchViewModel by inject()

    /**
     * Lazy, so the helper is built with a fully constructed fragment; onCreateView calls
     * initialize on it before any join can happen.
     */
    private val joinMeetingHelper: JoinMeetingHelper by lazy { JoinMeetingHelper(this) }

    internal val appConfig: AppConfig by inject()

    /**
     * Captured once when the fragment is constructed, so "today" for highlighting, the Today
     * button and getMeetings stays fixed for this instance's lifetime.
     */
    private val currDate = Date(System.currentTimeMillis())

    private val settings: Settings by inject()

    internal val perUserSettings: PerUserSettings by inject()
    private val localCalendarMonitor: LocalCalendarMonitor by inject()

    /**
     * Created enabled; onResume registers it and onPause removes it, so the tab's back handling
     * only applies while the fragment is resumed.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as TeamsActivity).handleTabBackPresses(NavigationTabType.Meet)
        }
    }

    companion object {
        const val LOWER_PARTICIPANT_COUNT = 9
    }

    /**
    * Month-view expansion fraction: 1.0 when the calendar (month grid) is fully expanded, 0.0 when
    * collapsed. Updated by the app bar offset listener set up in [subscribeUI].
    */
   private val calendarExpansionState = mutableStateOf(0f)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Resets the selection to today on each view creation, dropping any date picked in an
        // earlier view.
        startDate = currDate
        // When the week view preference is saved, navigation to the week view starts at once, but
        // inflation below still runs so that onViewCreated finds a valid binding.
        if (settings.isWeekView) {
            openWeekViewFragment()
        }
        _binding = FragmentMeetingsBinding.inflate(inflater, container, false)
        // Lets data-bound expressions in the layout follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        val context = requireContext()
        // Must exist before onViewCreated, because updateCalendar and updateUI read its colors
        // through getColor and textAccentColor.
        cobrandingColorsHelper = CobrandingColorsHelper(context, (getKoinScope().get<CobrandingViewModel>()), getKoinScope().get<MobileSettingsViewModel>())
        joinMeetingHelper.initialize()
        // Runs after the binding is assigned, because findCoordinatorLayout reads
        // binding.meetingAppBar.
        setupBackgroundEmptyView()
        binding.meetingListCompose.apply {
            // Disposes the list composition when the view lifecycle is destroyed, so it does not
            // outlive the binding it reads.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent { WebexTheme { MeetingListViewContent() } }
        }
        return binding.root
    }

    /**
     * Hosts the BackgroundEmptyViewContent as a ComposeView in the CoordinatorLayout at index 0 so it sits
     * behind the other children. Does nothing if the view already exists and is attached to that layout.
     */
    private fun setupBackgroundEmptyView() {
        // If the app bar's parent is not a CoordinatorLayout, no empty-state layer is added.
        val coordinatorLayout = findCoordinatorLayout() ?: return
        // Already created and still attached — keep it.
        if (backgroundEmptyView != null && backgroundEmptyView?.parent == coordinatorLayout) return
        // Uses the same disposal strategy as the list, so its composition ends with the view
        // lifecycle.
        val emptyView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                WebexTheme {
                    BackgroundEmptyViewContent()
                }
            }
        }
        // Stored so onDestroyView can detach it and the attached check above can avoid adding a
        // second copy.
        backgroundEmptyView = emptyView

        // Add at index 0 so it is drawn behind the other children of the CoordinatorLayout.
        coordinatorLayout.addView(
            emptyView,
            0,
            CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Resolves the fragment's CoordinatorLayout, which hosts the collapsing app bar layout.
     */
    private fun findCoordinatorLayout(): CoordinatorLayout? =
        binding.meetingAppBar.parent as? CoordinatorLayout

    /**
     * Background layer shown only when the Meet tab has no meetings. It derives the empty state from the
     * same meetings data as the list and fades out as the calendar expands.
     */
    @Composable
    internal fun BackgroundEmptyViewContent() {
        // neverEqualPolicy makes every emission trigger recomposition, even when the new Result
        // equals the previous one.
        val result = observeAsState(
            meetingViewModel.getMeetings(currDate),
            Result.Loading(),
            neverEqualPolicy()
        ).value
        // Read through the delegate so this composable recomposes when the app bar listener writes
        // a new fraction.
        val calendarExpansion by calendarExpansionState
        // Alpha is the inverse of expansion: for example, 0.3 expansion gives 0.7 alpha. The
        // spring is critically damped (ratio 1) with high stiffness, so it follows the value
        // closely without overshoot.
        val iconAlpha by animateFloatAsState(
            1f - calendarExpansion,
            spring(dampingRatio = 1f, stiffness = 10000f),
            label = "iconAlpha"
        )
        // Empty and Failure both show the empty view; a success shows it only for a non-null,
        // empty list; Loading and every other case draw nothing.
        when (result) {
            is Result.Empty, is Result.Failure -> EmptyMeetingsView(
                R.string.empty_meetings_header,
                R.string.empty_meetings_info,
                PaletteR.drawable.ic_empty_meetings,
                iconAlpha
            )
            is Result.SuccessWithParam -> {
                // A null payload falls through and shows nothing, just like a non-empty list.
                val data = result.data as ArrayList<*>?
                if (data != null && data.isEmpty()) {
                    EmptyMeetingsView(
                        R.string.empty_meetings_header,
                        R.string.empty_meetings_info,
                        PaletteR.drawable.ic_empty_meetings,
                        iconAlpha
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Looks two levels up: this fragment's parent is expected to be a NavHostFragment whose own
     * parent implements the view-type listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so any other parent type leaves the listener null instead of throwing.
        val navHostFragment = parentFragment as? NavHostFragment
        onMeetingsViewTypeChangeListener = navHostFragment?.parentFragment as? MeetingsViewTypeOnChangeListener
    }

    override fun onStart() {
        super.onStart()
        // Starts the calendar hidden under accessibility so screen readers do not traverse it;
        // meetingAppBarStateUpdate and the offset listener show it again when the bar expands.
        if (isAdded && AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            // With accessibility enabled the calendar stays hidden until it is expanded.
            binding.calendar.visibility = View.INVISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The offset listener is registered first, so any later app bar movement already updates
        // the toggle and the expansion state.
        subscribeUI()
        updateCalendar()
        updateUI()
        setupWeekViewButton()
        // Sets the toolbar title and its description for the current month before the calendar
        // reports any month change.
        onMonthChange(currDate)
        // Triggers a calendar-change notification each time the view is created.
        localCalendarMonitor.notifyCalendarChanged()
    }

    override fun onPause() {
        super.onPause()
        TeamsLogger.debug("Meetings", "onPause")
        onBackPressedCallback.remove()
        // Periodic fetching runs only while the fragment is resumed; onResume turns it back on.
        meetingViewModel.setFetchTimerEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        TeamsLogger.debug("Meetings", "onResume")
        // Registering with viewLifecycleOwner also removes the callback when the view is
        // destroyed, in addition to the explicit removal in onPause.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        meetingViewModel.setFetchTimerEnabled(true)
    }

    override fun onDetach() {
        onMeetingsViewTypeChangeListener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        TeamsLogger.debug("Meetings", "onDestroyView")
        // Must come before _binding is cleared, because removing the listener goes through
        // binding.
        appBarOffsetListener?.let { binding.meetingAppBar.removeOnOffsetChangedListener(it) }
        // Detaches the empty layer from whatever parent holds it, so a recreated view does not
        // inherit a stale copy.
        backgroundEmptyView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        backgroundEmptyView = null
        _binding = null
        super.onDestroyView()
    }

    /**
    * Fill the view hierarchy with the content to present on the list.
    */
    @Composable
    fun MeetingListViewContent() {
        // Uses the same source, initial value and policy as the background layer, so both layers
        // judge emptiness from the same data.
        val meetingsResultState = observeAsState(
            meetingViewModel.getMeetings(currDate),
            Result.Loading(),
            neverEqualPolicy()
        )
        // Computed on each recomposition, so it reflects the permission state at that moment.
        val isConnectedToCalendar = isConnectedToCalendar()
        val isMeetingsTabFTEEnabled = mobileSettingsViewModel.isMeetingsTabFTEEnabled
        val requestPermission = { requestCalendarAccessPermission() }
        val onMaybeLater = { maybeLaterClicked: MutableState<Boolean> -> onMaybeLaterOptionClicked(maybeLaterClicked) }
        val result = meetingsResultState.value
        // True only for a success carrying a non-null, non-empty collection; Loading, Empty and
        // Failure all count as no meetings.
        val hasMeetings = result is Result.SuccessWithParam &&
            (result.data as Collection<*>?)?.isNotEmpty() == true
        Surface(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            color = if (hasMeetings) {
                WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
            } else {
                Color.Transparent
            }
        ) {
            MeetingListViewContentBody(
                meetingListItemsStateList = meetingsResultState,
                isConnectedToCalendar = isConnectedToCalendar,
                isMeetingsTabFTEEnabled = isMeetingsTabFTEEnabled,
                requestCalendarAccessPermission = requestPermission,
                onMaybeLaterOptionClicked = onMaybeLater
            )
        }
    }

    @Composable
    internal fun MeetingsExistFTEConnectCalendarView(
        maybeLaterClickedState: MutableState<Boolean>,
        isConnectedToCalendar: Boolean,
        isMeetingsTabFTEEnabled: Boolean,
        requestCalendarAccessPermission: () -> Unit,
        onMaybeLaterOptionClicked: (MutableState<Boolean>) -> Unit
    ) {
        // The prompt appears only when no calendar is connected and the FTE flag is on; otherwise
        // this composable emits nothing.
        if (!isConnectedToCalendar && isMeetingsTabFTEEnabled) {
            // The cast assumes the composition's context is an Activity, which
            // calculateWindowSizeClass requires.
            val context = LocalContext.current as Activity
            val windowSize = calculateWindowSizeClass(context)
            // Only expanded width combined with compact height picks the wide layout; every other
            // size combination uses ConnectCalendarView and receives the width class.
            when (windowSize.widthSizeClass == WindowWidthSizeClass.Expanded && windowSize.heightSizeClass == WindowHeightSizeClass.Compact) {
                true -> {
                    ConnectCalendarExpandedWidthView(
                        isMeetVittoryDesign = true,
                        onConnect = {
                            MeetingsTelemetry.sendConnectCalendarWhenMeetingsExistFTEEvent()
                            requestCalendarAccessPermission()
                        },
                        onMayBeLater = {
                            MeetingsTelemetry.sendMayBeLaterOnConnectCalendarFTEEvent()
                            onMaybeLaterOptionClicked(maybeLaterClickedState)
                        }
                    )
                }

                false -> {
                    ConnectCalendarView(
                        isMeetVittoryDesign = true,
                        onConnect = {
                            MeetingsTelemetry.sendConnectCalendarWhenMeetingsExistFTEEvent()
                            requestCalendarAccessPermission()
                        },
                        onMayBeLater = {
                            MeetingsTelemetry.sendMayBeLaterOnConnectCalendarFTEEvent()
                            onMaybeLaterOptionClicked(maybeLaterClickedState)
                        },
                        windowSizeClass = windowSize.widthSizeClass
                    )
                }
            }
        }
    }

    private fun onMaybeLaterOptionClicked(maybeLaterClickedState: MutableState<Boolean>) {
        // Persists the choice per user and then flips the caller's state, so the current
        // composition reacts without rereading the preference.
        perUserSettings.setBooleanPref(
            PerUserSettings.BooleanPerUserPreference.SHARED_PREFERENCE_IS_MAYBE_LATER_CALENDAR_FTE_CLICKED,
            true
        )
        maybeLaterClickedState.value = true
    }

    private fun isConnectedToCalendar(): Boolean {
        // Comes from the view model, so a hybrid calendar counts as connected even without the OS
        // permission.
        val hasActiveLocalOrHybidCalendar = meetingViewModel.hasHybridCalendar
        TeamsLogger.debug("Meetings", "hasHybridCalendar: $hasActiveLocalOrHybidCalendar")
        // Either source is enough: the READ_CALENDAR grant or an active hybrid calendar.
        return permissionsHelperV2.hasAllPermissions(PermissionRequest.READ_CALENDAR) || hasActiveLocalOrHybidCalendar
    }

    private fun requestCalendarAccessPermission() {
        // Makes no request when the permission is already held, so the callback and the navigation
        // after it do not run in that case.
        if (!permissionsHelperV2.hasAllPermissions(PermissionRequest.READ_CALENDAR)) {
            // The result callback forwards only the request code, and handlePermissionResult
            // checks the grant again itself.
            permissionHandler?.requestUserPermissions(
                PermissionRequest.READ_CALENDAR,
                permissionResult = { requestCode, _ -> handlePermissionResult(requestCode) }
            )
        }
    }

    /**
     * Only READ_CALENDAR results are acted on; other request codes are ignored.
     */
    private fun handlePermissionResult(permRequest: PermissionRequest) {
        when (permRequest) {
            PermissionRequest.READ_CALENDAR -> {
                val settings = getKoinScope().get<Settings>()
                val hasPermission = permissionsHelperV2.hasAllPermissions(permRequest)
                // Authorization status and the stored denial flag are updated only while the
                // fragment is attached; the navigation below runs either way.
                if (isAdded) {
                    if (hasPermission) {
                        TeamsLogger.info("Calendar", "Calendar read access granted.")
                        calendarPickerViewModel.setLocalCalendarAuthorizationStatus(LocalCalendarAuthorization.Authorized)
                        settings.hasPermanentlyDeniedCalendarPermissions = false
                    } else {
                        // Every refusal that reaches this branch is recorded as a permanent
                        // denial, both in the picker view model and in settings.
                        TeamsLogger.info("Calendar", "Calendar read access permanently denied.")
                        calendarPickerViewModel.setLocalCalendarAuthorizationStatus(LocalCalendarAuthorization.DeniedPermanently)
                        settings.hasPermanentlyDeniedCalendarPermissions = true
                    }
                }
                // Navigates after both grant and denial, so the user always lands on a calendar
                // settings screen whose up target is the meetings tabs destination.
                navigateToLocalCalendarSetting(R.id.meetingsTabsFragment)
            }
            else -> {}
        }
    }
    private fun navigateToLocalCalendarSetting(
        @IdRes navigateUpToID: Int
    ) {
        // Does nothing when the fragment is detached from its activity.
        activity?.let { activity ->
            val navController = NavUtils.getTeamsDefaultNavController(activity)
            // The flag picks between two screens: the calendar options screen when on, the older
            // local calendar settings screen when off.
            val calendarToggleEnabled = mobileSettingsViewModel.isCalendarSettingsEnabled
            if (calendarToggleEnabled) {
                TeamsLogger.debug("Calendar", "navigate to new calendarOptions")
                // In this branch, a fold reported by the activity view model also counts as an
                // expanded screen.
                val deviceIsExpandedScreen = deviceInfoManager.isExpandedScreen(
                    requireActivity()
                ) || applicationViewModel.isFold().value == true
                if (!deviceIsExpandedScreen) {
                    // Compact screens navigate inside the default nav graph; navigateOrCatch is
                    // used here instead of a raw navigate call.
                    MeetingsTabsFragmentDirections.actionCalendarOptionsFragment().apply {
                        navController.navigateOrCatch(context, this)
                    }
                } else {
                    val supportFragmentManager = activity.supportFragmentManager
                    // Expanded screens show the options screen as a dialog on the activity's
                    // fragment manager, under a fixed tag.
                    val calendarOptionsFragment = CalendarOptionsFragment.newInstance(true)
                    calendarOptionsFragment.show(supportFragmentManager, "CALENDAR_OPTIONS_FRAGMENT")
                }
            } else {
                TeamsLogger.debug("Calendar", "navigate to localCalendarSettings")
                val deviceIsExpandedScreen = deviceInfoManager.isExpandedScreen(requireActivity())
                if (deviceIsExpandedScreen) {
                    val supportFragmentManager = activity.supportFragmentManager
                    // The up destination id is passed through in both the dialog and the
                    // navigation form of this screen.
                    val localCalendarSettingsFragment = LocalCalendarSettingsFragment.newInstance(true, navigateUpToID)
                    localCalendarSettingsFragment.show(supportFragmentManager, "MEETING_ADD_CALENDAR_SETTING_FRAGMENT")
                } else {
                    MeetingsTabsFragmentDirections.actionCalendarSettingsFragment(navigateUpToID).apply {
                        navController.navigateOrCatch(context, this)
                    }
                }
            }
        }
    }

    /**
     * The sheet reports the user's choice back through handleRSVPStatus.
     */
    internal fun showBottomSheet(meeting: Meeting, optedRSVPStatus: MeetingRSVPStatus) {
        MeetingFragmentUtils.showBottomSheet(
            meeting,
            optedRSVPStatus,
            requireActivity(),
            ::handleRSVPStatus
        )
    }

    internal fun handleRSVPStatus(meeting: Meeting, meetingRSVPStatus: MeetingRSVPStatus, isSeries: Boolean) {
        // Drops late callbacks that arrive after the fragment has been detached.
        if (!isAdded) return

        meetingDetailsViewModel.handleRSVPStatus(meeting, meetingRSVPStatus, isSeries)
    }

    internal fun joinMeeting(meeting: Meeting) {
        // Passes the shared view models, the framework and the join helper set up in onCreateView.
        MeetingFragmentUtils.joinMeeting(meeting, requireContext(), avatarViewModel, coreFramework, scfWebExCrossLaunchViewModel, joinMeetingHelper, meetingViewModel)
    }

    internal fun onMeetingsListItemViewClicked(meeting: Meeting) {
        // Telemetry records the calendar tab as the entry point before the details screen opens.
        MeetingsTelemetry.sendMDPOpenedEvent(MeetingsTelemetry.MDPEntryPointType.MEETINGS_CALENDAR_TAB)
        // The bundle carries the meeting identifiers plus a flag that hides the navigation icon
        // when shown in a dual pane.
        activity?.let { parentActivity ->

            parentActivity.displayMasterDetailLayout(
                R.id.meetingInformationFragment,
                bundleOf(
                    "meetingId" to meeting.meetingId,
                    "eventId" to meeting.eventId,
                    "callId" to meeting.callId,
                    "conversationId" to meeting.conversationId,
                    "conversationName" to meeting.conversationName,
                    "subTitle" to meeting.subtitle,
                    "hideNavigationIconInDualPane" to true
                ),
                navGraphResId = R.navigation.nav_meetings
            )
        }
    }

    private fun setupWeekViewButton() {
        binding.meetingsToolbarContent.weekView.let {
            // Sends a focus accessibility event for the week view button once, when the view is
            // set up.
            it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            // The description comes from the day-view accessibility string.
            it.contentDescription = it.context.getString(R.string.meetinghub_menu_day_view_accessibility)
            it.setOnClickListener(weekViewClickListener)
        }
    }

    /**
     * Saves the week view preference, so later view creations also jump straight to the week view
     * in onCreateView.
     */
    private val weekViewClickListener = View.OnClickListener {
        settings.isWeekView = true
        MeetingsTelemetry.sendMeetingWeekViewClickedEvent()
        // Notifies the enclosing fragment before navigating; when no listener is attached, only
        // the preference and the navigation take effect.
        onMeetingsViewTypeChangeListener?.onMeetingsViewTypeChanged(
            MeetingsViewTypeOnChangeListener.MeetingsViewType.Week
        )
        openWeekViewFragment()
    }

    private fun openWeekViewFragment() {
        MeetingsFragmentDirections.actionMeetingFragmentToMeetingWeekViewFragment().apply {
            findNavController().navigateOrCatch(context, this)
        }
    }

    /**
     * Flips the toggle first, so the app bar update and the announcement below both read the new
     * checked state.
     */
    private val toolbarToggleClickListener = View.OnClickListener {
        calendarToggleButton.toggle()
        meetingAppBarStateUpdate()
        val announce = if (calendarToggleButton.isChecked) {
            context?.getString(R.string.accessibility_expanded)
        } else {
            context?.getString(R.string.accessibility_collapsed)
        }
        // Announces expanded or collapsed for screen reader users.
        AccessibilityUtil.announceForAccessibilityCompat(it, announce)
    }

    private fun meetingAppBarStateUpdate() {
        // With accessibility enabled, the calendar is only visible while the toggle is checked.
        if (isAdded && AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            // Shows or hides the calendar before the app bar animates, so screen readers never
            // meet a hidden but still focusable grid.
            binding.calendar.visibility = if (calendarToggleButton.isChecked) View.VISIBLE else View.INVISIBLE
        }
        // Keep the app bar expansion in sync with the toggle state.
        binding.meetingAppBar.setExpanded(calendarToggleButton.isChecked)
    }

    /**
     * Colors are picked before the date is marked so the highlight draws with the right colors;
     * startDate then changes and a fetch for that day starts.
     */
    private fun onDateChange(firstDayOfTheWeekOfMonth: Date) {
        updateColorForSelectedDate(firstDayOfTheWeekOfMonth)
        calendar.markDateAsSelected(firstDayOfTheWeekOfMonth)
        startDate = firstDayOfTheWeekOfMonth
        meetingViewModel.getMeetingsForDate(firstDayOfTheWeekOfMonth)
    }

    private fun onMonthChange(firstDayOfTheWeekOfMonth: Date) {
        // Formats the date as the full month name followed by the year, with a trailing space kept
        // from the pattern.
        val month = MeetingUtils.getDateInFormat(firstDayOfTheWeekOfMonth.time, ("MMMM" + " yyyy "))
        TeamsLogger.debug("MeetingsonMonthChange", month)
        calendarToggleTitle.text = month
        // Appends the button word, so screen readers announce the title as a button.
        calendarToggleTitle.contentDescription = "${calendarToggleTitle.text} ${context?.getString(R.string.button_word)}"
    }

    override fun invokedMeetingDetailsPage() {
        wentToDetailsView = true
    }

    /**
     * With cobranding active, only the two selected-background attributes are replaced; every
     * other attribute resolves from the theme of the root view.
     */
    private fun getColor(@AttrRes colorAttr: Int): Int {
        return if (cobrandingColorsHelper.shouldUpdateColors()) {
            getCobrandedColor(colorAttr)
        } else {
            MaterialColors.getColor(binding.root, colorAttr)
        }
    }

    private fun getCobrandedColor(colorAttr: Int): Int {
        return if (colorAttr == R.attr.meeting_calendar_current_day_selected_background_color ||
            colorAttr == R.attr.meeting_calendar_selected_day_background_color
        ) {
            // Both the today-selected and the other-day-selected backgrounds take the cobrand
            // primary button color.
            cobrandingColorsHelper.buttonPrimaryColor
        } else {
            // other colors are not customizable
            MaterialColors.getColor(binding.root, colorAttr)
        }
    }

    private fun updateColorForSelectedDate(date: Date) {
        // Today gets the current-day attribute pair and any other date gets the plain selected
        // pair; the check compares against currDate, not against the real current time.
        val areSame: Boolean = MeetingUtils.areDateSame(date, currDate)
        val selectedDayBGColorAttr = if (areSame) {
            R.attr.meeting_calendar_current_day_selected_background_color
        } else {
            R.attr.meeting_calendar_selected_day_background_color
        }
        val selectedDayTextColorAttr = if (areSame) {
            R.attr.meeting_calendar_current_day_selected_text_color
        } else {
            R.attr.meeting_calendar_selected_day_text_color
        }
        (calendar)
            .let {
                it.setSelectedDayBackgroundColor(getColor(selectedDayBGColorAttr))
                it.setSelectedDayTextColor(getColor(selectedDayTextColorAttr))
            }
    }
    private fun subscribeUI() {
        // Runs on every offset change, and verticalOffset is 0 or negative as the bar collapses.
        val onOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            TeamsLogger.debug("Meetings", "verticalOffset:$verticalOffset")
            // The empty layer starts below the calendar and the list's day title, so its texts show there.
            (backgroundEmptyView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                val top = appBarLayout.bottom + resources.getDimensionPixelSize(R.dimen.meetings_day_title_height)
                if (lp.topMargin != top) backgroundEmptyView?.layoutParams = lp.apply { topMargin = top }
            }
            // calendarExpansionState follows the collapse progress (1 = fully expanded,
            // 0 = calendar folded away) so the Meet-tab background fades accordingly.
            val arrowBarScrollRange = appBarLayout.totalScrollRange
            // Skips the expansion update when there is nothing to scroll, avoiding a division by
            // zero.
            if (arrowBarScrollRange != 0) {
                // For example, an offset of -60 with a range of 200 gives 1 - 60/200 = 0.7.
                val newExpansionState = 1f - (Math.abs(verticalOffset).toFloat() / arrowBarScrollRange)
                // Changes of 0.05 or less are ignored to limit recomposition, except that reaching
                // fully expanded or collapsed is always written: moving from 0.72 to 0.7 keeps
                // 0.72, while a move to 0.6 is written.
                if (abs(newExpansionState - calendarExpansionState.value) > 0.05f ||
                    ((newExpansionState <= 0f || newExpansionState >= 1f) && newExpansionState != calendarExpansionState.value)
                ) {
                    calendarExpansionState.value = newExpansionState
                }
            }

            // An offset of 0 means fully expanded, so the toggle is checked and the calendar is
            // shown even if accessibility hid it.
            if (verticalOffset == 0) {
                binding.meetingsToolbarContent.calendarToggleButton.isChecked = true
                binding.meetingsToolbarContent.calendarToggleButton.contentDescription =
                    context?.getString(R.string.accessibility_expanded)
                // Show the calendar again if it was hidden for accessibility.
                if (binding.calendar.visibility != View.VISIBLE) {
                    binding.calendar.visibility = View.VISIBLE
                }
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                // Fully collapsed: with accessibility enabled, hide the calendar.
                if (isAdded && binding.calendar.visibility != View.INVISIBLE && AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
                    binding.calendar.visibility = View.INVISIBLE
                }
                binding.meetingsToolbarContent.calendarToggleButton.isChecked = false
                binding.meetingsToolbarContent.calendarToggleButton.contentDescription =
                    context?.getString(R.string.accessibility_collapsed)
            } else {
                // Partly collapsed keeps the calendar visible and leaves the toggle as it is.
                if (binding.calendar.visibility != View.VISIBLE) {
                    binding.calendar.visibility = View.VISIBLE
                }
            }
        }
        // Kept so onDestroyView can remove this exact instance.
        appBarOffsetListener = onOffsetChangedListener
        binding.meetingAppBar.addOnOffsetChangedListener(onOffsetChangedListener)
    }

    private fun updateCalendar() {
        // The first weekday comes from MeetingUtils, not from the calendar instance below.
        calendar.setFirstDayOfWeek(MeetingUtils.getFirstDayOfWeek())
        val calendars: Calendar = Calendar.getInstance(Locale.getDefault())

        calendar.run {
            // The calendar is built from a default-locale Calendar for the current time, and today
            // is marked as selected.
            update(calendars)
            markDateAsSelected(currDate)
            setOnDateClickListener(object : CalendarView.OnDateClickListener {
                override fun onDateClick(selectedDate: Date) {
                    // A date tap runs the same path as the Today button: recolor, mark, set
                    // startDate and fetch.
                    onDateChange(selectedDate)
                }
            })
            setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
                override fun onMonthChange(monthDate: Date) {
                    // The qualified call targets the fragment's onMonthChange rather than this
                    // listener's method of the same name.
                    this@MeetingsFragment.onMonthChange(monthDate)
                }
            })
        }
        // Today's colors are applied once at setup; later taps recolor through onDateChange.
        updateColorForSelectedDate(currDate)
    }

    private fun updateUI() {
        // The click listener goes on the toggle button's parent, so the whole toolbar area toggles
        // the calendar.
        binding.meetingsToolbarContent.calendarToggleButton.parent.let { parent ->
            (parent as View).setOnClickListener(toolbarToggleClickListener)
        }
        // The tab's create action: on a phone here, beside the rail's button on a wide screen.
        binding.meetingsToolbarContent.scheduleMeeting.apply {
            visibility = if (deviceInfoManager.isNavigationRailVisible(requireActivity())) View.GONE else View.VISIBLE
            setOnClickListener {
                MeetingFragmentUtils.scheduleMeeting(requireActivity(), startDate.toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate())
            }
        }
        binding.meetingsToolbarContent.todayButton.setOnClickListener {
            // Moves the calendar back to today, then reselects and fetches for currDate.
            calendar.onGotoTodayClick()
            onDateChange(currDate)
        }
        calendar.run {
            // The current-day text uses the cobrand accent color whether or not cobranding colors
            // are active.
            setCurrentDayTextColor(
                cobrandingColorsHelper.textAccentColor
            )
        }
    }
}
