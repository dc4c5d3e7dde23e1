/*
 * The media banner of a call (a webcast or a practice session) where the in-call toolbar shows it:
 * the compact forms of the media banner view (ui/widget/MediaBannerView.kt), the webcast's start
 * or stop button (whose taps go to the callback) or the practice session's banner.
 */
package com.daltadex.teams.ui.calls.incall

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.daltadex.scf.commonhead.models.BannerButtonType
import com.daltadex.scf.commonhead.models.MediaBannerInfo
import com.daltadex.scf.commonhead.models.MediaBannerType
import com.daltadex.teams.ui.widget.PracticeSessionButtonView
import com.daltadex.teams.ui.widget.WebcastButtonView

@Suppress("UNUSED_PARAMETER")
@Composable
fun MediaBannerInfoContent(
    bannerInfo: MediaBannerInfo,
    isTabletSize: Boolean,
    testTag: String,
    callback: (BannerButtonType, MediaBannerType) -> Unit
) {
    Box(modifier = Modifier.testTag(testTag)) {
        when (bannerInfo.type) {
            MediaBannerType.Webcast -> WebcastButtonView(bannerInfo, callback)
            MediaBannerType.PracticeSession -> PracticeSessionButtonView(bannerInfo)
            else -> {}
        }
    }
}
