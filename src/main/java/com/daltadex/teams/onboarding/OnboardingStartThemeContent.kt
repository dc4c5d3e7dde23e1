/*
 * Renders the onboarding start screen inside the app theme, choosing between two screen variants
 * from a flag on the activity's onboarding view model. Both variants get the same inputs: the
 * model currently held in the shared reference, the view model, and the activity resolved through
 * ViewUtils.requireActivity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.JoinMeetingStartNewScreen
import com.daltadex.teams.onboarding.screens.JoinMeetingStartScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

import kotlin.jvm.internal.Ref

@Composable
fun OnboardingStartThemeContent(
    activity: OnboardingActivity,
    onboardingModel: Ref.ObjectRef<OnboardingModel>,
    animatedContentScope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
) {
    WebexTeamsTheme {
        // The flag is checked during composition, and the two branches pass identical arguments,
        // so only the screen layout differs.
        if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled()) {
            JoinMeetingStartNewScreen(
                onboardingModel.element,
                activity.scfOnboardingViewModel,
                ViewUtils.requireActivity(activity)
            )
        } else {
            JoinMeetingStartScreen(
                onboardingModel.element,
                activity.scfOnboardingViewModel,
                ViewUtils.requireActivity(activity)
            )
        }
    }
}
