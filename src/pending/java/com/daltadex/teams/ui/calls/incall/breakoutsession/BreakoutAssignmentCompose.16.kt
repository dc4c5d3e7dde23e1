/*
 * Provides the breakout assignment controls: a text button that passes its label, enabled state
 * and click straight to WebexButton.JoinButton, and a "more" icon that logs each tap under TAG
 * before calling the caller's handler.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.daltadex.teams.R
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.uitoolkit.components.button.WebexButton

/**
 * Shared log tag for this file's click logging.
 */
private const val TAG = "CallBreakoutSession"

@Composable
fun NormalButtonControl(text: String, shouldEnable: Boolean, contentDescription: String, onClick: () -> Unit) {
    WebexButton.JoinButton(onClick = onClick, text = text, contentDescription = contentDescription, enabled = shouldEnable)
}

@Composable
private fun MoreImageButtonControl(onClick: () -> Unit) {
    val painter = painterResource(id = R.drawable.ic_more_20)
    val description = stringResource(R.string.breakout_assign_more_accessibility)
    val modifier = Modifier
    // Logs the click before forwarding it to the caller
    val onMoreButtonClick = remember(onClick) {
        {
            TeamsLogger.debug(TAG, "more button in breakout clicked")
            onClick()
        }
    }
    // Clickable makes the icon tappable, and the description labels it for accessibility.
    Image(
        painter = painter,
        contentDescription = description,
        modifier = modifier.clickable(onClick = onMoreButtonClick)
    )
}
