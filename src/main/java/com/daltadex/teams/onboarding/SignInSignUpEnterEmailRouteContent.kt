/*
 * Draws the sign-in / sign-up enter-email step, picking the new or the legacy screen by the view
 * model's isNewStyleLoginEnabled flag. Both screens read the onboarding model from the shared box
 * at composition time. Both also take the view model, the activity and appConfig.
 */
package com.daltadex.teams.onboarding

import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.SignInSignUpEnterEmailNewScreen
import com.daltadex.teams.onboarding.screens.SignInSignUpEnterEmailScreen
import com.daltadex.teams.util.ViewUtils
import kotlin.jvm.internal.Ref

// Enter-email screen for sign in / sign up, new or legacy style depending on the view model
internal class SignInSignUpEnterEmailRouteContent(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>
) {
    @Composable
    operator fun invoke() {
        if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled()) {
            SignInSignUpEnterEmailNewScreen(onboardingModel.element, activity.scfOnboardingViewModel, ViewUtils.requireActivity(activity), appConfig = activity.appConfig)
        } else {
            // Only the legacy screen is given activity.remoteConfig. appConfig is passed by name
            // in both branches.
            SignInSignUpEnterEmailScreen(onboardingModel.element, activity.scfOnboardingViewModel, ViewUtils.requireActivity(activity), activity.remoteConfig, appConfig = activity.appConfig)
        }
    }
}
