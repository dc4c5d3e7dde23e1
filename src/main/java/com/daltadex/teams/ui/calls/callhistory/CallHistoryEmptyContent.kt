/*
 * Lays out the call history empty state inside a box that exposes its constraints, using the
 * illustration and texts held by the given CallHistoryEmpty. Content is stacked from the top in a
 * horizontally centered column tagged "empty_view" for UI tests: an optional image, a primary
 * header, then a secondary body, each preceded by a 24 dp gap.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText

class CallHistoryEmptyContent(private val che: CallHistoryEmpty) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // The height comes from the parent's constraints, so the image check below follows the
        // space actually given to this box.
        val maxHeight = scope.maxHeight
        Column(
            Modifier
                .fillMaxSize()
                .testTag("empty_view"),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            // The illustration is only shown when there is enough vertical space
            if (maxHeight > 400.dp) {
                // The comparison is strict, so a box exactly 400 dp tall leaves the image out,
                // while at 401 dp it is shown.
                Spacer(Modifier.height(24.dp))
                // The illustration is capped at 318 dp wide and 260 dp tall, and has no content
                // description.
                Image(
                    painterResource(che.illustration),
                    null,
                    Modifier
                        .widthIn(max = 318.dp)
                        .heightIn(max = 260.dp)
                )
            }
            Spacer(Modifier.height(24.dp))
            // Header and body are passed through toString, so whatever type they hold is shown as
            // its plain string form.
            WebexText.PrimaryText(
                che.headerText.toString()
            )
            Spacer(Modifier.height(24.dp))
            // The body is limited to 280 dp wide and centered, so longer text wraps within that
            // width.
            WebexText.SecondaryText(
                che.bodyText.toString(),
                Modifier.widthIn(max = 280.dp),
                FontSize.MEDIUM,
                textAlign = TextAlign.Center
            )
        }
    }
}
