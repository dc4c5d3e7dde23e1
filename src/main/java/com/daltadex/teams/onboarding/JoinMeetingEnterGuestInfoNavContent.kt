/*
 * Renders the guest info entry step inside the app theme, choosing between the new and classic
 * guest info screens from the shared view model's new style login flag. Both screens get the
 * provider's current model, the shared onboarding view model and the activity from
 * ViewUtils.requireActivity. The classic one additionally gets a variant built from the current
 * configuration.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.JoinMeetingEnterGuestInfoNewScreen
import com.daltadex.teams.onboarding.screens.JoinMeetingEnterGuestInfoScreen
import com.daltadex.teams.onboarding.screens.OnboardingScreenVariant
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

/**
 * Navigation destination for entering guest info; picks the new or the classic
 * screen depending on whether new style login is enabled.
 */
class JoinMeetingEnterGuestInfoNavContent(
    private val activity: OnboardingActivity,
    private val onboardingModel: () -> OnboardingModel,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, it: NavBackStackEntry) {
        WebexTeamsTheme {
            // The flag is checked on every composition, so which screen appears depends on its
            // value at that moment.
            if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled) {
                JoinMeetingEnterGuestInfoNewScreen(
                    onboardingModel(),
                    activity.scfOnboardingViewModel,
                    ViewUtils.requireActivity(activity)
                )
            } else {
                // The variant is computed from the configuration current at composition, so it
                // follows configuration changes such as a rotation.
                val variant = OnboardingScreenVariant.toOnboardingScreenVariant(LocalConfiguration.current)
                JoinMeetingEnterGuestInfoScreen(
                    onboardingModel(),
                    activity.scfOnboardingViewModel,
                    ViewUtils.requireActivity(activity),
                    variant
                )
            }
    }
    }
}
