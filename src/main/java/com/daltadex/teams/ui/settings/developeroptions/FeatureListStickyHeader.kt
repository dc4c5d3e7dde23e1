/*
 * Draws a tappable header row for one section of the feature list, identified by its title. The
 * section's open or closed state lives in a shared snapshot map, so any composable reading that
 * map recomposes when a tap changes it.
 */
package com.daltadex.teams.ui.settings.developeroptions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.R
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * A title with no entry in the map counts as collapsed, so the first tap on a new section stores
 * true.
 */
@Composable
internal fun LazyItemScope.FeatureListStickyHeader(
    parentTitle: String,
    expandedState: SnapshotStateMap<String, Boolean>
) {
    // The click handler is remembered per map and title, so the same lambda is reused across
    // recompositions unless either of them changes.
    ListItem(
        modifier = Modifier
            .testTag(parentTitle)
            .fillMaxWidth()
            .background(webexColors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal)
            .clickable(
                onClick = remember(expandedState, parentTitle) {
                    {
                        // Flip this section between expanded and collapsed
                        expandedState[parentTitle] = !(expandedState[parentTitle] ?: false)
                    }
                }
            ),
        headlineContent = { FeatureListTitle(title = parentTitle) },
        leadingContent = {
            Icon(
                painter = painterResource(
                    if (expandedState[parentTitle] == true) {
                        // The up arrow and the "Collapse" description show only when the entry is
                        // exactly true.
                        R.drawable.ic_arrow_up_bold
                    } else {
                        // Both false and missing entries land here, showing the down arrow and
                        // "Expand".
                        R.drawable.ic_arrow_down_bold
                    }
                ),
                tint = WebexTeamsTheme.colors.labelColors.labelSecondaryText,
                contentDescription = if (expandedState[parentTitle] == true) {
                    "Collapse"
                } else {
                    "Expand"
                },
                modifier = Modifier.size(16.dp)
            )
        }
    )
}
