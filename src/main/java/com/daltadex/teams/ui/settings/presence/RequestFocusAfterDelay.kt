/*
 * Moves focus to a dummy requester once, after a 100 ms pause. The shared flag is set after the
 * request, so every later call returns at once.
 */
package com.daltadex.teams.ui.settings.presence

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

private suspend fun requestFocusAfterDelay(
    dummyFocusRequester: FocusRequester,
    focusCleared: MutableState<Boolean>
) {
    if (!focusCleared.value) {
        delay(100) // short wait before moving focus to the dummy requester
        dummyFocusRequester.requestFocus()
        focusCleared.value = true
    }
}
