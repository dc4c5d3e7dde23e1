/*
 * The empty state of a list: an illustration and a line of text under it, centred, in the theme's
 * text colour; or, in its other form, an illustration with a header and a description under it.
 */
package com.daltadex.teams.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Shows the one-line empty state. The caller's modifier comes first in the chain, so its own size
 * or padding wraps the full-size column and its 32dp inner padding.
 */
@Composable
fun TeamsEmptyView(icon: Painter, text: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The illustration has no content description, so accessibility services read only the
        // text. It is drawn at 160dp whatever the painter's own size.
        Image(painter = icon, contentDescription = null, modifier = Modifier.size(160.dp))
        // Centring the text keeps a wrapped line under the illustration's middle instead of its
        // left edge.
        Text(text = text, color = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 16.dp))
    }
}

/**
 * Shows the header-and-description empty state, laid out like the one-line form. The header is
 * bold, and the description sits 8dp under it.
 */
@Composable
fun TeamsEmptyView(painter: Painter, header: String, description: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painter, contentDescription = null, modifier = Modifier.size(160.dp))
        Text(text = header, color = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 16.dp))
        // The description has the header's colour, so the two texts differ only in weight and
        // spacing.
        Text(text = description, color = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
    }
}
