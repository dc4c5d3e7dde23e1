/*
 * Draws the enter-PIN step. isNewStyleLoginEnabled on the activity's view model selects
 * EnterPinNewScreen or EnterPinScreen. Each gets the current onboarding model, the view model and
 * the activity from ViewUtils.requireActivity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.EnterPinNewScreen
import com.daltadex.teams.onboarding.screens.EnterPinScreen
import com.daltadex.teams.util.ViewUtils
import kotlin.jvm.internal.Ref

// Enter-PIN screen, new or legacy style depending on the view model
internal class EnterPinRouteContent(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
    private val didSendCode: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled()) {
            // The new screen gets named arguments only and no didSendCode, so that state reaches
            // the legacy screen alone.
            EnterPinNewScreen(onboardingModel = onboardingModel.element, viewModel = activity.scfOnboardingViewModel, activity = ViewUtils.requireActivity(activity))
        } else {
            EnterPinScreen(onboardingModel.element, activity.scfOnboardingViewModel, ViewUtils.requireActivity(activity), didSendCode = didSendCode)
        }
    }
}
