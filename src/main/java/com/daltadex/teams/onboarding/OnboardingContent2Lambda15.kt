/*
 * Destination content for the enter-email step. It wraps OnboardingContent2Lambda15Content in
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
internal class OnboardingContent2Lambda15(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Passing the box rather than its element lets the content read whatever model the box
        // holds when it composes.
        WebexTeamsTheme { OnboardingContent2Lambda15Content(activity, onboardingModel)() }
    }
}
