/*
 * Previews the password entry screen at two widths, one stretched with fillMaxWidth and one fixed
 * at OnboardingUtils.BUTTON_WIDTH. Both previews fill only the title, hint and Next labels of
 * joinMeeting_enterMeetingPassword and pass null as the third argument.
 */
package com.daltadex.teams.onboarding.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.onboarding.utils.OnboardingUtils

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun JoinMeetingEnterPasswordNewScreenPreview() {
    val onboardingModel = OnboardingModel()
    onboardingModel.joinMeeting_enterMeetingPassword
        .apply {
            title.text = "Meeting Password"
            meetingPassword.hintText = "Enter the meeting password"
            next.text = "Next"
        }
    // fillMaxWidth makes the screen span the whole preview surface, which gives a baseline to
    // compare with the fixed-width preview below.
    JoinMeetingEnterPasswordNewScreen(onboardingModel, IOnboardingViewModel(), null, Modifier.fillMaxWidth())
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun JoinMeetingEnterPasswordNewScreenFixedWidthPreview() {
    val onboardingModel = OnboardingModel()
    onboardingModel.joinMeeting_enterMeetingPassword
        .apply {
            title.text = "Meeting Password"
            meetingPassword.hintText = "Enter the meeting password"
            next.text = "Next"
        }
    // The width comes from OnboardingUtils.BUTTON_WIDTH, so this preview shows how the screen's
    // content fits when held to that width.
    JoinMeetingEnterPasswordNewScreen(onboardingModel, IOnboardingViewModel(), null, modifier = Modifier.width(OnboardingUtils.BUTTON_WIDTH))
}
