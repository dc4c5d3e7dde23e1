/*
 * Renders the device-authorization route inside the app theme. Invoked as route content, it opens
 * a trace section when tracing is active, composes WebexTeamsTheme around a remembered lambda and
 * closes the section afterwards. The animation scope and back-stack entry are unused. The lambda
 * composes one screen, which receives the activity, the device-authorization model and its view
 * model, the current onboarding model and the onboarding view model.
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
import com.daltadex.teams.onboarding.screens.DeviceAuthorizationScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

internal class DeviceAuthorizationRouteContent(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(
            composer,
            "C672@39115L181,672@39099L197:OnboardingActivity.kt#qezhy1"
        )
        if (isTraceInProgress())
            traceEventStart(
                -1651679681,
                changed, -1, "com.daltadex.teams.onboarding.OnboardingActivity.OnboardingContent.<anonymous>.<anonymous> (OnboardingActivity.kt:672)"
            )
        WebexTeamsTheme(null, null, false, false, rememberComposableLambda(
            958689386,
            true,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C673@39137L141:OnboardingActivity.kt#qezhy1")
                // When nothing has changed and skipping is allowed, the lambda jumps to its group
                // end and the earlier screen is kept.
                if ((changed and 3) == 2 && composer.skipping)
                    return@rememberComposableLambda composer.skipToGroupEnd()
                if (isTraceInProgress())
                    traceEventStart(
                        958689386, changed, -1, "com.daltadex.teams.onboarding.OnboardingActivity.OnboardingContent.<anonymous>.<anonymous>.<anonymous> (OnboardingActivity.kt:673)"
                    )
                // The onboarding model is taken from the shared box here rather than at
                // construction, so each composition uses whatever model the box holds at that
                // moment.
                DeviceAuthorizationScreen(ViewUtils.requireActivity(activity), activity.deviceAuthorizationModel, activity.deviceAuthorizationViewModel, onboardingModel.element, activity.scfOnboardingViewModel, false, false, composer, 0, 96)
                if (isTraceInProgress())
                    traceEventEnd()
            },
            composer,
            54
        ), composer, 24576, 15)
        if (isTraceInProgress())
            traceEventEnd()
    }

}
