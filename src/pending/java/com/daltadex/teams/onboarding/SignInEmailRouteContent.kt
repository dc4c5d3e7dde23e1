/*
 * Renders the enter-email sign-in route inside the app theme and chooses between two screen
 * layouts. It is called as route content with an animation scope, a back-stack entry, a composer
 * and change flags, but it never reads the scope or the entry. When tracing is active, trace start
 * and end calls bracket the themed composition. Inside the theme lambda, the activity's onboarding
 * view model decides which screen to draw.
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
import com.daltadex.teams.onboarding.screens.SignInSignUpEnterEmailNewScreen
import com.daltadex.teams.onboarding.screens.SignInSignUpEnterEmailScreen
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.ViewUtils

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

/**
 * Stores the activity and a mutable box for the onboarding model. Because only the box is kept,
 * each composition sees whatever model the box holds at that moment.
 */
internal class SignInEmailRouteContent(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C435@25056L447,435@25040L463:OnboardingActivity.kt#qezhy1")
        if (isTraceInProgress())
            traceEventStart(
                -109412815,
                changed, -1, "com.daltadex.teams.onboarding.OnboardingActivity.OnboardingContent.<anonymous>.<anonymous> (OnboardingActivity.kt:435)"
            )
        WebexTeamsTheme(null, null, false, false, rememberComposableLambda(
            -856491354,
            true,
            { composer: Composer, changed: Int ->
                sourceInformation(composer, "C:OnboardingActivity.kt#qezhy1")
                // When the change flags report nothing new and the composer is skipping, the
                // lambda jumps to its group end. The screen composed earlier is kept, and the
                // branch below does not run again.
                if ((changed and 3) == 2 && composer.skipping)
                    return@rememberComposableLambda composer.skipToGroupEnd()
                if (isTraceInProgress())
                    traceEventStart(
                        -856491354, changed, -1, "com.daltadex.teams.onboarding.OnboardingActivity.OnboardingContent.<anonymous>.<anonymous>.<anonymous> (OnboardingActivity.kt:436)"
                    )
                // Each branch runs in its own replace group with a distinct key. Flipping the
                // new-style flag therefore drops the other screen's composed state instead of
                // reusing it.
                if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled) {
                    composer.startReplaceGroup(666855962)
                    sourceInformation(composer, "437@25155L114")
                    SignInSignUpEnterEmailNewScreen(onboardingModel.element, activity.scfOnboardingViewModel, ViewUtils.requireActivity(activity), null, activity.appConfig, composer, 0, 8)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(667023424)
                    sourceInformation(composer, "439@25323L140")
                    // Unlike the new-style screen, this one also receives the activity's remote
                    // config.
                    SignInSignUpEnterEmailScreen(onboardingModel.element, activity.scfOnboardingViewModel, ViewUtils.requireActivity(activity), activity.remoteConfig, null, activity.appConfig, composer, 0, 16)
                    composer.endReplaceGroup()
                }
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
