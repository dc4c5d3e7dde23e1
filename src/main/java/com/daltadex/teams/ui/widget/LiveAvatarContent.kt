/*
 * Shows a live avatar either filling its space or, when presence is on, at a fixed size centred in
 * the available box, failing fast if that size would leave no room for the presence badge.
 */
package com.daltadex.teams.ui.widget

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LiveData

import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.teams.appshared.ui.widget.AvatarImage

@Composable
internal fun LiveAvatarContent(
    showPresence: Boolean,
    liveAvatar: LiveData<Avatar>,
    avatarSize: Dp
) {
    if (showPresence) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            content = {
                AvatarImage(
                    avatarData = liveAvatar,
                    modifier = Modifier
                        .size(avatarSize)
                        .align(Alignment.Center)
                )
                if (avatarSize > maxWidth * 0.909090909f) {
                    // The limit is 1/1.1 of the box width: with maxWidth 44.dp any avatarSize
                    // above 40.dp throws, and the message gives both ways out.
                    throw RuntimeException(
                        "Presence will be cut when avatarSize > viewSize * 0.909090909f, set avatarSize <= " +
                            "${maxWidth * 0.909090909f}, or set ComposeViewSize >= ${avatarSize * 1.1f}"
                    )
                }
            }
        )
    } else {
        // Without presence the avatar fills the whole space and avatarSize is ignored.
        AvatarImage(
            avatarData = liveAvatar,
            modifier = Modifier.fillMaxSize(),
            showPresence = showPresence,
        )
    }
}
