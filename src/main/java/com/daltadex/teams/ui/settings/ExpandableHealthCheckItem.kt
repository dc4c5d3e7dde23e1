/*
 * Renders one health-check group as a collapsible row inside a lazy list. The header shows the
 * group title, an arrow and one status icon per item. Tapping anywhere on the column flips this
 * group's entry in expandedStates, a map shared by all groups and keyed by groupIndex. Because the
 * map is snapshot state, reading it during composition recomposes the arrow and the item list when
 * the flag changes. When the group is expanded, each item is drawn by the fragment's own
 * HealthCheckListItem composable.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal class ExpandableHealthCheckItem(
    private val groupIndex: Int,
    private val expandedStates: SnapshotStateMap<Int, Boolean>,
    private val group: HealthCheckerFragment.HealthCheckGroup,
    private val fragment: HealthCheckerFragment,
) {
    /**
     * Declared on LazyItemScope, so it can only be called from inside a lazy list item's content.
     */
    @Composable
    fun LazyItemScope.content() {
        // A missing key counts as collapsed, so the first tap on a group with no entry stores
        // true.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expandedStates[groupIndex] = !(expandedStates[groupIndex] ?: false) }
                .semantics {
                    // Marks the whole clickable column as a button for accessibility services.
                    role = Role.Button
                }
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // serviceNames maps a raw title to a string resource id, and a title with no entry is
            // shown unchanged. The arrow is rotated 180 degrees only while the flag is true.
            ListItem(
                headlineContent = {
                    WebexText.PrimaryText(
                        text = group.title.let { title ->
                            fragment.serviceNames[title]?.let { stringResource(it) } ?: title
                        },
                        style = FontSize.LARGE,
                    )
                },
                leadingContent = {
                    Icon(
                        painter = painterResource(com.daltadex.teams.palette.R.drawable.ic_arrow_down_regular),
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(
                                if (expandedStates[groupIndex] == true) 180f else 0f
                            )
                            .size(16.dp, 18.dp),
                        tint = WebexTeamsTheme.colors.listItemColors.listItemIcon
                    )
                },
                trailingContent = {
                    group.items.forEach {
                        // isSuccess is compared with true and false explicitly, so an item whose
                        // result is null adds no icon. For example, a group with two passes and
                        // one null result shows two checks.
                        if (it.isSuccess == true) {
                            Image(
                                painter = painterResource(R.drawable.ic_check_circle_green),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .padding(end = 4.dp)
                            )
                        }
                        if (it.isSuccess == false) {
                            Image(
                                painter = painterResource(R.drawable.ic_error_16_r1),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .padding(end = 4.dp)
                            )
                        }
                    }
                }
            )
            // Only an explicit true expands the group, so a missing or false entry hides the
            // items.
            if (expandedStates[groupIndex] == true) {
                // apply makes the fragment the receiver, so its HealthCheckListItem can be called
                // from here.
                group.items.forEach { item -> fragment.apply { HealthCheckListItem(item) } }
            }
        }
    }
}
