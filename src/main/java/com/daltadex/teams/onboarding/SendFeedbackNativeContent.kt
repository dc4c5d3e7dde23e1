/*
 * Shows the native send-feedback screen from the onboarding activity, first writing a system-info
 * log unless running under instrumentation. The screen reads the current feedback model and
 * reports a discard to the feedback view model.
 */
package com.daltadex.teams.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daltadex.scf.commonhead.models.FeedbackModel
import com.daltadex.scf.commonhead.models.FeedbackUserAction
import com.daltadex.teams.appshared.utils.TestUtils
import com.daltadex.teams.onboarding.screens.SendFeedbackNativeScreen

internal class SendFeedbackNativeContent(
    private val activity: OnboardingActivity,
    private val feedbackModel: MutableState<FeedbackModel>,
) {
    @Composable
    fun Content() {
        val feedbackVM = activity.feedbackVM
        // Instrumentation runs skip this step. Otherwise the log is generated on every composition
        // of Content, not just once.
        if (TestUtils.isInstrumentation().not()) {
            activity.logcatPrint.generateSysInfoLog(
                activity.applicationContext,
                feedbackVM,
                activity.settings,
                activity.coreFramework
            )
        }
        SendFeedbackNativeScreen(feedbackModel = feedbackModel.value, feedbackViewModel = feedbackVM, activity = activity) {
            activity.feedbackVM.handleScreenAction(FeedbackUserAction.Discard)
        }
    }
}
