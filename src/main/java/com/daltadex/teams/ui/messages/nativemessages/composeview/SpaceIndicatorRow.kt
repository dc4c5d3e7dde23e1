/*
 * Draws each space indicator as a small tinted, clickable icon. A tap becomes a
 * SpaceIndicatorEvent carrying that indicator's type, passed to the caller's event callback.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun SpaceIndicatorRow(
    hidden: Boolean,
    indicators: List<SpaceIndicator>?,
    composeViewEvent: (ComposeViewEvent) -> Unit
) {
    // Hiding takes precedence, so nothing is emitted. A null list likewise draws nothing.
    if (hidden) return

    indicators?.forEach { spaceIndicator ->
        val (type, iconResId, contentDescription, tint) = spaceIndicator

        Icon(
            painterResource(iconResId),
            contentDescription = stringResource(contentDescription),
            modifier = Modifier
                .padding(start = 4.dp)
                .size(16.dp)
                .testTag(type.name)
                .clickable(
                    onClick = remember(composeViewEvent, type) {
                        { composeViewEvent(ComposeViewEvent.SpaceIndicatorEvent(type)) }
                    }
                ),
            tint = tint
        )
    }
}
