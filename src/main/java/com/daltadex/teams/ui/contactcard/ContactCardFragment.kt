/*
 * The contact card's host, in the smallest form the settings drawer opens (the card itself is the
 * people part's): shown in the navigation host or, on a wide screen, as a dialog.
 */
package com.daltadex.teams.ui.contactcard

import androidx.core.os.bundleOf
import com.daltadex.teams.R
import com.daltadex.teams.ui.settings.SimpleTitledFragment

class ContactCardFragment : SimpleTitledFragment(R.string.drawer_settings_profile_button) {
    companion object {
        fun newInstance(participantId: String, showDialog: Boolean) = ContactCardFragment().apply {
            arguments = bundleOf("participantId" to participantId, SHOW_AS_DIALOG to showDialog)
        }
    }
}
