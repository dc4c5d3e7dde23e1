/*
 * Holds two composable lambdas that are built once and reused. The first lays out a warning banner
 * with the waiting-for-sharing-acceptance text, padded 16 dp on each side and sized to its
 * content. The second renders that banner inside WebexTheme.
 */
package com.daltadex.teams.ui.calls.incall

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.daltadex.teams.uitoolkit.components.banner.BannerContentInfo
import com.daltadex.teams.uitoolkit.components.banner.BannerIconInfo
import com.daltadex.teams.uitoolkit.components.banner.BannerType
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.components.banner.WebexBannerInfo
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.wrapper.R

@Suppress("ObjectPropertyName", "ClassName")
internal object ComposableSingletonsInCallFragment {
    // Warning banner shown while waiting for the sharing to be accepted
    internal val waitingForSharingBanner: @Composable () -> Unit = {
        val bannerInfo = WebexBannerInfo(BannerType.WARNING).apply {
            // Both the leading and trailing icons are hidden, so the banner shows only its text.
            leadingIcon = BannerIconInfo(visible = false)
            content = BannerContentInfo(stringResource(R.string.LS_WaitingForAcceptingTheSharing), 4, true)
            trailingIcon = BannerIconInfo(visible = false)
        }
        WebexBanner.IconBanner(
            Modifier.padding(horizontal = 16.dp).wrapContentSize(),
            bannerInfo
        )
    }

    /**
     * Supplies WebexTheme around the bare banner lambda, so the banner is composed under that
     * theme's styling.
     */
    internal val themedWaitingForSharingBanner: @Composable () -> Unit = {
        WebexTheme(content = waitingForSharingBanner)
    }
}
