/*
 * Renders the PIN entry step for one onboarding destination in the Webex Teams theme. The view
 * model's login flag picks the new-style or the legacy screen. Both screens get the current model
 * from the shared holder, the onboarding view model and the activity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.EnterPinNewScreen
import com.daltadex.teams.onboarding.screens.EnterPinScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils
import kotlin.jvm.internal.Ref

/**
 * Caller-owned state that is passed by reference to the legacy PIN screen only; the new-style
 * branch never receives it.
 */
internal class EnterPinInlineRoute(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel?>,
    private val didSendCode: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        WebexTeamsTheme {
            // The flag is checked on each composition, so changing it swaps which PIN screen is
            // shown.
            if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled) {
                // The first parameter keeps its default value
                EnterPinNewScreen(
                    onboardingModel = onboardingModel.element,
                    viewModel = activity.scfOnboardingViewModel,
                    activity = ViewUtils.requireActivity(activity),
                )
            } else {
                // The fourth parameter keeps its default value
                EnterPinScreen(
                    onboardingModel.element,
                    activity.scfOnboardingViewModel,
                    ViewUtils.requireActivity(activity),
                    didSendCode = didSendCode,
                )
            }
        }
    }
}
