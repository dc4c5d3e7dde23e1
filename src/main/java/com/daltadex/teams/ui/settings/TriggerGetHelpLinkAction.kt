/*
 * Click handler that asks the view model for the desk support URL, then raises a flag for the UI.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.runtime.MutableState

class TriggerGetHelpLinkAction(
    private val fragment: HelpFragment,
    private val triggerGetHelpLink: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        fragment.mobileSettingsViewModel.requestDeskSupportUrl()
        triggerGetHelpLink.value = true
    }
}
