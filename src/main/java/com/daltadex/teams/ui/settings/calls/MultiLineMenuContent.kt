/*
 * The caller line menu's screen body: the menu as the view model last loaded it (nothing until it
 * has), with the progress banner over it while the core sets the line chosen.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.daltadex.scf.commonhead.models.MultilineMenuInfo
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner

@Composable
internal fun MultiLineMenuFragment.onCreateViewContent() {
    val info = multiLineMenuViewModel.multilineMenuInfo.observeAsState().value ?: return
    Box(modifier = Modifier.fillMaxSize()) {
        ContentView(multiLineMenuInfo = info)
    }
}

@Composable
internal fun AnimatedVisibilityScope.progressBannerContent(multiLineMenuInfo: MultilineMenuInfo) {
    WebexBanner.ToastBanner(
        modifier = Modifier.fillMaxWidth().testTag(MultiLineMenuFragment.CALLER_ID_SET_PROGRESS_BANNER),
        label = multiLineMenuInfo.progressBanner
    )
}
