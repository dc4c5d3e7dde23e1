/*
 * Picks one of two password-creation screens inside the app theme, based on the onboarding view
 * model's new-style login flag. Both screens get the same onboarding model, view model and
 * resolved activity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.CreatePasswordNewScreen
import com.daltadex.teams.onboarding.screens.CreatePasswordScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

internal class CreatePasswordContent(private val activity: OnboardingActivity, private val onboardingModel: OnboardingModel) {
    @Composable
    fun Content(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        WebexTeamsTheme {
            // The flag is checked each time Content composes. Both branches take identical
            // arguments, so only the screen itself differs.
            if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled()) {
                CreatePasswordNewScreen(onboardingModel = onboardingModel, scfOnboardingViewModel = activity.scfOnboardingViewModel, activity = ViewUtils.requireActivity(activity))
            } else {
                CreatePasswordScreen(onboardingModel = onboardingModel, onboardingVM = activity.scfOnboardingViewModel, activity = ViewUtils.requireActivity(activity))
            }
        }
    }
}
