/*
 * Destination content for the enter-email step. It wraps SignInSignUpEnterEmailRouteContent in
 * WebexTeamsTheme and forwards the activity and the shared onboarding model box.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlin.jvm.internal.Ref

// Navigation destination for the enter-email screen, rendered inside the app theme
internal class SignInSignUpEnterEmailRoute(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Passing the box rather than its element lets the content read whatever model the box
        // holds when it composes.
        WebexTeamsTheme { SignInSignUpEnterEmailRouteContent(activity, onboardingModel)() }
    }
}
