/*
 * The media banner of a call (a webcast or a practice session) where the in-call screen shows it:
 * the banner's title, on one line in the phone's toolbar, on up to two on a tablet-size screen.
 * The banners' buttons are the full media banner view's (ui/widget/MediaBannerView.kt); none is
 * drawn here, so the callback is not called from this form.
 */
package com.daltadex.teams.ui.calls.incall

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.BannerButtonType
import com.daltadex.scf.commonhead.models.MediaBannerInfo
import com.daltadex.scf.commonhead.models.MediaBannerType
import com.daltadex.teams.uitoolkit.components.banner.BannerContentInfo
import com.daltadex.teams.uitoolkit.components.banner.BannerIconInfo
import com.daltadex.teams.uitoolkit.components.banner.BannerType
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.components.banner.WebexBannerInfo

@Suppress("UNUSED_PARAMETER")
@Composable
fun MediaBannerInfoContent(
    bannerInfo: MediaBannerInfo,
    isTabletSize: Boolean,
    testTag: String,
    callback: (BannerButtonType, MediaBannerType) -> Unit
) {
    val info = WebexBannerInfo(if (bannerInfo.type == MediaBannerType.PracticeSession) BannerType.WARNING else BannerType.ANNOUNCEMENT).apply {
        leadingIcon = BannerIconInfo(showLeadingIcon = false)
        content = BannerContentInfo(bannerInfo.info.titleLabel.text, if (isTabletSize) 2 else 1, false)
    }
    WebexBanner.IconBanner(modifier = Modifier.testTag(testTag).padding(horizontal = 4.dp).wrapContentSize(), bannerInfo = info)
}
