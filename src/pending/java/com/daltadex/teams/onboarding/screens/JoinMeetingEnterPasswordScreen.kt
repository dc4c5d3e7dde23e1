/*
 * Previews the password screen in the default phone frame and in a 500 by 800 dp frame. Both
 * previews set up joinMeeting_enterMeetingPassword inside nested apply blocks on a fresh
 * OnboardingModel. They set the top spacing, the more-options label and the join-option header
 * texts, hide the video option, and pass modifier as null.
 */
package com.daltadex.teams.onboarding.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.onboarding.utils.OnboardingUtils

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun JoinMeetingEnterPasswordScreenPreview() {
    JoinMeetingEnterPasswordScreen(
        onboardingModel = OnboardingModel().apply {
            // The inner apply runs on the section of the model that the outer apply is building,
            // so the finished model reaches the screen already filled in.
            joinMeeting_enterMeetingPassword.apply {
                topSpace = OnboardingUtils.DEFAULT_TOP_SPACE
                moreActions.moreOptions.text = "More options"
                joinAudioAndVideoOption.headerText = "Join meeting options"
                joinAudioAndVideoOption.subHeaderText = "What do you want to share?"
                // showVideoOption is false in both previews, so neither one shows the screen with
                // that option enabled.
                joinAudioAndVideoOption.showVideoOption = false
            }
        },
        onboardingViewModel = IOnboardingViewModel(),
        modifier = null
    )
}

/**
 * widthDp 500 and heightDp 800 set the preview surface size in dp, which gives a wider frame than
 * the default phone preview.
 */
@Preview(showBackground = true, showSystemUi = true, widthDp = 500, heightDp = 800)
@Composable
private fun JoinMeetingEnterPasswordScreenTabletPreview() {
    JoinMeetingEnterPasswordScreen(
        onboardingModel = OnboardingModel().apply {
            joinMeeting_enterMeetingPassword.apply {
                topSpace = OnboardingUtils.DEFAULT_TOP_SPACE
                moreActions.moreOptions.text = "More options"
                joinAudioAndVideoOption.headerText = "Join meeting options"
                joinAudioAndVideoOption.subHeaderText = "What do you want to share?"
                joinAudioAndVideoOption.showVideoOption = false
            }
        },
        onboardingViewModel = IOnboardingViewModel(),
        modifier = null
    )
}
