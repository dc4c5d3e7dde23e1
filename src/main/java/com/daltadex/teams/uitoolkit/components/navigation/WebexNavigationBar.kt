/*
 * The bottom navigation bar and its items: an icon with an optional count badge or warning mark,
 * and a label, in the bar's colours for the selected and the other items.
 */
package com.daltadex.teams.uitoolkit.components.navigation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp
import com.daltadex.teams.uitoolkit.theme.colors.BottomNavigationColors

/**
 * Wraps Material's NavigationBar; the items below supply the bar's colours themselves.
 */
object WebexNavigationBar {
    @Composable
    fun PrimaryNavigationBar(navigationConfig: BottomNavigationColors, content: @Composable RowScope.() -> Unit) {
        // The content runs in the bar's RowScope, where each WebexNavigationBarItem is placed.
        NavigationBar(content = content)
    }
}

/**
 * The RowScope receiver is needed because Material's NavigationBarItem is a RowScope extension
 * that takes an equal share of the bar's width.
 */
@Composable
fun RowScope.WebexNavigationBarItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    @DrawableRes warningIcon: Int,
    showWarningIndicator: Boolean,
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    label: String,
    badgeText: String?,
    navigationConfig: BottomNavigationColors,
    contentDescription: String,
    badgeContentDescription: String?,
) {
    // The label may grow past the item's share (unbounded width) and stays on one unwrapped line
    // with no extra letter spacing. The selected icon and text both take the selected icon colour,
    // and the unselected icon and text both take the unselected text colour.
    NavigationBarItem(
        modifier = modifier,
        selected = selected,
        onClick = onClick,
        icon = { NavigationIcon(icon, contentDescription, badgeText, badgeContentDescription, showWarningIndicator, warningIcon) },
        label = { Text(label, Modifier.wrapContentWidth(unbounded = true), letterSpacing = 0.sp, maxLines = 1, softWrap = false) },
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = navigationConfig.bottomNavigationSelectedIcon,
            selectedTextColor = navigationConfig.bottomNavigationSelectedIcon,
            unselectedIconColor = navigationConfig.bottomNavigationUnselectedText,
            unselectedTextColor = navigationConfig.bottomNavigationUnselectedText,
        )
    )
}

/** The item's icon, with the count badge, or the warning mark when the item shows one. */
@Composable
internal fun NavigationIcon(
    @DrawableRes icon: Int,
    contentDescription: String,
    badgeText: String?,
    badgeContentDescription: String?,
    showWarningIndicator: Boolean,
    @DrawableRes warningIcon: Int,
) {
    // The badge slot holds at most one mark, chosen by the when below; with no warning and a null
    // badgeText it stays empty and only the icon shows.
    BadgedBox(badge = {
        when {
            // The warning wins over the count, but only when a real drawable is given; with
            // warningIcon -1 the count badge can still appear. Unspecified tint keeps the
            // drawable's own colours.
            showWarningIndicator && warningIcon != -1 ->
                Icon(painterResource(warningIcon), contentDescription = null, tint = Color.Unspecified)
            // The badge's spoken description is set only when one is given; without it the badge
            // text is read as it stands.
            badgeText != null ->
                Badge(modifier = Modifier.semantics { badgeContentDescription?.let { this.contentDescription = it } }) { Text(badgeText) }
        }
    }) {
        // An empty description becomes null, so the icon has no spoken text and the item's label
        // describes it.
        Icon(painterResource(icon), contentDescription = contentDescription.ifEmpty { null })
    }
}
