/*
 * Builds the general settings screen as a Compose view hosted in a fragment. Each time the list
 * content runs, the generalList getter refreshes the shared preference sections from the injected
 * settings objects and keeps only the visible ones. onCreateView then draws each section as a
 * navigation row or a switch row. Switch toggles go to onSwitchChanged, which updates the section,
 * the switch state and the matching view model; for contacts integration it may ask for permission
 * first, with handlePermissionResult enabling sync once the permission is granted.
 * defaultScreenLabel and themeName supply the value text of the navigation rows.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.daltadex.scf.commonhead.models.BooleanSaveType
import com.daltadex.scf.commonhead.models.BooleanSaveValue
import com.daltadex.scf.commonhead.models.GeneralPreferenceItemType
import com.daltadex.scf.commonhead.models.GeneralPreferenceSection
import com.daltadex.scf.commonhead.models.NavigationTabType
import com.daltadex.scf.network.NetworkConnection
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.security.AppConfig
import com.daltadex.teams.ui.base.BaseFragment
import androidx.compose.ui.res.stringResource
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.contacts.sync.SyncWithNativeContactManager
import com.daltadex.teams.ui.messages.translation.TranslationErrorDialogHelper
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.CapabilitiesHelper
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.NavUtils
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.ResUtils
import com.daltadex.teams.util.startActivitySafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.component.getScopeName

/**
 * Holds no UI state of its own beyond the injected collaborators; selection state lives in the
 * shared GeneralPreferenceSection objects and in per-row saveable Compose state.
 */
class GeneralSettingsFragment : BaseFragment() {

    /**
     * Koin injects this on first access. It supplies the preference sections, the translation
     * language title and the share-status preference.
     */
    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()

    private val settingsViewModel: SettingsViewModel by inject()

    private val syncWithNativeContactManager: SyncWithNativeContactManager by inject()

    private val capabilitiesHelper: CapabilitiesHelper by inject()

    private val appConfig: AppConfig by inject()

    private val networkConnection: NetworkConnection by inject()

    /**
     * Created lazily with this fragment, so the dialog helper exists only once an offline
     * translation tap needs it.
     */
    private val translationErrorDialogHelper by lazy {
        TranslationErrorDialogHelper(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resolved once per view creation and captured by every navigation row's click handler, so
        // all rows navigate inside the right pane.
        val navController = NavUtils.getTeamsNavControllerForRightPane(requireActivity())
        // Supplies the switch colors for the toggle rows.
        val cobrandingColorsHelper = CobrandingColorsHelper(
            requireContext(),
            getKoinScope().get(),
            mobileSettingsViewModel
        )

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the fragment's view while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Tied to this composition, so a snackbar launched from a permission callback is
                // cancelled if the composition leaves.
                val scope = rememberCoroutineScope()
                // remember keeps one host state across recompositions; the same instance feeds the
                // scaffold's SnackbarHost and is passed to onSwitchChanged.
                val snackbarHostState = remember { SnackbarHostState() }
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    // On compact devices a back button shows. On medium or expanded devices the
                    // screen sits in a card, and the back button shows only when the toolbar has
                    // nav-up. Back first closes the pane on a TeamsActivity, then runs the
                    // fragment's back handling.
                    BaseSettingsScaffold(
                        modifier = Modifier,
                        title = stringResource(id = R.string.general_settings),
                        fragment = this@GeneralSettingsFragment.getScopeName().toString(),
                        showNavigation = !OSUtils.isMediumOrExpandedDevice(requireActivity()) || toolbarHasNavUp(),
                        isCard = OSUtils.isMediumOrExpandedDevice(requireActivity()),
                        snackbarHost = { SnackbarHost(snackbarHostState) },
                        navigationAction = {
                            (activity as? TeamsActivity)?.closePane()
                            handleBackNavigation()
                        }
                    ) { values ->
                        LazyColumn(modifier = Modifier.padding(values), content = {
                            val list = generalList
                            items(list.size) { index ->
                                val generalPreferenceSection = list[index]
                                // The index in each testTag is the position in the filtered list,
                                // so hidden sections shift the numbering; for example, a Theme row
                                // at position 2 gets the tag "Theme_2".
                                val preferenceItemType = generalPreferenceSection.preferenceItemType
                                // The when covers every GeneralPreferenceItemType, so adding a
                                // type requires a new branch here and in onSwitchChanged.
                                when (preferenceItemType) {
                                    GeneralPreferenceItemType.LandingScreen -> {
                                        WebexListItem.StandardListItem(
                                            modifier = Modifier
                                                .clickable {
                                                    // The row's value text comes from
                                                    // defaultScreenLabel, which may also rewrite the
                                                    // stored default tab while the row is being
                                                    // composed.
                                                    navController.navigate(R.id.action_generalSettingsFragment_to_LandingTabSettingsFragment)
                                                },
                                            label = generalPreferenceSection.title,
                                            valueText = defaultScreenLabel,
                                            testTag = "${preferenceItemType.name}_$index"
                                        )
                                    }

                                    // Tapping goes to language selection only when the network is
                                    // connected. Offline, it shows the translation error dialog
                                    // and stays on this screen.
                                    GeneralPreferenceItemType.AllowMessageTranslation -> {
                                        WebexListItem.StandardListItem(
                                            modifier = Modifier
                                                .clickable {
                                                    if (networkConnection.isConnected){
                                                        navController.navigate(R.id.action_generalSettingsFragment_to_TranslationLanguageSettingsFragment)
                                                    } else {
                                                        translationErrorDialogHelper.showTranslationError()
                                                    }

                                                },
                                            label = generalPreferenceSection.title,
                                            valueText = mobileSettingsViewModel.translationSettingPreferences.currentLanguageTitle,
                                            testTag = "${preferenceItemType.name}_$index"
                                        )
                                    }

                                    // The value text is read from the view model's current app
                                    // theme on each composition of this row.
                                    GeneralPreferenceItemType.Theme -> {
                                        WebexListItem.StandardListItem(
                                            modifier = Modifier
                                                .clickable {
                                                    navController.navigate(R.id.action_generalSettingsFragment_to_themeSettingsFragment)
                                                },
                                            label = generalPreferenceSection.title,
                                            valueText = themeName,
                                            testTag = "${preferenceItemType.name}_$index"
                                        )
                                    }

                                    GeneralPreferenceItemType.SendReducedFileSize -> {
                                        WebexListItem.StandardListItem(
                                            modifier = Modifier
                                                .clickable {
                                                    navController.navigate(R.id.action_generalSettingsFragment_to_sendReducedFileSizeSettingsFragment)
                                                },
                                            label = generalPreferenceSection.title,
                                            testTag = "${preferenceItemType.name}_$index"
                                        )
                                    }

                                    // These four types share one switch row; onSwitchChanged tells
                                    // them apart.
                                    GeneralPreferenceItemType.EnableNativeContactsIntegration,
                                    GeneralPreferenceItemType.InAppUpdate,
                                    GeneralPreferenceItemType.OpenWebLinks,
                                    GeneralPreferenceItemType.ShareYourStatus -> {
                                        // Seeded from the section's selected flag only the first
                                        // time, then kept across recomposition and recreation.
                                        // Later changes to selected do not move the switch; only
                                        // writes to isSelected do.
                                        val isSelected = rememberSaveable {
                                            mutableStateOf(generalPreferenceSection.selected)
                                        }
                                        WebexListItem.SwitchListItem(label = generalPreferenceSection.title,
                                            sublabel = generalPreferenceSection.subtitle,
                                            checked = isSelected.value,
                                            onCheckedChange = { value ->
                                                onSwitchChanged(
                                                    generalPreferenceSection,
                                                    isSelected,
                                                    value,
                                                    scope,
                                                    snackbarHostState
                                                )
                                            },
                                            colors = cobrandingColorsHelper.getSwitchColors(WebexTeamsTheme.colors.themeControlColors),
                                            testTag = "${preferenceItemType.name}_$index"
                                        )
                                    }

                                    // Draws nothing and logs an error each time this item is
                                    // composed.
                                    GeneralPreferenceItemType.Unknown -> {
                                        TeamsLogger.error(
                                            "Settings",
                                            Throwable(message = "Unknown general preference type"),
                                            message = "Unknown general preference type"
                                        )
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Parses the stored default tab name. If the name is not a NavigationTabType, valueOf throws
     * IllegalArgumentException, and the first navigation item is stored and used instead. This
     * assumes navigationItems has at least one entry.
     */
    private val defaultScreenLabel: String
        get() {
            val defaultTab = try {
                NavigationTabType.valueOf(settingsViewModel.getDefaultTab())
            } catch (e: IllegalArgumentException) {
                val item = capabilitiesHelper.navigationItems[0]
                settingsViewModel.setDefaultTab(item.navigationTabType.name)
                item.navigationTabType
            }

            // findLast means the last item wins if several share the tab. A valid tab that is not
            // among the current navigation items also falls back to the first item, and that item
            // is saved as the new default.
            val item = capabilitiesHelper.navigationItems.findLast { it.navigationTabType == defaultTab }
            val label = if (item != null) {
                item.label
            } else {
                val itemDefault = capabilitiesHelper.navigationItems[0]
                settingsViewModel.setDefaultTab(itemDefault.navigationTabType.name)
                itemDefault.label
            }
            // The chosen item's label is resolved to display text through ResUtils.getString.
            return ResUtils.getString(label)
        }

    private val themeName: String
        get() = settingsViewModel.appTheme.themeDisplayName

    /**
     * Applies a switch change from one of the toggle rows. isSelected drives what the switch
     * shows, and each branch decides whether and when to update it.
     */
    private fun onSwitchChanged(
        item: GeneralPreferenceSection,
        isSelected: MutableState<Boolean>,
        value: Boolean,
        scope: CoroutineScope,
        snackbarHostState: SnackbarHostState
    ) {
        // Written before the branch for every type, so the shared section follows the toggle; the
        // ShareYourStatus branch may set it back.
        item.selected = value
        when (item.preferenceItemType) {
            // Navigation and unknown types never reach here from a switch, so they do nothing.
            GeneralPreferenceItemType.Theme,
            GeneralPreferenceItemType.LandingScreen,
            GeneralPreferenceItemType.AllowMessageTranslation,
            GeneralPreferenceItemType.SendReducedFileSize,
            GeneralPreferenceItemType.Unknown -> {
                // NA
            }

            GeneralPreferenceItemType.ShareYourStatus -> {
                // The value is saved only when the view model offers this preference. Otherwise
                // nothing is saved, item.selected goes back to false and the method returns early.
                if (mobileSettingsViewModel.offerShareYourStatusPreference) {
                    isSelected.value = value
                    mobileSettingsViewModel.saveBoolean(
                        BooleanSaveValue().apply {
                            this.value = value
                            this.saveType = BooleanSaveType.ShareYourStatus
                        }
                    )
                } else {
                    item.selected = false
                    isSelected.value = false
                    return
                }
            }

            GeneralPreferenceItemType.OpenWebLinks -> {
                isSelected.value = value
                // Saved through the view model; generalList reads it back from
                // isOpenWebLinksInExternalBrowser to refresh the section.
                settingsViewModel.setOpenWebLinksInExternalBrowser(value)
            }

            GeneralPreferenceItemType.InAppUpdate -> {
                isSelected.value = value
                settingsViewModel.setInAppUpdate(value)
                // A short toast and a debug log confirm the new state in both directions.
                if (value) {
                    Toaster.showShort(requireContext(), R.string.app_updates_enabled)
                    TeamsLogger.debug("AppUpdater", message = "App Updates is enabled")
                } else {
                    Toaster.showShort(requireContext(), R.string.app_updates_disabled)
                    TeamsLogger.debug("AppUpdater", message = "App updates is disabled")
                }
            }
            GeneralPreferenceItemType.EnableNativeContactsIntegration -> {
                // Turning on with the contacts permissions already held enables integration,
                // starts sync and flips the switch at once. Otherwise permission is requested, and
                // the switch turns on only after handlePermissionResult confirms the grant.
                if (value) {
                    if (permissionsHelperV2.hasAllPermissions(PermissionRequest.READ_WRITE_CONTACTS)) {
                        settingsViewModel.setContactsIntegrationEnabled(true)
                        syncWithNativeContactManager.startSyncContacts(true)
                        isSelected.value = true
                    } else {
                        // permissionHandler is nullable; when it is null no request is made and
                        // the switch stays off.
                        permissionHandler?.requestUserPermissions(
                            PermissionRequest.READ_WRITE_CONTACTS
                        ) { requestCode, _ ->
                            val granted = handlePermissionResult(requestCode)
                            if (granted) {
                                isSelected.value = true
                            } else {
                                // On denial, a short snackbar explains the contacts permission,
                                // launched in the composition's scope because the callback is not
                                // a coroutine.
                                scope.launch {
                                    val result = snackbarHostState.showSnackbar(
                                        getString(R.string.permissions_settings_contacts_read_write_body),
                                        actionLabel = getString(R.string.permissions_title),
                                        duration = SnackbarDuration.Short
                                    )
                                    when (result) {
                                        // Tapping the snackbar action opens the app's system
                                        // settings page, where the user can grant the permission
                                        // by hand.
                                        SnackbarResult.ActionPerformed -> navigateToAppPermissionSettings()
                                        SnackbarResult.Dismissed -> {
                                            // NA
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Turning off needs no permission check: the switch clears, integration is
                    // disabled and sync stops.
                    isSelected.value = false
                    settingsViewModel.setContactsIntegrationEnabled(false)
                    syncWithNativeContactManager.stopSyncContacts()
                }
            }
        }
    }

    /**
     * Returns true only for the READ_WRITE_CONTACTS request when every permission in it is now
     * held. It then has the same side effects as the direct path in onSwitchChanged, enabling
     * integration and starting sync, so the two must stay in step.
     */
    private fun handlePermissionResult(requestCode: PermissionRequest): Boolean {
        return if (requestCode == PermissionRequest.READ_WRITE_CONTACTS &&
            permissionsHelperV2.hasAllPermissions(requestCode)
        ) {
            settingsViewModel.setContactsIntegrationEnabled(true)
            syncWithNativeContactManager.startSyncContacts(true)
            true
        } else {
            false
        }
    }

    private fun navigateToAppPermissionSettings() {
        // Builds the app-details settings intent from IntentUtils and starts it through
        // startActivitySafely.
        val appDetailSettingsIntent = IntentUtils.getAppDetailSettingsIntent()
        startActivitySafely(appDetailSettingsIntent)
    }

    /**
     * Mutates the sections owned by mobileSettingsViewModel in place, overwriting their selected
     * and isVisible flags from the current sources of truth before filtering. Because of this,
     * every read of the list resyncs the shared objects.
     */
    private val generalList: List<GeneralPreferenceSection>
        get() {
            val generalPreferences = mobileSettingsViewModel.generalPreferences

            // indexOfFirst returns -1 when the type is absent, so the guards below skip missing
            // sections; only the first matching section is updated.
            val openWebLinksIndex = generalPreferences.indexOfFirst {
                it.preferenceItemType == GeneralPreferenceItemType.OpenWebLinks
            }
            if (openWebLinksIndex >= 0) {
                generalPreferences[openWebLinksIndex].selected = settingsViewModel.isOpenWebLinksInExternalBrowser
            }
            val inAppUpdateIndex = generalPreferences.indexOfFirst {
                it.preferenceItemType == GeneralPreferenceItemType.InAppUpdate
            }
            if (inAppUpdateIndex >= 0) {
                generalPreferences[inAppUpdateIndex].selected = settingsViewModel.isInAppUpdate
            }
            val nativeContactsIndex = generalPreferences.indexOfFirst {
                it.preferenceItemType == GeneralPreferenceItemType.EnableNativeContactsIntegration
            }
            if (nativeContactsIndex >= 0) {
                // The contacts switch follows whether sync can start, and the row is shown only
                // when local contacts are enabled in the app config.
                generalPreferences[nativeContactsIndex].selected = syncWithNativeContactManager.canStartSync()
                generalPreferences[nativeContactsIndex].isVisible = appConfig.isLocalContactsEnabled()
            }

            // The landing screen row is shown only when there is a real choice. For example, with
            // one visible tab the size is 1, so the row is hidden; with three visible tabs it
            // shows.
            val navigationOptions = capabilitiesHelper.navigationItems.filter { it.isVisible.value }
            val showLandingScreenSettings = navigationOptions.size > 1
            generalPreferences.find {
                it.preferenceItemType == GeneralPreferenceItemType.LandingScreen
            }?.isVisible = showLandingScreenSettings

            // Returns a new list holding only the visible sections; the hidden ones stay in the
            // view model's list.
            return generalPreferences.filter { it.isVisible }
        }
}
