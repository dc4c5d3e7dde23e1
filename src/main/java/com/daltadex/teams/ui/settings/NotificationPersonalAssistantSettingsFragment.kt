/*
 * The host of the away status settings (greeting, duration, who is told, call routing), opened from
 * the availability picker, in the navigation host or as a dialog. Its pickers
 * (NotificationPersonalAssistantUtils.kt) wait in src/pending for the away status settings of the
 * profile; until then the host shows its title.
 */
package com.daltadex.teams.ui.settings

import androidx.core.os.bundleOf
import com.daltadex.teams.R

class NotificationPersonalAssistantSettingsFragment : SimpleTitledFragment(R.string.LS_AwayFeatureTitle) {
    companion object {
        fun newDialogInstance() = NotificationPersonalAssistantSettingsFragment().apply {
            arguments = bundleOf(SHOW_AS_DIALOG to true)
        }
    }
}
