/*
 * Shows a localized search label as one line of large secondary text.
 */
package com.daltadex.teams.ui.messages.nativeplayer.transcript

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
fun RecordingTranscriptSearchText() {
    // Turning softWrap off and capping maxLines at 1 keeps the label on one line, and a long label
    // is cut at the end with an ellipsis.
    WebexText.SecondaryText(
        text = stringResource(id = R.string.search), fontSize = FontSize.LARGE, overflow = TextOverflow.Ellipsis,
        softWrap = false, maxLines = 1
    )
}
