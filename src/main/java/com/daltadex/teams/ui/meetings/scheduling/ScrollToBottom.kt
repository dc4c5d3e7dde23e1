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

/** The subject is the form's first field: focusing it brings the form's top into view. */
internal suspend fun scrollToTop(scrollState: ScrollState) {
    delay(300)
    scrollState.scrollTo(0)
}

/** The description is the form's last field: focusing it scrolls the form fully down. */
internal suspend fun scrollToDescription(scrollState: ScrollState) = scrollToBottom(scrollState)
