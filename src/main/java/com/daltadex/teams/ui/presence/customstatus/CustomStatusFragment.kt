/*
 * The custom status editor, in the smallest form the settings drawer opens: the first commit's
 * editor (ui/presence/customstatus/CustomStatusFragment.kt in src/pending) waits for the profile's
 * status presets and the toolkit's text field, and replaces this when it comes back.
 */
package com.daltadex.teams.ui.presence.customstatus

import androidx.core.os.bundleOf
import com.daltadex.teams.R
import com.daltadex.teams.ui.settings.SimpleTitledFragment

class CustomStatusFragment : SimpleTitledFragment(R.string.drawer_settings_custom_status_button) {
    companion object {
        const val DIALOG_TAG = "CUSTOM_STATUS_DIALOG_FRAGMENT"

        fun newDialogInstance(showDialog: Boolean = true) = CustomStatusFragment().apply {
            arguments = bundleOf(SHOW_AS_DIALOG to showDialog)
        }
    }
}
