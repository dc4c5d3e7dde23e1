/*
 * The main activity, where a signed-in user lands. It holds the drawer, the navigation rail (wide
 * screens) or the bottom bar (narrow ones), and a sliding pane whose first pane shows the tab's
 * screen from the main navigation graph and whose second one shows a detail screen. A tap on a tab
 * moves to that tab's graph; a tab whose screen is not in the build leaves the logo screen in
 * place. The drawer (the settings) opens from the self avatar; settings pages show in the detail
 * pane. A meeting reminder's tap opens the meeting's details, and a home-screen widget's button the
 * screen it names (the calls tab, its dial pad, voicemail, call queues), and a meeting's link joins
 * that meeting; opened again while it runs, it takes the new intent the same way. Alerts that the core sends are shown as dialogs. Fragments reach the activity through the
 * members below and share its ApplicationViewModel.
 */
package com.daltadex.teams

import com.daltadex.teams.ui.appwidget.WebexTeamsGlanceWidget
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.annotation.StringRes
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.scf.commonhead.viewmodels.IAppNotificationViewModel
import com.daltadex.scf.commonhead.viewmodels.IAppNotificationViewModelCallback
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseActivity
import com.daltadex.teams.ui.settings.TeamsNavigationView
import com.daltadex.teams.ui.settings.ThemeOptions
import com.daltadex.teams.ui.settings.toolkitThemeType
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.PermissionsHelperV2
import com.daltadex.teams.uitoolkit.components.navigation.NavigationUtils
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.CapabilitiesHelper
import com.daltadex.teams.util.DeviceInfoManager
import com.daltadex.teams.notifications.NotificationManager
import com.daltadex.teams.notifications.PushNotificationUtils
import com.daltadex.teams.appshared.notifications.PushNotificationConstants
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.util.CapabilitiesHelper.NavigationMenuItem
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class TeamsActivity : BaseActivity() {

    /** What the activity shares with its fragments: the bar's visibility, the FAB, the fold state, how a space was opened. */
    class ApplicationViewModel : ViewModel() {
        val navigationVisibility = MutableLiveData<Boolean>()
        val fabData = MutableLiveData<FabData>()
        val isOpenFromSearch = MutableLiveData(false)
        internal val foldState = MutableLiveData(false)

        /** True while the device is unfolded to a wide, two-pane screen. */
        fun isFold(): LiveData<Boolean> = foldState
    }

    /** The rail's floating action button: its icon, its label for accessibility, and the entries of its menu. */
    data class FabData(@DrawableRes val fabIconId: Int, val fabAccessibilityLabel: String, val fabMenuItems: List<NavigationUtils.FabMenuItem>)

    val appViewModel: ApplicationViewModel by viewModel()
    val capabilitiesHelper: CapabilitiesHelper by inject()
    val deviceInfoManager: DeviceInfoManager by inject()
    val notificationManager: NotificationManager by inject()
    val cobrandingViewModel: CobrandingViewModel by viewModel()
    val mobileSettingsViewModel: MobileSettingsViewModel by viewModel()
    val avatarViewModel: AvatarViewModel by inject()
    val permissionsHelperV2: PermissionsHelperV2 by inject()
    private val dualPaneViewModel: com.daltadex.teams.ui.DualPaneViewModel by viewModel()
    private val settings: Settings by inject()
    private val appNotificationViewModel: IAppNotificationViewModel by inject()
    private val requestJoinMeetingViewModel: com.daltadex.scf.commonhead.viewmodels.IRequestJoinMeetingViewModel by inject()

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var slidingPaneLayout: SlidingPaneLayout
    private lateinit var bottomNavTransparentView: View
    private lateinit var navController: NavController
    private lateinit var navigationView: TeamsNavigationView

    /** The destination id of the selected tab; the bar and the rail draw their selection from it. */
    internal val currentBottomNavigationItem = mutableIntStateOf(0)

    private val fileChooser = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        TeamsLogger.info(TAG, "file chosen: ${uri != null}")
        chosenFile.value = uri
    }

    private var permissionCallbacks: Triple<PermissionRequest, (PermissionRequest) -> Unit, (PermissionRequest, Boolean) -> Unit>? = null
    private var permissionDeniedMessage = 0

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        val (request, onGranted, onDenied) = permissionCallbacks ?: return@registerForActivityResult
        permissionCallbacks = null
        if (results.isNotEmpty() && results.values.all { it }) {
            onGranted(request)
        } else {
            val askAgain = request.permissions.any { shouldShowRequestPermissionRationale(it) }
            if (!askAgain) showPermissionDeniedDialog(getString(permissionDeniedMessage))
            onDenied(request, askAgain)
        }
    }

    /** The last file the user picked through startFileChooser (null when the chooser was cancelled). */
    val chosenFile = MutableLiveData<android.net.Uri?>()

    private val alertCallback = object : IAppNotificationViewModelCallback {
        override fun onShowMessageAlert(alert: MessageAlert) {
            lifecycleScope.launch { showMessageAlert(alert) }
        }
    }

    val isMessagingTabSelected: Boolean
        get() = currentBottomNavigationItem.intValue == R.id.nav_messaging

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teams)
        drawerLayout = findViewById(R.id.drawer_layout)!!
        slidingPaneLayout = findViewById(R.id.sliding_pane_layout)!!
        bottomNavTransparentView = findViewById(R.id.bottom_nav_transparent_view)!!
        val navHost = supportFragmentManager.findFragmentById(R.id.teams_nav_fragment) as? NavHostFragment
            ?: NavHostFragment.create(R.navigation.main_nav).also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.teams_nav_fragment, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        navController = navHost.navController
        // The detail pane's host, kept across a turn; on a wide screen it shows the logo until a detail is picked.
        (supportFragmentManager.findFragmentById(R.id.teams_nav_fragment_dual_pane) as? NavHostFragment)?.let(::watchDetailPane)
            ?: if (hasTwoPanes()) detailPane() else null
        // The selected tab stays across a turn of the device, also over a screen that no tab holds (the dial pad).
        savedInstanceState?.let { currentBottomNavigationItem.intValue = it.getInt(SELECTED_TAB) }
        navController.addOnDestinationChangedListener { _, destination, _ -> selectTabOf(destination); closeDrawer() }
        navigationView = findViewById(R.id.navigation_view)!!
        navigationView.setUp(this, navController)
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) = navigationView.refresh()
            override fun onDrawerClosed(drawerView: View) = navigationView.onDrawerClose()
        })

        val items = capabilitiesHelper.navigationItems
        notificationManager.onSelfUserUpdated(capabilitiesHelper.isContactListEnabled)
        findViewById<ComposeView>(R.id.navigation_bar)!!.setContent {
            WebexTeamsTheme(themeType = toolkitThemeType) {
                NavigationBarContent(this, ::onNavigationMenuItem, items, currentBottomNavigationItem)
            }
        }
        findViewById<ComposeView>(R.id.navigation_rail)!!.setContent {
            WebexTeamsTheme(themeType = toolkitThemeType) {
                NavigationRailContent(this, ::openDrawer, ::onNavigationMenuItem, items, currentBottomNavigationItem)
            }
        }
        // Added once, below the screens' own: bound to the activity's start it would be added again above them
        // at each start (a turn of the device), and take Back from them.
        onBackPressedDispatcher.addCallback(tabBackCallback)
        // A screen that publishes a conversation (the contact card's Message) has it opened here, over
        // that screen, which Back returns to; the conversation screen itself resets the id to NULL_UUID when it opens.
        dualPaneViewModel.conversationId.observe(this) { id ->
            if (id != com.daltadex.teams.appshared.utils.NULL_UUID) openMessageFragment(id, shouldNavigateBack = true)
        }
        // The card's SMS publishes the SMS chat it made, which opens here the same way (once: the
        // id is reset, so a recreated screen does not open it again).
        dualPaneViewModel.smsChatId.observe(this) { id ->
            if (id != com.daltadex.teams.appshared.utils.NULL_UUID) {
                openMessageFragment(com.daltadex.teams.appshared.utils.NULL_UUID, shouldNavigateBack = true, smsChatId = id)
                dualPaneViewModel.updateSmsChatId(com.daltadex.teams.appshared.utils.NULL_UUID)
            }
        }
        appNotificationViewModel.register(alertCallback)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                WindowInfoTracker.getOrCreate(this@TeamsActivity).windowLayoutInfo(this@TeamsActivity).collect { info ->
                    appViewModel.foldState.value = info.displayFeatures.any { it is FoldingFeature }
                }
            }
        }

        if (savedInstanceState == null) openFromIntent(landing = true)
    }

    /** Opened again through the launcher (the widget, a notification, a link) while it runs: it shows what the new intent names; opened with nothing named (the widget's logo), the landing tab, as at a new start. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openFromIntent(landing = intent.extras.let { it == null || it.isEmpty } && intent.data == null)
    }

    /** Opens what the intent names; with nothing named, the landing tab when [landing] (a new start), else what shows stays. */
    private fun openFromIntent(landing: Boolean) {
        val items = capabilitiesHelper.navigationItems
        val destId = intent.getIntExtra(EXTRA_DEST_ID, 0)
        if (destId != 0) {
            navigateSafely(destId, intent.getBundleExtra(EXTRA_DEST_ARGS), null)
        } else {
            // A meeting reminder's tap (through the launcher) opens the meeting's details over the meetings tab.
            val meetingDetails = intent.getSerializableExtra(PushNotificationConstants.NOTIFICATION_EXTRA_DESTINATION_FRAGMENT) == PushNotificationUtils.NotificationDestination.MEETING_DETAILS_FRAGMENT
            // A home-screen widget's button (through the launcher) opens the screen it names.
            val widgetAction = intent.getStringExtra(WebexTeamsGlanceWidget.EXTRA_WIDGET_ACTION)
            // A missed call's notification (through the launcher) opens the calls tab, on its Missed page.
            val missedCalls = intent.getSerializableExtra(PushNotificationConstants.NOTIFICATION_EXTRA_DESTINATION_FRAGMENT) == PushNotificationUtils.NotificationDestination.MISSED_CALLS_FRAGMENT
            val tab = when {
                meetingDetails -> R.id.nav_meetings
                missedCalls -> R.id.nav_calls
                widgetAction == WebexTeamsGlanceWidget.ACTION_VOICEMAIL -> R.id.nav_voicemail
                widgetAction != null -> R.id.nav_calls
                landing -> capabilitiesHelper.startDestinationId
                else -> null
            }
            items.firstOrNull { it.itemId == tab }?.let { onNavigationMenuItem(it) }
            if (meetingDetails) displayMasterDetailLayout(R.id.meetingInformationFragment, intent.extras, navGraphResId = R.navigation.nav_meetings)
            // A meeting reminder's Join (through the launcher) opens the incoming meeting dialog.
            if (intent.getSerializableExtra(PushNotificationConstants.NOTIFICATION_EXTRA_DESTINATION_FRAGMENT) == PushNotificationUtils.NotificationDestination.INCOMING_MEETING_DIALOG_FRAGMENT) navigateSafely(R.id.incomingMeetingDialogFragment, intent.extras, null)
            when (widgetAction) {
                WebexTeamsGlanceWidget.ACTION_DIAL_PAD -> navigateSafely(R.id.dialoutFullScreenFragment, null, null)
                WebexTeamsGlanceWidget.ACTION_CALL_QUEUES -> navigateSafely(R.id.callQueuesFragment, null, null)
            }
        }
        // A meeting's link (through the launcher) joins that meeting, as the contact card's personal room does.
        intent.dataString?.let { requestJoinMeetingViewModel.requestJoinMeeting(it, "link") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_TAB, currentBottomNavigationItem.intValue)
    }

    override fun onDestroy() {
        appNotificationViewModel.unregister()
        super.onDestroy()
    }

    /**
     * Back closes the drawer, or the detail pane that covers the list, when open. Back on the logo
     * screen, which stands for a tab whose screen is not in the build yet, does what the tab's own
     * screen does at its root; anywhere else Back goes on as usual.
     */
    private val tabBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
                return
            }
            if (slidingPaneOpen()) {
                closePane()
                return
            }
            val tab = capabilitiesHelper.navigationItems.firstOrNull { it.itemId == currentBottomNavigationItem.intValue }
            if (tab != null && navController.currentDestination?.id == R.id.teamsLogoScreenFragment) {
                handleTabBackPresses(tab.navigationTabType)
            } else {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    /** A tap on a bar or rail item: select it and show its tab, from the tab's start. */
    private fun onNavigationMenuItem(item: NavigationMenuItem) {
        currentBottomNavigationItem.intValue = item.itemId
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.teamsLogoScreenFragment, false)
            .setLaunchSingleTop(true)
            .build()
        if (!navigateSafely(item.itemId, null, options)) {
            navController.popBackStack(R.id.teamsLogoScreenFragment, false)
        }
        // Another tab's list: the detail pane leaves the last one's detail for its logo screen.
        (supportFragmentManager.findFragmentById(R.id.teams_nav_fragment_dual_pane) as? NavHostFragment)?.navController?.popBackStack(R.id.teamsLogoScreenFragment, false)
        closePane()
    }

    /** Navigates when the screen at [destId] is in the build; says whether it did. */
    private fun navigateSafely(destId: Int, args: Bundle?, options: NavOptions?): Boolean {
        val node = navController.graph.findNode(destId) ?: return false
        val target = if (node is NavGraph) node.findStartDestination() else node
        val className = (target as? FragmentNavigator.Destination)?.className
        if (className != null && !isInBuild(className)) {
            TeamsLogger.info(TAG, "screen not in the build yet: $className")
            return false
        }
        navController.navigate(destId, args, options)
        return true
    }

    private fun isInBuild(className: String): Boolean = try {
        Class.forName(className, false, classLoader)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    /**
     * Keeps the selection on the tab that holds the screen shown; a screen that no tab holds (a contact
     * card) keeps the tab it was shown under, also when Back returns to it.
     */
    private fun selectTabOf(destination: NavDestination) {
        val tabId = destination.hierarchy.map { it.id }.firstOrNull { id -> capabilitiesHelper.navigationItems.any { it.itemId == id } }
            ?: navController.currentBackStackEntry?.savedStateHandle?.get<Int>(SELECTED_TAB)
        if (tabId != null) currentBottomNavigationItem.intValue = tabId
        navController.currentBackStackEntry?.savedStateHandle?.set(SELECTED_TAB, currentBottomNavigationItem.intValue)
    }

    private fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    /** Closes the drawer at once, when one of its rows has opened a screen. */
    fun closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START, false)
    }

    /**
     * Back at the root of a tab's screen: from any tab but the landing one, go to the landing tab;
     * from the landing tab, leave the app. The tab screens call it from their own Back, which they add
     * again at each resume, above the activity's: an open drawer or covering pane is closed first.
     */
    fun handleTabBackPresses(tab: NavigationTabType) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) return drawerLayout.closeDrawer(GravityCompat.START)
        if (slidingPaneOpen()) return closePane()
        val landing = capabilitiesHelper.navigationItems.firstOrNull { it.itemId == capabilitiesHelper.startDestinationId }
        if (landing != null && landing.navigationTabType != tab) {
            onNavigationMenuItem(landing)
        } else {
            finish()
        }
    }

    fun closePane() {
        slidingPaneLayout.closePane()
    }

    /** True on a wide screen, where the detail pane stands beside the list (values-w840dp gives the panes their widths). */
    fun hasTwoPanes(): Boolean = deviceInfoManager.isExpandedScreen(this)

    /** The detail pane's navigation host, made on first use; it starts on the logo screen, which stands for no detail. */
    fun detailPane(): NavHostFragment =
        supportFragmentManager.findFragmentById(R.id.teams_nav_fragment_dual_pane) as? NavHostFragment
            ?: NavHostFragment.create(R.navigation.main_nav).also {
                supportFragmentManager.beginTransaction().replace(R.id.teams_nav_fragment_dual_pane, it).commitNow()
                watchDetailPane(it)
            }

    /** Back to the pane's logo screen (Back from its page) closes the pane that covers the list on a phone. */
    private fun watchDetailPane(host: NavHostFragment) = host.navController.addOnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.teamsLogoScreenFragment) closePane()
    }

    /** Opens [url] in a custom tab over the app. */
    fun performLaunchUrlRequestViaCustomTabs(url: String, browserConfig: com.daltadex.teams.browser.BrowserConfig) {
        com.daltadex.teams.util.BrowserUtils.performLaunchUrlRequestViaCustomTabs(url, browserConfig, this)
    }

    /** True while the detail pane covers the list on a narrow screen. */
    fun slidingPaneOpen(): Boolean = slidingPaneLayout.isSlideable && slidingPaneLayout.isOpen

    /** True while the detail pane is on screen: beside the list, or over it. */
    fun isRightPaneOpen(): Boolean = !slidingPaneLayout.isSlideable || slidingPaneLayout.isOpen

    fun showBottomNav() {
        appViewModel.navigationVisibility.value = true
    }

    fun hideBottomNav() {
        appViewModel.navigationVisibility.value = false
    }

    /** While the attachment sheet of a conversation is up, the bar is covered and takes no taps. */
    fun setPaperclipBottomSheetVisible(visible: Boolean) {
        bottomNavTransparentView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Opens a space in the messaging tab. [containerId] or [highlightMessageWithContainerId] marks
     * the meeting whose messages to highlight, [searchString] the message found by a search; an SMS
     * chat ([smsChatId]) has no conversation; with [shouldNavigateBack] Back returns to the screen
     * that opened it.
     */
    fun openMessageFragment(
        conversationId: UUID,
        fromMeetingList: Boolean = false,
        containerId: UUID? = null,
        shouldNavigateBack: Boolean = false,
        highlightMessageWithContainerId: UUID? = null,
        searchString: UUID? = null,
        smsChatId: UUID? = null,
    ) {
        val args = Bundle().apply {
            putString("conversationId", conversationId.toString())
            (containerId ?: highlightMessageWithContainerId)?.let { putString("containerId", it.toString()) }
            putBoolean("isMeetingContainerChat", fromMeetingList)
            // The search hands an SMS chat it made (which has no conversation) as its searchString.
            val sms = smsChatId ?: searchString?.takeIf { conversationId == com.daltadex.teams.appshared.utils.NULL_UUID }
            if (sms != null) putString("smsChatId", sms.toString()) else searchString?.let { putString("activityId", it.toString()) }
        }
        appViewModel.isOpenFromSearch.value = searchString != null
        val options = if (shouldNavigateBack) null else NavOptions.Builder().setPopUpTo(R.id.teamsLogoScreenFragment, false).build()
        currentBottomNavigationItem.intValue = R.id.nav_messaging
        navigateSafely(R.id.messageFragment, args, options)
    }

    /**
     * Asks for the permissions of [request]: with [rationale] first when Android says the user
     * should be told why, and with [deniedMessage] and a way to the settings when the user has
     * refused for good. onPermissionDenied learns whether the app may still ask again.
     */
    fun requestUserPermissions(
        request: PermissionRequest,
        @StringRes rationale: Int,
        @StringRes deniedMessage: Int,
        onPermissionGranted: (PermissionRequest) -> Unit = {},
        onPermissionDenied: (PermissionRequest, Boolean) -> Unit = { _, _ -> },
    ) {
        if (permissionsHelperV2.hasAllPermissions(request)) {
            onPermissionGranted(request)
            return
        }
        permissionCallbacks = Triple(request, onPermissionGranted, onPermissionDenied)
        permissionDeniedMessage = deniedMessage
        val ask = { permissionLauncher.launch(arrayOf(*request.permissions)) }
        if (request.permissions.any { shouldShowRequestPermissionRationale(it) }) {
            WebexAlertDialog.Builder(this)
                .setMessage(rationale)
                .setPositiveButton(R.string.ok) { _, _ -> ask() }
                .setNegativeButton(R.string.cancel) { _, _ -> permissionCallbacks = null; onPermissionDenied(request, true) }
                .show()
        } else {
            ask()
        }
    }

    /**
     * Signs the user out: the onboarding part's sign-out activity ends the session and clears the
     * user's data, and this activity closes. (It is started by its class name.)
     */
    fun signOut() {
        TeamsLogger.info(TAG, "signing out")
        startActivity(Intent().setClassName(this, SIGN_OUT_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /** Keeps [appTheme] as the user's theme, and draws the screens in it. */
    fun setAppTheme(appTheme: ThemeOptions) {
        settings.appThemeName = appTheme.themeName
        com.daltadex.teams.ui.settings.applyNightMode(this, appTheme.themeName)
    }

    /** Lets the user pick a file to attach (the feedback form's attachment); the result lands in [chosenFile]. */
    fun startFileChooser() {
        fileChooser.launch("*/*")
    }

    companion object {
        private const val TAG = "TeamsActivity"
        private const val EXTRA_DEST_ID = "destId"
        private const val EXTRA_DEST_ARGS = "destArgs"
        private const val EXTRA_CALLER = "callerClassName"
        private const val SELECTED_TAB = "selectedTab"
        private const val SIGN_OUT_ACTIVITY = "com.daltadex.teams.onboarding.OnboardingSignOutActivity"

        /** Opens a new main activity on [destId] with [bundle] as its arguments (e.g. a space from a call). */
        @JvmStatic
        fun startTeamsActivity(context: Context, destId: Int, bundle: Bundle, callerClassName: String) {
            val intent = Intent(context, TeamsActivity::class.java)
                .putExtra(EXTRA_DEST_ID, destId)
                .putExtra(EXTRA_DEST_ARGS, bundle)
                .putExtra(EXTRA_CALLER, callerClassName)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
