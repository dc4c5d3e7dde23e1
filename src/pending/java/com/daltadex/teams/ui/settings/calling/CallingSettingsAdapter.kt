/*
 * Shows the calling preferences as a RecyclerView list whose rows are CallingPreferenceSection
 * values supplied through ListAdapter. getItemViewType turns each item's CallingPreferenceItemType
 * into a private integer code, and onCreateViewHolder uses that code to pick one of three holder
 * kinds. The basic holder shows a title with an optional state icon and text and navigates on tap.
 * The text holder shows a title and a summary. The switch holder draws a Compose switch row whose
 * changes may open confirmation or permission dialogs before the view models and per-user settings
 * are updated. All holders are inner classes, so they share the adapter's view models, fragment
 * and NavController.
 */
package com.daltadex.teams.ui.settings.calling

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.CallForwardState
import com.daltadex.scf.commonhead.models.CallForwardType
import com.daltadex.scf.commonhead.models.CallingPreferenceItemType
import com.daltadex.scf.commonhead.models.CallingPreferenceSection
import com.daltadex.teams.R
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.databinding.ListItemBasicCallingSettingBinding
import com.daltadex.teams.databinding.ListItemComposeViewBinding
import com.daltadex.teams.databinding.ListItemTextCallingSettingBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.UcmForegroundService
import com.daltadex.teams.ui.calls.UCConnectionManager
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.e911cer.E911CERViewModel
import com.daltadex.teams.ui.e911redsky.E911RedSkyViewModel
import com.daltadex.teams.ui.settings.FeedbackHelper
import com.daltadex.teams.ui.settings.PerUserSettings
import com.daltadex.teams.ui.settings.PerUserSettings.BooleanPerUserPreference
import com.daltadex.teams.ui.settings.SettingsViewModel
import com.daltadex.teams.ui.settings.toolkitThemeType
import com.daltadex.teams.ui.settings.calls.CallPreferencesViewModel
import com.daltadex.teams.ui.settings.calls.CallSettingsFragmentDirections
import com.daltadex.teams.ui.settings.calls.CallSettingsWebviewType
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.mobileSettingsViewModel
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.util.openLinkWithBrowser
import com.daltadex.teams.wrapper.R as WrapperR

/**
 * Every view model and controller is passed in by the hosting screen and only read or called here.
 * The adapter itself keeps no state beyond the list held by ListAdapter.
 */
class CallingSettingsAdapter(val callPreferencesViewModel: CallPreferencesViewModel,
                             val cobrandingViewModel: CobrandingViewModel,
                             val fragment: Fragment,
                             val navController: NavController,
                             private val ucConnectionManager: UCConnectionManager,
                             val e911CERViewModel: E911CERViewModel,
                             val e911RedSkyViewModel: E911RedSkyViewModel,
                             val settingsViewModel: SettingsViewModel,
                             val perUserSettings: PerUserSettings
) : ListAdapter<CallingPreferenceSection, CallingSettingsAdapter.CallingPreferenceViewHolder>(
        CallingPreferenceSectionDiffCallback()
) {

    /**
     * These are the private view-type codes returned by getItemViewType and switched on in
     * onCreateViewHolder. Each code must stay unique, because RecyclerView recycles holders only
     * between rows that have the same code.
     */
    companion object {
        /**
         * Unknown rows get code 0, which onCreateViewHolder does not list, so they fall through to
         * its logging default branch.
         */
        private const val Unknown = 0
        private const val PhoneService = 1
        private const val CallForward = 2
        private const val UcmSNR = 3
        private const val BwcSNR = 4
        private const val DVO = 5
        private const val CallQueue = 6
        private const val SelfCare = 7
        private const val ExportCallingEnvironment = 8
        private const val UcForeground = 9
        private const val PreferredDialingMode = 10
        private const val E911Service = 11
        private const val RedSkyService = 12
        private const val UserPortal = 13
        private const val BlockList = 14
        private const val WebexCallOverlay = 15
        private const val AutoHideCallControl = 16
    }

    /**
     * Rows are identified by itemType alone, so a list is expected to hold at most one row per
     * type. Changes to any field other than itemType, selected or title, such as footerText, do
     * not count as a content change and do not rebind the row.
     */
    private class CallingPreferenceSectionDiffCallback : DiffUtil.ItemCallback<CallingPreferenceSection>() {
        override fun areItemsTheSame(oldItem: CallingPreferenceSection, newItem: CallingPreferenceSection): Boolean {
            return (oldItem.itemType == newItem.itemType)
        }

        override fun areContentsTheSame(oldItem: CallingPreferenceSection, newItem: CallingPreferenceSection): Boolean {
            return (oldItem.itemType == newItem.itemType &&
                    oldItem.selected == newItem.selected &&
                    oldItem.title == newItem.title)
        }
    }

    /**
     * Each group of codes maps to one layout and holder class. For example, code 9 (UcForeground)
     * inflates ListItemComposeViewBinding and yields a CallingSettingSwitchViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallingPreferenceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PhoneService,
            CallForward,
            UcmSNR,
            BwcSNR,
            DVO,
            E911Service,
            UserPortal,
            BlockList -> {
                // attachToParent is false because RecyclerView adds the row view to the parent
                // itself.
                val view = ListItemBasicCallingSettingBinding.inflate(inflater, parent, false)
                CallingSettingBasicViewHolder(view)
            }
            CallQueue,
            SelfCare,
            ExportCallingEnvironment,
            PreferredDialingMode,
            RedSkyService -> {
                val view = ListItemTextCallingSettingBinding.inflate(inflater, parent, false)
                CallingSettingTextViewHolder(view)
            }
            UcForeground,
            WebexCallOverlay,
            AutoHideCallControl -> {
                val view = ListItemComposeViewBinding.inflate(inflater, parent, false)
                CallingSettingSwitchViewHolder(view)
            }
            else -> {
                // The default branch still returns a basic holder after logging, so an unexpected
                // code shows a plain row and does not crash.
                TeamsLogger.error("Settings", Throwable("Unknown general preference type"), "Unknown general preference type")
                var view = ListItemBasicCallingSettingBinding.inflate(inflater, parent, false)
                CallingSettingBasicViewHolder(view)
            }
        }
    }

    /**
     * Binding is delegated to the holder's own bind, which chooses its behaviour from the item's
     * itemType.
     */
    override fun onBindViewHolder(holder: CallingPreferenceViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * The when is exhaustive over CallingPreferenceItemType with no else branch, so adding a value
     * to that enum requires a new branch here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).itemType) {
            CallingPreferenceItemType.PhoneService -> PhoneService
            CallingPreferenceItemType.CallForward -> CallForward
            CallingPreferenceItemType.UcmSNR -> UcmSNR
            CallingPreferenceItemType.BwcSNR -> BwcSNR
            CallingPreferenceItemType.DVO -> DVO
            CallingPreferenceItemType.CallQueue -> CallQueue
            CallingPreferenceItemType.SelfCare -> SelfCare
            CallingPreferenceItemType.PreferredDialingMode -> PreferredDialingMode
            CallingPreferenceItemType.ExportCallingEnvironment -> ExportCallingEnvironment
            CallingPreferenceItemType.UcForeground -> UcForeground
            CallingPreferenceItemType.E911Service -> E911Service
            CallingPreferenceItemType.RedSkyService -> RedSkyService
            CallingPreferenceItemType.UserPortal -> UserPortal
            CallingPreferenceItemType.BlockList -> BlockList
            CallingPreferenceItemType.WebexCallOverlay -> WebexCallOverlay
            CallingPreferenceItemType.AutoHideCallControl -> AutoHideCallControl
            CallingPreferenceItemType.Unknown -> Unknown
        }
    }

    /**
     * Navigates to actionId with the given arguments, which default to an empty Bundle. Before
     * navigating it pops the back stack down to teamsLogoScreenFragment and keeps that
     * destination, because the inclusive flag is false.
     */
    fun handleDualPanMainSettingsNav(actionId : Int, build : Bundle =  bundleOf()) {
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.teamsLogoScreenFragment, false)
            .build()

        navController.navigate(actionId, build, options)
    }

    /**
     * Common base so the adapter can call bind without knowing which of the three row kinds it
     * holds.
     */
    abstract inner class CallingPreferenceViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        abstract fun bind(item: CallingPreferenceSection)
    }

    // this type of view holds a title, a state icon and a state text
    inner class CallingSettingBasicViewHolder(val binding: ListItemBasicCallingSettingBinding) : CallingPreferenceViewHolder(binding.root) {
        /**
         * The item last bound to this holder. It is replaced on every bind because holders are
         * recycled between rows.
         */
        private var item: CallingPreferenceSection? = null

        override fun bind(item: CallingPreferenceSection) {
            this.item = item

            // The title goes through the data-binding variable, while the state views are set
            // directly on the generated binding fields.
            binding.itemTitle = item.title
            when (item.itemType) {
                CallingPreferenceItemType.PhoneService -> {
                    binding.stateIcon.visibility = View.VISIBLE
                    binding.stateText.visibility = View.VISIBLE
                    // Connection status is read once at bind time and is not observed, so the icon
                    // and text change only when this row is bound again.
                    if (ucConnectionManager.isPhoneServiceConnected) {
                        binding.stateIcon.setImageResource(R.drawable.ic_check_circle_green_20)
                        binding.stateText.setText(R.string.uc_settings_connected)
                    } else {
                        binding.stateIcon.setImageResource(R.drawable.ic_clear_red_20)
                        binding.stateText.setText(R.string.uc_settings_disconnected)
                    }
                    binding.settingContainer.setOnClickListener {
                        navController.navigateOrCatch(
                                fragment.requireContext(), CallingSettingsFragmentDirections.actionCallingSettingsFragmentToPhoneServiceFragment()
                        )
                    }
                }
                CallingPreferenceItemType.CallForward -> {
                    // There are two display modes. When the detail page is enabled, the row shows
                    // a preformatted string and opens the detail screen. Otherwise it shows the
                    // raw forwarding number and opens the setting screen.
                    if (callPreferencesViewModel.isCallForwardDetailPageEnabled()) {
                        // Observing with the fragment as lifecycle owner makes LiveData deliver
                        // only while the fragment is started and drop the observer when the
                        // fragment is destroyed.
                        callPreferencesViewModel.callForwardSettingStringLiveData.observe(fragment) { displayValue ->
                            binding.stateText.visibility = if (displayValue.isNotEmpty()) View.VISIBLE else View.GONE
                            binding.stateText.text = displayValue
                        }

                        binding.settingContainer.setOnClickListener {
                            navController.navigateOrCatch(
                                    fragment.requireContext(), CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallForwardDetailFragment()
                            )
                        }
                        // The early return keeps the legacy observer and the click target below
                        // from also being attached.
                        return
                    }

                    // The number is shown only in the Success or DoNotForward states and only for
                    // VoiceMail or Number targets. Any other state leaves the state text exactly
                    // as it was.
                    callPreferencesViewModel.callForwardInfoLiveData.observe(fragment) { callForwardInfo ->
                        when (callForwardInfo.state) {
                            CallForwardState.Success,
                            CallForwardState.DoNotForward -> {
                                if (callForwardInfo.callForwardingNumber.type == CallForwardType.VoiceMail || callForwardInfo.callForwardingNumber.type == CallForwardType.Number) {
                                    binding.stateText.visibility = View.VISIBLE
                                    binding.stateText.text = callForwardInfo.callForwardingNumber.number
                                } else {
                                    binding.stateText.visibility = View.GONE
                                }
                            }
                            else -> {
                                // don't display callForwardingNumber
                            }
                        }
                    }

                    binding.settingContainer.setOnClickListener {
                        navController.navigateOrCatch(
                                fragment.requireContext(), CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallForwardSettingFragment()
                        )
                    }
                }
                CallingPreferenceItemType.UcmSNR -> {
                    // A refresh is requested before observing, so the observer may first get the
                    // cached list and then the refreshed one.
                    callPreferencesViewModel.refreshSingleNumberReachData()
                    callPreferencesViewModel.ucmSNRNumbersLiveData.observe(fragment) { snrNumberList ->
                        var isEnabled = false
                        for (n in snrNumberList) {
                            if (n.enabled) {
                                isEnabled = true
                                break
                            }
                        }
                        if (isEnabled) {
                            binding.stateText.visibility = View.VISIBLE
                            binding.stateText.setText(R.string.call_settings_single_number_reach_on)
                        } else {
                            binding.stateText.visibility = View.GONE
                        }
                    }

                    binding.settingContainer.setOnClickListener {
                        // Both SNR rows open the same destination. The argument true here marks
                        // the UCM variant, and the BwcSNR row below passes false.
                        navController.navigateOrCatch(
                                fragment.requireContext(), CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallSNRSettingFragment(true)
                        )
                    }
                }
                CallingPreferenceItemType.BwcSNR -> {
                    binding.settingContainer.setOnClickListener {
                        navController.navigateOrCatch(
                                fragment.requireContext(), CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallSNRSettingFragment(false)
                        )
                    }
                }
                CallingPreferenceItemType.DVO -> {
                    binding.settingContainer.setOnClickListener {
                        navController.navigateOrCatch(
                                fragment.requireContext(), CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallDvoSettingFragment()
                        )
                    }

                }
                CallingPreferenceItemType.E911Service -> {
                    binding.stateIcon.visibility = View.VISIBLE
                    binding.stateText.visibility = View.VISIBLE
                    // Only the icon reflects whether the location is valid. The text is the same
                    // verified-location string in both cases.
                    if (e911CERViewModel.isE911CERLocationValid_2()) {
                        binding.stateIcon.setImageResource(R.drawable.ic_check_circle_green_20)
                    } else {
                        binding.stateIcon.setImageResource(R.drawable.ic_clear_red_20)
                    }
                    // No click listener is set for this row type.
                    binding.stateText.setText(R.string.e911_service_location_verified)
                }
                CallingPreferenceItemType.UserPortal -> {
                    binding.settingContainer.setOnClickListener {
                        openUserPortal()
                    }
                }
                CallingPreferenceItemType.BlockList -> {
                    binding.settingContainer.setOnClickListener {
                        navController.navigateOrCatch(
                                fragment.requireContext(), CallingSettingsFragmentDirections.actionCallingSettingsFragmentToBlockListSettingFragment()
                        )
                    }
                }
                else -> {
                    // Types that reach here get their title but no click action.
                    TeamsLogger.debug("Settings", "Unknown calling preference item type ${item.itemType}")
                }
            }
        }

        /**
         * Tapping the row does nothing when the view model returns an empty URL, and telemetry is
         * sent only after the URL check passes.
         */
        private fun openUserPortal() {
            val userPortalUrl = callPreferencesViewModel.getCupSettingsUrl()
            if (userPortalUrl.isEmpty()) {
                TeamsLogger.info("Settings", "No cup settings url")
                return
            }
            callPreferencesViewModel.sendUserPortalTelemetry()

            // If we don't support the internal WebView, open externally
            if (callPreferencesViewModel.isCupInternal() || callPreferencesViewModel.isCupInternalWithOtherParams()) {
                // The in-app web view gets a type argument rather than the URL, so it has to look
                // up the portal address itself.
                val args = CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallSettingsWebViewFragment(CallSettingsWebviewType.USER_PORTAL)
                fragment.findNavController().navigate(args)
            } else {
                fragment.openLinkWithBrowser(userPortalUrl)
            }
        }
    }

    // this type of view holds a title, a description, an on/off switch and an optional divider at the bottom
    inner class CallingSettingSwitchViewHolder(val binding: ListItemComposeViewBinding) : CallingPreferenceViewHolder(binding.root) {

        /**
         * This is lateinit because it is set at the top of bind. getState, getDescription,
         * onSwitchChange and the dialog callbacks all read it afterwards.
         */
        private lateinit var item: CallingPreferenceSection

        override fun bind(item: CallingPreferenceSection) {
            this.item = item

            // The helper is built once per bind and supplies the cobranded colors for the switch.
            val cobrandingColorsHelper = CobrandingColorsHelper(fragment.requireContext(), cobrandingViewModel, mobileSettingsViewModel)

            binding.listItemContent.setContent {

                // The initial value comes from getState only the first time the state is created.
                // After that, the switch position lives in isSelected and changes only through
                // onSwitchChange and the dialog callbacks.
                val isSelected = rememberSaveable { mutableStateOf(getState()) }

                WebexTeamsTheme(toolkitThemeType = toolkitThemeType) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // The row itself never changes isSelected. onSwitchChange decides whether
                        // to apply the new value now, after a dialog, or not at all.
                        WebexListItem.SwitchListItem(
                                item.title,
                                getDescription(),
                                checked = isSelected.value,
                                onCheckedChange = { checked -> onSwitchChange(checked, isSelected) },
                                switchColors = cobrandingColorsHelper.getSwitchColors(WebexTeamsTheme.colors.themeControlColors),
                        )

                        // no divider below the UC foreground item
                        if(item.itemType != CallingPreferenceItemType.UcForeground) {
                            WebexDivider.SecondaryDivider()
                        }
                    }
                }

                // This block runs each time the content is composed. It picks up the flag set
                // after the user was sent to the system overlay permission screen. Clearing the
                // flag right away makes the follow-up dialog appear at most once per request.
                if (callPreferencesViewModel.overlayPermissionRequested) {
                    if (Settings.canDrawOverlays(fragment.requireContext()) && !item.selected) {
                        // overlay permission granted but the item is not selected yet, ask to turn on mobile call notifications
                        showMNODialogWarning(isSelected)
                    }
                    callPreferencesViewModel.overlayPermissionRequested = false
                }
            }
            // Applies pending data-binding changes right away instead of waiting for the next
            // frame.
            binding.executePendingBindings()
        }

        /**
         * Returns null for types with no description. Only AutoHideCallControl takes its text from
         * the item's footerText, and the other two use fixed string resources.
         */
        private fun getDescription(): String? {
            var description: String? = null
            when (item.itemType) {
                CallingPreferenceItemType.WebexCallOverlay -> {
                    description = fragment.requireContext().resources.getString(R.string.mno_widget_settings_summary)
                }
                CallingPreferenceItemType.UcForeground -> {
                    description = fragment.requireContext().resources
                            .getString(R.string.settings_uc_foreground_service_summary)
                }
                CallingPreferenceItemType.AutoHideCallControl -> {
                    description = item.footerText
                }
                else -> {
                }
            }

            return description
        }

        /**
         * Computes the starting switch position. For the overlay row, all three conditions must
         * hold. For example, selected and permitted but with the stored request false gives off.
         * Types not listed default to false.
         */
        private fun getState(): Boolean {
            var state = false
            when (item.itemType) {
                CallingPreferenceItemType.WebexCallOverlay -> {
                    // the overlay is on only if the item is selected, the overlay permission is granted
                    // and the overlay request is stored in the per-user settings
                    if (item.selected &&
                            Settings.canDrawOverlays(fragment.requireContext()) &&
                            perUserSettings.getBooleanPref(BooleanPerUserPreference.DISPLAY_WEBEX_OVERLAY_REQUEST)) {
                        state = true
                    }
                }
                CallingPreferenceItemType.UcForeground -> state = settingsViewModel.isUCForegroundServiceEnabled
                // The UC foreground row reads the flag kept in SettingsViewModel, and the
                // auto-hide row reads mobileSettingsViewModel.
                CallingPreferenceItemType.AutoHideCallControl -> state = mobileSettingsViewModel.isHideCallControlEnabled()
                else -> {
                }
            }

            return state
        }

        /**
         * Only AutoHideCallControl applies the change at once. The other two route through
         * handlers that may show dialogs first.
         */
        private fun onSwitchChange(isChecked: Boolean, isSelected: MutableState<Boolean>) {
            when (item.itemType) {
                // item.selected is passed as whether mobile call notifications are enabled.
                CallingPreferenceItemType.WebexCallOverlay -> handleWebexOverlayClick(item.selected, isChecked, isSelected)
                CallingPreferenceItemType.UcForeground -> handleUcForegroundClick(isChecked, isSelected)
                CallingPreferenceItemType.AutoHideCallControl -> {
                    isSelected.value = isChecked
                    mobileSettingsViewModel.enableAutoHideCallControl(isChecked)
                }
                else -> {
                }
            }
        }

        /**
         * Turning the overlay on always records the request in per-user settings first, before
         * permission is checked. The switch then moves on only in the third case. The first two
         * cases leave it off until a dialog or a later bind turns it on.
         */
        private fun handleWebexOverlayClick(hasMobileNotificationsEnabled: Boolean, newValue: Boolean, isSelected: MutableState<Boolean>) {
            if (newValue) {
                perUserSettings.setBooleanPref(BooleanPerUserPreference.DISPLAY_WEBEX_OVERLAY_REQUEST, true)
                // Without overlay permission, the dialog sends the user to the system screen for
                // this package. The switch stays off, and the flag set here makes the next
                // composition offer the notifications dialog.
                if (!Settings.canDrawOverlays(fragment.requireContext())) {
                    val alertDialog: AlertDialog = WebexAlertDialog.Builder(fragment.requireContext())
                            .setTitle(R.string.mno_widget_settings_permission_dialog_title)
                            .setMessage(R.string.mno_widget_settings_permission_dialog_message)
                            .setPositiveButton(R.string.mno_widget_permission_dialog_settings) { _: DialogInterface, _: Int ->
                                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                                // The package Uri opens the overlay permission page for this app
                                // instead of the general list.
                                intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                                fragment.startActivity(intent)

                                // read back in bind() when the list item is composed again
                                callPreferencesViewModel.overlayPermissionRequested = true
                            }
                            .setNegativeButton(R.string.mno_widget_permission_dialog_not_allow) { _: DialogInterface, _: Int ->

                            }.create()
                    // The negative button has an empty handler, so declining leaves the request
                    // stored and the switch off.
                    alertDialog.show()
                } else if (!hasMobileNotificationsEnabled) {
                    showMNODialogWarning(isSelected)
                } else {
                    isSelected.value = true
                }
            } else {
                // Turning off clears the stored request but leaves item.selected and the
                // notification setting untouched.
                perUserSettings.setBooleanPref(BooleanPerUserPreference.DISPLAY_WEBEX_OVERLAY_REQUEST, false)
                isSelected.value = false
            }
        }

        /**
         * Accepting unsilences mobile call notifications, marks the item selected and turns the
         * switch on. Declining changes nothing, so the switch keeps its previous value.
         */
        private fun showMNODialogWarning(isSelected: MutableState<Boolean>) {
            val disableNotificationsWarningDialog = WebexAlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.mno_widget_management_permission_dialog_title)
                    .setMessage(R.string.mno_widget_management_permission_dialog_message)
                    .setPositiveButton(R.string.mno_widget_permission_dialog_allow) { _: DialogInterface, _: Int ->
                        mobileSettingsViewModel.setMobileCallNotificationSilenced(false)
                        // This writes to the same CallingPreferenceSection object held in the
                        // adapter's list, so later getState calls see the row as selected.
                        item.selected = true
                        isSelected.value = true
                    }
                    .setNegativeButton(R.string.mno_widget_permission_dialog_not_allow) { _: DialogInterface, _: Int ->

                    }.create()
            disableNotificationsWarningDialog.show()
        }

        /**
         * Turning on needs confirmation. OK starts the service with the application context, while
         * Cancel or dismissing the dialog sets both the switch and the stored flag back to false.
         * Turning off stops the service at once with no dialog.
         */
        private fun handleUcForegroundClick(isChecked: Boolean, isSelected: MutableState<Boolean>) {
            if (isChecked) {
                WebexAlertDialog.Builder(fragment.requireContext())
                        .setTitle(R.string.settings_uc_foreground_alert_title)
                        .setMessage(R.string.settings_uc_foreground_alert_message)
                        .setPositiveButton(android.R.string.ok) { dialog: DialogInterface?, which: Int ->
                            UcmForegroundService.startUcmForegroundService(TeamsApplication.applicationContext())
                            // The switch and the stored flag are updated together in every branch,
                            // so getState on a later bind matches what the user chose.
                            isSelected.value = true
                            settingsViewModel.isUCForegroundServiceEnabled = true
                        }
                        .setNegativeButton(android.R.string.cancel) { dialog: DialogInterface?, which: Int ->
                            isSelected.value = false
                            settingsViewModel.isUCForegroundServiceEnabled = false
                        }
                        .setOnCancelListener {
                            isSelected.value = false
                            settingsViewModel.isUCForegroundServiceEnabled = false
                        }.show()
            } else {
                val activity = fragment.requireActivity()
                UcmForegroundService.stopUcmForegroundService(activity)
                isSelected.value = false
                settingsViewModel.isUCForegroundServiceEnabled = false
            }
        }
    }

    // this type of view hold title and summary
    inner class CallingSettingTextViewHolder(val binding: ListItemTextCallingSettingBinding) : CallingPreferenceViewHolder(binding.root) {
        /**
         * Set on every bind, while the click listener below captures the bind parameter instead.
         */
        private var item: CallingPreferenceSection? = null

        override fun bind(item: CallingPreferenceSection) {
            this.item = item
            // When the RedSky description is blank, the title shows the address summary and the
            // summary warns that an address is required. Otherwise the description becomes the
            // title and the address summary moves down to the summary line.
            if (item.itemType == CallingPreferenceItemType.RedSkyService) {
                val redSkyAddress = e911RedSkyViewModel.getRedSkyAddress()
                val addressDescription = e911RedSkyViewModel.getE911RedSkyAddress().addressDescription
                if(addressDescription.isBlank()) {
                    binding.title.text = e911RedSkyViewModel.getRedSkySummary(redSkyAddress, fragment.requireContext())
                    binding.summary.text = fragment.requireContext().resources.getString(WrapperR.string.LS_E911AddressRequiredWarning)
                } else {
                    binding.title.text = e911RedSkyViewModel.getE911RedSkyAddress().addressDescription
                    binding.summary.text = e911RedSkyViewModel.getRedSkySummary(redSkyAddress, fragment.requireContext())
                }
            } else {
                binding.title.text = item.title
                binding.summary.text = item.footerText
            }
            // One listener per row is handed to the layout through data binding and dispatches on
            // the captured item's type.
            binding.clickListener = View.OnClickListener {
                when (item.itemType) {
                    CallingPreferenceItemType.SelfCare -> {
                        openSelfCare()
                    }
                    CallingPreferenceItemType.CallQueue -> {
                        openCallQueue()
                    }
                    CallingPreferenceItemType.ExportCallingEnvironment -> {
                        openExport()
                    }
                    CallingPreferenceItemType.RedSkyService -> {
                        openRedSky()
                    }
                    CallingPreferenceItemType.PreferredDialingMode -> {
                        openPreferredDialingMode()
                    }
                    else -> {
                        TeamsLogger.debug("Settings", "open wrong setting")
                    }
                }
            }
        }

        /**
         * An empty URL stops the tap before telemetry, and false tells sendSelfCareTelemetry that
         * this came from the self-care row.
         */
        private fun openSelfCare() {
            val selfCareUrl = callPreferencesViewModel.getSelfCareUrl()
            if (selfCareUrl.isEmpty()) {
                TeamsLogger.info("Settings", "No self care url")
                return
            }
            callPreferencesViewModel.sendSelfCareTelemetry(false)

            // If we don't support the internal WebView, open externally
            if (callPreferencesViewModel.isSelfCareCSW() || callPreferencesViewModel.isSelfCareInternal()) {
                val args = CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallSettingsWebViewFragment(CallSettingsWebviewType.SELF_CARE)

                fragment.findNavController().navigate(args)
            } else {
                fragment.openLinkWithBrowser(selfCareUrl)
            }
        }

        /**
         * Unlike self care, there is no URL check here. Navigation happens first and telemetry is
         * sent afterwards with true.
         */
        private fun openCallQueue() {
            val args = CallingSettingsFragmentDirections.actionCallingSettingsFragmentToCallSettingsWebViewFragment(CallSettingsWebviewType.CALL_QUEUES)

            fragment.findNavController().navigate(args)
            callPreferencesViewModel.sendSelfCareTelemetry(true)
        }

        /**
         * Starts the export email flow with both the context and the fragment.
         */
        private fun openExport() {
            FeedbackHelper.startExportEmailActivity(fragment.requireContext(), fragment)
        }

        private fun openRedSky() {
            val directions = CallingSettingsFragmentDirections.actionCallingSettingsFragmentToE911RedSkyFragment()
            fragment.findNavController().navigate(directions)
        }

        /**
         * This destination comes from CallSettingsFragmentDirections rather than
         * CallingSettingsFragmentDirections, and is opened through the fragment's own
         * NavController.
         */
        private fun openPreferredDialingMode() {
            val directions = CallSettingsFragmentDirections.actionCallsSettingsFragmentToPreferredDialingModeFragment()
            fragment.findNavController().navigate(directions)
        }
    }

    /**
     * Scans the rows in order and returns the index of the first overlay row, or -1 if there is
     * none. Because each item is identified by type, there should be at most one match.
     */
    fun getWebexCallOverlayPosition(): Int {
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                if (getItemViewType(i) == WebexCallOverlay) {
                    return i
                }
            }
        }
        return -1
    }
}
