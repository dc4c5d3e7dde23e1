/*
 * Renders the captcha variant of the meeting and guest info step inside the app theme. It passes
 * the same inputs as the plain variant plus the activity's guest captcha LiveData observer, so the
 * screen shares both the onboarding view model and that observer with the activity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.JoinMeetingEnterMeetingAndGuestInfoCaptchaScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

/**
 * Navigation destination showing the meeting and guest info entry screen with a captcha.
 * The onboarding model is read each time the content is composed.
 */
class JoinMeetingEnterMeetingAndGuestInfoCaptchaNavContent(
    private val onboardingModel: () -> OnboardingModel,
    private val activity: OnboardingActivity,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, it: NavBackStackEntry) {
        WebexTeamsTheme {
            // The model provider is called on every composition, so the screen always receives the
            // provider's current value instead of one captured when this object was built.
            JoinMeetingEnterMeetingAndGuestInfoCaptchaScreen(
                onboardingModel(),
                activity.scfOnboardingViewModel,
                ViewUtils.requireActivity(activity),
                activity.onboardingViewModelGuestCaptchaLiveDataObserver
            )
        }
    }
}
