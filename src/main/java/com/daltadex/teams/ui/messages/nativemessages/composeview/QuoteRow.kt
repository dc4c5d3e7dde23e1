/*
 * Draws the quote being replied to above the compose field, or nothing when there is no quote. The
 * row has a thin vertical bar, then the sender name and up to two lines of message text, then a
 * close icon. The row keeps no state of its own. Tapping the close icon only sends
 * ComposeViewEvent.RemoveQuote to the caller, so the row goes away only once the caller stops
 * passing a quote.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.ThemeType

@Composable
fun QuoteRow(
    quote: ComposeQuote?,
    composeViewEvent: (ComposeViewEvent) -> Unit
) {
    // A null quote returns before any layout is emitted, so the row takes no space and has no top
    // padding.
    quote ?: return
    // IntrinsicSize.Min gives the row a fixed height measured from its children, so the bar's
    // fillMaxHeight matches the height of the text column.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The bar stops 2dp short of the top and bottom of the row, so it is slightly shorter than
        // the text beside it.
        Box(
            modifier = Modifier
                .padding(vertical = 2.dp)
                .width(4.dp)
                .fillMaxHeight()
                .background(
                    color = Color(color = 0xFF5E5E5E),
                    shape = RoundedCornerShape(2.dp)
                )
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text all the width the bar, spacers and icon leave over. Long text
        // is squeezed or cut instead of pushing the close icon off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            WebexText.SecondaryText(
                text = quote.senderName,
                fontSize = FontSize.MEDIUM
            )
            // Two lines with an ellipsis keep the row's height bounded however long the quoted
            // message is.
            WebexText.PrimaryText(
                text = quote.messageToDisplay,
                fontSize = FontSize.MEDIUM,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // size(20.dp) comes before padding(4.dp), so the glyph is drawn in a 12dp area inside a
        // 20dp box. The click handler comes after the padding, so it covers that inner area.
        Icon(
            painter = painterResource(id = R.drawable.ic_content_close),
            contentDescription = stringResource(id = R.string.accessibility_cancel_quote_message),
            modifier = Modifier
                .size(20.dp)
                .padding(4.dp)
                .clickable { composeViewEvent(ComposeViewEvent.RemoveQuote) },
            tint = webexColors.themeTextColors.themeTextPrimaryNormal
        )
    }
}

@Preview(
    name = "quote_row_preview",
    showBackground = true,
    backgroundColor = 0
)
@Composable
@Suppress("PreviewNotAnnotatedComposable")
private fun QuoteRowPreview() =
    WebexTheme(themeType = ThemeType.DARK) {
        // Sample quote with a no-op event handler, rendered in the dark theme.
        QuoteRow(quote = ComposeQuote(
            parentDisplayable = mockContactWithComposeUpdates,
            senderName = "Alex Sample",
            messageToDisplay = "Hello"
        ),
            composeViewEvent = {}
        )
    }
