/*
 * Composable wrapper that delegates all drawing to the fragment's ContentViewWithLoading.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.runtime.Composable

class CallHistoryContent(private val fragment: CallHistoryFragment) {
    @Composable
    operator fun invoke() {
        fragment.ContentViewWithLoading()
    }
}
