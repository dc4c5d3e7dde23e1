/*
 * Renders one row of the move-to-session list. The row shows the session name in large,
 * start-aligned primary text inside a full-width box with vertical padding. Tapping anywhere on
 * the row calls onMoveTo with the contact being moved and this row's session.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionItem
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText

internal class BreakoutMoveToSessionItem(
    private val onMoveTo: (BreakoutSessionContact?, BreakoutSessionItem?) -> Unit,
    private val sourceBreakoutSessionItem: BreakoutSessionContact?,
    private val breakoutSessionItem: BreakoutSessionItem
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Because clickable comes before padding in the modifier chain, the 12dp top and bottom
        // padding lies inside the clickable area, so taps there still trigger the move.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onMoveTo(sourceBreakoutSessionItem, breakoutSessionItem) }
                )
                .padding(
                    start = 0.dp,
                    top = 12.dp,
                    end = 0.dp,
                    bottom = 12.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The text is start-aligned, in line with the box's TopStart content alignment.
            WebexText.PrimaryText(
                text = breakoutSessionItem.name,
                fontSize = FontSize.LARGE,
                alignmentText = TextAlign.Start
            )
        }
    }
}
