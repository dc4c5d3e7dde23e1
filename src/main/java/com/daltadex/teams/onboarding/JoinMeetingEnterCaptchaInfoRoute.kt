/*
 * Renders the captcha entry step of joining a meeting inside the app theme, using a single screen
 * with no new-style variant. Besides the current model and the view model, the screen gets the
 * activity's guest captcha observer.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.JoinMeetingEnterCaptchaInfoScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

import kotlin.jvm.internal.Ref

internal class JoinMeetingEnterCaptchaInfoRoute(
        private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
        private val activity: OnboardingActivity
) {


    @Composable
    operator fun invoke(
            scope: AnimatedContentScope,
            it: NavBackStackEntry
    ) {
        WebexTeamsTheme {
            // The observer is passed in from the activity, so captcha updates are handled by the
            // activity rather than by this class.
            JoinMeetingEnterCaptchaInfoScreen(
                    onboardingModel.element,
                    activity.scfOnboardingViewModel,
                    activity.onboardingViewModelGuestCaptchaLiveDataObserver,
                    ViewUtils.requireActivity(activity)
            )
        }
    }
}
