/*
 * Destination content for the pending join-meeting step. It wraps
 * PendingJoinMeetingRouteContent in WebexTeamsTheme and forwards the activity and the shared
 * onboarding model box.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlin.jvm.internal.Ref

// Navigation destination for the pending join-meeting screen, rendered inside the app theme
internal class PendingJoinMeetingRoute(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Building the content object inside the theme block makes the chosen screen draw under
        // WebexTeamsTheme.
        WebexTeamsTheme { PendingJoinMeetingRouteContent(activity, onboardingModel)() }
    }
}
