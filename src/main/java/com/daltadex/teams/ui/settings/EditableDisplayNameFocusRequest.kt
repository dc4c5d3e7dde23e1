/*
 * Suspending helper that requests focus from the given FocusRequester inside a coroutine scope.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.requestEditableDisplayNameFocus(
    focusRequester: FocusRequester
) {
    focusRequester.requestFocus()
}
