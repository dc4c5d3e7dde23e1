/*
 * Hosts a small Compose navigation graph inside a fragment where the user picks which calendars
 * feed the app: a landing list, a screen of hybrid calendar switches, and a device-calendar
 * screen. Data flows from CalendarPickerViewModel (hybridCalendarsLiveData and
 * deviceCalendarUIState) into the composables, and user toggles flow back through updateCalendars
 * and handleDeviceCalendarPermission. Device-calendar access is tracked in three places that have
 * to agree: the runtime READ_CALENDAR grant, settings.hasPermanentlyDeniedCalendarPermissions, and
 * a per-user toggle preference. onResume and handlePermissionResult bring these back into
 * agreement after the user answers the permission prompt or returns from system settings.
 */
package com.daltadex.teams.ui.localcalendars

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.compose.runtime.saveable.rememberSaveable
import com.daltadex.scf.commonhead.models.Calendar
import com.daltadex.scf.commonhead.models.CalendarContainer
import com.daltadex.scf.commonhead.models.LocalCalendarAuthorization
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.telemetry.MeetingsTelemetry
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.PermissionsHelperV2
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.security.AppConfig
import com.daltadex.teams.ui.base.DialogableFragment
import com.daltadex.teams.ui.localcalendars.views.CalendarContainerList
import com.daltadex.teams.ui.localcalendars.views.CalendarPermissionDeniedView
import com.daltadex.teams.ui.settings.PerUserSettings
import com.daltadex.teams.ui.settings.PerUserSettings.BooleanPerUserPreference.SHARED_PREFERENCE_IS_HIDE_DEVICE_CAL_EVENTS_CLICKED
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.DeviceInfoManager
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.startActivitySafely
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * CalendarOptionsFragment is the UI for the Calendar Landing Fragment.
 * It will display the list of Webex and device calendars.
 */
class CalendarOptionsFragment : DialogableFragment() {

    /**
     * Dependencies are resolved lazily through Koin, so none of them is created until first use.
     */
    private val permissionsHelper: PermissionsHelperV2 by inject()
    private val calendarPickerViewModel: CalendarPickerViewModel by viewModel()
    private val settings: Settings by inject()
    private val perUserSettings: PerUserSettings by inject()
    private val appConfig: AppConfig by inject()
    /**
     * Unlike the fragment-scoped picker view model, this one comes from the hosting activity and
     * is shared with it.
     */
    private val appViewModel: TeamsActivity.ApplicationViewModel by activityViewModel()
    private val deviceInfoManager: DeviceInfoManager by inject()

    /**
     * Enabled from construction. It is registered with the activity's dispatcher in onViewCreated,
     * disabled in onPause and enabled again in onResume, so it keeps its place below the inner
     * NavHost's back handler.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            TeamsLogger.debug("Calendar", "handleBackPress")
            (activity as? TeamsActivity)?.closePane()
            findNavController().popBackStack()
        }
    }

    /**
     * Asks the view model to initialize and to load hybrid calendars before building the view,
     * then returns a ComposeView instead of inflating a layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        calendarPickerViewModel.initialize(false)
        calendarPickerViewModel.loadHybridCalendar()
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment's, so
            // the composition is disposed when the view is destroyed and rebuilt with the next
            // view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                WebexTeamsTheme(
                    getToolkitThemeType(),
                ) {
                    // This inner controller only moves between the three calendar screens. Leaving
                    // the whole fragment goes through the fragment's own findNavController.
                    val navController = rememberNavController()

                    NavHost(
                        navController = navController,
                        startDestination = CalendarOptionsScreen.LandingScreen.route,
                    ) {
                        // On the landing destination the back icon calls navigateUp on the outer
                        // fragment controller, whereas the inner destinations pop the inner
                        // controller.
                        composable(route = CalendarOptionsScreen.LandingScreen.route) {
                            AppPaneScaffold(
                                appViewModel = appViewModel,
                                topBar = {
                                    TopBar(
                                        title = stringResource(R.string.calendar_title),
                                        onNavigationIconClick = {
                                            findNavController().navigateUp()
                                        },
                                    )
                                },
                            ) { absorbedPadding ->
                                val hybridCalendarList =
                                    calendarPickerViewModel.hybridCalendarsLiveData.observeAsState()
                                // The device entry is offered only when the app config enables
                                // hybrid calendars and deviceInfoManager.isGmsDevice is true. A
                                // null LiveData value before the first load becomes an empty list,
                                // which hides the hybrid entry.
                                LandingScreen(
                                    hybridCalendarList.value ?: emptyList(),
                                    absorbedPadding,
                                    navController,
                                    appConfig.showHybridCalendar() &&
                                        deviceInfoManager.isGmsDevice,
                                )
                            }
                        }
                        // Each destination observes hybridCalendarsLiveData on its own, so this
                        // list recomposes whenever the view model posts new containers.
                        composable(route = CalendarOptionsScreen.AdapterUserScreen.route) {
                            AppPaneScaffold(
                                appViewModel = appViewModel,
                                topBar = {
                                    TopBar(
                                        title = "Webex Calendars",
                                        onNavigationIconClick = {
                                            navController.popBackStack()
                                        },
                                    )
                                },
                            ) { absorbedPadding ->
                                val hybridCalendarList =
                                    calendarPickerViewModel.hybridCalendarsLiveData.observeAsState()
                                WebexCalScreen(
                                    hybridCalendarList.value ?: emptyList(),
                                    absorbedPadding,
                                )
                            }
                        }

                        // The device destination takes no calendar list as a parameter.
                        // DeviceCalScreen reads deviceCalendarUIState itself.
                        composable(route = CalendarOptionsScreen.DeviceCalendarScreen.route) {
                            AppPaneScaffold(
                                appViewModel = appViewModel,
                                topBar = {
                                    TopBar(
                                        title = "Device Calendar",
                                        onNavigationIconClick = {
                                            navController.popBackStack()
                                        },
                                    )
                                },
                            ) { absorbedPadding ->
                                DeviceCalScreen(absorbedPadding)
                            }
                        }
                    }
                }
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val callback = onBackPressedCallback
        // Binding the callback to viewLifecycleOwner also drops it automatically when the view is
        // destroyed. Hybrid calendars are then requested again after the request made in
        // onCreateView.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
        calendarPickerViewModel.loadHybridCalendar()
    }
    override fun onPause() {
        super.onPause()
        // Disables the back handler so back presses stop reaching it while the fragment is paused.
        onBackPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        onBackPressedCallback.isEnabled = true
        // Reload the device calendars whenever read access is granted.
        if (permissionsHelper.hasAllPermissions(PermissionRequest.READ_CALENDAR)) {
            TeamsLogger.debug("Calendar", "loadCalendars onResume")
            // Returning from system settings with access granted refreshes the device state here,
            // even if no denial was ever stored.
            calendarPickerViewModel.handleDeviceCalendarPermission(true)
        }

        // Access was permanently denied before but is granted now: clear the flag
        // and mark the local calendar authorization as authorized.
        if (settings.hasPermanentlyDeniedCalendarPermissions
            && permissionsHelper.hasAllPermissions(PermissionRequest.READ_CALENDAR)
        ) {
            // The flag is cleared before the third check below. Example: flag true and access now
            // granted leaves the flag false, so the denial branch is skipped on this same resume.
            settings.hasPermanentlyDeniedCalendarPermissions = false
            calendarPickerViewModel.setLocalCalendarAuthorizationStatus(
                LocalCalendarAuthorization.Authorized,
            )
            // In this case handleDeviceCalendarPermission(true) runs a second time in the same
            // resume, now after the authorization status is set.
            calendarPickerViewModel.handleDeviceCalendarPermission(true)
            // At this point the logged flag is always false, because it was just cleared.
            TeamsLogger.debug(
                "Calendar",
                settings.hasPermanentlyDeniedCalendarPermissions.toString(),
            )
        }
        // The flag can still be set here only when read access is not granted, because the block
        // above clears it whenever access is held.
        if (settings.hasPermanentlyDeniedCalendarPermissions) {
            calendarPickerViewModel.handleDeviceCalendarPermission(false)
        }
    }

    companion object {
        const val DIALOG_TAG: String = "CALENDAR_OPTIONS_FRAGMENT"
        /**
         * Stores showDialog under the showFragmentAsDialog key in the fragment arguments, so the
         * value survives fragment recreation like any argument.
         */
        fun newInstance(showDialog: Boolean): CalendarOptionsFragment {
            val bundle = bundleOf(
                "showFragmentAsDialog" to showDialog,
            )
            return CalendarOptionsFragment().also {
                it.arguments = bundle
            }
        }
    }

    /**
     * Displays the main landing screen for calendar options.
     * If Webex calendars are available, it shows an entry that opens them.
     * Additionally, if [showDeviceCalendar] is set,
     * it displays an option to view the device's local calendar.
     *
     * @param list A list of [CalendarContainer] objects representing the calendars
     *             to be displayed.
     * @param innerPadding Padding values from the parent scaffold to be applied.
     * @param navController The [NavHostController] for navigating between screens.
     * @param showDeviceCalendar A boolean flag indicating whether the option to view
     *                           the device calendar should be shown.
     */
    @Composable
    private fun LandingScreen(
        list: List<CalendarContainer>,
        innerPadding: PaddingValues,
        navController: NavHostController,
        showDeviceCalendar: Boolean,
    ) {
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Any non-empty list shows the single entry, whatever the number of containers or
            // whether their calendars are enabled.
            if (list.isNotEmpty()) {
                WebexListItem.LeadingImageListItem(
                    headlineText = stringResource(R.string.app_name),
                    leadingImageRes = R.drawable.ic_logo_webex_teams,
                    modifier = Modifier.clickable {
                        navController.navigate(CalendarOptionsScreen.AdapterUserScreen.route)
                    },
                )
            }
            if (showDeviceCalendar) {
                WebexListItem.LeadingIconListItem(
                    title = stringResource(id = R.string.device_calendar_title_settings),
                    icon =
                    com.daltadex.teams.palette.R.drawable.ic_meetings_regular,
                    modifier = Modifier.clickable {
                        navController.navigate(CalendarOptionsScreen.DeviceCalendarScreen.route)
                    },
                )
            }
        }
    }

    /**
     * A single default CalendarContainer is enough to make the hybrid entry appear, and passing
     * true forces the device entry to show too.
     */
    @PreviewLightDark
    @Composable
    fun LandingScreenPreview() {
        WebexTeamsTheme {
            LandingScreen(
                listOf(CalendarContainer()),
                PaddingValues(0.dp),
                rememberNavController(),
                true,
            )
        }
    }

    /**
     * Displays a screen listing Webex calendars with toggle switches for enabling or disabling them.
     * When a calendar's toggle state is changed, the UI state is updated and the
     * corresponding calendar is updated in the ViewModel.
     *
     * @param list A list of [CalendarContainer] objects representing the Webex calendars to be displayed.
     * @param innerPadding Padding values from the parent scaffold to be applied.
     */
    @Composable
    private fun WebexCalScreen(list: List<CalendarContainer>, innerPadding: PaddingValues) {
        LazyColumn(modifier = Modifier.padding(innerPadding)) {
            // Switch state is remembered per container and seeded from the first calendar of each
            // container. Only that first calendar is ever read or written, so every container must
            // hold at least one calendar or first() throws NoSuchElementException.
            items(list) { container ->
                var checked by remember(container) { mutableStateOf(container.calendars.first().isEnabled) }
                WebexListItem.LeadingSwitchListItem(
                    headlineText = stringResource(id = R.string.webex_calendar_item_title),
                    leadingIconRes =
                    R.drawable.ic_webex_stroke,
                    isChecked = checked,
                    modifier = Modifier.clickable {
                        // A tap on the row sends telemetry before flipping the switch. A change
                        // made through the switch itself updates the same state and model but
                        // sends no telemetry.
                        MeetingsTelemetry.sendCalendarHideShowClickedEvent(
                            MeetingsTelemetry.CalendarOptionType.WEBEX_CALENDAR_OPTION,
                        )
                        checked = !checked
                        // The calendar object is mutated in place, and then the whole list, not
                        // just this container, is handed to updateCalendars.
                        container.calendars.first().isEnabled = checked
                        calendarPickerViewModel.updateCalendars(list)
                    },
                    onCheckedChange = { isChecked ->
                        checked = isChecked
                        container.calendars.first().isEnabled = isChecked
                        calendarPickerViewModel.updateCalendars(list)
                    },
                )
            }
        }
    }

    /**
     * Supplies one container holding one enabled calendar, so first() has an element and the
     * switch renders in the on position.
     */
    @PreviewLightDark
    @Composable
    fun WebexCalScreenPreview() {
        WebexTeamsTheme {
            val list = listOf(
                CalendarContainer().apply {
                    calendars = listOf(
                        Calendar().apply {
                            calendarId = "webex_calendar_id"
                            isEnabled = true
                        },
                    )
                },
            )
            WebexCalScreen(list, PaddingValues(0.dp))
        }
    }

    /**
     * Works out the device-calendar UI from four inputs: the runtime grant, the stored
     * permanent-denial flag, whether Android would show a rationale, and the per-user toggle
     * preference. It then renders whichever of the four view-model states is current, each with
     * its own toggle handler.
     */
    @Composable
    private fun DeviceCalScreen(innerPadding: PaddingValues) {
        // Android returns true after a plain denial, and false both before the first request and
        // after a permanent denial. That ambiguity is why the value is combined with the stored
        // flag below.
        val shouldShowRequestPermissionRationaleForCalendar =
            ActivityCompat.shouldShowRequestPermissionRationale(
                this@CalendarOptionsFragment.requireActivity(),
                Manifest.permission.READ_CALENDAR,
            )
        // Saved across recreation and recomputed whenever the stored flag or the rationale
        // changes. Example: stored flag true and no rationale gives true, and that
        // also masks an existing grant in calendarReadPermissionState below.
        val calendarPermissionDenied by rememberSaveable(
            settings.hasPermanentlyDeniedCalendarPermissions,
            shouldShowRequestPermissionRationaleForCalendar,
        ) {
            mutableStateOf(
                settings.hasPermanentlyDeniedCalendarPermissions && !shouldShowRequestPermissionRationaleForCalendar,
            )
        }
        // True only when the OS grant exists and the stored denial does not override it.
        val calendarReadPermissionState =
            (
                permissionsHelper.hasAllPermissions(
                    PermissionRequest.READ_CALENDAR,
                ) && !calendarPermissionDenied
                )
        // Holds the last device-calendar toggle value, which every handler below writes with
        // setBooleanPref.
        val hydCalsFirstTimeState =
            perUserSettings.getBooleanPref(
                SHARED_PREFERENCE_IS_HIDE_DEVICE_CAL_EVENTS_CLICKED,
            )
        // The switch starts on only if the user last left it on and read access is usable.
        // Example: preference true but permission revoked gives false.
        val calendarToggleState = rememberSaveable(calendarReadPermissionState) {
            mutableStateOf(hydCalsFirstTimeState && calendarReadPermissionState)
        }
        // True when neither the stored denial nor a rationale applies. The NoCalendarPermission
        // handler treats this as a user who can still be prompted directly.
        val checkIsFirstTimeUser = !calendarPermissionDenied && !shouldShowRequestPermissionRationaleForCalendar

        TeamsLogger.debug(
            "Calendar",
            "calendarToggleState-" + calendarToggleState.value +
                " calendarReadPermission-" + calendarReadPermissionState +
                "calPermissionDenied-" + calendarPermissionDenied +
                ", shouldShowRationale-" + shouldShowRequestPermissionRationaleForCalendar +
                ", isFirstTime-" + checkIsFirstTimeUser,
        )
        // This call sits in the composition body, so it repeats on every recomposition of
        // DeviceCalScreen while both conditions are true.
        if (calendarToggleState.value && calendarReadPermissionState) {
            calendarPickerViewModel.loadLocalCalendars()
        }

        // Collected with lifecycle awareness, so collection pauses while the lifecycle owner is
        // below STARTED and resumes when it starts again.
        val deviceCalendarState by calendarPickerViewModel.deviceCalendarUIState.collectAsStateWithLifecycle()
        Box(
            modifier = Modifier.padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            when (val state = deviceCalendarState) {
                is DeviceCalendarUIState.CalendarsAvailable -> {
                    val list: List<CalendarContainer> = state.calendars
                    TeamsLogger.debug(
                        "Calendar",
                        "CalendarsAvailable " + list.size,
                    )
                    // Saves the choice. Switching off also disables every device calendar and
                    // pushes the combined list. The permission prompt is shown only when switching
                    // on, and only its callback can change the toggle afterwards.
                    val onDeviceToggleStateChanged =
                        fun(isChecked: Boolean) {
                            perUserSettings.setBooleanPref(
                                SHARED_PREFERENCE_IS_HIDE_DEVICE_CAL_EVENTS_CLICKED,
                                isChecked,
                            )
                            calendarToggleState.value = isChecked
                            if (!isChecked) {
                                updateCalendarsOnDeviceCalToggleOff()
                            }
                            requestCalendarAccessPermission(
                                calendarToggleState.value,
                            ) { calChecked: Boolean ->
                                calendarToggleState.value = calChecked
                            }
                        }
                    // The per-calendar callback sends telemetry first and then merges the changed
                    // calendar into the full hybrid-plus-device list.
                    CalendarContainerList(
                        list,
                        calendarToggleState.value,
                        onDeviceToggleStateChanged,
                        {
                            MeetingsTelemetry.sendCalendarHideShowClickedEvent(
                                MeetingsTelemetry.CalendarOptionType.DEVICE_CALENDAR_OPTION,
                            )
                            onCalendarItemChecked(it)
                        },
                    )
                }

                is DeviceCalendarUIState.NoCalendars -> {
                    TeamsLogger.debug("Calendar", "NoCalendars")
                    val emptyList = emptyList<CalendarContainer>()
                    // Same flow as the available case but without the disable step, since there
                    // are no device calendars to switch off.
                    val onDeviceToggleStateChanged = fun(shouldShowCalendars: Boolean) {
                        perUserSettings.setBooleanPref(
                            SHARED_PREFERENCE_IS_HIDE_DEVICE_CAL_EVENTS_CLICKED,
                            shouldShowCalendars,
                        )
                        calendarToggleState.value = shouldShowCalendars
                        requestCalendarAccessPermission(
                            calendarToggleState.value,
                        ) { calChecked: Boolean -> calendarToggleState.value = calChecked }
                    }
                    CalendarContainerList(
                        calendarContainers = emptyList,
                        shouldShowCalendars = calendarToggleState.value,
                        onDeviceToggleStateChanged = onDeviceToggleStateChanged,
                        onCalendarItemChecked = {},
                    )
                }
                is DeviceCalendarUIState.NoCalendarPermission -> {
                    TeamsLogger.debug("Calendar", "NoCalendarPermission")
                    val emptyList = emptyList<CalendarContainer>()
                    // The prompt is attempted only when Android can still show it. After a
                    // permanent denial, only the preference and telemetry change.
                    val onDeviceToggleStateChanged =
                        fun(isChecked: Boolean) {
                            perUserSettings.setBooleanPref(
                                SHARED_PREFERENCE_IS_HIDE_DEVICE_CAL_EVENTS_CLICKED,
                                isChecked,
                            )
                            calendarToggleState.value = isChecked
                            // Example: stored denial false and no rationale makes
                            // checkIsFirstTimeUser true, so the prompt is requested. Stored denial
                            // true with no rationale makes both operands false, so nothing is
                            // requested.
                            when (checkIsFirstTimeUser || shouldShowRequestPermissionRationaleForCalendar) {
                                true -> requestCalendarAccessPermission(
                                    calendarToggleState.value,
                                ) { calChecked: Boolean ->
                                    calendarToggleState.value = calChecked
                                }

                                false -> {
                                    // No action needed if calendar access permission is already
                                    // permanently denied
                                }
                            }
                            // Reports the toggle as it stands when the handler returns. A later
                            // permission answer that changes the toggle sends no telemetry,
                            // because handlePermissionResult sends none.
                            sendDeviceCalendarConnectionState(calendarToggleState.value)
                        }
                    CalendarContainerList(
                        calendarContainers = emptyList,
                        shouldShowCalendars = calendarToggleState.value,
                        onDeviceToggleStateChanged = onDeviceToggleStateChanged,
                        onCalendarItemChecked = {},
                    )
                }
                is DeviceCalendarUIState.CalendarPermissionPermanentlyDenied -> {
                    TeamsLogger.debug(
                        "Calendar",
                        "CalendarPermissionPermanentlyDenied " +
                            calendarPermissionDenied +
                            " toggleState-" +
                            calendarToggleState,
                    )
                    // No prompt is attempted in this state. The switch only stores the preference
                    // and sends telemetry, and the route to access is the app settings screen
                    // opened by onPermitUserPermissionClick.
                    val onDeviceToggleStateChanged =
                        fun(isChecked: Boolean) {
                            perUserSettings.setBooleanPref(
                                SHARED_PREFERENCE_IS_HIDE_DEVICE_CAL_EVENTS_CLICKED,
                                isChecked,
                            )
                            calendarToggleState.value = isChecked
                            sendDeviceCalendarConnectionState(calendarToggleState.value)
                        }
                    // The blocking callback forces the switch off without touching the stored
                    // preference.
                    CalendarPermissionDeniedView(
                        featureToggleState = calendarToggleState.value,
                        onDeviceToggleStateChanged = onDeviceToggleStateChanged,
                        onPermitUserPermissionClick = { navigateToAppPermissionSettings() },
                        onBlockNavigationToCalendarCollectionScreen = { calendarToggleState.value = false },
                    )
                }
            }
        }
    }

    private fun sendDeviceCalendarConnectionState(calendarToggleState: Boolean) {
        // Maps the toggle to a connect event when true and a disconnect event when false.
        when (calendarToggleState) {
            true -> {
                MeetingsTelemetry.sendConnectDeviceCalendarEvent()
            }
            false -> {
                MeetingsTelemetry.sendDisconnectDeviceCalendarEvent()
            }
        }
    }

    /**
     * Returns a new mutable list, empty while the LiveData has no value, so callers can append
     * device containers without resizing the observed list. The containers inside are the same
     * objects, so changing their calendars also changes what observers hold.
     */
    private fun hybridCalendars(): MutableList<CalendarContainer> =
        calendarPickerViewModel.hybridCalendarsLiveData.value.orEmpty().toMutableList()

    private fun localCalendarsList(): List<CalendarContainer> {
        // Reads the current snapshot of the state flow rather than collecting it. Any state other
        // than CalendarsAvailable yields an empty list.
        val deviceCalendarState = calendarPickerViewModel.deviceCalendarUIState.value
        return when (deviceCalendarState) {
            is DeviceCalendarUIState.CalendarsAvailable -> deviceCalendarState.calendars
            else -> emptyList()
        }
    }
    /**
     * Disables every device calendar in place, then sends hybrid and device containers together,
     * so the view model always receives the full selection rather than only the changed part.
     */
    private fun updateCalendarsOnDeviceCalToggleOff() {
        val localCalendars = localCalendarsList()
        for (i in localCalendars.indices) {
            localCalendars.flatMap { it.calendars }.forEach { it.isEnabled = false }
        }
        val tempList = mutableListOf<CalendarContainer>()
        tempList.addAll(hybridCalendars())
        // Reads the state again. It returns the containers just disabled as long as
        // deviceCalendarUIState has not changed in between.
        tempList.addAll(localCalendarsList())
        calendarPickerViewModel.updateCalendars(tempList)
    }

    /**
     * Builds the combined list, then copies isEnabled onto the first calendar whose calendarId
     * matches. An unmatched id changes nothing, but the list is still sent to updateCalendars.
     */
    private fun onCalendarItemChecked(calendar: Calendar) {
        val tempList = mutableListOf<CalendarContainer>()
        tempList.addAll(hybridCalendars())
        tempList.addAll(localCalendarsList())
        tempList.flatMap { it.calendars }.find { it.calendarId == calendar.calendarId }?.isEnabled =
            calendar.isEnabled
        calendarPickerViewModel.updateCalendars(tempList)
    }
    private fun navigateToAppPermissionSettings() {
        // Opens the system app-details screen, which is where the permanently-denied view sends
        // the user to grant access.
        startActivitySafely(
            IntentUtils.getAppDetailSettingsIntent(),
        )
    }

    /**
     * When access is already granted, it only tells the view model that access is available and
     * never calls the callback. Otherwise it asks permissionHandler to prompt and routes the
     * answer to handlePermissionResult. The prompt is made only when isChecked is true, and
     * nothing happens if permissionHandler is null.
     */
    private fun requestCalendarAccessPermission(
        isChecked: Boolean,
        onDeviceToggleStateChanged: (Boolean) -> Unit,
    ) {
        // Check if the READ_CALENDAR permission is granted
        TeamsLogger.debug("Calendar", isChecked.toString())
        val permissionState = permissionsHelperV2.hasAllPermissions(PermissionRequest.READ_CALENDAR)
        if (!permissionState && isChecked) {
            TeamsLogger.debug("Calendar", permissionState.toString())
            permissionHandler?.requestUserPermissions(
                PermissionRequest.READ_CALENDAR,
            ) { requestCode: PermissionRequest, _: Boolean ->
                handlePermissionResult(
                    requestCode,
                    onDeviceToggleStateChanged,
                )
            }
        } else if (permissionState) {
            calendarPickerViewModel.handleDeviceCalendarPermission(true)
        }
    }

    /**
     * Judges the outcome by checking the grant again instead of reading the result map. Any
     * refusal is recorded as permanent, setting the stored flag and DeniedPermanently before the
     * callback receives false. Other request codes are ignored.
     */
    private fun handlePermissionResult(
        requestCode: PermissionRequest,
        onDeviceToggleStateChanged: (Boolean) -> Unit,
    ) {
        when (requestCode) {
            PermissionRequest.READ_CALENDAR -> {
                if (permissionsHelperV2.hasAllPermissions(requestCode)) {
                    TeamsLogger.info("Calendar", "Calendar read access granted.")
                    settings.hasPermanentlyDeniedCalendarPermissions = false
                    calendarPickerViewModel.setLocalCalendarAuthorizationStatus(
                        LocalCalendarAuthorization.Authorized,
                    )
                    calendarPickerViewModel.handleDeviceCalendarPermission(true)
                    // After a grant, the toggle callback sets the switch on, even if the user had
                    // switched it off before the prompt appeared.
                    onDeviceToggleStateChanged(true)
                } else {
                    TeamsLogger.info("Calendar", "Calendar read access permanently denied.")
                    settings.hasPermanentlyDeniedCalendarPermissions = true
                    calendarPickerViewModel.setLocalCalendarAuthorizationStatus(
                        LocalCalendarAuthorization.DeniedPermanently,
                    )
                    calendarPickerViewModel.handleDeviceCalendarPermission(false)
                    // The callback turns the switch off, so the screen stops showing device
                    // calendars as enabled once access is refused.
                    onDeviceToggleStateChanged(false)
                }
            }
            else -> {}
        }
    }
}
