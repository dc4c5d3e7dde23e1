/*
 * The toolkit's tabs: a row of tabs with an indicator under the selected one, and a text tab.
 */
package com.daltadex.teams.uitoolkit.components.tabs

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getDefaultTextStyle
import com.daltadex.teams.uitoolkit.components.FontSize

object WebexTabRow {
    @Composable
    fun PrimaryTabRow(
        selectedTabIndex: Int,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = modifier,
            containerColor = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal,
            contentColor = WebexTeamsTheme.colors.tabColors.tabSelectedText,
            tabs = content,
        )
    }

    /** One tab of a [PrimaryTabRow] whose text the caller draws. */
    @Composable
    fun Tab(selected: Boolean, onClick: () -> Unit, text: @Composable () -> Unit, modifier: Modifier = Modifier) {
        val colors = WebexTeamsTheme.colors.tabColors
        androidx.compose.material3.Tab(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            selectedContentColor = colors.tabSelectedText,
            unselectedContentColor = colors.tabUnselectedText,
            text = text,
        )
    }
}

object WebexTab {
    @Composable
    fun PrimaryTabWithText(
        selected: Boolean,
        onClick: () -> Unit,
        text: String,
        modifier: Modifier = Modifier,
    ) {
        val colors = WebexTeamsTheme.colors.tabColors
        Tab(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            selectedContentColor = colors.tabSelectedText,
            unselectedContentColor = colors.tabUnselectedText,
            text = {
                Text(text = text, maxLines = 1, overflow = TextOverflow.Ellipsis,
                    style = getDefaultTextStyle(WebexTeamsTheme.colors, FontSize.MEDIUM).copy(color = androidx.compose.ui.graphics.Color.Unspecified))
            },
        )
    }
}
