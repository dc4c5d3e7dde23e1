/*
 * Renders one onboarding destination by wrapping OnboardingRoute33Content in the Webex Teams
 * theme, passing it the shared model holder and the activity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlin.jvm.internal.Ref

internal class OnboardingRoute33(
    private val onboardingModel: Ref.ObjectRef<OnboardingModel?>,
    private val activity: OnboardingActivity,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        WebexTeamsTheme {
            // The holder is passed rather than its element, so the content reads the model itself.
            OnboardingRoute33Content(
                onboardingModel,
                activity
            )
        }
    }
}
