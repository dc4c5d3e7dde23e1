/*
 * Renders one onboarding step as a composable: Content wraps the meeting and guest info screen in
 * the app theme and hands it the current model, the activity's shared onboarding view model and
 * the activity passed through ViewUtils.requireActivity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.JoinMeetingEnterMeetingAndGuestInfoScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

/**
 * Navigation destination showing the meeting and guest info entry screen.
 * The onboarding model is read each time the content is composed.
 */
class JoinMeetingEnterMeetingAndGuestInfoNavContent(
    private val onboardingModel: () -> OnboardingModel,
    private val activity: OnboardingActivity,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, it: NavBackStackEntry) {
        WebexTeamsTheme {
            // The model provider is invoked here rather than in the constructor, so each
            // composition passes whatever model the provider returns at that moment.
            JoinMeetingEnterMeetingAndGuestInfoScreen(
                onboardingModel(),
                activity.scfOnboardingViewModel,
                ViewUtils.requireActivity(activity)
            )
        }
    }
}
