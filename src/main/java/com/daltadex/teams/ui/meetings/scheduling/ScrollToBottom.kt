/*
 * Waits 300 ms, then scrolls fully down, since scrollTo clamps Int.MAX_VALUE.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.delay

internal suspend fun scrollToBottom(scrollState: ScrollState) {
    delay(300)
    scrollState.scrollTo(Int.MAX_VALUE)
}
