/*
 * A developer toggle that swaps the app's custom theme for the standard Material theme. Its
 * starting `enabled` value is read from the mobile settings view model. Only a switch change does
 * anything: it updates the option's state, writes the "android-material-theme" feature toggle,
 * then reapplies the theme.
 */
package com.daltadex.teams.ui.settings.developeroptions

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.ui.settings.SettingsViewModel

class MaterialThemeOption(
    val context: Context,
    val activity: FragmentActivity,
    val viewLifecycleOwner: LifecycleOwner,
    val mobileSettingsViewModel: MobileSettingsViewModel,
    val settingsViewModel: SettingsViewModel
) : DeveloperOption(
    title = "Use Material Theme",
    description = "Replaces the custom webex theme with the standard material theme for testing only",
    enabled = mobileSettingsViewModel.isUseMaterialThemeEnabled()
) {

    override fun createCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { _, isChecked ->
            setState(isChecked)
            updateToggle(isChecked)
            // This runs last, after the toggle is written, so the theme is read and the activity
            // recreated with the new value already stored.
            updateTheme()
        }
    }

    private fun updateToggle(isChecked: Boolean) {
        mobileSettingsViewModel.setFeatureToggle("android-material-theme", isChecked)
    }

    private fun updateTheme() {
        // If the host is not a TeamsActivity, the toggle is still saved but no theme is reapplied
        // here.
        if (activity is TeamsActivity) {
            activity.setAppTheme(settingsViewModel.appTheme)
            // Recreating rebuilds the activity so the theme set just above takes effect on its
            // views.
            activity.recreate()
        }
    }

    /**
     * Clicks are ignored, since only the switch changes this option.
     */
    override fun createClickListener() = View.OnClickListener { }

}
