/*
 * Renders the guest-info captcha step for joining a meeting inside the app theme. When invoked as
 * route content, it brackets its work with trace start and end calls and composes WebexTeamsTheme
 * around a remembered lambda that draws one screen. That screen gets the current model from the
 * shared box, the activity's guest-captcha observer, the onboarding view model and the activity
 * resolved by ViewUtils.requireActivity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry

import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.JoinMeetingEnterGuestInfoCaptchaScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

internal class JoinMeetingCaptchaRouteContent(
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
    private val activity: OnboardingActivity
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C661@38447L187,661@38431L203:OnboardingActivity.kt#qezhy1")
        if (isTraceInProgress())
            traceEventStart(
                -148581375,
                changed, -1, "com.daltadex.teams.onboarding.OnboardingActivity.OnboardingContent.<anonymous>.<anonymous> (OnboardingActivity.kt:661)"
            )
        WebexTeamsTheme(null, null, false, false, rememberComposableLambda(
            -1833179604,
            true,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C662@38469L147:OnboardingActivity.kt#qezhy1")
                // Skips to the group end when nothing changed and the composer allows skipping, so
                // the earlier captcha screen stays in place.
                if ((changed and 3) == 2 && composer.skipping)
                    return@rememberComposableLambda composer.skipToGroupEnd()
                if (isTraceInProgress())
                    traceEventStart(
                        -1833179604, changed, -1, "com.daltadex.teams.onboarding.OnboardingActivity.OnboardingContent.<anonymous>.<anonymous>.<anonymous> (OnboardingActivity.kt:662)"
                    )
                // The model is read from the box at composition time. A model placed in the box
                // later is therefore picked up on the next recomposition, not frozen at
                // construction.
                JoinMeetingEnterGuestInfoCaptchaScreen(onboardingModel.element, activity.onboardingViewModelGuestCaptchaLiveDataObserver, activity.scfOnboardingViewModel, ViewUtils.requireActivity(activity), null, null, composer, 0, 48)
                if (isTraceInProgress())
                    traceEventEnd()
            },
            composer,
            54
        ), composer, 24576, 15)
        // Closes the outer trace section only when tracing is active, matching the conditional
        // start above.
        if (isTraceInProgress())
            traceEventEnd()
    }

}
