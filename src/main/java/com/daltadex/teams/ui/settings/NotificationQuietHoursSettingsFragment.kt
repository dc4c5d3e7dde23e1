/*
 * The host of the quiet hours settings (the hours in which notifications stay silent), opened from
 * the availability picker and the notification settings page, in the navigation host or as a
 * dialog. Its content (NotificationQuietHoursSettingsContent.kt) waits in src/pending for the quiet
 * hours view model; until then the host shows its title.
 */
package com.daltadex.teams.ui.settings

import androidx.core.os.bundleOf
import com.daltadex.teams.R

class NotificationQuietHoursSettingsFragment : SimpleTitledFragment(R.string.manage_quiet_hours_settings) {
    companion object {
        fun newDialogInstance() = NotificationQuietHoursSettingsFragment().apply {
            arguments = bundleOf(SHOW_AS_DIALOG to true)
        }
    }
}
