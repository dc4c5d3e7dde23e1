/*
 * Lays out a button's content as a horizontally centered column with a title row on top and an
 * optional subtitle below. Its invoke has a RowScope receiver, so it must be called inside a Row,
 * such as a button's content slot. Both texts take their style from buttonSize. Every visible
 * child is marked invisibleToUser, so none of them is read out on its own.
 */
package com.daltadex.teams.uitoolkit.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.daltadex.teams.uitoolkit.components.WebexMultilineLabel

private class GhostMultilineAccentButtonContent(
    private val subtitle: String,
    private val buttonSize: WebexButtonSize,
    private val showLineId: Boolean,
    private val lineNumber: Int,
    private val title: String,
) {
    @Composable
    operator fun RowScope.invoke() {
        // SpaceBetween only matters when the column is taller than its children, and then it
        // pushes the title row to the top and the subtitle to the bottom.
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // lineNumber is ignored unless showLineId is true, and the 6 dp gap comes and goes
                // with the label.
                if (showLineId) {
                    WebexMultilineLabel.MultilineLabel(lineNumber, Modifier.semantics { invisibleToUser() })
                    Spacer(Modifier.size(6.dp))
                }

                // A title too long for one line ends in an ellipsis instead of wrapping.
                Text(
                    text = title,
                    modifier = Modifier.semantics { invisibleToUser() },
                    style = getTextStyleFor(buttonSize),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // An empty subtitle adds no second line. A long subtitle is clipped at the edge,
            // because no ellipsis is set.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.semantics { invisibleToUser() },
                    style = getTextStyleFor(buttonSize),
                    maxLines = 1,
                )
            }
        }
    }
}
