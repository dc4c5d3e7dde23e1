/*
 * Click handler that asks the view model for the community URL, then sets a flag for the UI to
 * react to.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.runtime.MutableState

class TriggerWebexCommunityLinkAction(
    private val fragment: HelpFragment,
    private val triggerWebexCommunityLink: MutableState<Boolean>,
    ) : () -> Unit {
    override fun invoke() {
        fragment.mobileSettingsViewModel.requestJoinWebexCommunityUrl()
        triggerWebexCommunityLink.value = true
    }
}
