/*
 * Renders the system-browser sign-in step for one onboarding destination in the Webex Teams theme.
 * The view model's new-style login flag selects either a waiting screen or the older browser auth
 * screen. Both get the current model, the onboarding view model and the activity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.SystemBrowserAuthScreen
import com.daltadex.teams.onboarding.screens.SystemBrowserAuthWaitingScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils
import kotlin.jvm.internal.Ref

internal class BrowserAuthRoute(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        WebexTeamsTheme {
            // The flag is evaluated on each composition. Both branches take the same three
            // arguments, so only the screen composable differs.
            if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled) {
                SystemBrowserAuthWaitingScreen(
                    onboardingModel.element,
                    activity.scfOnboardingViewModel,
                    ViewUtils.requireActivity(activity),
                )
            } else {
                SystemBrowserAuthScreen(
                    onboardingModel.element,
                    activity.scfOnboardingViewModel,
                    ViewUtils.requireActivity(activity),
                )
            }
        }
    }
}
