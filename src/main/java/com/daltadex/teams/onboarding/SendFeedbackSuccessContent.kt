/*
 * Shows the feedback-sent confirmation outside the settings flow, using the current feedback
 * model. When the screen is dismissed, it sends a close-icon action to the feedback view model.
 */
package com.daltadex.teams.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daltadex.scf.commonhead.models.FeedbackModel
import com.daltadex.scf.commonhead.models.FeedbackUserAction
import com.daltadex.teams.onboarding.screens.SendFeedbackSuccessScreen
import com.daltadex.teams.onboarding.utils.OnboardingUtils
import com.daltadex.teams.util.OSUtils

internal class SendFeedbackSuccessContent(
    private val activity: OnboardingActivity,
    private val feedbackModel: MutableState<FeedbackModel>,
) {
    @Composable
    fun Content() {
        SendFeedbackSuccessScreen(
            model = feedbackModel.value,
            onClose = {
                activity.feedbackVM.handleScreenAction(FeedbackUserAction.CloseIcon)
            },
            modifier = OnboardingUtils.modifier,
            isLandscape = OSUtils.isHorizontalMode(activity) && !OSUtils.isTabletDevice(),
            isSettingsFlow = false,
        )
    }
}
