/*
 * Renders the sign-in/sign-up chooser for one onboarding destination in the Webex Teams theme. The
 * view model's new-style login flag picks between two versions of the screen. Both versions get
 * the current model from the shared holder, the activity's onboarding view model and the activity
 * passed through ViewUtils.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.SignInSignUpChooserNewScreen
import com.daltadex.teams.onboarding.screens.SignInSignUpChooserScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils
import kotlin.jvm.internal.Ref

internal class SignInSignUpChooserRoute(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel?>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        WebexTeamsTheme {
            // The flag is checked on each composition, so the screen shown follows the flag's
            // current value.
            if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled) {
                SignInSignUpChooserNewScreen(
                    onboardingModel.element,
                    activity.scfOnboardingViewModel,
                    ViewUtils.requireActivity(activity),
                )
            } else {
                SignInSignUpChooserScreen(
                    onboardingModel.element,
                    activity.scfOnboardingViewModel,
                    ViewUtils.requireActivity(activity),
                )
            }
        }
    }
}
