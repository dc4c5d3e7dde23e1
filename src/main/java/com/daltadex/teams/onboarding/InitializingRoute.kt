/*
 * Serves the onboarding initializing step as a navigation destination: the caller invokes an
 * instance like a composable, the content is wrapped in the app theme, and the view model's
 * login-style flag picks the new or the older screen.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.InitializingNewScreen
import com.daltadex.teams.onboarding.screens.InitializingScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils
import kotlin.jvm.internal.Ref

/**
 * The model arrives in a mutable holder whose element is read at composition time, so the screen
 * gets whatever model the holder stores then.
 */
@Suppress("FunctionNaming")
internal class InitializingRoute(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        WebexTeamsTheme {
            if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled) {
                InitializingNewScreen(
                    onboardingModel.element,
                    activity.scfOnboardingViewModel,
                    ViewUtils.requireActivity(activity)
                )
            } else {
                InitializingScreen(
                    onboardingModel.element,
                    activity.scfOnboardingViewModel,
                    ViewUtils.requireActivity(activity)
                )
            }
        }
    }
}
