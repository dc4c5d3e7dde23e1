/*
 * Renders the step telling a guest that login is required to join a meeting, inside the app theme.
 * The view model's isNewStyleLoginEnabled flag picks between the new and old screen. Both receive
 * the same three positional arguments: the current model from the shared holder, the activity's
 * view model and the activity resolved through ViewUtils.requireActivity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.JoinMeetingGuestLoginRequiredNewScreen
import com.daltadex.teams.onboarding.screens.JoinMeetingGuestLoginRequiredScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

import kotlin.jvm.internal.Ref

internal class JoinMeetingGuestLoginRequiredRoute(
        private val activity: OnboardingActivity,
        private val onboardingModel: Ref.ObjectRef<OnboardingModel>
) {


    @Composable
    operator fun invoke(
            scope: AnimatedContentScope,
            navBackStackEntry: NavBackStackEntry
    ) {
        WebexTeamsTheme {
            if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled()) {
                // The arguments are positional, so their order must match this screen's parameter
                // order.
                JoinMeetingGuestLoginRequiredNewScreen(
                        onboardingModel.element,
                        activity.scfOnboardingViewModel,
                        ViewUtils.requireActivity(activity)
                )
            } else {
                // This uses the same order as the new-style branch, so switching the flag changes
                // only which screen is drawn.
                JoinMeetingGuestLoginRequiredScreen(
                        onboardingModel.element,
                        activity.scfOnboardingViewModel,
                        ViewUtils.requireActivity(activity)
                )
            }
        }
    }
}
