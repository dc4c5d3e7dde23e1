/*
 * A developer toggle that limits assert toasts to unique asserts. The title comes from a string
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

class ToastUniqueAssertsOnlyDeveloperOption(context: Context,
                                            private val settingsViewModel: SettingsViewModel
) : DeveloperOption(
        title = context.getString(R.string.toast_unique_asserts_dev_option),
        enabled = settingsViewModel.toastUniqueAssertsOnly()) {

    override fun createCheckedChangeListener(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { _, isChecked ->
            setState(isChecked)
            settingsViewModel.setToastUniqueAssertsOnly(isChecked)
            // The reset follows the store, so toasts shown from now on are collected under the new
            // setting.
            TeamsApplication.get().resetSparkAssertToastCollector()
        }
    }

    /**
     * Clicks do nothing; only the switch changes this option.
     */
    override fun createClickListener() = View.OnClickListener { }
}
