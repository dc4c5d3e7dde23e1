/*
 * Shows the calling notification settings as a Compose list inside a fragment and turns each
 * switch change into a call on MobileSettingsViewModel. onCreateView builds a ComposeView that
 * hosts the scaffold, the list and a warning dialog. The list and the dialog share one saveable
 * Boolean: the list sets it to open the dialog, and the dialog clears it on every button or
 * dismiss. Rows are chosen by item type from the view model's LiveData list, and switch rows are
 * enabled only while UCConnectionManager reports a connected phone service. The system back press
 * and the toolbar icon both go through backNavigation, which closes the pane in a dual-panel
 * layout before the base fragment's back handling runs.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.CallSettingsHealthInfo
import com.daltadex.scf.commonhead.models.CallSettingsHealthState
import com.daltadex.scf.commonhead.models.CallingNotificationPreferenceItemType
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.calls.UCConnectionManager
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.navigateOrCatch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.component.getScopeName

class NotificationCallingSettingsFragment : BaseFragment() {
    /**
     * Both dependencies are resolved through Koin on first access, so nothing is looked up until
     * onCreateView or the composables read them.
     */
    private val mobileSettingsViewModel: MobileSettingsViewModel by inject()
    private val ucConnectionManager: UCConnectionManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mobileSettingsViewModel.webexGoAlwaysAlert

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view is merely detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // BackHandler intercepts the system back press while this content is composed and
                // sends it to the same backNavigation the toolbar icon uses.
                BackHandler { backNavigation() }

                // Read on each recomposition of this content; on a medium or expanded screen the
                // scaffold is laid out for the dual-panel arrangement.
                val isDualPanel = OSUtils.isMediumOrExpandedDevice(requireActivity())

                WebexTeamsTheme(getToolkitThemeType()) {
                    // rememberSaveable keeps an open dialog open across activity recreation, such
                    // as rotation.
                    val showMNOCallWidgetWarningDialog = rememberSaveable { mutableStateOf(false) }

                    BaseSettingsScaffold(
                        title = stringResource(R.string.calls),
                        isCard = isDualPanel,
                        // The icon is also shown when this screen was opened from the notification settings screen
                        showNavigation = showNavigationIcon() ||
                            findNavController().previousBackStackEntry?.destination?.id == R.id.notificationSettingsFragment,
                        fragment = this@NotificationCallingSettingsFragment.getScopeName().toString(),
                        navigationAction = { backNavigation() }
                    ) { paddingValues ->
                        CallingSettingsList(paddingValues, showMNOCallWidgetWarningDialog)
                        // The dialog is always composed here and shows itself only while the
                        // shared flag is true.
                        MNOCallWidgetWarningDialog(showMNOCallWidgetWarningDialog)
                    }
                }
            }
        }
    }

    /**
     * True on a compact device, or on a larger one whose toolbar has navigation up; a tablet
     * without nav-up gives false, which backNavigation treats as this screen sitting in a side
     * pane.
     */
    private fun showNavigationIcon(): Boolean {
        return !OSUtils.isMediumOrExpandedDevice(requireActivity()) || toolbarHasNavUp()
    }

    /**
     * With no navigation icon shown, the hosting TeamsActivity closes the pane first; if the
     * activity is of another type, the safe cast yields null and only the base handling runs.
     */
    private fun backNavigation() {
        if (!showNavigationIcon()) {
            (activity as? TeamsActivity)?.closePane()
        }

        handleBackNavigation()
    }

    @Composable
    private fun CallingSettingsList(
        paddingValues: PaddingValues,
        showMNOCallWidgetWarningDialog: MutableState<Boolean>
    ) {
        // Until the LiveData delivers a value, the initial state comes from
        // isPhoneServiceConnected, so the switches start enabled only if the phone service is
        // connected at that moment; any later non-Connected state disables them.
        val ucConnectionHealthLiveData by ucConnectionManager.ucConnectionHealthLiveData.observeAsState(
            CallSettingsHealthInfo().apply {
                state = if (ucConnectionManager.isPhoneServiceConnected) {
                    CallSettingsHealthState.Connected
                } else {
                    CallSettingsHealthState.Disconnected
                }
            }
        )
        // Starts from the view model's current list so the first frame already has rows, then
        // follows each new list posted to the LiveData.
        val notificationCallingSettingsList by mobileSettingsViewModel.notificationCallingSettingsList.observeAsState(
            mobileSettingsViewModel.notificationCallingSettings
        )
        // A new helper is built on each recomposition of this list, from the context, the
        // Koin-provided CobrandingViewModel and the settings view model; it supplies the colors
        // for every switch row.
        val cobrandingColorsHelper = CobrandingColorsHelper(
            requireContext(),
            get<CobrandingViewModel>(),
            mobileSettingsViewModel
        )

        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // Every row gets its list position as its test tag, so the third row is tagged "2"; a
            // row's style depends only on its itemType.
            itemsIndexed(notificationCallingSettingsList) { index, section ->
                when (section.itemType) {
                    // The switch shows section.selected, so its position changes only when the
                    // view model posts a new list; each toggle passes the new value straight to
                    // the view model.
                    CallingNotificationPreferenceItemType.CallPickUp -> {
                        WebexListItem.SwitchListItem(
                            title = section.title,
                            subtitle = section.footerText,
                            enabled = ucConnectionHealthLiveData.state == CallSettingsHealthState.Connected,
                            checked = section.selected,
                            onCheckedChange = { isChecked ->
                                mobileSettingsViewModel.setCallPickUpNotificationEnabled(isChecked)
                            },
                            colors = cobrandingColorsHelper.getSwitchColors(WebexTeamsTheme.colors.themeControlColors),
                            testTag = index.toString()
                        )
                    }

                    // Turning this switch on changes nothing directly and only opens the warning
                    // dialog, while turning it off calls setMobileCallNotificationSilenced(true)
                    // at once.
                    CallingNotificationPreferenceItemType.MobileCallInfoNotifications -> {
                        WebexListItem.SwitchListItem(
                            title = section.title,
                            subtitle = section.footerText,
                            enabled = ucConnectionHealthLiveData.state == CallSettingsHealthState.Connected,
                            checked = section.selected,
                            onCheckedChange = { isChecked ->
                                if (isChecked) {
                                    showMNOCallWidgetWarningDialog.value = true
                                } else {
                                    mobileSettingsViewModel.setMobileCallNotificationSilenced(true)
                                }
                            },
                            colors = cobrandingColorsHelper.getSwitchColors(WebexTeamsTheme.colors.themeControlColors),
                            testTag = index.toString()
                        )
                    }

                    // Like the call pick-up row, this row passes the new value directly to its
                    // view model setter.
                    CallingNotificationPreferenceItemType.WebexGoAlertNotification -> {
                        WebexListItem.SwitchListItem(
                            title = section.title,
                            subtitle = section.footerText,
                            enabled = ucConnectionHealthLiveData.state == CallSettingsHealthState.Connected,
                            checked = section.selected,
                            onCheckedChange = { isChecked ->
                                mobileSettingsViewModel.setWebexGoAlwaysAlert(isChecked)
                            },
                            colors = cobrandingColorsHelper.getSwitchColors(WebexTeamsTheme.colors.themeControlColors),
                            testTag = index.toString()
                        )
                    }

                    CallingNotificationPreferenceItemType.BannersAndSoundsCallNotification -> {
                        WebexListItem.SwitchListItem(
                            title = section.title,
                            subtitle = section.footerText,
                            enabled = ucConnectionHealthLiveData.state == CallSettingsHealthState.Connected,
                            checked = section.selected,
                            onCheckedChange = { isChecked ->
                                mobileSettingsViewModel.setBannersAndSoundsCallNotificationEnabled(isChecked)
                            },
                            colors = cobrandingColorsHelper.getSwitchColors(WebexTeamsTheme.colors.themeControlColors),
                            testTag = index.toString()
                        )
                    }

                    // The footer row uses the item's footerText as its title and has no action.
                    CallingNotificationPreferenceItemType.MobileCallInfoNotificationsFooter -> {
                        WebexListItem.StandardListItem(
                            title = section.footerText,
                            testTag = index.toString()
                        )
                    }

                    // Whatever their names, all of these types render only as a header showing the
                    // item's title, with no switch or click action.
                    CallingNotificationPreferenceItemType.Header,
                    CallingNotificationPreferenceItemType.Unknown,
                    CallingNotificationPreferenceItemType.AndroidFullScreenCallAlerts,
                    CallingNotificationPreferenceItemType.iOSAnswerCallsLockScreen,
                    CallingNotificationPreferenceItemType.SilenceCallNotification,
                    CallingNotificationPreferenceItemType.IncomingCallNotificationHeader,
                    CallingNotificationPreferenceItemType.BannersOnlyCallNotification,
                    CallingNotificationPreferenceItemType.AllOffIncomingCallNotification,
                    CallingNotificationPreferenceItemType.WebexGoAlertNotificationHeader -> {
                        WebexListItem.HeaderListItem(
                            title = section.title,
                            testTag = index.toString()
                        )
                    }

                    // This is the only clickable row: it logs both multi-line flags, then opens a
                    // notification channel screen for the calls group.
                    CallingNotificationPreferenceItemType.DeviceAlt -> {
                        WebexListItem.StandardListItem(
                            modifier = Modifier.clickable {
                                TeamsLogger.debug(
                                    "DynamicChannel",
                                    "multiline enabled: " + mobileSettingsViewModel.isMultiLineEnabled +
                                        " multiline ringtone enabled: " +
                                        mobileSettingsViewModel.isCustomMultiLineRingToneEnabled
                                )
                                // Passed as the navigation argument; this screen always sends the
                                // same key and value.
                                val bundle = bundleOf("NOTIFICATION_GROUP" to "GROUP_CALLS")
                                // Multi-line ringtones have their own channel settings screen
                                val destination = if (mobileSettingsViewModel.isMultiLineEnabled &&
                                    mobileSettingsViewModel.isCustomMultiLineRingToneEnabled
                                ) {
                                    // Chosen only when both multi-line and custom multi-line
                                    // ringtone are enabled; if either flag is false, the else
                                    // branch picks the single channel screen.
                                    R.id.action_notificationCallingSettingsFragment_to_notificationMultiChannelsSettingsFragment
                                } else {
                                    R.id.action_notificationCallingSettingsFragment_to_notificationChannelSettingsFragment
                                }
                                findNavController().navigateOrCatch(destination, bundle)
                            },
                            title = section.title,
                            testTag = index.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Every way out of the dialog clears the shared flag. Only the confirm button changes a
     * setting, by calling setMobileCallNotificationSilenced(false); dismissing the dialog or
     * pressing the dismiss button leaves the setting as it was.
     */
    @Composable
    private fun MNOCallWidgetWarningDialog(
        showMNOCallWidgetWarningDialog: MutableState<Boolean>
    ) {
        WebexAlertDialog.showWebexAlertDialog(
            showDialog = showMNOCallWidgetWarningDialog.value,
            title = stringResource(R.string.mno_widget_settings_warning_dialog_title),
            message = stringResource(R.string.mno_widget_settings_warning_dialog_message),
            confirmButtonText = stringResource(R.string.mno_widget_settings_warning_dialog_turn_off),
            dismissButtonText = stringResource(R.string.mno_widget_settings_warning_dialog_keep_on),
            onDismissRequest = {
                showMNOCallWidgetWarningDialog.value = false
            },
            onConfirmClick = {
                mobileSettingsViewModel.setMobileCallNotificationSilenced(false)
                showMNOCallWidgetWarningDialog.value = false
            },
            onDismissClick = {
                showMNOCallWidgetWarningDialog.value = false
            }
        )
    }
}
