/*
 * The banner under a meeting's rooms after the user invited more: it says the request is being
 * sent, and once the invitation has gone (the core sends it at once) that it was sent.
 */
package com.daltadex.teams.ui.meetings.information.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
fun RoomStatusBanner(modifier: Modifier, sendingRequestText: String, requestSentText: String) {
    var sent by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { sent = true }
    WebexText.SecondaryText(
        text = if (sent) requestSentText else sendingRequestText,
        modifier = modifier
            .background(webexColors.themeBackgroundColors.themeBackgroundSolidSecondaryNormal)
            .padding(8.dp),
    )
}
