/*
 * Chooses between the new and the legacy FedRAMP sign-in composable each time it composes. The
 * choice follows isNewStyleLoginEnabled on the activity's onboarding view model. Both branches get
 * the same inputs: the current onboarding model, the view model, the prefilled email, the
 * terms-agreement state and the activity from ViewUtils.requireActivity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.SignInFedRAMPNewScreen
import com.daltadex.teams.onboarding.screens.SignInFedRAMPScreen
import com.daltadex.teams.util.ViewUtils
import kotlin.jvm.internal.Ref

// FedRAMP sign-in screen, new or legacy style depending on the view model
internal class SignInFedRAMPRouteContent(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
    private val fedRampLoginEmail: String,
    private val agreeTermsAndConds: Ref.ObjectRef<MutableState<Boolean>>
) {
    @Composable
    operator fun invoke() {
        // The flag is read afresh on each composition, so the screen picked can change between
        // passes.
        if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled()) {
            // The model is read from the shared box at composition time. The terms state is passed
            // as the MutableState object rather than its current Boolean.
            SignInFedRAMPNewScreen(onboardingModel.element, activity.scfOnboardingViewModel, fedRampLoginEmail, agreeTermsAndConds.element, ViewUtils.requireActivity(activity))
        } else {
            SignInFedRAMPScreen(onboardingModel.element, activity.scfOnboardingViewModel, fedRampLoginEmail, agreeTermsAndConds.element, ViewUtils.requireActivity(activity))
        }
    }
}
