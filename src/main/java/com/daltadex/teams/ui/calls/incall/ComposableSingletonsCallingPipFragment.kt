/*
 * Holds one composable lambda as a singleton, so every composition reuses the same instance
 * instead of building a new one. Run inside a box, it draws the filled pause drawable stretched to
 * the box's full size, tinted with the theme's away-presence avatar color.
 */
package com.daltadex.teams.ui.calls.incall

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.daltadex.teams.palette.R
import com.daltadex.teams.ui.widget.webexColors

@Suppress("ObjectPropertyName", "ClassName")
internal object ComposableSingletonsCallingPipFragment {
    // Pause icon drawn over the avatar while the call is on hold
    internal val onHoldPauseIcon: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_pause_filled),
            contentDescription = "hold",
            modifier = Modifier.fillMaxSize(),
            tint = webexColors.avatarColors.avatarPresenceIconAway
        )
    }
}
