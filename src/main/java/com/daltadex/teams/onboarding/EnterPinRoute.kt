/*
 * Destination content for the enter-PIN step. It wraps EnterPinRouteContent in
 * WebexTeamsTheme and forwards the activity, the shared model box and the didSendCode state.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlin.jvm.internal.Ref

// Navigation destination for the enter-PIN screen, rendered inside the app theme
internal class EnterPinRoute(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
    private val didSendCode: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The MutableState is handed over as an object, not a value, so any write to it is visible
        // to every holder of that same state.
        WebexTeamsTheme { EnterPinRouteContent(activity, onboardingModel, didSendCode)() }
    }
}
