/*
 * Renders the meeting-info entry screen in Android Studio previews, first in its default layout
 * and then inside a landscape scaffold. Each preview builds a fresh OnboardingModel and fills its
 * joinMeeting_enterMeetingInfo section with empty inputs, hint texts and a Join label. It then
 * passes that model and a new IOnboardingViewModel to the screen.
 */
package com.daltadex.teams.onboarding.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.onboarding.utils.OnboardingUtils

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun JoinMeetingEnterMeetingInfoScreenPreview() {
    val onboardingModel = OnboardingModel()
    onboardingModel.joinMeeting_enterMeetingInfo
        .apply {
            // forceRememberId is false in both previews, so neither shows the screen with that
            // flag on.
            forceRememberId = false
            enterYourMeeting.text = ""
            enterYourMeeting.hintText = "Enter the meeting number or link"
            enterDisplayName.text = ""
            enterDisplayName.hintText = "Enter your meeting name"
            join.text = "Join"
            topSpace = OnboardingUtils.DEFAULT_TOP_SPACE
        }
    JoinMeetingEnterMeetingInfoScreen(onboardingModel, IOnboardingViewModel())
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun JoinMeetingEnterMeetingInfoScreenLandscapePreview() {
    val onboardingModel = OnboardingModel()
    onboardingModel.joinMeeting_enterMeetingInfo
        .apply {
            forceRememberId = false
            enterYourMeeting.text = ""
            enterYourMeeting.hintText = "Enter the meeting number or link"
            enterDisplayName.text = ""
            enterDisplayName.hintText = "Enter your meeting name"
            join.text = "Join"
            topSpace = OnboardingUtils.DEFAULT_TOP_SPACE
        }
    // The scaffold hands its content lambda a value as it, which is forwarded as the screen's
    // third argument; the portrait preview leaves that argument out.
    LandscapeScaffold(orientation = Orientation.Landscape) {
        JoinMeetingEnterMeetingInfoScreen(onboardingModel, IOnboardingViewModel(), it)
    }
}
