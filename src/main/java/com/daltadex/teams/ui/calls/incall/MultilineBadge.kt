/*
 * The in-call toolbar's badge for the phone line a call is on, when the user has several lines:
 * the line's number in a small rounded box.
 */
package com.daltadex.teams.ui.calls.incall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getSecondaryTextStyle

@Composable
fun MultilineBadge(lineNumber: Int) {
    Text(
        text = lineNumber.toString(),
        modifier = Modifier
            .background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSecondaryNormal, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp),
        style = getSecondaryTextStyle(WebexTeamsTheme.colors, FontSize.SMALL)
    )
}
