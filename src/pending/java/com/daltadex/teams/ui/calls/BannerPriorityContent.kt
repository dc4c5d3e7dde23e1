/*
 * Composable wrapper that forwards to the fragment's UpdateBannerPriority composable on each
 * composition.
 */
package com.daltadex.teams.ui.calls

import androidx.compose.runtime.Composable

internal class BannerPriorityContent(private val fragment: CallPagesFragment) {
    @Composable
    fun Content() {
        fragment.UpdateBannerPriority()
    }
}
