/*
 * The availability picker (busy, do not disturb, away), in the smallest form the settings drawer
 * opens when the service turns busy presence on: the first commit's picker
 * (ui/presence/CustomAvailabilityFragment.kt in src/pending) waits for the quiet-hours and away
 * settings screens and the profile's availability items, and replaces this when it comes back.
 */
package com.daltadex.teams.ui.presence

import androidx.core.os.bundleOf
import com.daltadex.teams.R
import com.daltadex.teams.ui.settings.SimpleTitledFragment

class CustomAvailabilityFragment : SimpleTitledFragment(R.string.availability_content_description_without_value) {
    companion object {
        fun newDialogInstance(showDialog: Boolean = true, contactId: String) = CustomAvailabilityFragment().apply {
            arguments = bundleOf(SHOW_AS_DIALOG to showDialog, "contactId" to contactId)
        }
    }
}
