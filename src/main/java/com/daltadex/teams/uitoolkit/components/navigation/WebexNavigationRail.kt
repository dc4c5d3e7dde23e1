/*
 * The side navigation rail of wide screens and its items: a header (the self avatar), a body (the
 * floating action button) and the items, each an icon with an optional badge or warning mark and
 * a label, in the navigation colours.
 */
package com.daltadex.teams.uitoolkit.components.navigation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.theme.colors.BottomNavigationColors

/**
 * The rail for wide screens; it uses the same NavigationIcon as the bar, so badges and warning
 * marks follow the same rules.
 */
object WebexNavigationRail {
    @Composable
    fun PrimaryNavigationRail(
        header: @Composable ColumnScope.() -> Unit,
        body: @Composable () -> Unit,
        footer: @Composable ColumnScope.() -> Unit,
    ) {
        // Header, a 16 dp gap and then body all go into the rail's header slot, so they sit above
        // the items in that order.
        NavigationRail(
            header = {
                header()
                Spacer(Modifier.height(16.dp))
                body()
            }
        ) {
            // The footer is the rail's main column, below the header slot; this is where the rail
            // items are placed.
            footer()
        }
    }
}

/**
 * Unlike the bar item it has no RowScope receiver, because rail items stack in the rail's column.
 */
@Composable
fun WebexNavigationRailItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    label: String,
    badgeText: String?,
    showWarningIndicator: Boolean,
    @DrawableRes warningIcon: Int,
    navigationConfig: BottomNavigationColors,
    contentDescription: String,
    badgeContentDescription: String?,
) {
    // The colour mapping matches the bar item's, but the label here is a plain Text with no
    // single-line or width limits.
    NavigationRailItem(
        modifier = modifier,
        selected = selected,
        onClick = onClick,
        icon = { NavigationIcon(icon, contentDescription, badgeText, badgeContentDescription, showWarningIndicator, warningIcon) },
        label = { Text(label) },
        colors = NavigationRailItemDefaults.colors(
            selectedIconColor = navigationConfig.bottomNavigationSelectedIcon,
            selectedTextColor = navigationConfig.bottomNavigationSelectedIcon,
            unselectedIconColor = navigationConfig.bottomNavigationUnselectedText,
            unselectedTextColor = navigationConfig.bottomNavigationUnselectedText,
        )
    )
}
