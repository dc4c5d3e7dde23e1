/*
 * Runs the global search screen: a tabbed ViewPager2 of search pages, a result card for a typed
 * number or address, and a toolbar for caller-line choices. Fragment arguments are copied into the
 * activity-scoped SearchViewModel in onCreate, and that view model then decides which pages exist,
 * how tabs are labelled and which QueryType values are active. Every page fragment the adapter
 * creates is stored in ViewPagerHolderViewModel.viewPagers. This lets page-change handling re-run
 * the last search under the new query type and then notify that page. Chat creation goes through
 * CreateSpaceViewModel, whose LiveData results restore or replace the views hidden while a request
 * runs.
 */
package com.daltadex.teams.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.PhoneNumber
import com.daltadex.scf.commonhead.models.QueryResult
import com.daltadex.scf.commonhead.models.QueryType
import com.daltadex.scf.commonhead.models.RenderedEntity
import com.daltadex.scf.commonhead.models.RenderedEntityType
import com.daltadex.scf.commonhead.models.ReportEntryDestination
import com.daltadex.scf.commonhead.models.SmsPhoneNumberValidationResult
import com.daltadex.scf.commonhead.models.WebexMeetingEntryPoint
import com.daltadex.scf.commonhead.viewmodels.IWebExCrossLaunchViewModel
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.settings.Settings
import com.daltadex.teams.appshared.telemetry.SmsTelemetry
import com.daltadex.teams.appshared.telemetry.TelemetryEvent
import com.daltadex.teams.appshared.telemetry.TelemetryManager
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.databinding.FragmentSearchListBinding
import com.daltadex.teams.googleassistant.GoogleAssistantManager
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.security.AppConfig
import com.daltadex.teams.ui.DualPaneViewModel
import com.daltadex.teams.ui.base.BaseSearchFragment
import com.daltadex.teams.ui.callbuttons.CallActionsViewModel
import com.daltadex.teams.ui.contacts.EditCustomContactActivity
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.ui.settings.calls.CallerIdShortcutViewModel
import com.daltadex.teams.ui.settings.calls.DualPersonaViewModel
import com.daltadex.teams.ui.spaces.CreateSpaceViewModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.InputUtils
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.NavUtils
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.ViewUtils
import com.daltadex.teams.util.setSoftInputModeToAllowWindowResize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : BaseSearchFragment() {

    /**
     * Assigned only in onCreateView, so any use before the view exists, including in onCreate,
     * throws because the property is lateinit.
     */
    internal lateinit var binding: FragmentSearchListBinding
    /**
     * The adapter, tab layout and pager are also set in onCreateView; needHideSearchTab and the
     * page callback rely on them being set.
     */
    private lateinit var searchListPagerAdapter: SearchListPagerAdapter
    private lateinit var searchTab: TabLayout
    private lateinit var searchViewPager: ViewPager2

    /**
     * Fragment-scoped through Koin, so these view models live as long as this fragment, not its
     * view.
     */
    internal val callerIdShortcutViewModel: CallerIdShortcutViewModel by viewModel()
    internal val dualPersonaViewModel: DualPersonaViewModel by viewModel()

    private val settingsStore: Settings by inject()
    internal val mobileSettingsViewModel: MobileSettingsViewModel by inject()
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity.
     */
    private val dualPaneViewModel: DualPaneViewModel by activityViewModel()
    private val coreFramework: CoreFramework by inject()
    private val scfWebExCrossLaunchViewModel: IWebExCrossLaunchViewModel by inject()
    internal val createSpaceViewModel: CreateSpaceViewModel by viewModel()

    /**
     * Created on first access; onCreateView calls initialize and onDestroyView calls teardown, so
     * every view instance gets one initialize/teardown pair.
     */
    protected val joinMeetingHelper: JoinMeetingHelper by lazy { JoinMeetingHelper(this) }
    private val appConfig: AppConfig by inject()

    /**
     * Activity-scoped, so search flags, query types and the last searched value outlive this
     * fragment and its view.
     */
    val searchViewModel: SearchViewModel by activityViewModel()
    /**
     * Fragment-scoped holder for the page fragments and the selected page index, which survives
     * view recreation so onCreateView can re-notify the current page.
     */
    val viewPagerHolderViewModel: ViewPagerHolderViewModel by viewModel()
    private val callActionsViewModel: CallActionsViewModel by viewModel()

    /**
     * Filled by collectArgs from the assistant helper or the navigation arguments; the navigation
     * value wins when both are present.
     */
    internal var searchString = ""
    /**
     * Phone number of the latest SMS chat request, recorded by startCreateSmsChat and later passed
     * to the native SMS intent when the emergency redirect event fires.
     */
    private var smsPhoneNumber = ""

    /**
     * Saved under the key "isSearchFieldEmpty" and restored in onCreate; while true, the
     * multi-line toolbar variant stays hidden.
     */
    internal var isSearchFieldEmpty = true

    /**
     * Registered as a field initializer because AndroidX requires activity-result launchers to be
     * registered before the fragment reaches STARTED. The callback hides the cross-launch banner
     * whatever result code comes back.
     */
    private val launchNativeSmsAppIntentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            binding.crossLaunchNativeSmsBanner.visibility = View.GONE
        }

    /**
     * Created enabled; onResume attaches it and onPause removes it, so back presses pop the
     * navigation back stack only while this fragment is resumed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    /**
     * Argument parsing and search-state setup run before super.onCreate, so the shared view model
     * already holds the flags and query type when the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // A missing key falls back to true, the same value as a fresh fragment.
            isSearchFieldEmpty = savedInstanceState.getBoolean("isSearchFieldEmpty", true)
        }

        // Must run before the next line, because initSearchWithQueryType reads
        // isQueryLocalContacts, which collectArgs sets.
        collectArgs()

        searchViewModel.initSearchWithQueryType(searchViewModel.isQueryLocalContacts)
        // Drop the previous results when a clean search was requested
        if (viewPagerHolderViewModel.clearSearch) {
            clearSearchResult()
            // Resetting the flag makes the clean-search request one-shot, so later recreations
            // keep their results.
            viewPagerHolderViewModel.clearSearch = false
            searchViewModel.resetSearchState()
        }

        super.onCreate(savedInstanceState)

        // If contacts permission is now held (for example, granted from system settings), clear
        // the stored permanent-denial flag so future denials are tracked from scratch.
        if (getPermissionsHelperV2().hasAllPermissions(PermissionRequest.READ_CONTACTS) && settingsStore.hasPermanentlyDeniedContactsPermission) {
            settingsStore.hasPermanentlyDeniedContactsPermission = false
        }
        // Ask for contacts access only when local contact search is on in both settings and
        // config, permission is missing, the user has not been marked as permanently denying it,
        // and the screen is neither meeting-only nor search-and-join.
        if (mobileSettingsViewModel.isLocalContactSearchEnabled &&
            appConfig.isLocalContactsEnabled() &&
            !getPermissionsHelperV2().hasAllPermissions(PermissionRequest.READ_CONTACTS) &&
            !settingsStore.hasPermanentlyDeniedContactsPermission &&
            !mobileSettingsViewModel.hasMeetingCapabilityOnly &&
            !searchViewModel.isSearchAndJoin
        ) {
            // The result is routed to handlePermissionResult, which either records a denial or
            // widens the people query to include the address book.
            getPermissionHandler()?.requestUserPermissions(PermissionRequest.READ_CONTACTS) { requestCode, _ ->
                handlePermissionResult(requestCode)
            }
        }
    }

    companion object {
        const val DIALOG_TAG = "SEARCH_FRAGMENT_DIALOG"

        /**
         * @param showDialog when true, the SearchFragment will show as Dialog.
         */
        fun newInstance(
            showDialog: Boolean = true,
            isSearchAndJoin: Boolean = true,
            searchActions: Int = 1
        ): SearchFragment = SearchFragment().apply {
            // These keys are read back by collectArgs; when SEARCH_AND_JOIN_ACTION is true, the
            // SEARCH_ACTION value is ignored and BIND_TO_CONTACT is used instead.
            arguments = bundleOf(
                "showFragmentAsDialog" to showDialog,
                "SEARCH_AND_JOIN_ACTION" to isSearchAndJoin,
                "SEARCH_ACTION" to searchActions
            )
        }
    }

    /**
     * Builds the pager and tabs, installs the Compose surfaces and wires every LiveData observer
     * to viewLifecycleOwner, so observers stop when the view is destroyed even though the fragment
     * may remain.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchListBinding.inflate(inflater, container, false)
        // Called right after inflation because its observer writes into
        // binding.searchNumberResult.
        setCallFromSearchNumber()
        searchListPagerAdapter = SearchListPagerAdapter(this)
        searchViewPager = binding.searchViewPager
        searchViewPager.adapter = searchListPagerAdapter
        searchTab = binding.searchListTab
        // The mediator asks for one label per adapter position. Single-page modes get an empty
        // label. Calling-only mode labels position 1 as devices and position 0 as people when
        // device search is enabled. Otherwise the position maps directly onto SearchListPageTypes.
        TabLayoutMediator(searchTab, searchViewPager) { tab, position ->
            tab.text = if (searchViewModel.isSpaceSearchForDeviceBinding() ||
                searchViewModel.isSpaceSearchForSharing() ||
                searchViewModel.isContactOnlySearch()
            ) {
                ""
            } else if (searchViewModel.isContactsAndDevicesOnlySearch()) {
                // With device search disabled, calling-only mode has one page, and its tab label
                // is left empty.
                if (searchViewModel.isMobileGlobalHeaderDeviceSearchEnabled) {
                    when (SearchPageTypesForCallingOnlyMode.getType(position)) {
                        SearchPageTypesForCallingOnlyMode.SEARCH_DEVICES -> getString(R.string.devices_word)
                        else -> getString(R.string.people_word)
                    }
                } else {
                    ""
                }
            } else {
                // Position equals enum ordinal here, so position 3 becomes the files label; the
                // devices entry only appears when the adapter reports five pages.
                when (SearchListPageTypes.getType(position)) {
                    SearchListPageTypes.SEARCH_LIST_PEOPLE -> getString(R.string.people_word)
                    SearchListPageTypes.SEARCH_LIST_SPACES -> getString(R.string.spaces_word)
                    SearchListPageTypes.SEARCH_LIST_MESSAGES -> getString(com.daltadex.teams.appshared.R.string.messages_word)
                    SearchListPageTypes.SEARCH_LIST_FILES -> getString(R.string.files_word)
                    SearchListPageTypes.SEARCH_LIST_DEVICES -> getString(R.string.devices_word)
                }
            }

            // The mediator callback passes the real position, so only position 0 gets the selected
            // style at creation; the listener below restyles tabs as selection changes.
            setTabAppearance(tab, position)
        }.attach()

        searchTab.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // Selected and reselected tabs pass 0 to get the selected text style; unselected
                // tabs use the default of 1 and get the normal style.
                override fun onTabSelected(tab: TabLayout.Tab) = setTabAppearance(tab, 0)
                override fun onTabUnselected(tab: TabLayout.Tab) = setTabAppearance(tab)
                override fun onTabReselected(tab: TabLayout.Tab) = setTabAppearance(tab, 0)
            }
        )

        binding.searchField.setContent { SearchFieldContent(this) }

        // Tabs start hidden; the lastSearchedValue observer shows them once a non-empty search
        // exists and there is more than one page.
        searchTab.visibility = GONE

        binding.searchComposeContent.apply {
            // The composition is disposed when the view lifecycle ends, not the fragment's,
            // matching the binding it lives in.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    WebexTheme {
                        WebexSurfaceScaffold(modifier = Modifier.fillMaxSize()) { contentPadding ->

                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(
                                        top = contentPadding.calculateTopPadding(),
                                        start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                                        end = contentPadding.calculateEndPadding(LayoutDirection.Ltr)
                                    )
                            ) {
                                // A dropdown whose trigger is an empty full-size box, tagged for
                                // tests, showing the copy menu items supplied by getCopyMenuItems.
                                WebexDropdown(
                                    menuContent = {
                                        MenuScreen(items = getCopyMenuItems())
                                    },
                                    triggerContent = {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .testTag("CONTEXT_MENU_TRIGGER")
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }

        // An empty last search locks the pager against swiping and disables the tabs, so the user
        // cannot change pages before anything has been searched.
        searchViewModel.lastSearchedValue.observe(viewLifecycleOwner) {
            val emptySearch = it.isEmpty()
            searchViewPager.isUserInputEnabled = !emptySearch
            searchTab.isEnabled = !emptySearch
            // Hidden if the adapter has only one page or the search is empty; for example, a
            // five-page adapter with a non-empty query shows the tabs.
            searchTab.visibility = if (needHideSearchTab() || it.isEmpty()) GONE else VISIBLE
        }

        // Space-creation failures show an alert, and that helper also makes the pager and number
        // card visible again.
        createSpaceViewModel.spaceCreationFailureLiveData.observe(viewLifecycleOwner) {
            showCreateSpaceFailureDialog(it.title, it.description)
        }

        // On success, the new conversation is opened, the keyboard is closed, and the pager and
        // number card hidden by startOneToOneMessageAsync are shown again.
        createSpaceViewModel.spaceCreationCompletionLiveData.observe(viewLifecycleOwner) {
            openMessageFragment(it)
            view?.let { view -> ViewUtils.hideKeyboard(view) }
            searchViewPager.visibility = View.VISIBLE
            binding.searchNumberResult.root.visibility = View.VISIBLE
        }

        createSpaceViewModel.smsChatCreationCompleteLiveData.observe(viewLifecycleOwner) {
            // The emitted value is converted with toUuid and passed as searchString, while
            // conversationId is NULL_UUID; the message screen is opened only when the host
            // activity is a TeamsActivity.
            TeamsLogger.info("People", "Created SMS chat with with ID $it")

            if (activity != null) {
                UIUtils.hideSoftKeyboard(requireActivity())
            }

            (activity as? TeamsActivity)?.openMessageFragment(conversationId = NULL_UUID, searchString = it.toUuid())
        }

        // The pair carries the title/description payload first and the validation result second;
        // result values other than the three checked below produce only the log line.
        createSpaceViewModel.smsRequestFailureLiveData.observe(viewLifecycleOwner) { doublet ->
            TeamsLogger.info("People", "Created SMS chat failed: ${doublet.first.description}")
            if (doublet.second == SmsPhoneNumberValidationResult.RequestError) {
                WebexAlertDialog.showOkOnlyInfoAlert(requireContext(), doublet.first.title, doublet.first.description)
            } else if (doublet.second == SmsPhoneNumberValidationResult.MissingCountryCode ||
                doublet.second == SmsPhoneNumberValidationResult.MissingCountryCodeAndAreaCode
            ) {
                // Missing-country-code results use the in-layout Compose dialog instead of a
                // system alert; its OK button only hides the view again.
                binding.smsErrorDialog.visibility = View.VISIBLE
                // Dropping the previous composition before setContent means a repeated failure
                // redraws the dialog with the new title and description.
                binding.smsErrorDialog.disposeComposition()

                binding.smsErrorDialog.apply {
                    setContent {
                        WebexTeamsTheme(themeType = toolkitThemeType) {
                            ScrollableSurfaceScaffold(
                                title = doublet.first.title,
                                headline = doublet.first.title,
                                actions = {
                                    WebexPrimaryButton(
                                        onClick = {
                                            binding.smsErrorDialog.visibility = View.GONE
                                        },
                                        text = "OK"
                                    )
                                }
                            ) {
                                Column {
                                    Image(
                                        painter = painterResource(id = R.drawable.sms_change_number_in_settings),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(start = dimensionResource(id = R.dimen.spacing_L))
                                            .size(48.dp),
                                        contentScale = ContentScale.FillBounds
                                    )
                                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_M)))
                                    WebexText(text = doublet.first.description, modifier = Modifier.padding(start = dimensionResource(id = R.dimen.spacing_L)))
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only a true event acts; false values are ignored and leave the banner as it is.
        createSpaceViewModel.smsEmergencyNumberRedirectEvent.observe(viewLifecycleOwner) {
            if (it) {
                // The banner stays visible until the SMS activity returns, when
                // launchNativeSmsAppIntentResult hides it again.
                binding.crossLaunchNativeSmsBanner.visibility = View.VISIBLE
                binding.crossLaunchNativeSmsBanner.apply {
                    setContent {
                        WebexTeamsTheme(themeType = toolkitThemeType) {
                            WebexCard(
                                elevation = WebexCardElevation.B,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(44.dp),
                                shape = WebexCardShape.Sharp
                            ) {
                                Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.wbx_icon_message_16),
                                        contentDescription = null,
                                        tint = WebexTheme.colors.icon.tertiary
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                    WebexText(
                                        text = LocalizedString.placeholder("Complete this message in your messages app."),
                                        color = WebexTheme.colors.content.onSurface.secondary,
                                        style = WebexTheme.typography.labelMedium,
                                        modifier = Modifier.fillMaxWidth()
                                    )
                                }
                            }
                        }
                    }
                }
                // Launches the native SMS app for the number saved by startCreateSmsChat; if the
                // launch cannot be made, the trailing lambda records an emergency cross-launch
                // failure in telemetry.
                ViewUtils.requestActivityForResult(
                    this,
                    launchNativeSmsAppIntentResult,
                    IntentUtils.getSendNativeSmsIntent(smsPhoneNumber)
                ) {
                    // Record the failed cross launch in telemetry
                    SmsTelemetry.sendEmergencyCrossLaunchFailedEvent(smsPhoneNumber)
                }
            }
        }

        // Unregistered in onDestroyView so the callback is not left attached to a pager from a
        // destroyed view.
        searchViewPager.registerOnPageChangeCallback(onPageChangeCallback)
        // The selected index lives in the view model, so after the view is recreated the page that
        // was showing is notified again; the safe call skips slots no fragment has filled.
        viewPagerHolderViewModel.viewPagers[viewPagerHolderViewModel.currentPageSelected]?.onPageChange()

        // Single-page modes search immediately with an empty string so the lone page has content
        // before the user types.
        if (searchViewModel.isSpaceSearchForDeviceBinding() || searchViewModel.isSpaceSearchForSharing() || searchViewModel.isContactOnlySearch()) {
            searchTab.visibility = GONE
            searchViewModel.search("")
        }

        dualPaneViewModel.resetMessageFragmentArgsIfShould()
        // Dual-pane navigation is set up only for a new instance shown while the host activity's
        // messaging tab is selected.
        if (isNewInstance && (activity as? TeamsActivity)?.isMessagingTabSelected == true) {
            NavUtils.setDualPaneController(requireActivity())
        }

        updateCallerLineInfoToolbar()
        // Every change to the shortcut data recomputes which toolbar variant is shown.
        callerIdShortcutViewModel.callerLineInfoShortcutData.observe(this) {
            updateCallerLineInfoToolbar()
        }

        joinMeetingHelper.initialize()

        return binding.root
    }

    override fun onDestroyView() {
        // Unhooks the page callback and tears down the join helper before the view is released,
        // pairing the setup done in onCreateView.
        searchViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        joinMeetingHelper.teardown()
        super.onDestroyView()
    }

    /**
     * Chooses one of three toolbar contents from three feature flags, and hides the toolbar when
     * no combination matches or the search is for a space to share to.
     */
    internal fun updateCallerLineInfoToolbar() {
        val isMultiLineEnabled: Boolean = callerIdShortcutViewModel.callerLineInfoShortcutData.value?.isMultilineEnabled == true
        val isCallerIdSelectingEnabled = dualPersonaViewModel.isSelectCallerIdButtonEnabled
        val isPreferredPersonaEnabled = dualPersonaViewModel.isOutgoingCallerModeEnabled
        val isCallingAvailable = dualPersonaViewModel.isBroadWorksCallerIdAndDualPersonaEnabled

        // The multi-line menu is the only variant whose visibility depends on search state: it is
        // hidden for an empty field, search-and-join or device-binding search, yet its content is
        // still set so it is ready when shown.
        val setMultiMenuToolbar = {
            if (isSearchFieldEmpty || searchViewModel.isSearchAndJoin || searchViewModel.isSpaceSearchForDeviceBinding()) {
                binding.callerIdToolbar.visibility = View.GONE
            } else {
                binding.callerIdToolbar.visibility = View.VISIBLE
            }
            binding.callerIdToolbar.setContent {
                MultiLineMenuShortcutContent(this)
            }
        }

        val setCallerIdPickerToolbar = {
            binding.callerIdToolbar.visibility = View.VISIBLE
            binding.callerIdToolbar.setContent {
                CallingModeShortcutContent(this)
            }
        }

        val setPreferredDialingModeToolbar = {
            binding.callerIdToolbar.visibility = View.VISIBLE
            binding.callerIdToolbar.setContent {
                PreferredDialingModeShortcutContent(this)
            }
        }

        when {
            // A search for the space to share or forward to places no call.
            searchViewModel.isSpaceSearchForSharing() -> binding.callerIdToolbar.visibility = View.GONE
            // Only one flag on selects that flag's toolbar; the rows below settle the
            // combinations.
            isPreferredPersonaEnabled && !isCallerIdSelectingEnabled && !isMultiLineEnabled -> setPreferredDialingModeToolbar()
            isCallerIdSelectingEnabled && !isPreferredPersonaEnabled && !isMultiLineEnabled -> setCallerIdPickerToolbar()
            isMultiLineEnabled && !isPreferredPersonaEnabled && !isCallerIdSelectingEnabled -> {
                setMultiMenuToolbar()
            }
            // Preferred persona plus caller-ID selection (with multi-line on or off) picks the
            // caller-ID picker when calling is available and the preferred dialing mode otherwise.
            // For example, all three flags on with calling unavailable gives the dialing-mode
            // toolbar.
            isPreferredPersonaEnabled && isCallerIdSelectingEnabled -> {
                if (isCallingAvailable) setCallerIdPickerToolbar() else setPreferredDialingModeToolbar()
            }
            // Preferred persona wins over multi-line when caller-ID selection is off.
            isPreferredPersonaEnabled && isMultiLineEnabled && !isCallerIdSelectingEnabled -> {
                setPreferredDialingModeToolbar()
            }
            // Multi-line wins over caller-ID selection when preferred persona is off.
            isMultiLineEnabled && isCallerIdSelectingEnabled && !isPreferredPersonaEnabled -> {
                setMultiMenuToolbar()
            }
            else -> {
                // Reached when all three flags are off.
                binding.callerIdToolbar.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        callActionsViewModel.handleReturnToApp(requireActivity())
    }

    override fun onResume() {
        // Added with viewLifecycleOwner and removed again in onPause, so each resume attaches
        // exactly one back callback.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        super.onResume()
        // Runs on every resume, so the soft-input mode is recomputed after rotation or a
        // window-size change.
        openKeyboard()
    }

    override fun onPause() {
        // Detaching here stops back presses from popping this destination while another screen is
        // in front.
        onBackPressedCallback.remove()
        super.onPause()
    }

    /**
     * No-op when there are no arguments; otherwise copies dialog mode, search-and-join and action
     * into the shared view model.
     */
    private fun collectArgs() {
        arguments?.let {
            setShowAsDialog(it.getBoolean("showFragmentAsDialog"))
            searchViewModel.isSearchAndJoin = it.getBoolean("SEARCH_AND_JOIN_ACTION")

            // Uses the same three conditions as getPeopleSearchType.
            searchViewModel.isQueryLocalContacts = isLocalSearchEnabled()

            // SEARCH_ACTION indexes SearchActions.entries directly, defaulting to 1 when absent; a
            // value outside the entries range throws.
            val searchAction = if (searchViewModel.isSearchAndJoin) SearchViewModel.SearchActions.BIND_TO_CONTACT else SearchViewModel.SearchActions.entries[it.getInt("SEARCH_ACTION", 1)]

            searchViewModel.setAction(searchAction)
            // An assistant "get thing" request supplies the initial query.
            if (GoogleAssistantManager.isGetThing(arguments)) {
                TeamsLogger.debug("GoogleAssistant", "isGetThing: true")
                searchString = GoogleAssistantManager.getSearchItem(arguments)
            }

            // The navigation arguments are read last, so a non-null searchString there overrides
            // the assistant value.
            val args: SearchFragmentArgs = SearchFragmentArgs.fromBundle(it)
            args.searchString?.let { searchResult ->
                searchString = searchResult
            }
        }
    }

    /**
     * True only when local contact search is enabled in settings, contacts permission is held, and
     * the app config allows local contacts.
     */
    private fun isLocalSearchEnabled(): Boolean = mobileSettingsViewModel.isLocalContactSearchEnabled &&
        getPermissionsHelperV2().hasAllPermissions(PermissionRequest.READ_CONTACTS) &&
        appConfig.isLocalContactsEnabled()

    /**
     * Clears the view model's results and resets its search state, the same two steps onCreate
     * runs for a clean-search request.
     */
    internal fun clearSearchInput() {
        clearSearchResult()
        searchViewModel.resetSearchState()
    }

    /**
     * The default position of 1 means "not selected"; only 0 selects the selected text style.
     */
    private fun setTabAppearance(tab: TabLayout.Tab, position: Int = 1) {
        // Reuses an existing TextView custom view so repeated selection changes do not create new
        // views each time.
        val tabTv = tab.customView as? TextView ?: TextView(requireContext())
        if (position == 0) {
            tabTv.setTextAppearance(R.style.TabTextStyle_Selected)
        } else {
            tabTv.setTextAppearance(R.style.TabTextStyle)
        }
        // A custom view replaces the tab's built-in label, so the tab text must be copied onto it.
        tabTv.text = tab.text
        tab.customView = tabTv
    }

    /**
     * Inner class so it can read the fragment's view models when deciding page count and which
     * page fragment to build.
     */
    private inner class SearchListPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        /**
         * Device-binding, sharing and contact-only searches have one page. Calling-only mode has
         * two pages with device search on and one without. The full list has five or four pages,
         * and removing one drops the last enum entry, devices.
         */
        override fun getItemCount(): Int = if (searchViewModel.isSpaceSearchForDeviceBinding() || searchViewModel.isSpaceSearchForSharing() || searchViewModel.isContactOnlySearch()) {
            1
        } else if (searchViewModel.isContactsAndDevicesOnlySearch()) {
            if (searchViewModel.isMobileGlobalHeaderDeviceSearchEnabled) SearchPageTypesForCallingOnlyMode.values().size else SearchPageTypesForCallingOnlyMode.values().size - 1
        } else {
            (if (searchViewModel.isMobileGlobalHeaderDeviceSearchEnabled) SearchListPageTypes.values().size else SearchListPageTypes.values().size - 1)
        }

        /**
         * Besides building the page, each branch stores it in viewPagerHolderViewModel.viewPagers
         * so onPageSelected and the permission handler can reach it, and some branches also set
         * the active query type.
         */
        override fun createFragment(position: Int): Fragment {
            // Device-binding and sharing searches always build a spaces page scoped to
            // QueryType.In, whatever the position.
            if (searchViewModel.isSpaceSearchForDeviceBinding() || searchViewModel.isSpaceSearchForSharing()) {
                val fragment = SpacesSearchPageFragment()
                viewPagerHolderViewModel.viewPagers[0] = fragment
                searchViewModel.setCurrentQueryType(QueryType.In)
                return fragment
            }

            // Contact-only search builds a people container and sets the people query types, which
            // include the address book when local search is allowed.
            if (searchViewModel.isContactOnlySearch()) {
                val fragment = PeopleSearchPageContainerFragment()
                viewPagerHolderViewModel.setInitial(false)
                viewPagerHolderViewModel.viewPagers[0] = fragment
                searchViewModel.setCurrentQueryTypes(getPeopleSearchType())
                return fragment
            }

            // In calling-only mode the people container is always stored in slot 0, and a devices
            // page is stored in slot 1 when position 1 is requested.
            if (searchViewModel.isContactsAndDevicesOnlySearch()) {
                val fragment = PeopleSearchPageContainerFragment()
                viewPagerHolderViewModel.setInitial(false)
                viewPagerHolderViewModel.viewPagers[0] = fragment
                if (searchViewModel.isMobileGlobalHeaderDeviceSearchEnabled) {
                    when (SearchPageTypesForCallingOnlyMode.getType(position)) {
                        SearchPageTypesForCallingOnlyMode.SEARCH_PEOPLE -> {
                            return fragment
                        }
                        SearchPageTypesForCallingOnlyMode.SEARCH_DEVICES -> {
                            val devicesFragment = DevicesSearchPageFragment()
                            viewPagerHolderViewModel.viewPagers[1] = devicesFragment
                            return devicesFragment
                        }
                    }
                } else {
                    return fragment
                }
            }

            // Full mode: position equals enum ordinal and viewPagers slot, for example position 2
            // builds the messages page into slot 2.
            when (SearchListPageTypes.getType(position)) {
                SearchListPageTypes.SEARCH_LIST_PEOPLE -> {
                    val peopleFragment = PeopleSearchPageContainerFragment()
                    viewPagerHolderViewModel.setInitial(false)
                    viewPagerHolderViewModel.viewPagers[0] = peopleFragment
                    return peopleFragment
                }

                SearchListPageTypes.SEARCH_LIST_SPACES -> {
                    val spacesFragment = SpacesSearchPageFragment()
                    viewPagerHolderViewModel.viewPagers[1] = spacesFragment
                    return spacesFragment
                }

                SearchListPageTypes.SEARCH_LIST_MESSAGES -> {
                    val messagesFragment = MessagesSearchPageFragment()
                    viewPagerHolderViewModel.viewPagers[2] = messagesFragment
                    return messagesFragment
                }

                SearchListPageTypes.SEARCH_LIST_FILES -> {
                    val filesFragment = FilesSearchPageFragment()
                    viewPagerHolderViewModel.viewPagers[3] = filesFragment
                    return filesFragment
                }

                SearchListPageTypes.SEARCH_LIST_DEVICES -> {
                    val devicesFragment = DevicesSearchPageFragment()
                    viewPagerHolderViewModel.viewPagers[4] = devicesFragment
                    return devicesFragment
                }
            }
        }
    }

    /**
     * Called when a page becomes selected. It records the position, switches the active query type
     * to match the page, re-runs the last non-empty search, then notifies the page.
     */
    private val onPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                TeamsLogger.debug("Search", " onPageSelected $position")
                // Negative positions are not stored as the current page, but the rest of the
                // handler still runs.
                if (position >= 0) {
                    viewPagerHolderViewModel.currentPageSelected = position
                }
                // Marks that no search is in progress before the query type changes and a new
                // search may start.
                searchViewModel.changeCurrentlySearching(false)
                // Position 0 is people, except in device-binding and sharing searches (their one
                // page is the spaces page) where it is In. Position 1
                // is In for device binding, Devices in calling-only mode and Spaces otherwise.
                // Positions 2 to 4 map to messages, files and devices.
                when (position) {
                    0 -> {
                        if (searchViewModel.isSpaceSearchForDeviceBinding() || searchViewModel.isSpaceSearchForSharing()) {
                            searchViewModel.setCurrentQueryType(QueryType.In)
                        } else {
                            searchViewModel.setCurrentQueryTypes(getPeopleSearchType())
                        }
                    }
                    1 -> {
                        if (searchViewModel.isSpaceSearchForDeviceBinding()) {
                            searchViewModel.setCurrentQueryType(QueryType.In)
                        } else {
                            if (searchViewModel.isContactsAndDevicesOnlySearch()) {
                                searchViewModel.setCurrentQueryType(QueryType.Devices)
                            } else {
                                searchViewModel.setCurrentQueryType(QueryType.Spaces)
                            }
                        }
                    }
                    2 -> searchViewModel.setCurrentQueryType(QueryType.Messages)
                    3 -> searchViewModel.setCurrentQueryType(QueryType.Files)
                    4 -> searchViewModel.setCurrentQueryType(QueryType.Devices)
                }
                // Re-runs the stored query with the second argument true so the newly chosen query
                // type gets results; an empty or null last value leaves the page untouched.
                val lastSearchString = searchViewModel.lastSearchedValue.value
                if (!lastSearchString.isNullOrEmpty()) {
                    searchViewModel.search(lastSearchString, true)
                }
                // Notify the selected page only after the query state above is updated
                if (position >= 0 && position < viewPagerHolderViewModel.viewPagers.size) {
                    viewPagerHolderViewModel.viewPagers[position]?.onPageChange()
                }
            }
        }

    /**
     * Example: with local search enabled, permission held and config allowing it, the result is
     * [PeopleAndBots, AddressBook]; if any condition fails, it is [PeopleAndBots] only.
     */
    private fun getPeopleSearchType(): ArrayList<QueryType> {
        return if (mobileSettingsViewModel.isLocalContactSearchEnabled && getPermissionsHelperV2().hasAllPermissions(PermissionRequest.READ_CONTACTS) && appConfig.isLocalContactsEnabled()) {
            arrayListOf(QueryType.PeopleAndBots, QueryType.AddressBook)
        } else {
            arrayListOf(QueryType.PeopleAndBots)
        }
    }

    // If the page size == 1, should not display the search tab icon, such as it only has people list at this case
    private fun needHideSearchTab() = searchListPagerAdapter.itemCount == 1

    /**
     * Attaches the observer that drives the number/address result card; search-and-join mode never
     * shows that card.
     */
    private fun setCallFromSearchNumber() {
        if (searchViewModel.isSearchAndJoin) return

        searchViewModel.unknownSearchResult.observe(
            viewLifecycleOwner,
            Observer<List<QueryResult>> { unknownResults ->
                val result = binding.searchNumberResult
                // Only the first unknown result is shown; an empty list hides the card.
                if (unknownResults.isNotEmpty()) {
                    val item = unknownResults.first()
                    // The card shows the user's raw input, and every action below is given that
                    // same string.
                    val phoneNumber = item.origUserInput
                    result.callNumber.text = phoneNumber
                    // The video call button depends on canCall; the audio call button's visibility
                    // is not changed here.
                    result.videoCallButton.visibility = if (item.canCall()) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    // Messaging needs the input to pass the view model's email check and the
                    // result to allow messaging; SMS needs a phone-number-shaped input and canSMS.
                    result.messageButton.visibility = if (searchViewModel.isValidEmail(phoneNumber) && item.canMessage()) VISIBLE else GONE
                    result.sendSmsButton.visibility = if (Strings.isPhoneNumber(phoneNumber) && item.canSMS()) VISIBLE else GONE
                    result.joinMeetingButton.visibility = if (item.canJoinMeeting()) VISIBLE else GONE
                    // The add-contact button depends only on two settings flags, not on the
                    // result.
                    result.participantAddButton.visibility = if (mobileSettingsViewModel.isUCContactsEditDisplayNamePhase2Enabled() && mobileSettingsViewModel.isContactListEnabled) {
                        VISIBLE
                    } else {
                        GONE
                    }
                    // The audio call button first offers the input to the join-meeting helper; if
                    // the helper reports it handled the input, no call is placed.
                    result.callButton.setOnClickListener {
                        if (joinMeetingHelper.handleJoinMeeting(
                                RequestJoinMeetingParams(
                                    userInputInfo = phoneNumber,
                                    origin = "join_from_meeting_global_search"
                                )
                            ).handled()
                        ) {
                            TeamsLogger.debug("Calling", "Handled by RequestJoinMeetingViewModel, origin: join_from_meeting_global_search")
                            return@setOnClickListener
                        }
                        TeamsLogger.debug("Calling", "Process single click with audio call.")
                        handleSingleClickCall(item, true)
                    }
                    // Same join-meeting check as the audio button, then a call with isAudioCall
                    // set to false.
                    result.videoCallButton.setOnClickListener {
                        if (joinMeetingHelper.handleJoinMeeting(
                                RequestJoinMeetingParams(
                                    userInputInfo = phoneNumber,
                                    origin = "join_from_meeting_global_search"
                                )
                            ).handled()
                        ) {
                            TeamsLogger.debug("Calling", "Handled by RequestJoinMeetingViewModel, origin: join_from_meeting_global_search")
                            return@setOnClickListener
                        }
                        TeamsLogger.debug("Calling", "Process single click with video call.")
                        handleSingleClickCall(item, false)
                    }
                    result.messageButton.setOnClickListener { startOneToOneMessageAsync(phoneNumber) }
                    result.sendSmsButton.setOnClickListener { startCreateSmsChat(phoneNumber) }
                    // The explicit join button sets checkMeetingNumber to true, unlike the call
                    // buttons.
                    result.joinMeetingButton.setOnClickListener {
                        TeamsLogger.debug("Calling", "join button clicked, origin: join_from_meeting_global_search, checkMeetingNumber = true")
                        joinMeetingHelper.handleJoinMeeting(
                            RequestJoinMeetingParams(
                                userInputInfo = phoneNumber,
                                origin = "join_from_meeting_global_search",
                                checkMeetingNumber = true
                            )
                        )
                    }
                    // Logs a telemetry event to the business destination, then opens contact
                    // creation prefilled with the input.
                    result.participantAddButton.setOnClickListener {
                        TeamsLogger.debug("Calling", "Create new contact button clicked for: $phoneNumber")
                        TelemetryManager.sendEvent("add_contact_icon_clicked", TelemetryEvent(), false, ReportEntryDestination.BUSINESS)
                        EditCustomContactActivity.startCreateContactWithPhoneNumber(this, phoneNumber)
                    }

                    // Listeners are reattached on every emission, so they always act on the latest
                    // first result.
                    result.root.visibility = VISIBLE
                } else {
                    TeamsLogger.debug("Search", "search result is empty")
                    result.root.visibility = GONE
                }
            }
        )
    }

    /**
     * Hides the pager and number card while the chat is created; the completion or failure
     * observer shows them again.
     */
    private fun startOneToOneMessageAsync(email: String) {
        searchViewPager.visibility = View.GONE
        binding.searchNumberResult.root.visibility = View.GONE
        createSpaceViewModel.createOneToOneWithEmailAsync(email)
    }

    private fun startCreateSmsChat(phoneNumber: String) {
        // Saved before the request so the emergency-redirect observer can hand the number to the
        // native SMS app.
        smsPhoneNumber = phoneNumber
        searchViewPager.visibility = View.GONE
        binding.searchNumberResult.root.visibility = View.GONE
        // The empty first argument and the "sms_global_search" origin are passed through to the
        // view model unchanged.
        createSpaceViewModel.createSmsChat("", phoneNumber, "sms_global_search")
    }

    /**
     * Besides the OK-only alert, this restores the pager and number card hidden when the request
     * started.
     */
    private fun showCreateSpaceFailureDialog(title: String, description: String) {
        val builder = WebexAlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(description)
        builder.setPositiveButton(R.string.ok) { _, _ -> }.create().show()
        searchViewPager.visibility = View.VISIBLE
        binding.searchNumberResult.root.visibility = View.VISIBLE
    }

    /**
     * Prepares CallActionsViewModel for this result. Without video-call permission it requests
     * permission and parks the call as pending. It then hands meeting URLs to the cross-launch
     * view model when supported, and otherwise places the call.
     */
    private fun handleSingleClickCall(queryResult: QueryResult, isAudioCall: Boolean) {
        with(callActionsViewModel) {
            val participantId = queryResult.participantId
            // The call context is the result's conversation, typed as a Conversation entity.
            val entity = RenderedEntity().apply {
                id = queryResult.conversationId
                type = RenderedEntityType.Conversation
            }
            // The origin "search_number" and the secondary hit strings are passed along with the
            // participant id.
            initialize(
                requireContext(),
                participantId.toString(),
                entity,
                "search_number",
                queryResult.secondaryHitPositions.map { searchResult -> searchResult.hitString }
            )
            val number = PhoneNumber().apply {
                this.number = queryResult.origUserInput
            }
            // Audio calls also wait on the VIDEO_CALL permission set.
            if (!getPermissionsHelperV2().hasAllPermissions(PermissionRequest.VIDEO_CALL)) {
                TeamsLogger.info("Search", "Request permissions for calling")
                getPermissionHandler()?.requestUserPermissions(PermissionRequest.VIDEO_CALL) { requestCode, _ ->
                    handlePermissionResult(requestCode)
                }
                // The pending action is recorded so handlePermissionResult can forward the
                // permission result to callActionsViewModel.onRequestPermissionsResult.
                callActionsViewModel.setPendingCallAction(isAudioCall, number)
                return
            }

            // Both the framework switch and URL support must hold; the input then joins as a
            // manual dial-in meeting and no call is placed.
            if (coreFramework.isWebExCrossLaunchEnabled() && scfWebExCrossLaunchViewModel.isWebexCrossLaunchSupportedForUrl(queryResult.origUserInput)) {
                TeamsLogger.debug("Search", "Webex cross launch is supported for search number")
                scfWebExCrossLaunchViewModel.joinWebexMeetingWithUrl(queryResult.origUserInput, WebexMeetingEntryPoint.ManualDialIn)
                return
            }
            processSingleClickCall(requireActivity(), isAudioCall, number)
        }
    }

    /**
     * Runs the soft-input mode change inside an InputUtils guard that is given the search
     * clipboard error string.
     */
    private fun openKeyboard() {
        InputUtils.samsungClipboardGuard(R.string.clipboard_exception_from_search) {
            modifySoftKeyboardInputMode()
        }
    }

    /**
     * Delegates to the shared view model, so clearing here also clears results seen by other users
     * of that view model.
     */
    internal fun clearSearchResult() = searchViewModel.clearSearchResult()

    /**
     * A contacts denial is stored as permanent, which stops onCreate from asking again. A grant
     * widens the people query and tells the people page. Audio and video results are forwarded to
     * the call actions view model.
     */
    private fun handlePermissionResult(requestCode: PermissionRequest) {
        when (requestCode) {
            PermissionRequest.READ_CONTACTS -> {
                if (!getPermissionsHelperV2().hasAllPermissions(requestCode)) {
                    settingsStore.hasPermanentlyDeniedContactsPermission = true
                    return
                }
                // The address book is added only when the current types include people without the
                // address book, so a spaces or files query is left unchanged. The people container
                // in slot 0 is then notified, if one exists.
                if (searchViewModel.getCurrentQueryTypes().contains(QueryType.PeopleAndBots) && !searchViewModel.getCurrentQueryTypes()
                    .contains(QueryType.AddressBook)
                ) {
                    searchViewModel.setCurrentQueryTypes(arrayListOf(QueryType.PeopleAndBots, QueryType.AddressBook))
                }

                (viewPagerHolderViewModel.viewPagers[0] as? PeopleSearchPageContainerFragment)?.onContactPermissionGranted()
            }
            // Completes any call parked by handleSingleClickCall's setPendingCallAction.
            PermissionRequest.AUDIO_CALL, PermissionRequest.VIDEO_CALL -> {
                TeamsLogger.info("Search", "search fragment: single click enabled")
                callActionsViewModel.onRequestPermissionsResult(requireActivity(), requestCode)
            }
            else -> {
                // no-op
            }
        }
    }

    private fun modifySoftKeyboardInputMode() {
        when {
            // Compact devices in landscape pan the window instead of resizing, while every other
            // case allows the window to resize for the keyboard.
            UIUtils.isInLandscapeMode(requireContext()) && !OSUtils.isMediumOrExpandedDevice(requireContext()) -> {
                requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
            else -> {
                requireActivity().window?.setSoftInputModeToAllowWindowResize()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate with a default of true.
        outState.putBoolean("isSearchFieldEmpty", isSearchFieldEmpty)
    }

    // if any new page added, need in the last way,
    // in case SEARCH_LIST_DEVICES remaining hidden
    enum class SearchListPageTypes {
        /**
         * Ordinal equals pager position and viewPagers slot; getItemCount drops the last entry
         * when device search is off, so devices must stay last.
         */
        SEARCH_LIST_PEOPLE,
        SEARCH_LIST_SPACES,
        SEARCH_LIST_MESSAGES,
        SEARCH_LIST_FILES,
        SEARCH_LIST_DEVICES;

        companion object {
            /**
             * Indexes values() directly, so a position outside 0 to 4 throws.
             */
            fun getType(position: Int) = values()[position]
        }
    }

    enum class SearchPageTypesForCallingOnlyMode {
        /**
         * People is position 0 and devices position 1; with device search off, only position 0
         * exists.
         */
        SEARCH_PEOPLE,
        SEARCH_DEVICES;

        companion object {
            /**
             * Indexes values() directly, so only 0 and 1 are valid positions.
             */
            fun getType(position: Int) = values()[position]
        }
    }
}
