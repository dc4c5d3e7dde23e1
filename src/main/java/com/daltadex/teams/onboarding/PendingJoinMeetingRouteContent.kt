/*
 * Draws the pending join-meeting step, choosing PendingJoinMeetingNewScreen or
 * PendingJoinMeetingScreen by the view model's isNewStyleLoginEnabled flag. Both branches take
 * identical positional arguments.
 */
package com.daltadex.teams.onboarding

import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.onboarding.screens.PendingJoinMeetingNewScreen
import com.daltadex.teams.onboarding.screens.PendingJoinMeetingScreen
import com.daltadex.teams.util.ViewUtils
import kotlin.jvm.internal.Ref

// Pending join-meeting screen, new or legacy style depending on the view model
internal class PendingJoinMeetingRouteContent(
    private val activity: OnboardingActivity,
    private val onboardingModel: Ref.ObjectRef<OnboardingModel>
) {
    @Composable
    operator fun invoke() {
        if (activity.scfOnboardingViewModel.isNewStyleLoginEnabled()) {
            // The model comes from the shared box when this composes. The activity comes from
            // ViewUtils.requireActivity.
            PendingJoinMeetingNewScreen(onboardingModel.element, activity.scfOnboardingViewModel, ViewUtils.requireActivity(activity))
        } else {
            PendingJoinMeetingScreen(onboardingModel.element, activity.scfOnboardingViewModel, ViewUtils.requireActivity(activity))
        }
    }
}
