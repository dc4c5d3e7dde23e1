/*
 * Composable that shows the caller-ID error banner and moves focus to it when it appears. The
 * focusRequester modifier attaches the passed requester to the banner, and the effect then
 * requests focus through it. Dismissing the banner posts false to the view model's
 * showErrorBanner.
 */
package com.daltadex.teams.ui.settings.calls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.daltadex.scf.commonhead.models.MultilineMenuInfo
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner

@Composable
private fun ShowErrorBannerContent(
    animatedVisibilityScope: AnimatedVisibilityScope,
    focusRequester: FocusRequester,
    multiLineMenuInfo: MultilineMenuInfo, fragment: MultiLineMenuFragment
) {

    // Keyed on Unit, the effect runs once when this composable enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // focusable lets the requested focus land on the banner, and the error text doubles as its
    // content description. errorBanner and clearIconErrorBannerA11y must be non-null, or !!
    // throws.
    WebexBanner.ErrorBanner(
        Modifier.fillMaxWidth().wrapContentWidth(
            Alignment.CenterHorizontally
        ).focusRequester(focusRequester).focusable()
            .testTag("caller_id_set_error_banner")
            .semantics { contentDescription = multiLineMenuInfo.errorBanner },
        multiLineMenuInfo.errorBanner!!, true,
        {
            fragment.multiLineMenuViewModel.showErrorBanner.postValue(false)
        },
        iconContentDescription = multiLineMenuInfo.clearIconErrorBannerA11y!!,
        maxLines = 3
    )
}

/** The error banner as the menu's AnimatedVisibility shows it. */
@Composable
internal fun AnimatedVisibilityScope.errorBannerContent(
    focusRequester: FocusRequester,
    multiLineMenuInfo: MultilineMenuInfo,
    fragment: MultiLineMenuFragment
) = ShowErrorBannerContent(this, focusRequester, multiLineMenuInfo, fragment)
