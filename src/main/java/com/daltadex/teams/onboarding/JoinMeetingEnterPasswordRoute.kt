/*
 * Renders the enter-password step of joining a meeting inside the app theme, picking one of two
 * screen implementations from a view model flag. When the operator is invoked, it reads the
 * current model from the shared holder. It passes that model, the activity's view model and the
 * activity resolved through ViewUtils.requireActivity to the chosen screen. Only the older screen
 * also gets a layout variant taken from the device configuration.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.NavBackStackEntry

import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.JoinMeetingEnterPasswordNewScreen
import com.daltadex.teams.onboarding.screens.JoinMeetingEnterPasswordScreen
import com.daltadex.teams.onboarding.screens.OnboardingScreenVariant
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

import kotlin.jvm.internal.Ref

internal class JoinMeetingEnterPasswordRoute(
        private val activity: OnboardingActivity,
        private val onboardingModel: Ref.ObjectRef<OnboardingModel>
) {


    @Composable
    operator fun invoke(
            scope: AnimatedContentScope,
            it: NavBackStackEntry
    ) {
        WebexTeamsTheme {
            // The flag is read on every composition, so both branches must accept the same model,
            // view model and parent activity.
            if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled()) {
                JoinMeetingEnterPasswordNewScreen(
                        onboardingModel = onboardingModel.element,
                        viewModel = activity.scfOnboardingViewModel,
                        parent = ViewUtils.requireActivity(activity),
                )
            } else {
                // Reading LocalConfiguration.current here means each composition that sees a
                // changed configuration derives a fresh variant.
                val screenVariant =
                        OnboardingScreenVariant.toOnboardingScreenVariant(
                                LocalConfiguration.current
                        )
                JoinMeetingEnterPasswordScreen(
                        onboardingModel = onboardingModel.element,
                        viewModel = activity.scfOnboardingViewModel,
                        parent = ViewUtils.requireActivity(activity),
                        screenVariant = screenVariant
                )
            }
        }
    }
}
