/*
 * Shows the calling settings screen as a Compose list hosted in a fragment. onCreateView first
 * asks the call preferences view model to load single number reach, DVO and preferred dialing mode
 * data, then hands a ComposeView to ContentView. ContentView keeps the section list from the
 * mobile settings view model in a state and re-reads the whole list whenever any of ten LiveData
 * sources emits, which recomposes every row. CallingListItem decides for each section type whether
 * to draw a row and which row composable to use, and most phone-related rows also require the
 * phone service connection. Rows navigate through the generated directions, open a web view or the
 * browser, or toggle preferences through permission screens and confirmation dialogs.
 */
package com.daltadex.teams.ui.settings.calling

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.viewinterop.AndroidView
import com.daltadex.teams.ui.views.PhoneServiceBannerView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.CallForwardType
import com.daltadex.scf.commonhead.models.CallingPreferenceItemType
import com.daltadex.scf.commonhead.models.CallingPreferenceSection
import com.daltadex.scf.commonhead.models.DVOSettings
import com.daltadex.teams.R
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.UcmForegroundService
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.UCConnectionManager
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.e911cer.E911CERViewModel
import com.daltadex.teams.ui.e911redsky.E911RedSkyViewModel
import com.daltadex.teams.ui.settings.FeedbackHelper
import com.daltadex.teams.ui.settings.PerUserSettings
import com.daltadex.teams.ui.settings.SettingsViewModel
import com.daltadex.teams.ui.settings.calls.BlockUsersViewModel
import com.daltadex.teams.ui.settings.calls.CallPreferencesViewModel
import com.daltadex.teams.ui.settings.calls.CallSettingsWebviewType
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.getMobileSettingsViewModel
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.util.openLinkWithBrowser
import com.daltadex.teams.wrapper.R as RS
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The view is entirely Compose. Collaborators come from Koin: the call preferences and RedSky view
 * models are activity-scoped, so their state outlives this fragment, while the E911 CER and block
 * users view models are scoped to the fragment.
 */
class CallingSettingsFragment : BaseFragment() {
    private val callPreferencesViewModel by activityViewModel<CallPreferencesViewModel>()
    private val e911CERViewModel by viewModel<E911CERViewModel>()
    private val perUserSettings by inject<PerUserSettings>()
    private val e911RedSkyViewModel by activityViewModel<E911RedSkyViewModel>()
    /**
     * Resolved from the Koin scope when the fragment is constructed, not lazily like the delegated
     * properties around it.
     */
    private val ucConnectionManager: UCConnectionManager = getKoinScope().get()
    private val blockUsersViewModel by viewModel<BlockUsersViewModel>()
    /**
     * Lazy because requireContext only works once the fragment is attached. The first switch row
     * that reads the colors builds the helper.
     */
    private val cobrandingColorsHelper by lazy {
        CobrandingColorsHelper(
            requireContext(),
            getKoinScope().get<CobrandingViewModel>(),
            getKoinScope().get<MobileSettingsViewModel>()
        )
    }
    private val settingsViewModel by inject<SettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These loads run on every view creation, before composition starts, so the LiveData
        // observed in ContentView later emits the loaded values and refreshes the list.
        callPreferencesViewModel.refreshSingleNumberReachData()
        callPreferencesViewModel.initializeDVOSettings()
        callPreferencesViewModel.initializePreferredDialingModeInfo()
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view lifecycle rather than the fragment's. When the fragment
            // returns from the back stack, a new view builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                // ContentView receives zero padding from this host.
                WebexTeamsTheme(toolkitThemeType) {
                    ContentView(PaddingValues())
                }
            }
        }
    }

    @Composable
    fun ContentView(paddingValues: PaddingValues) {
        // remember keeps the list across recompositions but not across view recreation. It starts
        // from the current snapshot and is replaced only by the observers below.
        val mobileSettingsListViewStatus = remember {
            mutableStateOf<List<CallingPreferenceSection>>(getMobileSettingsViewModel().callingPreferences)
        }

        // Each call attaches an observer that discards the emitted value and re-reads the full
        // list. Any one source changing, such as DVO settings arriving after
        // initializeDVOSettings, therefore refreshes all rows, and the rows read their own values
        // again.
        callPreferencesViewModel.dvoSettingsLiveData.observeToRefershList(mobileSettingsListViewStatus)
        callPreferencesViewModel.ucmSNRNumbersLiveData.observeToRefershList(mobileSettingsListViewStatus)
        callPreferencesViewModel.bwcSNRLiveData.observeToRefershList(mobileSettingsListViewStatus)
        e911CERViewModel.isE911CEREnabled.observeToRefershList(mobileSettingsListViewStatus)
        e911CERViewModel.isE911CERLocationValid.observeToRefershList(mobileSettingsListViewStatus)
        callPreferencesViewModel.onSelfCareUrlUpdateLiveEvent.observeToRefershList(mobileSettingsListViewStatus)
        callPreferencesViewModel.onCupSettingsUrlUpdateLiveEvent.observeToRefershList(mobileSettingsListViewStatus)
        callPreferencesViewModel.shouldHideWebViewBasedCallSettingsInCaseOfRtlLayoutLiveData.observeToRefershList(mobileSettingsListViewStatus)
        callPreferencesViewModel.preferredDialingModeLiveData.observeToRefershList(mobileSettingsListViewStatus)
        blockUsersViewModel.blockUserConfigValue.observeToRefershList(mobileSettingsListViewStatus)

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            // Read once per composition of the column and passed to every row, so all rows in one
            // pass agree on the connection state.
            val isPhoneServiceConnected = ucConnectionManager.isPhoneServiceConnected
            AndroidView(factory = { PhoneServiceBannerView(it) }, update = { it.showPhoneServicesIndicatorIfNeeded() })
            // Rows follow the order of the view model's list. A section whose conditions fail
            // draws nothing at all, including no divider.
            mobileSettingsListViewStatus.value.forEach {
                CallingListItem(it, isPhoneServiceConnected)
            }
        }
    }

    // Reloads the calling preference list whenever this LiveData emits.
    @Composable
    fun <T> LiveData<T>.observeToRefershList(
        sectionList: MutableState<List<CallingPreferenceSection>>
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on both the LiveData and the lifecycle owner. If either changes, onDispose removes
        // the old observer before a new one is attached, so each call site keeps exactly one
        // registration.
        DisposableEffect(this, lifecycleOwner) {
            // LiveData gives its latest value to a newly added observer once the owner is started.
            // Attaching therefore also causes one immediate re-read if the source already holds a
            // value.
            val vsaoObserver = Observer<T> {
                sectionList.value = getMobileSettingsViewModel().callingPreferences
            }
            this@observeToRefershList.observe(lifecycleOwner, vsaoObserver)
            onDispose {
                this@observeToRefershList.removeObserver(vsaoObserver)
            }
        }
    }

    @Composable
    private fun CallingListItem(item: CallingPreferenceSection, isPhoneServiceConnected: Boolean) {
        // Visibility is decided by live checks each time the row composes. PhoneService,
        // WebexCallOverlay, export, the web view rows, E911, RedSky, the user portal, the block
        // list and auto hide do not look at the connection flag.
        when (item.itemType) {
            CallingPreferenceItemType.PreferredDialingMode -> {
                // The row is only drawn when preferred dialing mode is enabled, whatever the
                // connection state.
                if (callPreferencesViewModel.isPreferredDialingModeEnabled()) {
                    CallingSettingTextItem(item) { openPreferredDialingMode() }
                }
            }
            CallingPreferenceItemType.WebexCallOverlay -> WebexCallOverlayItem(item)
            CallingPreferenceItemType.PhoneService -> { PhoneServiceStateItem(item, currentRegistrationState = isPhoneServiceConnected) }
            CallingPreferenceItemType.CallForward -> {
                if (isPhoneServiceConnected && callPreferencesViewModel.isCallForwardSNREnabled()) {
                    // A single flag selects both the subtitle source and the navigation target
                    // inside CallForwardItem.
                    val showMulti = callPreferencesViewModel.showMultilineSettings()
                    CallForwardItem(item, showMulti)
                }
            }
            CallingPreferenceItemType.AutoAnswer -> if (isPhoneServiceConnected) {
                AutoAnswerSwitchItem(item)
            }
            CallingPreferenceItemType.AutoAnswerForMultiline -> {
                if (isPhoneServiceConnected) {
                    CallingSettingTextItem(item) {
                        // The multiline variant opens a separate auto answer screen, while the
                        // single-line variant is the switch in AutoAnswerSwitchItem.
                        val toDirection: NavDirections =
                            CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallAutoAnswerSettingFragment()
                        findNavController().navigateOrCatch(context, toDirection)
                    }
                }
            }
            CallingPreferenceItemType.UcmSNR -> {
                if (isPhoneServiceConnected) {
                    // Observing here makes the row appear once numbers arrive. It starts from an
                    // empty list, so nothing is drawn until an emission carries at least one
                    // number.
                    val ucmSlice by callPreferencesViewModel.ucmSNRNumbersLiveData.observeAsState(ArrayList())
                    if (ucmSlice.isNotEmpty()) {
                        UcmSNRItem(item)
                    }
                }
            }
            CallingPreferenceItemType.BwcSNR -> if (isPhoneServiceConnected) {
                // With no initial value, obsSnr is null until the LiveData holds something. A null
                // snapshot or an empty locations list hides the row. The false argument marks this
                // destination as the BroadWorks variant; UcmSNRItem passes true to the same
                // action.
                val obsSnr by callPreferencesViewModel.bwcSNRLiveData.observeAsState()
                val locations = obsSnr?.locations
                if (locations != null && locations.isNotEmpty()) {
                    CallingStateItem(item) {
                        CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallSNRSettingFragment(false)
                    }
                }
            }
            CallingPreferenceItemType.DVO -> {
                if (isPhoneServiceConnected) {
                    // Starts from a default DVOSettings. The row shows if any one of the three
                    // flags is true, for example when only showCallBackNumbers is set.
                    val previewSettings by callPreferencesViewModel.dvoSettingsLiveData.observeAsState(initial = DVOSettings())
                    if (previewSettings.showModeOption || previewSettings.showCallBackNumbers || previewSettings.showAlternateNumbers) {
                        CallingStateItem(item) {
                            CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallDvoSettingFragment()
                        }
                    }
                }
            }
            CallingPreferenceItemType.CallQueue -> {
                // Both web view rows need the RTL check to allow them and a URL that is neither
                // empty nor blank. The check logs each time this branch composes.
                if (shouldWebViewBasedCallSettingsBeAvailable() &&
                    callPreferencesViewModel.callCenterQueueUrl.isNotEmptyOrBlank()
                ) {
                    CallingSettingTextItem(item) {
                        openCallQueue()
                    }
                }
            }
            CallingPreferenceItemType.SelfCare -> {
                if (shouldWebViewBasedCallSettingsBeAvailable() &&
                    callPreferencesViewModel.selfCareUrl.isNotEmptyOrBlank()
                ) {
                    CallingSettingTextItem(item) {
                        openSelfCare()
                    }
                }
            }
            CallingPreferenceItemType.ExportCallingEnvironment -> {
                // Captured during composition because the click lambda runs outside it and cannot
                // read LocalContext.
                val context = LocalContext.current
                CallingSettingTextItem(item) { openExport(context) }
            }
            CallingPreferenceItemType.UcForeground -> {
                // The foreground service toggle is offered only when UCM push is disabled.
                if (!getMobileSettingsViewModel().isAndroidUCMPushEnabled) {
                    CallingUCForegroundItem(item)
                }
            }
            CallingPreferenceItemType.E911Service -> {
                // The state starts as false, so the row stays hidden until the LiveData reports
                // enabled. Location validity is read by a direct call on each composition.
                val isE911Enabled by e911CERViewModel.isE911CEREnabled.observeAsState(false)
                if (isE911Enabled) {
                    E911ServiceItem(item, e911CERViewModel.isE911CERLocationValid())
                }
            }
            CallingPreferenceItemType.RedSkyService -> {
                if (e911RedSkyViewModel.isEnabled) {
                    RedSkyServiceItem()
                }
            }
            CallingPreferenceItemType.UserPortal -> {
                if (callPreferencesViewModel.cupSettingsUrl.isNotEmptyOrBlank()) {
                    // No icon and an empty subtitle are used. openUserPortal decides between the
                    // web view and the browser.
                    CallingStateItem(title = item.title, subtitle = "", onItemClick = { openUserPortal() })
                }
            }
            CallingPreferenceItemType.BlockList -> {
                if (blockUsersViewModel.isCallBlockingEnabled) {
                    CallingStateItem(item) {
                        CallingSettingsFragmentDirections.actionCallingSettingsFragmentToBlockListSettingFragment()
                    }
                }
            }
            CallingPreferenceItemType.AutoHideCallControl -> {
                val isHideCallControlEnabled = getMobileSettingsViewModel().isHideCallControlEnabled
                // The stored value only seeds the switch. CallingSwitchItem then keeps its own
                // saved state, so later changes to the stored value do not move the switch while
                // that state lives.
                CallingSwitchItem(item, item.footerText, isHideCallControlEnabled) {
                    getMobileSettingsViewModel().enableAutoHideCallControl(it)
                }
            }
            // Unknown section types draw nothing.
            CallingPreferenceItemType.Unknown -> {}
        }
    }

    /**
     * Design-time preview of a disconnected phone services row in the dark theme.
     */
    @Preview
    @Composable
    fun Preview() {
        WebexTeamsTheme(ThemeType.DARK) {
            CallingStateItem(
                title = stringResource(id = R.string.phone_services),
                icon = R.drawable.ic_clear_red_20,
                subtitle = stringResource(id = R.string.uc_settings_disconnected),
                onItemClick = { }
            )
        }
    }

    @Composable
    private fun CallingStateItem(title: String, icon: Int? = null, subtitle: String, onItemClick: (() -> Unit)?) {
        val itemModifier =
            if (onItemClick != null) Modifier.clickable { onItemClick() } else Modifier
        ListItem(
            headlineContent = { Text(text = title) },
            modifier = itemModifier,
            trailingContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (icon != null) {
                        Image(painter = painterResource(id = icon), contentDescription = null)
                    }
                    Text(text = subtitle)
                }
            }
        )
        WebexDivider.SecondaryDivider()
    }

    @Composable
    private fun CallingStateItem(item: CallingPreferenceSection, onItemClick: () -> NavDirections) {
        val context = LocalContext.current
        CallingStateItem(
            title = item.title,
            icon = null,
            subtitle = "",
            onItemClick = {
                findNavController().navigateOrCatch(context, onItemClick())
            }
        )
    }

    @Composable
    private fun PhoneServiceStateItem(item: CallingPreferenceSection, currentRegistrationState: Boolean) {
        // The flag maps to an icon and label pair: true gives the green check and the connected
        // text, false the red cross and the disconnected text. The row opens phone service
        // settings in both cases.
        val (icon, state) = if (currentRegistrationState) {
            R.drawable.ic_check_circle_green_20 to R.string.uc_settings_connected
        } else {
            R.drawable.ic_clear_red_20 to R.string.uc_settings_disconnected
        }
        val context = LocalContext.current
        CallingStateItem(
            title = item.title,
            icon = icon,
            subtitle = stringResource(id = state),
            onItemClick = {
                TeamsLogger.debug("Settings", "open phone service settings")
                findNavController().navigateOrCatch(context, CallingSettingsFragmentDirections.actionCallingSettingsFragmentToPhoneServiceFragment())
            }
        )
    }

    @Composable
    private fun CallForwardItem(item: CallingPreferenceSection, showMultilineSettings: Boolean) {
        // In multiline mode the preformatted string is shown, starting empty. Otherwise the
        // forward info decides. Voicemail shows its label, a number type shows the number or an
        // empty string if the number is null, and None or missing info leaves the subtitle empty.
        val subtitle = if (showMultilineSettings) {
            val result by callPreferencesViewModel.callForwardSettingStringLiveData.observeAsState(initial = "")
            result
        } else {
            val forwardInfo by callPreferencesViewModel.callForwardInfoLiveData.observeAsState()
            var content = ""
            when (forwardInfo?.callForwardingNumber?.type) {
                CallForwardType.VoiceMail -> content = stringResource(id = R.string.call_settings_call_forward_to_voicemail)
                CallForwardType.Number -> {
                    content = forwardInfo?.callForwardingNumber?.number ?: ""
                }
                CallForwardType.None, null -> {}
            }
            content
        }
        val context = LocalContext.current
        CallingStateItem(
            title = item.title,
            icon = null,
            subtitle = subtitle,
            onItemClick = {
                findNavController().navigateOrCatch(context, if (showMultilineSettings) {
                    CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallForwardDetailFragment()
                } else {
                    CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallForwardSettingFragment()
                })
            }
        )
    }

    @Composable
    private fun UcmSNRItem(item: CallingPreferenceSection) {
        // Requests another SNR refresh each time this row composes, besides the one in
        // onCreateView. Results come back through ucmSNRNumbersLiveData, which drives both this
        // row and the list refresh.
        callPreferencesViewModel.refreshSingleNumberReachData()
        val snrSlice by callPreferencesViewModel.ucmSNRNumbersLiveData.observeAsState(initial = emptyList())
        // One enabled number is enough. With two numbers and one enabled, the "on" label shows;
        // with none enabled, the subtitle stays empty.
        val subtitle = if (snrSlice.any { it.enabled }) {
            stringResource(id = R.string.call_settings_single_number_reach_on)
        } else {
            ""
        }
        val context = LocalContext.current
        CallingStateItem(
            title = item.title,
            icon = null,
            subtitle = subtitle,
            onItemClick = {
                findNavController().navigateOrCatch(context, CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallSNRSettingFragment(true))
            }
        )
    }

    @Composable
    private fun E911ServiceItem(item: CallingPreferenceSection, currentLocationValidState: Boolean) {
        // Only the icon reflects validity. The subtitle is the same string in both states and the
        // row has no click action.
        val icon = if (currentLocationValidState) {
            R.drawable.ic_check_circle_green_20
        } else {
            R.drawable.ic_clear_red_20
        }
        CallingStateItem(
            title = item.title,
            icon = icon,
            subtitle = stringResource(id = R.string.e911_service_location_verified),
            onItemClick = null
        )
    }

    @Composable
    private fun RedSkyServiceItem() {
        // The summary address and the saved description come from two separate view model getters,
        // and each is evaluated on every composition.
        val address = e911RedSkyViewModel.getRedSkyAddress()
        val onItemClick = {
            findNavController().navigate(CallingSettingsFragmentDirections.actionCallingSettingsFragmentToE911RedSkyFragment())
        }
        val savedAddrDescription = e911RedSkyViewModel.getE911RedSkyAddress().addressDescription
        // With no saved description, the headline is the summary and the supporting line is the
        // required-address warning. With a saved description, that description becomes the
        // headline and the summary moves below it. Both layouts open the RedSky screen when
        // tapped.
        if (savedAddrDescription.isBlank()) {
            val titleForAddressNotSet = getRedSkySummaryAnnotatedString(address)
            val addressDescription = stringResource(id = RS.string.LS_E911AddressRequiredWarning)
            ListItem(
                headlineContent = { Text(text = titleForAddressNotSet) },
                modifier = Modifier.clickable { onItemClick() },
                supportingContent = { Text(text = addressDescription) }
            )
        } else {
            val summary = getRedSkySummaryAnnotatedString(address)
            ListItem(
                headlineContent = { Text(text = savedAddrDescription) },
                modifier = Modifier.clickable { onItemClick() },
                supportingContent = { Text(text = summary) }
            )
        }
        WebexDivider.SecondaryDivider()
    }

    @Composable
    fun getRedSkySummaryAnnotatedString(address: String): AnnotatedString {
        // Three cases apply in order. An empty address gives the required-address title in the
        // error color. An address the view model reports as not matched gives the unable-to-verify
        // title, also in the error color. Any other address is shown as is, unstyled. Because the
        // empty check comes first, an empty address never reaches addressNotMatched.
        return if (address.isEmpty()) {
            val title = stringResource(RS.string.LS_E911AddressRequiredTitle)
            return buildAnnotatedString {
                withStyle(style = SpanStyle(color = WebexTeamsTheme.colors.labelColors.labelErrorText)) {
                    append(title) // Append text in the specified color
                }
            }
        } else if (e911RedSkyViewModel.addressNotMatched()) {
            val title = stringResource(RS.string.LS_E911UnableToVerifyAddress)
            return buildAnnotatedString {
                withStyle(style = SpanStyle(color = WebexTeamsTheme.colors.labelColors.labelErrorText)) {
                    append(title) // Append text in the specified color
                }
            }
        } else {
            buildAnnotatedString {
                append(address) // Append the string without any specific styling
            }
        }
    }

    @Composable
    private fun CallingSettingTextItem(item: CallingPreferenceSection, onItemClick: () -> Unit) {
        // Plain navigation row. The whole item is clickable, and the section's footerText serves
        // as the subtitle.
        val modifier = Modifier
            .clickable { onItemClick() }
        WebexListItem.StandardListItem(
            itemModifier = modifier,
            title = item.title,
            subtitle = item.footerText,
        )
        WebexDivider.SecondaryDivider()
    }

    @Composable
    private fun CallingSwitchItem(
        item: CallingPreferenceSection,
        callingDescription: String,
        checked: Boolean,
        onCheckChanged: (Boolean) -> Unit
    ) {
        // The initial value is used only on first composition. The state survives configuration
        // changes and is updated before the callback, so the switch moves immediately.
        val checkState = rememberSaveable {
            mutableStateOf(checked)
        }
        // Cobranding colors are layered over the theme's control colors. This is where the lazy
        // helper is first created.
        val switchColors = cobrandingColorsHelper.getSwitchColors(WebexTeamsTheme.colors.themeControlColors)
        WebexListItem.SwitchListItem(title = item.title, subtitle = callingDescription, checked = checkState.value, onCheckedChange = {
            checkState.value = it
            onCheckChanged(it)
        }, switchColors = switchColors)
        WebexDivider.SecondaryDivider()
    }

    @Composable
    private fun AutoAnswerSwitchItem(item: CallingPreferenceSection) {
        // The switch shows on only when the preference is set and overlay permission is granted. A
        // stored "on" without permission therefore displays as off.
        val checkState = remember { mutableStateOf(getMobileSettingsViewModel().isAutoAnswerEnabled && Settings.canDrawOverlays(context)) }
        // Runs on return from the system overlay settings page. The result is ignored and both
        // conditions are re-checked directly. The toggle already stored true, so a granted
        // permission keeps auto answer on, while a denial turns the preference and the switch off.
        val overlayPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            TeamsLogger.info("CallingSettings", "receive overlay permission callback")
            if (getMobileSettingsViewModel().isAutoAnswerEnabled && Settings.canDrawOverlays(context)) {
                checkState.value = true
                getMobileSettingsViewModel().enableAutoAnswer(true)
            } else {
                checkState.value = false
                getMobileSettingsViewModel().enableAutoAnswer(false)
                TeamsLogger.info("CallingSettings", "User does not grant permission to enable auto answer")
            }
        }
        WebexListItem.SwitchListItem(
            title = item.title,
            subtitle = item.footerText,
            checked = checkState.value,
            onCheckedChange = {
                getMobileSettingsViewModel().enableAutoAnswer(it)
                if (it) {
                    if (Settings.canDrawOverlays(context)) {
                        getMobileSettingsViewModel().enableAutoAnswer(true)
                    } else {
                        // Targets this app's own entry on the overlay permission page through a
                        // "package" URI.
                        val intent: Intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                        overlayPermissionLauncher.launch(intent)
                    }
                }
                checkState.value = it
            }
        )
        WebexDivider.SecondaryDivider()
    }

    @Composable
    private fun CallingUCForegroundItem(item: CallingPreferenceSection) {
        // Seeded from the stored setting and kept across configuration changes.
        val ucForegroundState = rememberSaveable {
            mutableStateOf(settingsViewModel.isUCForegroundServiceEnabled)
        }
        val showUcForegroundTipsDialog = remember {
            mutableStateOf(false)
        }
        val switchColors = cobrandingColorsHelper.getSwitchColors(WebexTeamsTheme.colors.themeControlColors)
        WebexListItem.SwitchListItem(
            title = item.title,
            subtitle = stringResource(id = R.string.settings_uc_foreground_service_summary),
            checked = ucForegroundState.value,
            onCheckedChange = {
                if (it) {
                    showUcForegroundTipsDialog.value = true
                } else {
                    UcmForegroundService.stopUcmForegroundService(requireActivity())
                    ucForegroundState.value = false
                    settingsViewModel.isUCForegroundServiceEnabled = false
                }
            },
            switchColors = switchColors
        )
        // Confirm reports true; dismiss and cancel report false. Since the dialog opens only when
        // turning on from off, false leaves the switch off. The dialog is hidden in every case.
        UcForegroundDialog(showUcForegroundTipsDialog.value) {
            if (it) {
                UcmForegroundService.startUcmForegroundService(TeamsApplication.applicationContext())
            }
            ucForegroundState.value = it
            settingsViewModel.isUCForegroundServiceEnabled = it
            showUcForegroundTipsDialog.value = false
        }
    }

    @Composable
    private fun WebexCallOverlayItem(item: CallingPreferenceSection) {
        val context = LocalContext.current
        // Starts on only if the section is selected, overlay permission is granted and the stored
        // request is set.
        val overlayState = rememberSaveable {
            mutableStateOf(getWebexCallOverDefaultSelectedState(context, item))
        }
        val showDialogForManagePermission = remember { mutableStateOf(false) }
        val showDialogForPermission = remember { mutableStateOf(false) }
        // Finishes the flow after the system permission page. The request flag lives in the
        // activity-scoped view model, so it survives leaving the screen. If permission is now
        // granted but the section is not yet selected, the warning dialog opens. The flag is
        // cleared either way, so later resumes do nothing.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            if (callPreferencesViewModel.overlayPermissionRequested) {
                if (Settings.canDrawOverlays(context) && !item.selected) {
                    showDialogForPermission.value = true
                } else if (Settings.canDrawOverlays(context)) {
                    overlayState.value = true
                }
                callPreferencesViewModel.overlayPermissionRequested = false
            }
        }
        val switchColors = cobrandingColorsHelper.getSwitchColors(WebexTeamsTheme.colors.themeControlColors)
        WebexListItem.SwitchListItem(
            title = item.title,
            subtitle = stringResource(id = R.string.mno_widget_settings_summary),
            checked = overlayState.value,
            onCheckedChange = { checked ->
                if (checked) {
                    perUserSettings.setBooleanPref(PerUserSettings.BooleanPerUserPreference.DISPLAY_WEBEX_OVERLAY_REQUEST, true)
                    if (!Settings.canDrawOverlays(context)) {
                        showDialogForManagePermission.value = true
                    } else if (!item.selected) {
                        showDialogForPermission.value = true
                    } else {
                        overlayState.value = true
                    }
                } else {
                    perUserSettings.setBooleanPref(PerUserSettings.BooleanPerUserPreference.DISPLAY_WEBEX_OVERLAY_REQUEST, false)
                    overlayState.value = false
                }
            },
            switchColors = switchColors
        )
        WebexDivider.SecondaryDivider()
        // On confirm, the callback un-silences mobile call notifications and marks the section
        // selected in place, so getWebexCallOverDefaultSelectedState and the resume check will see
        // it as selected.
        MNODialogWarning(showDialogForPermission.value) {
            if (it) {
                getMobileSettingsViewModel().setMobileCallNotificationSilenced(false)
                item.selected = true
                overlayState.value = true
            }
            showDialogForPermission.value = false
        }
        // Only a positive answer opens the system permission page and sets
        // overlayPermissionRequested, which the resume effect above then consumes. Either answer
        // hides the dialog.
        AskPermissionDialog(showDialogForManagePermission.value) {
            if (it) {
                val intent: Intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                startActivity(intent)
                callPreferencesViewModel.overlayPermissionRequested = true
            }
            showDialogForManagePermission.value = false
        }
    }

    @Composable
    private fun AskPermissionDialog(value: Boolean, callBack: (value: Boolean) -> Unit) {
        val title = stringResource(id = R.string.mno_widget_settings_permission_dialog_title)
        val text = stringResource(id = R.string.mno_widget_settings_permission_dialog_message)
        val confirmButton = stringResource(id = R.string.mno_widget_permission_dialog_settings)
        val dismissButton = stringResource(id = R.string.mno_widget_permission_dialog_not_allow)

        // Of the three handlers, the middle one reports true and the other two report false. The
        // dialog's visibility follows the value argument.
        WebexAlertDialog.showWebexAlertDialog(value, title, text, null, confirmButton, dismissButton, { callBack.invoke(false) }, { callBack.invoke(true) }, { callBack.invoke(false) })
    }

    @Composable
    private fun MNODialogWarning(value: Boolean, callBack: (value: Boolean) -> Unit) {
        val title = stringResource(id = R.string.mno_widget_management_permission_dialog_title)
        val text = stringResource(id = R.string.mno_widget_management_permission_dialog_message)
        val confirmButton = stringResource(id = R.string.mno_widget_permission_dialog_allow)
        val dismissButton = stringResource(id = R.string.mno_widget_permission_dialog_not_allow)

        WebexAlertDialog.showWebexAlertDialog(value, title, text, null, confirmButton, dismissButton, { callBack.invoke(false) }, { callBack.invoke(true) }, { callBack.invoke(false) })
    }

    @Composable
    private fun UcForegroundDialog(value: Boolean, callBack: (value: Boolean) -> Unit) {
        val title = stringResource(id = R.string.settings_uc_foreground_alert_title)
        val text = stringResource(id = R.string.settings_uc_foreground_alert_message)
        val confirmButton = stringResource(id = android.R.string.ok)
        val dismissButton = stringResource(id = android.R.string.cancel)

        WebexAlertDialog.showWebexAlertDialog(value, title, text, null, confirmButton, dismissButton, { callBack.invoke(false) }, { callBack.invoke(true) }, { callBack.invoke(false) })
    }

    /**
     * Inverts the RTL hide flag and logs the flag on every call. The CallQueue and SelfCare rows
     * call it during composition.
     */
    private fun shouldWebViewBasedCallSettingsBeAvailable(): Boolean {
        val skip = callPreferencesViewModel.shouldHideWebViewBasedCallSettingsInCaseOfRtlLayout()
        TeamsLogger.info("CallingSettings", "Should hide web view-based call settings in case of right-to-left UI layout direction: $skip")
        return !skip
    }

    private fun openUserPortal() {
        val url = callPreferencesViewModel.cupSettingsUrl
        // The row already requires a URL that is neither empty nor blank, so this check matters
        // only for other callers.
        if (url.isEmpty()) {
            TeamsLogger.info("Settings", "No cup settings url")
            return
        }

        // Telemetry is sent before the target is chosen. Internal portal URLs, with or without
        // extra parameters, open in the in-app web view; all others go to the browser.
        callPreferencesViewModel.sendUserPortalTelemetry()
        if (callPreferencesViewModel.isCupInternal() || callPreferencesViewModel.isCupInternalWithOtherParams()) {
            val toDirection: NavDirections = CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallSettingsWebViewFragment(
                CallSettingsWebviewType.USER_PORTAL
            )
            findNavController().navigate(toDirection)
        } else {
            openLinkWithBrowser(url)
        }
    }

    private fun openCallQueue() {
        val toDirection: NavDirections = CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallSettingsWebViewFragment(
            CallSettingsWebviewType.CALL_QUEUES
        )
        findNavController().navigate(toDirection)
        // Telemetry is sent after navigation, with true marking a call queue opening; openSelfCare
        // passes false.
        callPreferencesViewModel.sendSelfCareTelemetry(true)
    }

    private fun openSelfCare() {
        val url = callPreferencesViewModel.selfCareUrl
        if (url.isEmpty()) {
            TeamsLogger.info("Settings", "No self care url")
            return
        }
        callPreferencesViewModel.sendSelfCareTelemetry(false)
        // CSW and internal self care URLs open in the in-app web view; any other URL goes to the
        // browser.
        if (callPreferencesViewModel.isSelfCareCSW() || callPreferencesViewModel.isSelfCareInternal()) {
            val toDirection: NavDirections = CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallSettingsWebViewFragment(
                CallSettingsWebviewType.SELF_CARE
            )
            findNavController().navigate(toDirection)
        } else {
            openLinkWithBrowser(url)
        }
    }

    private fun openExport(context: Context) {
        // Passes the fragment as well as the context to the export email helper.
        FeedbackHelper.startExportEmailActivity(context, this)
    }

    private fun openPreferredDialingMode() {
        val toDirection: NavDirections = CallingSettingsFragmentDirections.actionCallingSettingsFragmentToPreferredDialingModeFragment()
        findNavController().navigate(toDirection)
    }

    /**
     * All three conditions must hold. For example, a selected section with permission granted but
     * the stored request off gives false, so the switch starts off.
     */
    private fun getWebexCallOverDefaultSelectedState(context: Context, item: CallingPreferenceSection): Boolean {
        return item.selected && Settings.canDrawOverlays(context) &&
            perUserSettings.getBooleanPref(PerUserSettings.BooleanPerUserPreference.DISPLAY_WEBEX_OVERLAY_REQUEST)
    }
}
