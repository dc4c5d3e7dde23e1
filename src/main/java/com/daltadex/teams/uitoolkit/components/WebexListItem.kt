/*
 * Empty preview that shows only the default WebexTeamsTheme wrapper, with no content.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Preview
@Composable
fun WebexListItemPreview() {
    WebexTeamsTheme {
    }
}
