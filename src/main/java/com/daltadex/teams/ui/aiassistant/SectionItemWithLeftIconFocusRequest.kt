/*
 * Waits 200 ms, then requests focus only when the entity is the last one.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.delay

suspend fun requestFocusAfterDelay(
    isLastEntity: Boolean,
    focusRequester: FocusRequester
) {
    delay(200L)
    if (isLastEntity) {
        focusRequester.requestFocus()
    }
}
