/*
 * What the onboarding screens share: the modifier a screen's content gets by default (full size),
 * the side margin of a screen's content, the space above a screen's header, the width of a button
 * that does not fill the screen, and the disclaimer a meeting shows a guest, as the disclaimer
 * screen takes it.
 */
package com.daltadex.teams.onboarding.utils

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingBanner
import com.daltadex.scf.commonhead.models.OnboardingBannerDisplayType
import com.daltadex.scf.commonhead.models.OnboardingItemVisibility
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.teams.ui.views.MeetingDisclaimerInfo

object OnboardingUtils {
    val modifier: Modifier = Modifier.fillMaxSize()
    val DEFAULT_MARGIN = 16.dp
    const val DEFAULT_TOP_SPACE = 24
    val BUTTON_WIDTH = 320.dp

    fun getMeetingDisclaimerInfo(model: OnboardingModel): MeetingDisclaimerInfo = model.joinMeeting_disclaimer.run {
        MeetingDisclaimerInfo(header.title, message.text, accept.text, decline.text)
    }

    /** A banner for previews: shown or hidden, of the given display type. */
    fun createTestBannerModel(model: OnboardingModel, show: Boolean, type: OnboardingBannerDisplayType): OnboardingBanner =
        OnboardingBanner().apply {
            itemVisibility = if (show) OnboardingItemVisibility.Show_Enabled else OnboardingItemVisibility.Hide
            displayType = type
        }
}
