/*
 * Previews two pending screens. Each is given a fresh OnboardingModel with one text field filled,
 * a new IOnboardingViewModel, and null as the third argument.
 */
package com.daltadex.teams.onboarding.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun PendingStartupSignInNewScreenPreview() {
    PendingStartupSignInNewScreen(OnboardingModel().apply {
        // The string keeps its trailing space as written.
        pendingStartup.pendingStartupText = "Just a moment while we set everything up. "
    }, IOnboardingViewModel(), null)
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun PendingJoinMeetingNewScreenPreview() {
    PendingJoinMeetingNewScreen(OnboardingModel().apply {
        // Only the header title is set here; every other pendingJoinMeeting field keeps the value
        // OnboardingModel starts with.
        pendingJoinMeeting.header.title = "Join Meeting"
    }, IOnboardingViewModel(), null)
}
