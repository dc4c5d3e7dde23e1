/*
 * Composes the pending-startup social sign-in screen as a plain two-argument composable lambda,
 * with no theme wrapper and no route scope. The screen receives the current onboarding model from
 * the shared box, the onboarding view model and the activity from ViewUtils.requireActivity.
 */
package com.daltadex.teams.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.PendingStartupNewSocialSigninScreen
import com.daltadex.teams.util.ViewUtils

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

internal class PendingStartupSocialSigninContent(
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>,
    private val activity: OnboardingActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        sourceInformation(composer, "C678@39444L95:OnboardingActivity.kt#qezhy1")
        // The body runs unless the change flags show nothing new and the composer is skipping. In
        // that case the else branch skips the whole group and keeps the earlier output.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    207140233, changed, -1, "com.daltadex.teams.onboarding.OnboardingActivity.OnboardingContent.<anonymous>.<anonymous>.<anonymous> (OnboardingActivity.kt:678)"
                )
            PendingStartupNewSocialSigninScreen(onboardingModel.element, activity.scfOnboardingViewModel, ViewUtils.requireActivity(activity), composer, 0)
            if (isTraceInProgress())
                traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }

}
