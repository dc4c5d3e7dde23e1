/*
 * Navigation destination that shows the registration-required screen for joining a meeting inside
 * the app theme. It passes in the shared onboarding model and the activity's onboarding view
 * model. The navEntry argument is not read.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.JoinMeetingRegistrationRequiredScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

class JoinMeetingRegistrationNavContent(
    private val onboardingModel: OnboardingModel,
    private val activity: OnboardingActivity
) {
    @Composable
    fun AnimatedContentScope.Content(navEntry: NavBackStackEntry) {
        WebexTeamsTheme {
            JoinMeetingRegistrationRequiredScreen(
                onboardingModel = onboardingModel,
                viewModel = activity.scfOnboardingViewModel
            )
        }
    }
}
