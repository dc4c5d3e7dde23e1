/*
 * Waits a fixed 300 ms and then requests focus for the search bar, doing nothing when the bar is
 * hidden at the time of the call.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun requestSearchBarFocus(
    focusRequester: FocusRequester,
    isSearchBarVisible: MutableState<Boolean>
) {
    if (isSearchBarVisible.value) {
        // Give the search bar time to appear before moving focus into it.
        delay(300)
        focusRequester.requestFocus()
    }
}
