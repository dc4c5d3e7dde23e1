/*
 * Draws a round toggle icon that only reports taps as ToggleOptionPanel events, while the caller
 * owns the open state and passes it back as isOptionPanelOpen. The icon's rotation follows that
 * flag: 0 degrees when closed, -45 when open.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R

@Composable
fun OptionPanelToggle(
    isOptionPanelOpen: Boolean,
    composeViewEvent: (ComposeViewEvent) -> Unit
) {
    // Remembered so the angle survives recomposition; it starts at 0 even if the panel is already
    // open, and the effect below then animates it to -45.
    val optionPanelRotation = remember { Animatable(initialValue = 0f) }
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on the flag, so each change cancels any running animation and starts from the current
    // angle; toggling back at -20 animates from -20 to 0 over 200 ms.
    LaunchedEffect(isOptionPanelOpen) {
        optionPanelRotation.animateTo(
            targetValue = if (isOptionPanelOpen) -45f else 0f,
            animationSpec = tween(
                durationMillis = 200,
                easing = FastOutSlowInEasing
            )
        )
    }
    Icon(
        painter = painterResource(id = R.drawable.ic_plus_regular),
        contentDescription = "open option panel",
        modifier = Modifier
            .size(48.dp)
            .background(
                color = getComposeOptionIconBackgroundColor(),
                shape = CircleShape
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = {
                    composeViewEvent(ComposeViewEvent.ToggleOptionPanel)
                }
            )
            .padding(12.dp)
            .graphicsLayer {
                // Read inside the layer block, so each animation frame updates only the layer
                // instead of recomposing the icon.
                rotationZ = optionPanelRotation.value
            },
        tint = getComposeOptionIconTintColor()
    )
}
