/*
 * Wraps AvatarWithIndicators for full-size use, filling the available space and always turning
 * presence on, so callers supply only the avatar data, the step-away flag and the indicator type.
 */
package com.daltadex.teams.ui.widget

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData

import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.ParticipantAvatarIndicatorType

@Composable
internal fun LiveAvatarWithIndicators(
    liveAvatar: LiveData<Avatar>,
    isStepAway: Boolean,
    avatarIndicatorType: ParticipantAvatarIndicatorType
) {
    AvatarWithIndicators(
        modifier = Modifier
            .fillMaxSize(),
        avatarLiveData = liveAvatar,
        isStepAway = isStepAway,
        avatarIndicatorType = avatarIndicatorType,
        showPresence = true
    )
}
