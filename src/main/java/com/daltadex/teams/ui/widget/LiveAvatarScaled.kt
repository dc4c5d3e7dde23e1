/*
 * Shows a live avatar that either fills its space or, with presence on, is shrunk to a fraction of
 * the box and centred, throwing when that fraction leaves too little margin for the presence
 * badge; the accessibility flag is passed on in both cases.
 */
package com.daltadex.teams.ui.widget

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData

import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.teams.appshared.ui.widget.AvatarImage

@Composable
internal fun LiveAvatarScaled(
    showPresence: Boolean,
    liveAvatar: LiveData<Avatar>,
    importantForAccessibility: Boolean,
    scale: Float
) {
    if (showPresence) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            content = {
                AvatarImage(
                    avatarData = liveAvatar,
                    modifier = Modifier
                        .fillMaxSize(scale)
                        .align(Alignment.Center),
                    importantForAccessibility = importantForAccessibility
                )
                if (scale > 0.909090909f) {
                    // Scale is a fraction of the box, so 0.9 passes and 0.95 throws; the bound is
                    // 1/1.1, the same ratio as the size check in LiveAvatarContent.
                    throw RuntimeException("Presence will be cut since scale >= 0.909090909f, your scale is $scale")
                }
            }
        )
    } else {
        AvatarImage(
            avatarData = liveAvatar,
            modifier = Modifier.fillMaxSize(),
            showPresence = showPresence,
            importantForAccessibility = importantForAccessibility
        )
    }
}
