/*
 * Renders the guest info editing step inside the app theme, choosing the screen from the shared
 * onboarding view model's flag at composition time. Both branches receive the provider's current
 * model, the shared view model and the activity from ViewUtils.requireActivity. Only the classic
 * branch also gets a layout variant derived from the current configuration.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.EditGuestInfoScreen
import com.daltadex.teams.onboarding.screens.JoinMeetingEditGuestInfoScreen
import com.daltadex.teams.onboarding.screens.OnboardingScreenVariant
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

/**
 * Navigation destination for editing guest info; picks the new or the classic
 * screen depending on whether new style login is enabled.
 */
class JoinMeetingEditGuestInfoNavContent(
    private val activity: OnboardingActivity,
    private val onboardingModel: () -> OnboardingModel,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, it: NavBackStackEntry) {
        WebexTeamsTheme {
            // The flag is read each time Content composes, so the screen shown follows the value
            // seen at that composition.
            if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled) {
                JoinMeetingEditGuestInfoScreen(
                    onboardingModel(),
                    activity.scfOnboardingViewModel,
                    ViewUtils.requireActivity(activity)
                )
            } else {
                // Reading LocalConfiguration.current makes this composition re-run when the
                // configuration changes, so the variant is recomputed, for example after a
                // rotation.
                val variant = OnboardingScreenVariant.toOnboardingScreenVariant(LocalConfiguration.current)
                EditGuestInfoScreen(
                    onboardingModel(),
                    activity.scfOnboardingViewModel,
                    ViewUtils.requireActivity(activity),
                    variant

                )
            }
        }
    }
}
