/*
 * Shows UC settings loaded from an XML preference resource, centred on a switch that controls
 * UcmForegroundService. Turning the switch on asks for confirmation before starting the service,
 * and declining reverts it; turning it off stops the service. The switch is visible only while
 * neither BroadWorks calling nor UCM push is enabled. Visibility is rechecked whenever the view
 * model's voice push capability data changes.
 */
package com.daltadex.teams.ui.settings

import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.daltadex.teams.R
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.notifications.UcmForegroundService
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.util.getMobileSettingsViewModel

class UCSettingsPreferencesFragment : PreferenceFragmentCompat() {
    private var enableUcForegroundPreference: SwitchPreference? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preference_uc_settings)
        preferenceScreen.context.setTheme(R.style.AdvancedSettingsStyle)

        // The key must match the XML resource; a missing preference leaves this null, and every
        // later use goes through a safe call.
        enableUcForegroundPreference = findPreference("PREFERENCE_UC_FOREGROUND_SERVICES_ENABLED")

        updateUcForegroundPreference()

        enableUcForegroundPreference?.setOnPreferenceChangeListener { _, newValue ->
            if (newValue is Boolean) {
                if (newValue) {
                    WebexAlertDialog.Builder(requireContext())
                        .setTitle(R.string.settings_uc_foreground_alert_title)
                        .setMessage(R.string.settings_uc_foreground_alert_message)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            UcmForegroundService.startUcmForegroundService(TeamsApplication.applicationContext())
                        }
                        // Declining or dismissing the dialog turns the switch back off
                        .setNegativeButton(android.R.string.cancel) { _, _ ->
                            enableUcForegroundPreference?.isChecked = false
                        }
                        .setOnCancelListener {
                            enableUcForegroundPreference?.isChecked = false
                        }
                        .show()
                } else {
                    // Stopping uses the activity as context, while starting uses the application
                    // context.
                    UcmForegroundService.stopUcmForegroundService(requireActivity())
                }
            }
            // Returning true accepts the change at once, even for non-Boolean values. The switch
            // is therefore already on while the dialog is open, which is why both cancel paths set
            // it back to false.
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to the view, so updates stop once
        // the view is destroyed.
        getMobileSettingsViewModel()
            .voicePushCapabilityData
            .observe(viewLifecycleOwner) {
                updateUcForegroundPreference()
            }
    }

    /**
     * Runs at creation and on each capability change, so visibility follows the view model's
     * current flags.
     */
    private fun updateUcForegroundPreference() {
        val isUcmPushEnabled = getMobileSettingsViewModel().isAndroidUCMPushEnabled()
        TeamsLogger.debug("PhoneServicePreference", "isUCMPushEnabled = $isUcmPushEnabled")

        enableUcForegroundPreference?.isVisible =
            !getMobileSettingsViewModel().isBroadWorksCallingEnabled() && !isUcmPushEnabled
    }
}
