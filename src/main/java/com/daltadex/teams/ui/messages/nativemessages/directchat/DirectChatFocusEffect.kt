/*
 * A suspend function object run inside a coroutine that waits 100 ms and then moves focus to the
 * given requester; cancelling the scope during the wait skips the request.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DirectChatFocusEffect(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Requests focus only after a short delay.
        delay(100)
        focusRequester.requestFocus()
    }
}
