/*
 * Draws a centered label whose text and color both come from a single integer index.
 * MultilineLabel turns the index into text, takes its color from getMultilineLabelColor, and
 * builds its style from getDefaultTextStyle using the theme colors, the chosen size and medium
 * weight. Line height and overflow pass through unchanged. The preview wraps an empty column in
 * the dark theme.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getDefaultTextStyle
import com.daltadex.teams.uitoolkit.theme.getLineHeight

/**
 * Multiline label built from WebexTeamsTheme typography and color.
 */
object WebexMultilineLabel {

    /**
     * Any Modifier that is passed in goes to Text unchanged. Overflow defaults to Clip, so text
     * that does not fit is cut off rather than ellipsized.
     */
    @Composable
    fun MultilineLabel(
        index: Int,
        modifier: Modifier = Modifier,
        size: FontSize = FontSize.MEDIUM,
        lineHeight: TextUnit = getLineHeight(LineHeight.MEDIUM),
        overflow: TextOverflow = TextOverflow.Clip
    ) {
        val color: Color = getMultilineLabelColor(index)
        // Worked cases: -2 gives "--", 0 gives empty text that still gets the slate color, and 7
        // gives "L7".
        val text = when {
            index < 0 -> "--"
            index == 0 -> ""
            else -> "L$index"
        }

        Text(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = TextAlign.Center,
            lineHeight = lineHeight,
            overflow = overflow,
            style = getDefaultTextStyle(
                WebexTeamsTheme.colors,
                size,
                fontWeight = FontWeight.Medium
            )
        )
    }

    // Team colors repeat every ten indices; negative indices use the secondary text color.
    @Composable
    fun getMultilineLabelColor(index: Int): Color {
        // Negatives must be handled first because Kotlin's % keeps the dividend's sign: -1 % 10 is
        // -1, which matches no team branch. Examples: 13 % 10 = 3 gives orange, and both 20 and 0
        // fall to slate.
        return when {
            index < 0 -> WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
            index % 10 == 1 -> WebexTeamsTheme.colors.themeTextColors.themeTextTeamMintNormal
            index % 10 == 2 -> WebexTeamsTheme.colors.themeTextColors.themeTextTeamCobaltNormal
            index % 10 == 3 -> WebexTeamsTheme.colors.themeTextColors.themeTextTeamOrangeNormal
            index % 10 == 4 -> WebexTeamsTheme.colors.themeTextColors.themeTextTeamPinkNormal
            index % 10 == 5 -> WebexTeamsTheme.colors.themeTextColors.themeTextTeamLimeNormal
            index % 10 == 6 -> WebexTeamsTheme.colors.themeTextColors.themeTextTeamCyanNormal
            index % 10 == 7 -> WebexTeamsTheme.colors.themeTextColors.themeTextTeamPurpleNormal
            index % 10 == 8 -> WebexTeamsTheme.colors.themeTextColors.themeTextTeamVioletNormal
            index % 10 == 9 -> WebexTeamsTheme.colors.themeTextColors.themeTextTeamGoldNormal
            else -> WebexTeamsTheme.colors.themeTextColors.themeTextTeamSlateNormal
        }
    }
}

@Preview
@Composable
fun WebexMultilineLabelPreview() {
    // Dark theme is chosen here, so any labels added to the column would take the dark-theme text
    // colors.
    WebexTeamsTheme(themeType = ThemeType.DARK) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

        }
    }
}
