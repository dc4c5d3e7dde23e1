/*
 * Draws a full-width primary divider on the grouped primary background, with an 8dp horizontal
 * inset and a fixed test tag for UI tests.
 */
package com.daltadex.teams.ui.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.WebexDivider

@Composable
internal fun ContactListDividerLine() {
    // The background comes before the padding, so the colour spans the full width while the inset
    // narrows only the divider.
    WebexDivider.PrimaryDivider(
        modifier = Modifier
            .background(color = webexColors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal)
            .fillMaxWidth()
            .padding(start= 8.dp, end = 8.dp)
            .testTag("contact_list_divider_line"))

}
