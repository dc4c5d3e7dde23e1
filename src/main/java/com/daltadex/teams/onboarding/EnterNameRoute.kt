/*
 * Shows the onboarding name-entry step as a navigation destination, themed, choosing between the
 * new-style and older screen by the view model's login flag. Both branches receive the model read
 * from the shared holder, the activity's view model, and the result of ViewUtils.requireActivity
 * on the activity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.EnterNameNewScreen
import com.daltadex.teams.onboarding.screens.EnterNameScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils
import kotlin.jvm.internal.Ref

/**
 * Reassigning the holder's element does not by itself recompose this route, since the holder is a
 * plain reference rather than Compose state.
 */
@Suppress("FunctionNaming")
internal class EnterNameRoute(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        WebexTeamsTheme {
            if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled) {
                // The first parameter keeps its default value
                EnterNameNewScreen(
                    onboardingModel = onboardingModel.element,
                    viewModel = activity.scfOnboardingViewModel,
                    activity = ViewUtils.requireActivity(activity)
                )
            } else {
                EnterNameScreen(
                    onboardingModel.element,
                    activity.scfOnboardingViewModel,
                    ViewUtils.requireActivity(activity)
                )
            }
        }
    }
}
