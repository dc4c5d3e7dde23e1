/*
 * Shows a centred placeholder for an empty meetings list, made of an image, a heading and a body
 * message whose resource IDs the caller passes in. All three sit in one item of a full-size
 * LazyColumn inside a Box, and a preview function wraps preview content in the Webex theme.
 */
package com.daltadex.teams.ui.meetings.views

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText

/**
 * iconAlpha changes only the image's opacity, leaving the text as is: the default 1f is fully
 * opaque, and 0.5f draws the image at half strength.
 */
@Composable
fun EmptyMeetingsView(
    @StringRes titleTextId: Int,
    @StringRes infoTextId: Int,
    @DrawableRes imageId: Int,
    iconAlpha: Float = 1f
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Arrangement.Center centres the single item vertically when it fits the height, and the
        // test tag lets UI tests find this view.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
                .testTag("space_meetings_empty_view"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image, title and body share one item, so they scroll together on short screens.
            item {
                // A null contentDescription marks the image as decorative, and ContentScale.Fit
                // keeps its aspect ratio inside the 140 by 118 dp box.
                // Wholly faded out (the calendar shown above), the image leaves its room to the texts.
                if (iconAlpha > 0f) Image(
                    painter = painterResource(id = imageId),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .width(140.dp)
                        .height(118.dp)
                        .alpha(iconAlpha),
                    contentScale = ContentScale.Fit,
                )
                // The overflow is Visible, not an ellipsis, so long titles are not cut short.
                WebexText.PrimaryText(
                    text = stringResource(id = titleTextId),
                    modifier = Modifier.padding(top = 28.dp),
                    size = FontSize.MEDIUM,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                    isHeading = true
                )
                // The 24 dp side padding makes the body text narrower than the title, and the test
                // tag lets tests check the message.
                WebexText.SecondaryText(
                    text = stringResource(id = infoTextId),
                    modifier = Modifier
                        .padding(
                            start = 24.dp,
                            top = 16.dp,
                            end = 24.dp
                        )
                        .testTag("space_meetings_empty_body"),
                    size = FontSize.MEDIUM,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible
                )
            }
        }
    }
}

/**
 * The theme parameter defaults to DARK, so the preview renders the dark theme.
 */
@Preview
@Composable
fun ShowEmptyMeetingsViewPreview(type: ThemeType = ThemeType.DARK) {
    WebexTheme(type) {
        emptyMeetingsViewPreviewContent()
    }
}
