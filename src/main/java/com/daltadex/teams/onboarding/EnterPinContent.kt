/*
 * Supplies the PIN-entry content, choosing the new or older screen by the view model's login-style
 * flag. It takes no navigation arguments and applies no theme, so any theming comes from where it
 * is called.
 */
package com.daltadex.teams.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.EnterPinNewScreen
import com.daltadex.teams.onboarding.screens.EnterPinScreen
import com.daltadex.teams.util.ViewUtils
import kotlin.jvm.internal.Ref

/**
 * The send-code flag is Compose state shared with the caller, so writes to it recompose whoever
 * reads it; only the older screen receives it.
 */
@Suppress("FunctionNaming")
internal class EnterPinContent(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
    private val didSendCode: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled) {
            // The first parameter keeps its default value
            EnterPinNewScreen(
                onboardingModel = onboardingModel.element,
                viewModel = activity.scfOnboardingViewModel,
                activity = ViewUtils.requireActivity(activity)
            )
        } else {
            // The fourth parameter keeps its default value
            EnterPinScreen(
                onboardingModel.element,
                activity.scfOnboardingViewModel,
                ViewUtils.requireActivity(activity),
                didSendCode = didSendCode
            )
        }
    }
}
