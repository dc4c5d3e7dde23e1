/*
 * Builds the calling settings screen entirely in code on top of an empty preference resource.
 * addPreferences decides which sections to show (preferred dialing mode, call forward,
 * single-number-reach switches, DVO registration and callback numbers, links to web-based
 * settings, export, incoming-call service and the E911 section) and adds them in that order. Each
 * section fills itself from view-model LiveData observers tied to the view lifecycle. User taps
 * are sent to the view models, and the resulting state comes back through those observers. Several
 * events rebuild the whole screen through reAddPreferences.
 */
package com.daltadex.teams.ui.settings.calls

import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import androidx.preference.iterator
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.CallForwardInfo
import com.daltadex.scf.commonhead.models.CallForwardNumber
import com.daltadex.scf.commonhead.models.CallForwardState
import com.daltadex.scf.commonhead.models.CallForwardType
import com.daltadex.scf.commonhead.models.DVOCallBackNumberType
import com.daltadex.scf.commonhead.models.PreferredRegistrationMode
import com.daltadex.scf.commonhead.models.SingleNumberReachStatus
import com.daltadex.teams.R
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.UcmForegroundService
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.e911redsky.E911RedSkyViewModel
import com.daltadex.teams.ui.settings.FeedbackHelper
import com.daltadex.teams.ui.settings.SettingsViewModel
import com.daltadex.teams.util.mobileSettingsViewModel
import com.daltadex.teams.util.openLinkWithBrowser
import com.daltadex.teams.wrapper.R as WrapperR
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Preference fragment for the calling settings. Call forward has a normal mode, where rows act as
 * radio buttons that pick the forward target, and an edit mode, entered from the category's button
 * and tied to an ActionMode, where rows act as checkboxes that pick numbers to delete. editMode is
 * the single switch between the two modes, and each change of it is followed by setupCallForward
 * so the rows are rebuilt with the matching layout and listener behaviour.
 */
class CallingSettingPreferenceFragment : PreferenceFragmentCompat() {
    /**
     * Holds the ActionMode opened for call-forward editing. It is set in
     * CallForwardListCallback.onCreateActionMode, and the Delete button path calls finish() on it.
     */
    private var actionMode: ActionMode? = null
    private var enableUcForegroundPreference: SwitchPreference? = null
    /**
     * Activity-scoped view models, so other fragments in the same activity (the add-number and
     * web-view screens this fragment navigates to) can share their state.
     */
    private val callPreferencesViewModel: CallPreferencesViewModel by activityViewModel()
    private val e911RedSkyViewModel: E911RedSkyViewModel by activityViewModel()
    /**
     * Resolved through Koin injection, not through a view-model owner.
     */
    private val settingsViewModel: SettingsViewModel by inject()
    private val coreFramework: CoreFramework by inject()

    /**
     * True while the call-forward list is being edited. It changes the row layout, which rows are
     * enabled, what a row's change listener does and whether rows show a check mark.
     */
    private var editMode: Boolean = false
    /**
     * Keys of the rows now in callForwardCategory, with the do-not-forward key first. It is used
     * to avoid adding the same number twice and must be cleared whenever the category is cleared.
     */
    private var callForwardArrayList: ArrayList<String> = ArrayList()
    /**
     * Keys of call-forward rows ticked for deletion while in edit mode. It is posted through
     * deleteCallForwardsLiveData and cleared after a delete.
     */
    private var deleteCallForwardArrayList: ArrayList<String> = ArrayList()
    /**
     * Carries the deletion selection so the category's Delete button is enabled only while at
     * least one row is ticked.
     */
    private var deleteCallForwardsLiveData: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Number of the most recent forward target. It is refreshed from the view model in the numbers
     * observer and set locally when a number row is picked. matchCallForwardingNumber uses it to
     * spot a target the server has returned in a longer form.
     */
    private var lastSetCallForwardNumber = ""
    /**
     * These sections are lazy because preferenceScreen exists only after onCreatePreferences. They
     * are first touched from onViewCreated, and the same instances are reused across every rebuild
     * of the screen.
     */
    private val preferredDialingModePref: Preference by lazy { Preference(preferenceScreen.context) }

    /**
     * Custom category that also has a button (Edit/Delete), a progress indicator and a click
     * listener. It holds the do-not-forward row plus one CheckBoxPreference per forward number.
     */
    private val callForwardCategory: CustomizedPreferenceCategory by lazy {
        CustomizedPreferenceCategory(
            preferenceScreen.context
        )
    }
    /**
     * Clickable "add number" row placed after the call-forward list. It is enabled only outside
     * edit mode and only when forwarding to a number is allowed.
     */
    private val addCallForwardNumberCategory: Preference by lazy { Preference(preferenceScreen.context) }
    private val ucmSNRCategory: CustomizedPreferenceCategory by lazy {
        CustomizedPreferenceCategory(
            preferenceScreen.context
        )
    }
    private val bwcSNRCategory: CustomizedPreferenceCategory by lazy {
        CustomizedPreferenceCategory(
            preferenceScreen.context
        )
    }
    /**
     * Holds the three registration-mode rows, which are rebuilt by setupModeOption on every DVO
     * settings update.
     */
    private val registrationModeCategory: PreferenceCategory by lazy {
        PreferenceCategory(
            preferenceScreen.context
        )
    }

    private val addAlterNumberCategory: Preference by lazy { Preference(preferenceScreen.context) }
    private val callBackNumberCategory: PreferenceCategory by lazy {
        PreferenceCategory(
            preferenceScreen.context
        )
    }
    private val alterNumberCategory: PreferenceCategory by lazy {
        PreferenceCategory(
            preferenceScreen.context
        )
    }

    private val additionalCallSettingsCategory: PreferenceCategory by lazy {
        PreferenceCategory(
            preferenceScreen.context
        )
    }

    private val emergencyCategory: PreferenceCategory by lazy {
        PreferenceCategory(
            preferenceScreen.context
        )
    }

    /**
     * The resource gives an empty root screen. Every row is added later in onViewCreated, once the
     * view lifecycle owner that the observers need exists.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.empty_preference)
    }

    /**
     * Navigates with popUpTo on the logo screen destination and inclusive set to false. The back
     * stack is cleared down to that destination, which itself stays. The bundle defaults to empty.
     */
    fun handleDualPanMainSettingsNav(actionId: Int, build: Bundle = bundleOf()) {
        findNavController().navigate(
            actionId,
            build,
            NavOptions.Builder().setPopUpTo(R.id.teamsLogoScreenFragment, false).build()
        )
    }

    /**
     * Builds the screen once, then rebuilds it whenever the self-care URL, the CUP settings URL or
     * the RTL hide flag changes, because those values decide which rows exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Follows the locale's direction, so the list is mirrored in right-to-left languages.
        listView.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        addPreferences()
        callPreferencesViewModel.onSelfCareUrlUpdateLiveEvent.observe(viewLifecycleOwner) {
            reAddPreferences()
        }
        callPreferencesViewModel.onCupSettingsUrlUpdateLiveEvent.observe(viewLifecycleOwner) {
            reAddPreferences()
        }
        callPreferencesViewModel.shouldHideWebViewBasedCallSettingsInCaseOfRtlLayoutLiveData.observe(viewLifecycleOwner) {
            reAddPreferences()
        }
    }

    /**
     * Preferences are added straight onto the screen in insertion order, so the order of these
     * steps is the order on screen. Each setup method also registers its own LiveData observers on
     * viewLifecycleOwner.
     */
    private fun addPreferences() {

        // Call forward and single number reach are shown together under one flag. The ECC check is
        // made first, so the UCM switches win when both calling types are enabled, and neither is
        // shown when neither is enabled.
        if (callPreferencesViewModel.isPreferredDialingModeEnabled()) {
            setupPreferredDialingMode()
        }

        if (callPreferencesViewModel.isCallForwardSNREnabled()) {
            setupCallForward()
            addCallForwardObserver()

            if (coreFramework.isEccCallingEnabled()) {
                setupUcmSNR()
            } else if (coreFramework.isBroadWorksCallingEnabled())
                setupBwcSNR()
        }
        // DVO categories are always added. Whether they are visible is decided later by the
        // dvoSettingsLiveData observer.
        setupDVO()
        // When the RTL flag is set, the call-queues and self-care rows are hidden even when their
        // URLs are non-empty. The CUP settings row is not affected by this flag.
        val shouldHideWebViewBasedCallSettingsInCaseOfRtlLayout =
            callPreferencesViewModel.shouldHideWebViewBasedCallSettingsInCaseOfRtlLayout()
        if (!shouldHideWebViewBasedCallSettingsInCaseOfRtlLayout && callPreferencesViewModel.getCallCenterQueueUrl().isNotEmpty()
        ) {
            addCallQueuesPref()
        }

        val showSelfCarePref =
            !shouldHideWebViewBasedCallSettingsInCaseOfRtlLayout && callPreferencesViewModel.getSelfCareUrl().isNotEmpty()
        // The Additional call settings header is added only if at least one of its two children
        // will be added. An empty URL keeps a row out.
        val showCupSettingsPref = callPreferencesViewModel.getCupSettingsUrl().isNotEmpty()
        if (showSelfCarePref || showCupSettingsPref) {
            addAdditionalCallSettingsCategory()
        }

        if (showSelfCarePref) {
            addSelfCarePref()
        }

        if (showCupSettingsPref) {
            addCupSettingsPref()
        }
        // The export row is added in every configuration.
        addExportCallEnvPref()

        // The foreground-service switch appears only for ECC calling without UCM push.
        if (mobileSettingsViewModel.isEccCallingEnabled() &&
            !mobileSettingsViewModel.isAndroidUCMPushEnabled()
        ) {
            addIncomingCallPref()
        }

        if (e911RedSkyViewModel.isEnabled()) {
            setupRedSky()
        }
    }

    /**
     * Removing everything and adding it again is the only refresh path. The lazily created
     * categories keep their children across it, so the setup methods clear or rebuild them before
     * adding rows.
     */
    private fun reAddPreferences() {
        removeSectionObservers()
        preferenceScreen.removeAll()
        addPreferences()
    }

    private fun removeSectionObservers() {
        callPreferencesViewModel.preferredDialingModeLiveData.removeObservers(viewLifecycleOwner)
        callPreferencesViewModel.callForwardNumbersLiveData.removeObservers(viewLifecycleOwner)
        callPreferencesViewModel.callForwardInfoLiveData.removeObservers(viewLifecycleOwner)
        callPreferencesViewModel.ucmSNRNumbersLiveData.removeObservers(viewLifecycleOwner)
        callPreferencesViewModel.ucmSNRNumberUpdateEvent.removeObservers(viewLifecycleOwner)
        callPreferencesViewModel.ucmSNRStatusLiveData.removeObservers(viewLifecycleOwner)
        callPreferencesViewModel.bwcSNRLiveData.removeObservers(viewLifecycleOwner)
        callPreferencesViewModel.bwcSNRStatusLiveData.removeObservers(viewLifecycleOwner)
        callPreferencesViewModel.dvoSettingsLiveData.removeObservers(viewLifecycleOwner)
        e911RedSkyViewModel.getE911RedSkyAddressUpdatedEvent().removeObservers(viewLifecycleOwner)
    }

    /**
     * Reached for rows that have no click listener consuming the tap. Rows are told apart by key:
     * mostly localized title strings, and for preferred dialing mode the title that comes from the
     * view model. Unknown keys, such as the E911 description row, are only logged. The tap is
     * always reported as handled.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val key = preference.key
        when {
            key == getString(R.string.call_settings_advanced_call_settings) -> openSelfCare()
            key == getString(R.string.call_settings_cup_settings) -> openCupSettings()
            key == getString(WrapperR.string.LS_MobileExportCallingEnvironment) -> FeedbackHelper.startExportEmailActivity(
                requireContext(),
                this
            )
            key == getString(R.string.call_settings_call_queues_title) -> openCallQueues()
            key == callPreferencesViewModel.getPreferredDialingModeTitle() -> openPreferredDialingMode()
            key == getString(WrapperR.string.LS_E911ServiceTitle) -> openRedSky()
            else -> TeamsLogger.info("Settings", "Preference default")
        }
        return true
    }

    private fun openPreferredDialingMode() {
        CallSettingsFragmentDirections.actionCallsSettingsFragmentToPreferredDialingModeFragment()
            .apply { findNavController().navigate(this) }
    }

    private fun openRedSky() {
        CallSettingsFragmentDirections.actionCallsSettingsFragmentToE911RedSkyFragment()
            .apply { findNavController().navigate(this) }
    }

    /**
     * Call queues always open in the in-app web view. Telemetry is sent with true, while self-care
     * sends false.
     */
    private fun openCallQueues() {
        val direction =
            CallSettingsFragmentDirections.actionCallsSettingsFragmentToCallSettingsWebViewFragment(
                CallSettingsWebviewType.CALL_QUEUES
            )
        findNavController().navigate(direction)
        callPreferencesViewModel.sendSelfCareTelemetry(true)
    }

    /**
     * An empty URL only logs. Otherwise telemetry is sent, and CSW or internal self-care opens the
     * in-app web view while any other URL opens in the external browser.
     */
    private fun openSelfCare() {
        val url = callPreferencesViewModel.getSelfCareUrl()
        if (url.isEmpty()) {
            TeamsLogger.info("Settings", "No self care url")
            return
        }
        callPreferencesViewModel.sendSelfCareTelemetry(false)
        if (callPreferencesViewModel.isSelfCareCSW() || callPreferencesViewModel.isSelfCareInternal()) {
            val direction =
                CallSettingsFragmentDirections.actionCallsSettingsFragmentToCallSettingsWebViewFragment(
                    CallSettingsWebviewType.SELF_CARE
                )
            findNavController().navigate(direction)
        } else {
            openLinkWithBrowser(url)
        }
    }

    /**
     * Same routing as openSelfCare: both internal CUP variants stay in the app, and any other
     * non-empty URL goes to the browser.
     */
    private fun openCupSettings() {
        val url = callPreferencesViewModel.getCupSettingsUrl()
        if (url.isEmpty()) {
            TeamsLogger.info("Settings", "No cup settings url")
            return
        }
        callPreferencesViewModel.sendUserPortalTelemetry()
        if (callPreferencesViewModel.isCupInternalWithOtherParams() || callPreferencesViewModel.isCupInternal()) {
            val direction =
                CallSettingsFragmentDirections.actionCallsSettingsFragmentToCallSettingsWebViewFragment(
                    CallSettingsWebviewType.USER_PORTAL
                )
            findNavController().navigate(direction)
        } else {
            openLinkWithBrowser(url)
        }
    }

    /**
     * The view model is initialized before its title and label are read. The key is set to the
     * title so onPreferenceTreeClick can recognize the row. Later label changes update only the
     * summary.
     */
    private fun setupPreferredDialingMode() {
        callPreferencesViewModel.initializePreferredDialingModeInfo()

        preferredDialingModePref.setLayoutResource(R.layout.preference_category_title_text_divider)
        preferredDialingModePref.title = callPreferencesViewModel.getPreferredDialingModeTitle()
        preferredDialingModePref.key = callPreferencesViewModel.getPreferredDialingModeTitle()
        preferredDialingModePref.summary = callPreferencesViewModel.getPreferredDialingModeLabel()
        preferenceScreen.addPreference(preferredDialingModePref)

        callPreferencesViewModel.preferredDialingModeLiveData.observe(viewLifecycleOwner) { preferredDialingModeInfo ->
            preferredDialingModePref.summary = preferredDialingModeInfo.label
        }
    }

    /**
     * Call Forward control
     */
    private fun setupCallForward() {
        //initialize current call forward info
        callPreferencesViewModel.initializeCallForwardInfo(1)
        // Called again on every edit-mode change. It re-reads the forward info, recomputes whether
        // the button is enabled, re-registers the button listener and rebuilds the category
        // starting from the do-not-forward row.
        callForwardCategory.setTitle(R.string.call_settings_call_forward)
        callForwardCategory.setButtonText(R.string.call_settings_call_forward_list_edit)

        // add custom click listener for Edit button
        val localCallForwardNumbers = callPreferencesViewModel.extractLocalForwardNumbers(1)
        // Only local numbers can be deleted, so Edit is enabled only when there is at least one
        // local number.
        callForwardCategory.setButtonEnabled(!localCallForwardNumbers.isNullOrEmpty())
        // The category reports which child view was tapped. Only android.R.id.button1, the
        // Edit/Delete button, is handled.
        callForwardCategory.setOnClickListener {
            when (it.id) {
                android.R.id.button1 -> {
                    // In edit mode the button means Delete. Finishing the ActionMode triggers
                    // onDestroyActionMode, which sets editMode back to false and rebuilds the list
                    // in radio style. The selection is cleared afterwards so the next edit session
                    // starts empty.
                    if (editMode) {
                        //delete button
                        deleteCallForwardNumber()
                        //finish Edit
                        actionMode?.finish()
                        deleteCallForwardArrayList.clear()
                    } else {
                        // start ActionMode of edit list
                        startActionMode(CallForwardListCallback())
                        // editMode must be true before the list is rebuilt so the rows get
                        // checkbox layouts. Delete then stays disabled until a row is ticked, as
                        // reported through deleteCallForwardsLiveData.
                        editCallForwardNumberList()
                        callForwardCategory.setButtonText(R.string.call_settings_call_forward_list_delete)
                        callForwardCategory.setButtonEnabled(false)
                    }
                }
            }
        }

        preferenceScreen.addPreference(callForwardCategory)
        // Clears the category and callForwardArrayList and leaves only the do-not-forward row. The
        // numbers observer fills in the rest.
        initCallForwardWithDoNotForward()

        addCallForwardNumberCategory.title =
            getString(R.string.call_settings_call_forward_to_add_number)
        addCallForwardNumberCategory.setLayoutResource(R.layout.preference_item_blue_style)
        // Opens the add-number screen with the mode "Forward" and an empty starting number. The
        // listener returns true, so onPreferenceTreeClick is not called for this row.
        addCallForwardNumberCategory.setOnPreferenceClickListener {
            val action =
                CallSettingsFragmentDirections.actionCallsSettingsFragmentToCallSettingsAddNumberFragment(
                    "Forward", ""
                )
            findNavController().navigate(action)
            true
        }
        preferenceScreen.addPreference(addCallForwardNumberCategory)
    }

    /**
     * Two observers drive the list. callForwardNumbersLiveData rebuilds the rows, and
     * callForwardInfoLiveData sets the category's enabled, progress and check state from the
     * current forward state.
     */
    private fun addCallForwardObserver() {
        //listen SCF response and display call forward preference UI
        callPreferencesViewModel.callForwardNumbersLiveData.observe(
            viewLifecycleOwner
        ) { callForwardNumbers ->
            initCallForwardWithDoNotForward()

            // Every update rebuilds the list from scratch, so rows for numbers that have
            // disappeared are dropped.
            TeamsLogger.debug("Settings", "callForwardNumbers size is : ${callForwardNumbers.size}")
            for (forwardNumber in callForwardNumbers) {
                // A row can be deleted only when it is a plain number that is not from Hydra and
                // that appears in the locally saved forward numbers. Voicemail and other rows are
                // created disabled in edit mode.
                val isLocalForwardNumber =
                    (forwardNumber.type == CallForwardType.Number &&
                            !forwardNumber.isFromHydra &&
                            callPreferencesViewModel.extractLocalForwardNumbers(1)
                                .contains(forwardNumber.number))
                TeamsLogger.debug(
                    "Settings", " call forward number is : ${forwardNumber.number}" +
                            " ,  type is :${forwardNumber.type}, is local : $isLocalForwardNumber"
                )
                // Numbers already listed are skipped, so a number that comes twice gets one row.
                // The tracking list is updated together with the category.
                if (!callForwardArrayList.contains(forwardNumber.number)) {
                    val item = createCallForwardNumberPreference(
                        forwardNumber,
                        isLocalForwardNumber
                    )
                    callForwardArrayList.add(forwardNumber.number)
                    callForwardCategory.addPreference(item)
                }
            }

            val currentCallForwardInfo =
                callPreferencesViewModel.getCallForwardInfo(1)
            // When the server reports the current target with an "@" and a number was set locally,
            // the local entry may need to be replaced by the server's longer form. See
            // matchCallForwardingNumber.
            lastSetCallForwardNumber = callPreferencesViewModel.getLastSetCallForwardNumber()
            if(currentCallForwardInfo.callForwardingNumber.number.contains("@") && lastSetCallForwardNumber.isNotEmpty()) {
                matchCallForwardingNumber(currentCallForwardInfo)
            }

            //add the current call forward number if it is not in the list yet
            if (currentCallForwardInfo.callForwardingNumber.type != CallForwardType.None &&
                currentCallForwardInfo.state == CallForwardState.Success &&
                !callForwardNumbers.contains(currentCallForwardInfo.callForwardingNumber) &&
                !callForwardArrayList.contains(currentCallForwardInfo.callForwardingNumber.number)
            ) {
                // The active target is added as a non-deletable row when it was set successfully
                // and is in neither the numbers list nor the rows already added. This keeps the
                // current target visible and checkable.
                val item = createCallForwardNumberPreference(
                    currentCallForwardInfo.callForwardingNumber,
                    false
                )
                callForwardArrayList.add(currentCallForwardInfo.callForwardingNumber.number)
                callForwardCategory.addPreference(item)
            }

        }



        // The when covers NotAvailable, InProgress, Success, Fail and DoNotForward. Any other
        // state is only logged and leaves the UI as it was.
        callPreferencesViewModel.callForwardInfoLiveData.observe(viewLifecycleOwner) { callForwardInfo ->
            val state = callForwardInfo.state
            val type = callForwardInfo.callForwardingNumber.type
            val number = callForwardInfo.callForwardingNumber.number

            TeamsLogger.debug("Settings", "current set call forward number type is : $type , state is $state , number is $number")
            when (state) {
                CallForwardState.NotAvailable -> {
                    // unavailable state
                    TeamsLogger.debug("Settings", "call forward state is NotAvailable")
                    // When forwarding is not available, the whole section is disabled and
                    // do-not-forward is shown as selected.
                    callForwardCategory.setProgress(false)
                    callForwardCategory.isEnabled = false
                    callForwardCategory.setButtonEnabled(false)
                    addCallForwardNumberCategory.isEnabled = false
                    setCurrentCallForwardItemChecked(getString(R.string.pref_key_call_settings_do_not_forward))
                }
                CallForwardState.InProgress -> {
                    // SCF is in progress state
                    TeamsLogger.debug("Settings", "call forward state is InProgress")
                    // A request is pending. Progress is shown and both the list and the add row
                    // are locked until a final state arrives.
                    callForwardCategory.setProgress(true)
                    callForwardCategory.isEnabled = false
                    callForwardCategory.setButtonEnabled(false)
                    addCallForwardNumberCategory.isEnabled = false
                }
                CallForwardState.Success -> {
                    //SCF is Success state
                    TeamsLogger.debug("Settings", "call forward state is Success")
                    callForwardCategory.setProgress(false)
                    callForwardCategory.isEnabled = true
                    setUpdateListButtonEnabled()
                    // Adding numbers stays off during edit mode even after a successful update.
                    addCallForwardNumberCategory.isEnabled =
                        !editMode && callPreferencesViewModel.isForwardToNumberEnabled()
                    // Only Success and DoNotForward move the check mark. Fail keeps the previous
                    // check and shows a dialog instead.
                    updateCurrentCallForwardItem(callForwardInfo.callForwardingNumber)
                }
                CallForwardState.Fail -> {
                    // SCF is Fail state
                    TeamsLogger.debug("Settings", "call forward state is fail")
                    callForwardCategory.setProgress(false)
                    callForwardCategory.isEnabled = true
                    setUpdateListButtonEnabled()
                    addCallForwardNumberCategory.isEnabled =
                        !editMode && callPreferencesViewModel.isForwardToNumberEnabled()
                    // The dialog names getLastSetCallForwardNumber, the number whose setting
                    // failed.
                    showCallForwardFailedDialog()
                }
                CallForwardState.DoNotForward -> {
                    // SCF is DoNotForward state
                    TeamsLogger.debug("Settings", "call forward state is DoNotForward")
                    callForwardCategory.setProgress(false)
                    callForwardCategory.isEnabled = true
                    setUpdateListButtonEnabled()
                    addCallForwardNumberCategory.isEnabled =
                        !editMode && callPreferencesViewModel.isForwardToNumberEnabled()
                    updateCurrentCallForwardItem(callForwardInfo.callForwardingNumber)
                }
                else -> {
                    TeamsLogger.debug("Settings", "call forward state is unknown")
                }
            }
        }
    }

    /**
     * create default "do_not_forward" preference item and add into call forward list
     */
    private fun initCallForwardWithDoNotForward() {
        // Both collections are cleared together, so the contains check that follows always adds
        // the do-not-forward row as the first child.
        callForwardArrayList.clear()
        callForwardCategory.removeAll()
        //don't add duplicated do not forward item
        if (!callForwardArrayList.contains(getString(R.string.pref_key_call_settings_do_not_forward))) {
            val doNotForwardItem = createDoNotCallForwardPreference()
            callForwardArrayList.add(getString(R.string.pref_key_call_settings_do_not_forward))
            callForwardCategory.addPreference(doNotForwardItem)
        }
    }

    /**
     * The ActionMode is started from the host activity. If the fragment is detached, activity is
     * null and nothing starts.
     */
    private fun startActionMode(callForwardListCallback: CallForwardListCallback) {
        val activity = activity as FragmentActivity?
        activity?.startActionMode(callForwardListCallback)
    }

    /**
     * start edit call forward list
     */
    private fun editCallForwardNumberList() {
        // Setting the flag before setupCallForward makes the rebuilt rows use checkbox layouts,
        // with only local numbers enabled.
        editMode = true
        setupCallForward()
    }

    /**
     * delete selected call forward numbers
     */
    private fun deleteCallForwardNumber() {
        // With nothing selected, no request is sent and editMode stays as it is. The list is still
        // rebuilt at the end.
        if (deleteCallForwardArrayList.isNotEmpty()) {
            // Edit mode ends here so the rebuild at the end draws radio-style rows.
            editMode = false

            //reset call forward current set number
            if (
                deleteCallForwardArrayList.contains(
                    callPreferencesViewModel.getCallForwardInfo(1).callForwardingNumber.number
                )
            ) {
                // If a deleted number is the active target, the target is first set to an empty
                // CallForwardNumber, and only then is the removal sent.
                val emptyNumber = CallForwardNumber()
                callPreferencesViewModel.setCallForwardNumber(
                    emptyNumber,
                    1
                )
            }

            //send Delete action to SCF
            callPreferencesViewModel.removeCallForwardNumber(
                1,
                deleteCallForwardArrayList
            )
        }
        setupCallForward()
    }

    /**
     * Replaces the locally stored number with the full form returned by the server. Example: last
     * set "1234" becomes the pattern "1234@". A current number "1234@host" contains it and differs
     * from it, so the row and saved entry for "1234" are removed, "1234@host" is saved and listed,
     * and it becomes the last set number.
     */
    private fun matchCallForwardingNumber(callForwardInfo: CallForwardInfo) {
        var matchedNumber = lastSetCallForwardNumber
        if(!lastSetCallForwardNumber.contains("@")) {
            matchedNumber="${lastSetCallForwardNumber}@"
        }
        // An exact match is skipped, because nothing needs replacing.
        if (callForwardInfo.callForwardingNumber.number.contains(matchedNumber) && callForwardInfo.callForwardingNumber.number != matchedNumber) {
            // The row is found by its key, which for number rows is the number itself.
            callForwardArrayList.remove(lastSetCallForwardNumber)
            callPreferencesViewModel.removeCallForwardNumber(1, arrayListOf(lastSetCallForwardNumber))
            val oldCallForwardItem = findPreference<Preference>(lastSetCallForwardNumber)
            if (oldCallForwardItem != null) {
                callForwardCategory.removePreference(oldCallForwardItem)
            }

            callPreferencesViewModel.saveCallForwardNumber(1, arrayListOf(callForwardInfo.callForwardingNumber.number))
            callForwardArrayList.add(callForwardInfo.callForwardingNumber.number)
            callForwardCategory.addPreference(createCallForwardNumberPreference(callForwardInfo.callForwardingNumber, false))
            callPreferencesViewModel.setLastSetCallForwardNumber(callForwardInfo.callForwardingNumber.number)
        }
    }

    /**
     * None maps to the do-not-forward row. Voicemail and Number rows use the number as their key,
     * so the number picks the row. A null or unknown type is only logged.
     */
    private fun updateCurrentCallForwardItem(callForwardingNumber: CallForwardNumber?) {
        TeamsLogger.debug("Settings", "type is : ${callForwardingNumber?.type?.toString() ?: "null"}")
        when (callForwardingNumber?.type) {
            CallForwardType.None -> {
                setCurrentCallForwardItemChecked(getString(R.string.pref_key_call_settings_do_not_forward))
            }
            CallForwardType.VoiceMail -> {
                setCurrentCallForwardItemChecked(callForwardingNumber.number)
            }
            CallForwardType.Number -> {
                setCurrentCallForwardItemChecked(callForwardingNumber.number)
            }
            else -> TeamsLogger.debug("Settings", "call forward type is unknown")
        }
    }

    /**
     * add a check mark into item.
     */
    private fun setCurrentCallForwardItemChecked(preferenceItemKey: String) {
        // Every child of callForwardCategory is cast to CheckBoxPreference. This holds because the
        // only rows ever added there are built by createDoNotCallForwardPreference and
        // createCallForwardNumberPreference.
        TeamsLogger.debug(
            "Settings",
            "current set call forward number is : $preferenceItemKey"
        )
        for (item in callForwardCategory) {
            // In edit mode every check is cleared, so a tick means "selected for deletion" rather
            // than "active target".
            if (editMode) {
                (item as CheckBoxPreference).isChecked = false
            } else {
                (item as CheckBoxPreference).isChecked = preferenceItemKey == item.key
            }
        }
    }

    /**
     * The failed number is appended straight after the localized message text.
     */
    private fun showCallForwardFailedDialog() {
        TeamsLogger.debug(
            "Settings",
            "failed number is : ${callPreferencesViewModel.getLastSetCallForwardNumber()}"
        )
        val message = getString(R.string.call_settings_call_forward_failed_message) +
                callPreferencesViewModel.getLastSetCallForwardNumber()
        WebexAlertDialog.Builder(requireContext())
            .setTitle(R.string.call_settings_call_forward_failed_title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .create().show()
    }

    /**
     * update action mode list button status
     */
    private fun setUpdateListButtonEnabled() {
        // In edit mode, Delete follows the deletion selection. Outside it, Edit is enabled when
        // any local number exists.
        if (editMode) {
            deleteCallForwardsLiveData.observe(viewLifecycleOwner) { deleteNumbers ->
                callForwardCategory.setButtonEnabled(!deleteNumbers.isNullOrEmpty())
            }
        } else {
            val localNumbers =
                callPreferencesViewModel.extractLocalForwardNumbers(1)
            callForwardCategory.setButtonEnabled(!localNumbers.isNullOrEmpty())
        }

    }

    /**
     * Ties the edit session to an ActionMode, so leaving that mode by the back key, the done
     * action or the Delete button always ends editing.
     */
    private inner class CallForwardListCallback : ActionMode.Callback {
        /**
         * Clears editMode and rebuilds the call-forward rows so they go back to radio style.
         */
        override fun onDestroyActionMode(mode: ActionMode?) {
            mode?.finish()
            editMode = false
            deleteCallForwardArrayList.clear()
            setupCallForward()
        }

        /**
         * Stores the mode so the Delete button can finish it. Returning true keeps the mode open.
         */
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.run {
                actionMode = this
                title = getString(R.string.edit)
            }
            return true
        }

        /**
         * False means the menu is left unchanged.
         */
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        /**
         * Any action item ends the edit session through onDestroyActionMode.
         */
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            //finish edit mode
            mode?.finish()
            return true
        }
    }

    /**
     * create call forward number ui
     * @param forwardNumber call forward number
     * @param canForwardNumberEdit whether the number can be selected for deletion in edit mode
     */
    private fun createCallForwardNumberPreference(
        forwardNumber: CallForwardNumber?,
        canForwardNumberEdit: Boolean
    ): CheckBoxPreference {
        // Voicemail rows show a localized label, and all other rows show the number. The key is
        // always the number, which is the value used to match the current target and to build the
        // deletion list.
        val forwardNumberPreference = CheckBoxPreference(preferenceScreen.context)
        if (CallForwardType.VoiceMail == forwardNumber?.type) {
            forwardNumberPreference.title =
                getString(R.string.call_settings_call_forward_to_voicemail)
            forwardNumberPreference.key = forwardNumber.number
        } else {
            forwardNumberPreference.title = forwardNumber?.number
            forwardNumberPreference.key = forwardNumber?.number
        }

        forwardNumberPreference.isChecked = false
        // The layout is chosen once here, so rows must be recreated when editMode changes. That is
        // why edit-mode changes call setupCallForward.
        if (!editMode) {
            // radio button style
            forwardNumberPreference.setLayoutResource(R.layout.preference_item_with_radio_button)
        } else {
            // checkbox button style
            forwardNumberPreference.setLayoutResource(R.layout.preference_item_with_checkbox)
            // In edit mode only deletable numbers can be ticked.
            forwardNumberPreference.isEnabled = canForwardNumberEdit
        }
        // Outside edit mode, a tap sends the number as the new target and returns false, so the
        // box is not toggled locally. The check mark moves only when callForwardInfoLiveData
        // reports the result. In edit mode the key is added to or removed from the deletion list
        // without duplicates, and true is returned so the tick stays.
        forwardNumberPreference.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                if (newValue is Boolean) {
                    if (!editMode) {
                        //select this number as the call forward target
                        val selectedCallForwardNumber = CallForwardNumber()
                        selectedCallForwardNumber.type = forwardNumber?.type ?: CallForwardType.None
                        selectedCallForwardNumber.number = forwardNumber?.number ?: ""
                        selectedCallForwardNumber.isFromHydra = forwardNumber?.isFromHydra ?: false
                        lastSetCallForwardNumber = (forwardNumber?.number).toString()
                        TeamsLogger.debug(
                            "Settings", "add number item is: ${preference.title} , " +
                                    "isChecked :${forwardNumberPreference.isChecked} "
                        )
                        callPreferencesViewModel.setCallForwardNumber(
                            selectedCallForwardNumber,
                            1
                        )
                    } else {
                        //append selected number to deletion list
                        if (newValue) {
                            if (!deleteCallForwardArrayList.contains(forwardNumberPreference.key)) {
                                deleteCallForwardArrayList.add(forwardNumberPreference.key)
                            }
                        } else {
                            deleteCallForwardArrayList.remove(forwardNumberPreference.key)
                        }
                        deleteCallForwardsLiveData.postValue(deleteCallForwardArrayList)
                    }
                }
                editMode
            }

        return forwardNumberPreference
    }

    /**
     * "Do not call" item works as default setting
     */
    private fun createDoNotCallForwardPreference(): CheckBoxPreference {
        // The key is a fixed resource string, which lets updateCurrentCallForwardItem and the
        // NotAvailable state check this row by key.
        val forwardNumberPreference = CheckBoxPreference(preferenceScreen.context)
        forwardNumberPreference.title =
            getString(R.string.call_settings_do_not_call_forward)
        forwardNumberPreference.key =
            getString(R.string.pref_key_call_settings_do_not_forward)

        forwardNumberPreference.isChecked = false
        if (!editMode) {
            // radio button style
            forwardNumberPreference.setLayoutResource(R.layout.preference_item_with_radio_button)
        } else {
            // checkbox button style
            forwardNumberPreference.setLayoutResource(R.layout.preference_item_with_checkbox)
            // Do-not-forward can never be deleted, so it is disabled in edit mode.
            forwardNumberPreference.isEnabled = false
        }
        // A tap requests a target of type None, even while in edit mode where the row is disabled.
        forwardNumberPreference.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                if (newValue is Boolean) {
                    val selectedCallForwardNumber = CallForwardNumber()
                    selectedCallForwardNumber.type = CallForwardType.None
                    selectedCallForwardNumber.number = " "
                    selectedCallForwardNumber.isFromHydra = false

                    TeamsLogger.debug(
                        "Settings",
                        "add doNotForwardItem : ${preference.title} , isChecked :${forwardNumberPreference.isChecked}"
                    )
                    callPreferencesViewModel.setCallForwardNumber(
                        selectedCallForwardNumber,
                        1
                    )
                }
                // The check is never changed locally. It moves only after the forward info
                // observer reports the new state.
                false
            }

        return forwardNumberPreference
    }

    /**
     * Manage My Numbers setting for UCM (custom switch preferences)
     */
    private fun setupUcmSNR() {
        // Requests fresh data before the observers are attached. The rows are then built when
        // ucmSNRNumbersLiveData emits.
        callPreferencesViewModel.refreshSingleNumberReachData()
        ucmSNRCategory.setTitle(R.string.call_settings_single_number_reach)
        ucmSNRCategory.setIcon(R.drawable.ic_info_20)
        // Only a tap on the category's info icon opens the description dialog.
        ucmSNRCategory.setOnClickListener {
            if (it.id == android.R.id.icon) {
                showSNRDescriptionDialog()
            }
        }
        preferenceScreen.addPreference(ucmSNRCategory)
        // Rebuilds every row on each list update. An empty list hides the whole category, and a
        // divider row closes a non-empty one.
        callPreferencesViewModel.ucmSNRNumbersLiveData.observe(viewLifecycleOwner) { singleNumberReachNumberList ->
            ucmSNRCategory.removeAll()
            if (singleNumberReachNumberList.isEmpty()) {
                ucmSNRCategory.isVisible = false
                return@observe
            } else {
                ucmSNRCategory.isVisible = true
            }
            for (reachNumber in singleNumberReachNumberList) {
                val item = MultiLineSwitchPreference(preferenceScreen.context)
                item.title = reachNumber.number
                item.isChecked = reachNumber.enabled
                item.key = reachNumber.number
                // Returns false so the switch does not flip by itself. The new state comes back
                // through ucmSNRNumberUpdateEvent, which finds the row by its number key. The
                // number sent is the row title, which equals that number.
                item.onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { preference, newValue ->
                        if (newValue is Boolean) {
                            TeamsLogger.debug(
                                "Settings",
                                "click switch preference, set UCM SNR number"
                            )
                            callPreferencesViewModel.setSNRNumber(
                                preference.title.toString(),
                                newValue
                            )
                        }
                        false
                    }
                ucmSNRCategory.addPreference(item)
            }
            ucmSNRCategory.addPreference(createDividerItem())
        }
        // Updates one row in place without rebuilding. If no row has that key, nothing happens.
        callPreferencesViewModel.ucmSNRNumberUpdateEvent.observe(viewLifecycleOwner) { singleNumberReachNumber ->
            val findPreference =
                ucmSNRCategory.findPreference<SwitchPreference>(singleNumberReachNumber.number)
            findPreference?.run {
                title = singleNumberReachNumber.number
                key = singleNumberReachNumber.number
                isChecked = singleNumberReachNumber.enabled
            }
        }
        // InProgress locks the category and shows progress. Every other known status unlocks it,
        // and Fail also shows an error dialog.
        callPreferencesViewModel.ucmSNRStatusLiveData.observe(viewLifecycleOwner) { status ->
            TeamsLogger.info("Settings", "SNR status: $status")
            when (status) {
                SingleNumberReachStatus.None -> {
                    ucmSNRCategory.isEnabled = true
                    ucmSNRCategory.setProgress(false)
                }
                SingleNumberReachStatus.InProgress -> {
                    ucmSNRCategory.setProgress(true)
                    ucmSNRCategory.isEnabled = false
                }
                SingleNumberReachStatus.Success -> {
                    ucmSNRCategory.setProgress(false)
                    ucmSNRCategory.isEnabled = true
                }
                SingleNumberReachStatus.Fail -> {
                    ucmSNRCategory.setProgress(false)
                    ucmSNRCategory.isEnabled = true
                    showSNRFailedDialog()
                }
                else -> {
                    TeamsLogger.warn("Settings", "Should never be here")
                }
            }
        }
    }

    /**
     * Manage My Numbers setting for BWC (standard switch preferences)
     */
    private fun setupBwcSNR() {
        // Same structure as setupUcmSNR, but the rows are plain SwitchPreferences with the
        // location description as summary, and each whole location object is sent back when
        // toggled.
        callPreferencesViewModel.refreshSingleNumberReachData()
        bwcSNRCategory.setTitle(R.string.call_settings_single_number_reach_title)
        bwcSNRCategory.setIcon(R.drawable.ic_info_20)
        bwcSNRCategory.setOnClickListener {
            if (it.id == android.R.id.icon) {
                showBWCSNRDescriptionDialog()
            }
        }
        preferenceScreen.addPreference(bwcSNRCategory)
        // A null value or a value with no locations hides the category. Otherwise every location
        // becomes a switch, followed by a divider.
        callPreferencesViewModel.bwcSNRLiveData.observe(viewLifecycleOwner) {
            bwcSNRCategory.removeAll()
            if (it != null && it.locations.isNotEmpty()) {
                bwcSNRCategory.isVisible = true
                for (item in it.locations) {
                    val preference = SwitchPreference(preferenceScreen.context)
                    preference.title = item.number
                    preference.summary = item.locationDescription
                    preference.isChecked = item.active
                    preference.key = item.number
                    preference.onPreferenceChangeListener =
                        Preference.OnPreferenceChangeListener { preference, newValue ->
                            if (newValue is Boolean) {
                                TeamsLogger.debug(
                                    "Settings",
                                    "click switch preference, set BWC SNR location"
                                )
                                // The location object is changed before it is sent, so the request
                                // carries the new active flag. The switch itself returns false and
                                // shows the new state only after bwcSNRLiveData emits again.
                                item.active = newValue
                                callPreferencesViewModel.updateSingleNumberReachLocation(
                                    preference.title.toString(),
                                    item
                                )
                            }
                            false
                        }
                    bwcSNRCategory.addPreference(preference)
                }
                bwcSNRCategory.addPreference(createDividerItem())
            } else {
                bwcSNRCategory.isVisible = false
            }
        }
        callPreferencesViewModel.bwcSNRStatusLiveData.observe(viewLifecycleOwner) { status ->
            TeamsLogger.info("Settings", "BWC SNR status: $status")
            when (status) {
                SingleNumberReachStatus.None -> {
                    bwcSNRCategory.isEnabled = true
                    bwcSNRCategory.setProgress(false)
                }
                SingleNumberReachStatus.InProgress -> {
                    bwcSNRCategory.setProgress(true)
                    bwcSNRCategory.isEnabled = false
                }
                SingleNumberReachStatus.Success -> {
                    bwcSNRCategory.setProgress(false)
                    bwcSNRCategory.isEnabled = true
                }
                SingleNumberReachStatus.Fail -> {
                    bwcSNRCategory.setProgress(false)
                    bwcSNRCategory.isEnabled = true
                    showSNRFailedDialog()
                }
                else -> {
                    TeamsLogger.warn("Settings", "Should never be here")
                }
            }
        }
    }

    /**
     * Both description dialogs are opened from the info icon of their own category and only show
     * fixed text.
     */
    private fun showSNRDescriptionDialog() {
        WebexAlertDialog.Builder(requireContext())
            .setTitle(R.string.call_settings_single_number_reach)
            .setMessage(R.string.call_settings_single_number_reach_description_short)
            .setPositiveButton(R.string.ok, null)
            .create().show()
    }

    private fun showBWCSNRDescriptionDialog() {
        WebexAlertDialog.Builder(requireContext())
            .setTitle(R.string.call_settings_single_number_reach_title)
            .setMessage(R.string.call_settings_single_number_reach_description)
            .setPositiveButton(R.string.ok, null)
            .create().show()
    }

    /**
     * Shared by both SNR sections. The wording is chosen by isBroadWorksCallingEnabled, not by
     * which section reported the failure.
     */
    private fun showSNRFailedDialog() {
        val title: String
        val message: String
        if (coreFramework.isBroadWorksCallingEnabled()) {
            title = getString(R.string.call_settings_single_number_reach_title)
            message = getString(R.string.call_settings_manage_my_number_failed_message)
        } else {
            title = getString(R.string.call_settings_single_number_reach)
            message = getString(R.string.call_settings_single_number_reach_failed_message)
        }
        WebexAlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .create().show()
    }

    /**
     * Resets the flag so a later view does not start in edit mode.
     */
    override fun onDestroy() {
        super.onDestroy()
        editMode = false
    }

    /**
     * Builds one registration-mode row for one of three known title strings. The key is the title,
     * which setupModeOption compares against the current mode. Any other key gives a row with an
     * empty title and Unknown mode.
     */
    private fun createModepreference(key: String): CheckBoxPreference {
        var title = ""
        var summary = ""
        var mode: PreferredRegistrationMode = PreferredRegistrationMode.Unknown
        var layout: Int = R.layout.preference_item_with_radio_button
        when (key) {
            getString(R.string.call_settings_voice_over_ip_title) -> {
                title = getString(
                    R.string.call_settings_voice_over_ip_title
                )
                mode =
                    PreferredRegistrationMode.DualVoip
                summary = getString(R.string.call_settings_voice_over_ip_summary)
            }
            getString(R.string.call_settings_mobile_voice_network_title) -> {
                title =
                    getString(
                        R.string.call_settings_mobile_voice_network_title
                    )
                mode =
                    PreferredRegistrationMode.DualCellular
                summary = getString(R.string.call_settings_mobile_voice_network_summary)
            }
            getString(R.string.call_settings_autoselect_title) -> {
                title = getString(R.string.call_settings_autoselect_title)
                mode =
                    PreferredRegistrationMode.DualAuto
                summary = getString(R.string.call_settings_autoselect_summary)
                // Only the auto-select row uses the divider layout, since it is added last.
                layout = R.layout.preference_item_with_radio_divider
            }
        }
        val modeItem = CheckBoxPreference(preferenceScreen.context)
        modeItem.title = title
        modeItem.summaryOn = summary
        modeItem.key = title
        modeItem.isChecked = false
        modeItem.setLayoutResource(layout)
        registrationModeCategory.addPreference(modeItem)
        // Returns false so the row is not checked locally. The check is set by setupModeOption
        // when dvoSettingsLiveData emits again.
        modeItem.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                if (newValue is Boolean) {
                    TeamsLogger.debug(
                        "Settings", "set mode :${preference.key}"
                    )
                    callPreferencesViewModel.setDVORegistrationMode(mode)
                }
                false
            }
        return modeItem
    }

    /**
     * The four DVO sections are added once, in a fixed order, and start hidden. Each settings
     * update hides them again and then shows them step by step. The mode options need
     * showModeOption, the callback numbers need showCallBackNumbers, and the alternate number list
     * needs showAlternateNumbers.
     */
    private fun setupDVO() {
        callPreferencesViewModel.initializeDVOSettings()
        addRegistrationModeCategory()
        addCallBackNumberCategory()
        addAlterNumberCategory()
        addAlterNumberButtonCategory()
        callPreferencesViewModel.dvoSettingsLiveData.observe(viewLifecycleOwner) { dvoSettings ->
            registrationModeCategory.removeAll()
            registrationModeCategory.isVisible = false
            callBackNumberCategory.isVisible = false
            addAlterNumberCategory.isVisible = false
            alterNumberCategory.isVisible = false
            // A null value or a hidden mode option leaves every DVO section hidden.
            if (dvoSettings == null || !dvoSettings.showModeOption) {
                return@observe
            }
            registrationModeCategory.isVisible = true
            registrationModeCategory.isEnabled = dvoSettings.enableDVOSettings
            setupModeOption(dvoSettings.registrationMode)
            // The mode rows stay visible even when callback numbers are hidden.
            if (!dvoSettings.showCallBackNumbers) {
                return@observe
            }
            callBackNumberCategory.isVisible = true
            callBackNumberCategory.isEnabled = dvoSettings.enableDVOSettings
            scrollToPreference(callBackNumberCategory)
            callBackNumberCategory.removeAll()
            val mobilityIdentityPreference =
                createMobilityIdentityPreference(dvoSettings.mobilityIdentity)
            callBackNumberCategory.addPreference(mobilityIdentityPreference)
            // The callback category shows either the "add alternate number" button or a "use
            // alternate number" row, never both.
            if (dvoSettings.showAddAlternateNumber) {
                addAlterNumberCategory.isVisible = true
                addAlterNumberCategory.isEnabled = dvoSettings.enableDVOSettings
            } else {
                val useAlterNumberPreference =
                    createUseAlterNumberPreference(dvoSettings.alternateNumber)
                callBackNumberCategory.addPreference(useAlterNumberPreference)
            }
            // Admin checks the mobility identity row. Any other type checks the alternate row, and
            // the safe call skips that step when the row was not added because the add button is
            // shown instead.
            if (dvoSettings.callBackNumberType == DVOCallBackNumberType.Admin) {
                mobilityIdentityPreference.isChecked = true
                findPreference<CheckBoxPreference>(getString(R.string.call_settings_use_alternate_number))?.isChecked =
                    false
            } else {
                mobilityIdentityPreference.isChecked = false
                findPreference<CheckBoxPreference>(getString(R.string.call_settings_use_alternate_number))?.isChecked =
                    true
            }

            // Shows the current alternate number as an editable row and scrolls it into view.
            if (dvoSettings.showAlternateNumbers) {
                alterNumberCategory.isVisible = true
                alterNumberCategory.isEnabled = dvoSettings.enableDVOSettings
                scrollToPreference(alterNumberCategory)
                showAlterNumber(dvoSettings.alternateNumber)
            }

        }
    }

    /**
     * These three methods set the title and the shared category layout, then attach the category.
     * They are called once per setupDVO.
     */
    private fun addAlterNumberCategory() {
        alterNumberCategory.setTitle(R.string.call_settings_alternate_number)
        alterNumberCategory.setLayoutResource(R.layout.preference_item_category)
        preferenceScreen.addPreference(alterNumberCategory)
    }

    private fun addCallBackNumberCategory() {
        callBackNumberCategory.setTitle(R.string.call_settings_dvo_callback_number)
        callBackNumberCategory.setLayoutResource(R.layout.preference_item_category)
        preferenceScreen.addPreference(callBackNumberCategory)
    }

    private fun addRegistrationModeCategory() {
        registrationModeCategory.setTitle(R.string.call_settings_place_call_using)
        registrationModeCategory.setLayoutResource(R.layout.preference_item_category)
        preferenceScreen.addPreference(registrationModeCategory)
    }

    /**
     * The key is the title string, which onPreferenceTreeClick uses to open call queues.
     */
    private fun addCallQueuesPref() {
        val preference = Preference(preferenceScreen.context)
        preference.setLayoutResource(R.layout.preference_category_title_text_divider)
        preference.setTitle(R.string.call_settings_call_queues_title)
        preference.key = getString(R.string.call_settings_call_queues_title)
        preference.summary = getString(R.string.call_settings_call_queues_summary)
        preferenceScreen.addPreference(preference)
        TeamsLogger.debug("Settings", "Show call queue link")
    }

    /**
     * The category instance is reused across rebuilds, so its children are removed first.
     * Otherwise the self-care and CUP rows would be added again on each rebuild.
     */
    private fun addAdditionalCallSettingsCategory() {
        additionalCallSettingsCategory.removeAll()
        additionalCallSettingsCategory.setLayoutResource(R.layout.preference_item_category)
        additionalCallSettingsCategory.setTitle(R.string.call_settings_additional_call_settings)
        preferenceScreen.addPreference(additionalCallSettingsCategory)
    }
    /**
     * Goes into the additional-settings category. A tap is handled in onPreferenceTreeClick
     * through the key, which opens openSelfCare.
     */
    private fun addSelfCarePref() {
        val selfCarePreference = Preference(preferenceScreen.context)
        selfCarePreference.setLayoutResource(R.layout.preference_category_title_with_divider)
        selfCarePreference.key = getString(R.string.call_settings_advanced_call_settings)
        selfCarePreference.setTitle(R.string.call_settings_advanced_call_settings)
        additionalCallSettingsCategory.addPreference(selfCarePreference)

    }

    /**
     * Goes into the additional-settings category. A tap is handled through its key, which opens
     * openCupSettings.
     */
    private fun addCupSettingsPref() {
        val cupPreference = Preference(preferenceScreen.context)
        cupPreference.setLayoutResource(R.layout.preference_category_title_with_divider)
        cupPreference.key = getString(R.string.call_settings_cup_settings)
        cupPreference.setTitle(R.string.call_settings_cup_settings)
        additionalCallSettingsCategory.addPreference(cupPreference)

    }

    /**
     * A tap goes through onPreferenceTreeClick to FeedbackHelper.startExportEmailActivity.
     */
    private fun addExportCallEnvPref() {
        val exportCallPreference = Preference(preferenceScreen.context)
        exportCallPreference.setLayoutResource(R.layout.preference_category_title_with_text)
        exportCallPreference.setTitle(WrapperR.string.LS_MobileExportCallingEnvironment)
        exportCallPreference.key = getString(WrapperR.string.LS_MobileExportCallingEnvironment)
        exportCallPreference.summary = getString(WrapperR.string.LS_MobileExportCallingEnvironmentDescription)
        preferenceScreen.addPreference(exportCallPreference)
    }

    /**
     * The switch starts from the stored setting. Turning it on saves true at once, then asks for
     * confirmation. OK starts the service, while Cancel or dismissing the dialog unchecks the
     * switch and saves false again. Turning it off stops the service right away.
     */
    private fun addIncomingCallPref() {
        val inComingCalls = SwitchPreference(preferenceScreen.context)
        inComingCalls.setTitle(R.string.settings_uc_foreground_service_title)
        inComingCalls.key = getString(R.string.pref_key_uc_foreground_service)
        inComingCalls.setSummary(R.string.settings_uc_foreground_service_summary)
        inComingCalls.isChecked = settingsViewModel.isUCForegroundServiceEnabled()
        inComingCalls.setLayoutResource(R.layout.preference_uc_settings)

        inComingCalls.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                if (newValue is Boolean) {
                    settingsViewModel.setUCForegroundServiceEnabled(newValue)
                    if (newValue) {
                        WebexAlertDialog.Builder(requireContext())
                            .setTitle(R.string.settings_uc_foreground_alert_title)
                            .setMessage(R.string.settings_uc_foreground_alert_message)
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                UcmForegroundService.startUcmForegroundService(
                                    TeamsApplication.applicationContext()
                                )
                            }
                            .setNegativeButton(android.R.string.cancel) { _, _ ->
                                inComingCalls.isChecked = false
                                settingsViewModel.setUCForegroundServiceEnabled(false)
                            }.setOnCancelListener {
                                inComingCalls.isChecked = false
                                settingsViewModel.setUCForegroundServiceEnabled(false)
                            }.show()
                    } else {
                        UcmForegroundService.stopUcmForegroundService(requireActivity())
                    }
                }
                // True lets the switch keep the value the user chose, unlike the other switches on
                // this screen.
                true
            }
        preferenceScreen.addPreference(inComingCalls)
    }

    /**
     * The emergency category is reused across rebuilds, so it is cleared first. Every
     * address-updated event rebuilds the whole screen, which also registers a fresh observer on
     * this event.
     */
    private fun setupRedSky() {
        val defaultAddress = e911RedSkyViewModel.getRedSkyAddress()

        emergencyCategory.removeAll()
        emergencyCategory.setLayoutResource(R.layout.preference_item_category)
        emergencyCategory.setTitle(WrapperR.string.LS_E911ServiceTitle)
        preferenceScreen.addPreference(emergencyCategory)

        val topPreference = Preference(preferenceScreen.context)
        topPreference.setLayoutResource(R.layout.preference_category_title_text_divider)
        // With a saved address description, it is the title and the computed summary is the
        // subtitle. Otherwise the computed summary becomes the title and an address-required
        // warning is the subtitle.
        if (!e911RedSkyViewModel.getE911RedSkyAddress().addressDescription.isBlank()) {
            topPreference.title = e911RedSkyViewModel.getE911RedSkyAddress().addressDescription
            topPreference.summary = e911RedSkyViewModel.getRedSkySummary(defaultAddress, requireContext())
        } else {

            topPreference.title = e911RedSkyViewModel.getRedSkySummary(defaultAddress, requireContext())
            topPreference.summary = getString(WrapperR.string.LS_E911AddressRequiredWarning)
        }
        // The key is what onPreferenceTreeClick matches to open the E911 screen. The description
        // row below has no key, so a tap on it is only logged.
        topPreference.key = getString(WrapperR.string.LS_E911ServiceTitle)
        e911RedSkyViewModel.getE911RedSkyAddressUpdatedEvent().observe(viewLifecycleOwner) {
            reAddPreferences()
        }
        emergencyCategory.addPreference(topPreference)

        val bottomPreference = Preference(preferenceScreen.context)
        bottomPreference.setLayoutResource(R.layout.calling_setting_description_redsky)
        emergencyCategory.addPreference(bottomPreference)
    }

    /**
     * Shows one row for the alternate number. A tap opens the add-number screen in "DVO" mode,
     * pre-filled with that number.
     */
    private fun showAlterNumber(alternateNumber: String) {
        alterNumberCategory.removeAll()
        val alternateNumberPreference = Preference(preferenceScreen.context)
        alternateNumberPreference.title = alternateNumber
        alternateNumberPreference.key = alternateNumber
        alternateNumberPreference.setLayoutResource(R.layout.preference_item_with_edit)
        alternateNumberPreference.setOnPreferenceClickListener {
            TeamsLogger.debug(
                "Settings",
                "edit alter number"
            )
            val action =
                CallSettingsFragmentDirections.actionCallsSettingsFragmentToCallSettingsAddNumberFragment("DVO", alternateNumber)
            findNavController().navigate(action)
            true
        }
        alterNumberCategory.addPreference(alternateNumberPreference)
    }

    /**
     * The key is the localized label, which setupDVO uses to find this row again. The change
     * listener returns false, so the check is only set by the dvoSettingsLiveData observer after
     * the callback type changes.
     */
    private fun createUseAlterNumberPreference(alternateNumber: String): CheckBoxPreference {
        val checkBoxPreference = CheckBoxPreference(preferenceScreen.context)
        checkBoxPreference.title = getString(R.string.call_settings_use_alternate_number)
        checkBoxPreference.key = getString(R.string.call_settings_use_alternate_number)
        checkBoxPreference.isChecked = false
        checkBoxPreference.setLayoutResource(R.layout.preference_item_with_radio_divider)
        checkBoxPreference.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                if (newValue is Boolean) {
                    TeamsLogger.debug(
                        "Settings",
                        "set callback number to : ${preference.key}"
                    )
                    callPreferencesViewModel.setDVOCallbackNumber(
                        alternateNumber,
                        DVOCallBackNumberType.Alter
                    )
                }
                false
            }
        return checkBoxPreference
    }

    /**
     * Title and key are both the mobility identity. A tap requests the Admin callback type, and as
     * with the alternate row the check is not changed locally.
     */
    private fun createMobilityIdentityPreference(mobilityIdentity: String): CheckBoxPreference {
        val checkBoxPreference = CheckBoxPreference(preferenceScreen.context)
        checkBoxPreference.title = mobilityIdentity
        checkBoxPreference.key = mobilityIdentity
        checkBoxPreference.isChecked = false
        checkBoxPreference.setLayoutResource(R.layout.preference_item_with_radio_button)
        checkBoxPreference.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                if (newValue is Boolean) {
                    TeamsLogger.debug(
                        "Settings",
                        "set callback number to :${preference.key}"
                    )
                    callPreferencesViewModel.setDVOCallbackNumber(
                        mobilityIdentity,
                        DVOCallBackNumberType.Admin
                    )
                }
                false
            }
        return checkBoxPreference
    }

    /**
     * Opens the add-number screen in "DVO" mode with an empty number. Whether it is visible is set
     * by the DVO observer.
     */
    private fun addAlterNumberButtonCategory() {
        addAlterNumberCategory.title = getString(R.string.call_settings_add_alternate_number)
        addAlterNumberCategory.setLayoutResource(R.layout.preference_item_blue_style)
        addAlterNumberCategory.setOnPreferenceClickListener {
            val action =
                CallSettingsFragmentDirections.actionCallsSettingsFragmentToCallSettingsAddNumberFragment("DVO", "")
            findNavController().navigate(action)
            true
        }
        preferenceScreen.addPreference(addAlterNumberCategory)
    }

    /**
     * Adds the three mode rows, then checks only the row whose key matches the current mode.
     * Example: DualCellular gives the mobile voice network title, so only that row is checked. Any
     * other mode gives "unknown", which matches no row, so all three stay unchecked.
     */
    private fun setupModeOption(currentMode: PreferredRegistrationMode) {
        registrationModeCategory.addPreference(createModepreference(getString(R.string.call_settings_voice_over_ip_title)))
        registrationModeCategory.addPreference(
            createModepreference(
                getString(
                    R.string.call_settings_mobile_voice_network_title
                )
            )
        )
        registrationModeCategory.addPreference(createModepreference((getString(R.string.call_settings_autoselect_title))))

        val currentModeString: String =
            when (currentMode) {
                PreferredRegistrationMode.DualVoip -> {
                    getString(R.string.call_settings_voice_over_ip_title)
                }
                PreferredRegistrationMode.DualCellular -> {
                    getString(R.string.call_settings_mobile_voice_network_title)
                }
                PreferredRegistrationMode.DualAuto -> {
                    getString(R.string.call_settings_autoselect_title)
                }
                else -> {
                    "unknown"
                }
            }
        for (item in registrationModeCategory) {
            (item as CheckBoxPreference).isChecked =
                item.key == currentModeString
        }
    }

    /**
     * Divider row used to close the SNR categories.
     */
    private fun createDividerItem(): Preference {
        val preference = Preference(preferenceScreen.context)
        preference.setLayoutResource(R.layout.calling_setting_divider)
        return preference
    }
}
