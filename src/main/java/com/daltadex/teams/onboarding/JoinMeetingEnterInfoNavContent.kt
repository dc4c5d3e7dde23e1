/*
 * Navigation destination for entering meeting details. Inside the app theme it shows the new-style
 * screen when the onboarding view model enables new-style login, and otherwise the classic screen.
 * The classic screen is given a layout variant derived from the current configuration. Both
 * screens share the onboarding model, the view model and the resolved activity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.NavBackStackEntry

import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.JoinMeetingEnterMeetingInfoNewScreen
import com.daltadex.teams.onboarding.screens.JoinMeetingEnterMeetingInfoScreen
import com.daltadex.teams.onboarding.screens.OnboardingScreenVariant
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

class JoinMeetingEnterInfoNavContent(
    private val activity: OnboardingActivity,
    private val onboardingModel: OnboardingModel,
) {
    @Composable
    fun AnimatedContentScope.Content(navEntry: NavBackStackEntry) {
        WebexTeamsTheme {
            if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled()) {
                // The new-style screen takes no screen variant.
                JoinMeetingEnterMeetingInfoNewScreen(
                    onboardingModel = onboardingModel,
                    viewModel = activity.scfOnboardingViewModel,
                    activity = ViewUtils.requireActivity(activity),
                )
            } else {
                // LocalConfiguration.current is read during composition, so a configuration change
                // such as rotation recomposes this branch with a freshly derived variant.
                val screenVariant =
                    OnboardingScreenVariant.toOnboardingScreenVariant(LocalConfiguration.current)
                JoinMeetingEnterMeetingInfoScreen(
                    onboardingModel = onboardingModel,
                    viewModel = activity.scfOnboardingViewModel,
                    activity = ViewUtils.requireActivity(activity),
                    screenVariant = screenVariant
                )
            }
        }
    }
}
