/*
 * The whiteboard hub's host, in the smallest form the settings drawer opens (the hub's lists are
 * the whiteboard part's): shown in the navigation host or, on a wide screen, as a dialog.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import androidx.core.os.bundleOf
import com.daltadex.teams.R
import com.daltadex.teams.ui.settings.SimpleTitledFragment

class WhiteboardHubFragment : SimpleTitledFragment(R.string.drawer_settings_whiteboards_button) {
    companion object {
        fun newDialogInstance(showAsDialog: Boolean) = WhiteboardHubFragment().apply {
            arguments = bundleOf(SHOW_AS_DIALOG to showAsDialog)
        }
    }
}
