/*
 * Draws a single centered row holding a colored badge followed by a one-line secondary label, both
 * taken from MultilineLabelData.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MultilineLabelData
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.WebexMultilineLabel
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
fun MultilineLabelRow(data: MultilineLabelData) {
    Row(
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .clearAndSetSemantics {
                testTag = "call_history_details_multiline_label"
            }
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically
    ) {
        WebexMultilineLabel.MultilineLabel(
            data.badgeColor,
            Modifier.padding(horizontal = 4.dp),
        )
        // Long labels are cut to a single line ending in an ellipsis rather than wrapping.
        WebexText.SecondaryText(
            data.label,
            fontSize = FontSize.MEDIUM,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
