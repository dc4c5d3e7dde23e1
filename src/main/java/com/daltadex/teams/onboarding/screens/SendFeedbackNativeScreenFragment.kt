/*
 * The report-an-issue screen's host, in the smallest form the settings drawer opens (the form
 * itself, SendFeedbackNativeScreen, is the onboarding part's): shown in the navigation host or, on a
 * wide screen, as a dialog.
 */
package com.daltadex.teams.onboarding.screens

import androidx.core.os.bundleOf
import com.daltadex.teams.R
import com.daltadex.teams.ui.settings.SimpleTitledFragment

class SendFeedbackNativeScreenFragment : SimpleTitledFragment(R.string.report_an_issue_button) {
    companion object {
        fun newInstance(showAsDialog: Boolean) = SendFeedbackNativeScreenFragment().apply {
            arguments = bundleOf(SHOW_AS_DIALOG to showAsDialog)
        }
    }
}
