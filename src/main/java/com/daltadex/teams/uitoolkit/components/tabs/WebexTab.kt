/*
 * The toolkit's tabs: a row of tabs with an indicator under the selected one, and a text tab. The row
 * gives its tabs equal shares of its width; where the widest tab's whole label needs more than its
 * share, the row scrolls and each tab takes its own width.
 */
package com.daltadex.teams.uitoolkit.components.tabs

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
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
        val containerColor = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidPrimaryNormal
        val contentColor = WebexTeamsTheme.colors.tabColors.tabSelectedText
        SubcomposeLayout(modifier) { constraints ->
            // The tabs are measured once unseen (no semantics) to learn their widest whole label.
            val fits = subcompose(false) { Layout(content, Modifier.clearAndSetSemantics {}, WidestTabTimesCount) }
                .all { it.maxIntrinsicWidth(constraints.maxHeight) <= constraints.maxWidth }
            val row = subcompose(true) {
                if (fits) TabRow(selectedTabIndex, Modifier, containerColor, contentColor, tabs = content)
                else ScrollableTabRow(selectedTabIndex, Modifier, containerColor, contentColor, edgePadding = 0.dp, tabs = content)
            }.map { it.measure(constraints) }
            layout(row.maxOf { it.width }, row.maxOf { it.height }) { row.forEach { it.place(0, 0) } }
        }
    }

    /** Lays out nothing; its width is what a fixed row needs: its widest tab's, once per tab. */
    private val WidestTabTimesCount = object : MeasurePolicy {
        override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints) = layout(0, 0) {}
        override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int) =
            (measurables.maxOfOrNull { it.maxIntrinsicWidth(height) } ?: 0) * measurables.size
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
