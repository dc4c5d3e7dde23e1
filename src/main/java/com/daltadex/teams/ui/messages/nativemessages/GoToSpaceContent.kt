/*
 * Switches the go-to-space content with a crossfade whenever the flag changes, passing the current
 * target state and the fragment to GoToSpaceCrossfadeContent.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable

/**
 * Go-to-space content, crossfaded depending on [isShowGoToSpaceContent]
 */
@Composable
fun GoToSpaceContent(
    isShowGoToSpaceContent: Boolean,
    fragment: MessageFragment
) {
    Crossfade(targetState = isShowGoToSpaceContent) {
        GoToSpaceCrossfadeContent(fragment, it)
    }
}
