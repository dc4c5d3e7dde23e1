/*
 * Renders a Meetings tab screen that offers a demo meeting and a prompt to connect the device
 * calendar, built with Compose inside a fragment. onCreateView prepares the join helper and
 * personal room, then hosts ContentView, which picks a container by window width and delegates to
 * ConnectCalendarDemoMeetViews. Tapping connect asks for READ_CALENDAR, records the result in
 * CalendarPickerViewModel and Settings, then opens calendar settings as a dialog or a navigation
 * destination. Tapping the demo starts an instant meeting, observes its URL and hands it to
 * JoinMeetingHelper, with errors shown in an alert. Back presses go to the activity's Meet tab
 * handler only while the view exists.
 */
package com.daltadex.teams.ui.meetings

import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltadex.scf.commonhead.models.LocalCalendarAuthorization
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.telemetry.MeetingsTelemetry
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.ui.localcalendars.CalendarOptionsFragment
import com.daltadex.teams.ui.localcalendars.CalendarPickerViewModel
import com.daltadex.teams.ui.localcalendars.LocalCalendarSettingsFragment
import com.daltadex.teams.ui.meetings.recordings.MeetingsTabsFragment
import com.daltadex.teams.ui.meetings.views.ConnectCalendarExpandedWidthView
import com.daltadex.teams.ui.meetings.views.ConnectCalendarView
import com.daltadex.teams.ui.meetings.views.DemoMeetingExpandedWidthView
import com.daltadex.teams.ui.meetings.views.DemoMeetingView
import com.daltadex.teams.ui.personalroom.PersonalRoomViewModel
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.util.DeviceInfoManager
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject

class MeetingsConnectCalendarFragment : BaseFragment() {

    /**
     * Fragment-scoped through Koin's viewModel(); handlePermissionResult writes the calendar
     * authorization outcome into it.
     */
    private val calendarPickerViewModel: CalendarPickerViewModel by viewModel()
    /**
     * Injected through Koin rather than tied to this fragment's lifecycle; only
     * isCalendarSettingsEnabled is read, to choose which calendar settings screen opens.
     */
    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()
    private val personalRoomViewModel: PersonalRoomViewModel by viewModel()
    private val avatarViewModel: AvatarViewModel by inject()
    private val meetingsViewModel: MeetingsViewModel by viewModel()
    /**
     * Activity-scoped, so it is shared with the hosting activity; only its isFold LiveData is
     * used, as one input to isExpandedScreen.
     */
    private val applicationViewModel: TeamsActivity.ApplicationViewModel by activityViewModel()
    private val deviceInfoManager: DeviceInfoManager by inject()

    /**
     * Created on first access, which is initializeData during onCreateView, so it exists before
     * any demo tap can reach joinInstantMeeting.
     */
    private val joinMeetingHelper: JoinMeetingHelper by lazy { JoinMeetingHelper(this) }
    /**
     * Holds the latest URL delivered by the instantMeetingUrl observer; while it is empty,
     * joinInstantMeeting does nothing.
     */
    private var instantMeetingUrl: String = ""
    private var instantMeetingObserversAdded = false

    /**
     * Enabled from construction, so it consumes every back press while registered; it forwards to
     * the activity only when the parent is MeetingsTabsFragment and the activity is a
     * TeamsActivity.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (parentFragment is MeetingsTabsFragment) {
                (activity as? TeamsActivity)?.handleTabBackPresses(NavigationTabType.Meet)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs before the ComposeView is built, so the helper and personal room state are ready
        // before either button can be pressed.
        initializeData()

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, not the fragment's, so it is
            // torn down at onDestroyView together with the observers that use viewLifecycleOwner.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                WebexTheme {
                    ContentView()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed; onDestroyView also removes it directly.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBackPressedCallback.remove()
        instantMeetingObserversAdded = false
    }

    @Composable
    fun ContentView() {
        val activity = requireActivity()
        // The size class is derived from the activity window, not this fragment's bounds, and is
        // passed down so both functions branch on the same values.
        val wsc = calculateWindowSizeClass(activity)
        val widthSizeClass = wsc.widthSizeClass
        // Compact width uses a plain Column; every other width wraps the same content in a
        // LazyColumn holding a single item.
        if (widthSizeClass == WindowWidthSizeClass.Compact) {
            Column(
                modifier = Modifier.padding(
                    top = 12.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ConnectCalendarDemoMeetViews(wsc)
            }
        } else {
            LazyColumn(
                modifier = Modifier.padding(
                    top = 12.dp
                )
            ) {
                item {
                    ConnectCalendarDemoMeetViews(wsc)
                }
            }
        }
    }

    @Composable
    internal fun ConnectCalendarDemoMeetViews(wsc: WindowSizeClass) {
        val heightSizeClass = wsc.heightSizeClass
        val widthSizeClass = wsc.widthSizeClass
        // observeAsState yields false until the LiveData emits, so the device check alone decides
        // until a fold state arrives.
        val isExpandedScreenLiveData = applicationViewModel.isFold().observeAsState(false)
        // This flag does not affect layout here; it is only passed on to choose between a dialog
        // and navigation once calendar access is handled.
        val isExpandedScreen =
            deviceInfoManager.isExpandedScreen(requireActivity()) || isExpandedScreenLiveData.value

        // demo meeting UI
        if (meetingsViewModel.showTryDemoMeetingFTE()) {
            // Only the wide-and-short case, Expanded width with Compact height, gets the
            // expanded-width card; every other pairing, including Expanded width with Medium
            // height, gets the standard card.
            if (widthSizeClass == WindowWidthSizeClass.Expanded && heightSizeClass == WindowHeightSizeClass.Compact) {
                DemoMeetingExpandedWidthView(onClick = {
                    MeetingsTelemetry.sendStartDemoMeetOnMeetingsTabFTEEvent()
                    testWebexMeeting()
                })
            } else {
                DemoMeetingView(onClick = {
                    MeetingsTelemetry.sendStartDemoMeetOnMeetingsTabFTEEvent()
                    testWebexMeeting()
                })
            }
        }
        // connect local calendar UI
        if (widthSizeClass == WindowWidthSizeClass.Expanded && heightSizeClass == WindowHeightSizeClass.Compact) {
            ExpandedConnectCalendarView(isExpandedScreen)
        } else {
            NonExpandedConnectCalendarView(widthSizeClass, isExpandedScreen)
        }
        // Empty space at the bottom
        Spacer(
            Modifier
                .padding(if (widthSizeClass == WindowWidthSizeClass.Expanded) 36.dp else 0.dp)
                .fillMaxWidth()
        )
    }

    @Composable
    private fun ExpandedConnectCalendarView(isExpandedScreen: Boolean) {
        // Telemetry is sent before the permission flow starts, so it is recorded whether or not
        // access is later granted.
        ConnectCalendarExpandedWidthView(
            false,
            onConnect = {
                MeetingsTelemetry.sendConnectCalendarOnMeetingsTabFTEEvent()
                requestCalendarAccessPermission(isExpandedScreen)
            },
            onMayBeLater = {
                // do nothing
            }
        )
    }

    @Composable
    private fun NonExpandedConnectCalendarView(
        widthSizeClass: WindowWidthSizeClass,
        isExpandedScreen: Boolean,
    ) {
        ConnectCalendarView(
            false,
            widthSizeClass,
            onConnect = {
                MeetingsTelemetry.sendConnectCalendarOnMeetingsTabFTEEvent()
                requestCalendarAccessPermission(isExpandedScreen)
            },
            onMayBeLater = {
                // do nothing
            }
        )
    }

    /**
     * If READ_CALENDAR is already granted nothing happens, with no navigation and no state update.
     */
    private fun requestCalendarAccessPermission(isExpandedScreen: Boolean) {
        if (!permissionsHelperV2.hasAllPermissions(PermissionRequest.READ_CALENDAR)) {
            if (permissionHandler != null) {
                permissionHandler?.requestUserPermissions(
                    PermissionRequest.READ_CALENDAR
                ) { requestCode, _ ->
                    handlePermissionResult(requestCode, isExpandedScreen)
                }
            } else {
                // Without a permission handler the settings screen opens directly, skipping
                // handlePermissionResult, so the view model and Settings are not updated on this
                // path.
                navigateToLocalCalendarSetting(R.id.meetingsTabsFragment, isExpandedScreen)
            }
        }
    }

    private fun handlePermissionResult(
        requestCode: PermissionRequest,
        isExpandedScreen: Boolean
    ) {
        // Only READ_CALENDAR is handled; any other request code is ignored and nothing navigates.
        when (requestCode) {
            PermissionRequest.READ_CALENDAR -> {
                val settings: Settings = getKoinScope().get()
                // The grant is re-read from permissionsHelperV2 instead of taken from the
                // callback's second argument, which is ignored.
                val isGranted = permissionsHelperV2.hasAllPermissions(requestCode)

                // State is written only while the fragment is attached, but navigation below runs
                // either way; navigateToLocalCalendarSetting returns early if there is no
                // activity.
                if (isAdded) {
                    if (isGranted) {
                        TeamsLogger.info("Calendar", "Calendar read access granted.")
                        calendarPickerViewModel.localCalendarAuthorizationStatus =
                            LocalCalendarAuthorization.Authorized
                        calendarPickerViewModel.handleDeviceCalendarPermission(true)
                        settings.hasPermanentlyDeniedCalendarPermissions = false
                    } else {
                        TeamsLogger.info(
                            "Calendar",
                            "Calendar read access permanently denied."
                        )
                        calendarPickerViewModel.localCalendarAuthorizationStatus =
                            LocalCalendarAuthorization.DeniedPermanently
                        calendarPickerViewModel.handleDeviceCalendarPermission(false)

                        settings.hasPermanentlyDeniedCalendarPermissions = true
                    }
                }

                navigateToLocalCalendarSetting(R.id.meetingsTabsFragment, isExpandedScreen)
            }

            else -> {
            }
        }
    }

    /**
     * Chooses among four paths: the calendar settings flag picks the newer options screen or the
     * older local calendar screen, and isExpandedScreen picks a dialog on the activity's fragment
     * manager or a nav destination.
     */
    private fun navigateToLocalCalendarSetting(
        navigateUpToId: Int,
        isExpandedScreen: Boolean,
    ) {
        val activity = activity ?: return

        if (mobileSettingsViewModel.isCalendarSettingsEnabled) {
            TeamsLogger.debug("Meetings", "navigate to new calendarOptions")
            if (isExpandedScreen) {
                CalendarOptionsFragment
                    .newInstance(true)
                    .show(activity.supportFragmentManager, "CALENDAR_OPTIONS_FRAGMENT")
            } else {
                findNavController().navigateOrCatch(R.id.nav_settings_calendar_options, bundleOf())
            }
        } else {
            TeamsLogger.debug("Meetings", "navigate to localCalendarSettings")
            if (isExpandedScreen) {
                // navigateUpToId reaches only the older screen, as a newInstance argument here or
                // under the "navigateUpTo" key below; callers here always pass
                // R.id.meetingsTabsFragment.
                LocalCalendarSettingsFragment
                    .newInstance(true, navigateUpToId)
                    .show(
                        activity.supportFragmentManager,
                        "MEETING_ADD_CALENDAR_SETTING_FRAGMENT"
                    )
            } else {
                val args = bundleOf(Pair("navigateUpTo", navigateUpToId))
                findNavController().navigateOrCatch(R.id.nav_settings_local_calendar, args)
            }
        }
    }

    private fun initializeData() {
        joinMeetingHelper.initialize()
        // The personal room is initialized with the signed-in user's contact id from
        // AvatarViewModel, before startInstantMeeting can be called.
        personalRoomViewModel.initialize(avatarViewModel.selfContactId)
    }

    private fun testWebexMeeting() {
        // The meeting is requested first and observers attach afterwards, once per view; LiveData
        // still delivers the latest value to a newly active observer, so a URL set meanwhile
        // triggers a join.
        personalRoomViewModel.startInstantMeeting("join_from_meeting_start")
        if (instantMeetingObserversAdded) return
        instantMeetingObserversAdded = true

        // Each delivered URL replaces instantMeetingUrl and immediately attempts a join.
        personalRoomViewModel.instantMeetingUrl.observe(viewLifecycleOwner) { url ->
            instantMeetingUrl = url
            joinInstantMeeting()
        }

        personalRoomViewModel.errorAlertEvent.observe(viewLifecycleOwner) { message ->
            showMessageDialog(message)
        }
    }

    private fun joinInstantMeeting() {
        if (instantMeetingUrl.isNotEmpty()) {
            // The handled() result only controls the debug log; when the join is not handled,
            // nothing else happens.
            if (joinMeetingHelper.handleJoinMeeting(
                    RequestJoinMeetingParams(
                        meetingLink = instantMeetingUrl,
                        origin = "join_instant_fte_meetings_tab"
                    )
                ).handled()
            ) {
                TeamsLogger.debug(
                    "InstantMeeting",
                    "Handled by RequestJoinMeetingViewModel, " +
                        "origin: join_instant_fte_meetings_tab"
                )
            }
        }
    }

    private fun showMessageDialog(message: MessageAlert) {
        val builder = WebexAlertDialog.Builder(requireContext())
        builder.setTitle(message.title)
        builder.setMessage(message.message)
        // The OK button has an empty listener, so it only dismisses the dialog;
        // setCancelable(true) also allows dismissal by back press or an outside tap.
        builder.setPositiveButton(message.okButtonLabel) { _, _ -> }
        builder.setCancelable(true)
        builder.show()
    }
}
