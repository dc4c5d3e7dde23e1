/*
 * Forms of the avatar widgets that the live avatar views call: a modifier that leaves a view out
 * for accessibility services unless it is important to them, and the avatar with its indicators
 * for a live avatar that is always there.
 */
package com.daltadex.teams.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.ParticipantAvatarIndicatorType

/** Leaves the view and what it holds out for accessibility services unless [important]. */
fun Modifier.importantForAccessibilityIf(important: Boolean): Modifier =
    if (important) this else clearAndSetSemantics {}

@Composable
fun AvatarWithIndicators(
    modifier: Modifier,
    avatarLiveData: LiveData<Avatar>,
    isStepAway: Boolean,
    avatarIndicatorType: ParticipantAvatarIndicatorType,
    showPresence: Boolean,
) {
    @Suppress("UNCHECKED_CAST")
    AvatarWithIndicators(modifier, avatarLiveData as LiveData<Avatar?>, isStepAway, avatarIndicatorType, showPresence)
}
