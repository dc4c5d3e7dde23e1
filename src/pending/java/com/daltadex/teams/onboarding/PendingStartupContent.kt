/*
 * Shows the sign-in screen for a pending startup, passing it the onboarding model, the onboarding
 * view model and the activity resolved through ViewUtils.
 */
package com.daltadex.teams.onboarding

import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.PendingStartupSignInScreen
import com.daltadex.teams.util.ViewUtils

internal class PendingStartupContent(private val onboardingModel: OnboardingModel, private val activity: OnboardingActivity) {
    @Composable
    fun Content() {
        PendingStartupSignInScreen(onboardingModel = onboardingModel, onboardingVM = activity.scfOnboardingViewModel, activity = ViewUtils.requireActivity(activity))
    }
}
