/*
 * A developer toggle that turns toasts for Spark asserts on or off. The title comes from a string
 * resource and the starting state from the settings view model. A switch change updates the
 * option's state, stores the new value, then resets the application's assert toast collector.
 */
package com.daltadex.teams.ui.settings.developeroptions.sparkasserts

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.daltadex.teams.R
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.ui.settings.SettingsViewModel
import com.daltadex.teams.ui.settings.developeroptions.DeveloperOption

class EnableAssertToastsDeveloperOption(context: Context,
                                        private val settingsViewModel: SettingsViewModel
) : DeveloperOption(
        title = context.getString(R.string.enable_assert_toasts_dev_option),
        enabled = settingsViewModel.enableAssertToasts()) {

    override fun createCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { _, isChecked ->
            setState(isChecked)
            settingsViewModel.setEnableAssertToasts(isChecked)
            // The reset comes after the value is stored, so the collector starts over under the
            // new setting.
            TeamsApplication.get().resetSparkAssertToastCollector()
        }
    }

    /**
     * Clicks do nothing; only the switch changes this option.
     */
    override fun createClickListener() = View.OnClickListener { }
}
