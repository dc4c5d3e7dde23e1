/*
 * Renders the upfront social sign-in/sign-up screen for one onboarding destination inside the
 * Webex Teams theme. The invoke operator has the shape of a Compose Navigation destination's
 * content.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.SignInSignUpSocialUpfrontScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils
import kotlin.jvm.internal.Ref

internal class SignInSignUpSocialUpfrontRoute(
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
    private val activity: OnboardingActivity,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The holder's element is read on each composition, so the screen gets whichever model the
        // holder contains at that moment.
        WebexTeamsTheme {
            // The first parameter keeps its default value
            SignInSignUpSocialUpfrontScreen(
                onboardingModel = onboardingModel.element,
                viewModel = activity.scfOnboardingViewModel,
                activity = ViewUtils.requireActivity(activity),
                appConfig = activity.appConfig,
            )
        }
    }
}
