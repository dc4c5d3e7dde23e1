/*
 * Presents the pending startup sign-in step of onboarding as a navigation destination. Inside the
 * app theme it reads the view model's new-style login flag and composes either the new or the
 * older screen, each given the held onboarding model, the activity's view model and the result of
 * ViewUtils.requireActivity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.PendingStartupSignInNewScreen
import com.daltadex.teams.onboarding.screens.PendingStartupSignInScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils
import kotlin.jvm.internal.Ref

@Suppress("FunctionNaming")
internal class PendingStartupSignInRoute(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The theme encloses both branches, so switching the flag changes only which screen
        // appears, not its styling wrapper.
        WebexTeamsTheme {
            if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled) {
                PendingStartupSignInNewScreen(
                    onboardingModel.element,
                    activity.scfOnboardingViewModel,
                    ViewUtils.requireActivity(activity)
                )
            } else {
                PendingStartupSignInScreen(
                    onboardingModel.element,
                    activity.scfOnboardingViewModel,
                    ViewUtils.requireActivity(activity)
                )
            }
        }
    }
}
