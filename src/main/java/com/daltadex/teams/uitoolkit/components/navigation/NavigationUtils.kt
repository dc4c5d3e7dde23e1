/*
 * Helpers of the main navigation: the bar and rail colours that the theme gives, and the rail's
 * floating action button, which opens its menu of entries when it has any.
 */
package com.daltadex.teams.uitoolkit.components.navigation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.BottomNavigationColors
import com.daltadex.teams.uitoolkit.theme.colors.WebexTeamsColors

/**
 * Shared by the bar and the rail: the colour lookup and the FAB that heads the rail.
 */
object NavigationUtils {

    /** One entry of the FAB's menu. */
    data class FabMenuItem(@DrawableRes val icon: Int, val label: String, val onClick: () -> Unit)

    /**
     * Returns the theme's bottom navigation colours unchanged; the bar and rail items both read
     * their selected and unselected colours from this type.
     */
    fun getDefaultNavigationColors(colors: WebexTeamsColors): BottomNavigationColors = colors.bottomNavigationColors

    @Composable
    fun NavigationFab(@DrawableRes icon: Int, label: String, menuItems: List<FabMenuItem>) {
        // Whether the menu is open lives in remembered state, so it lasts across recompositions
        // and starts closed each time the FAB enters composition.
        var expanded by remember { mutableStateOf(false) }
        val colors = WebexTeamsTheme.colors.fabMenuColors
        // The Box gives the DropdownMenu the FAB as its anchor, so the menu opens next to the
        // button.
        Box {
            // With an empty menuItems list a click changes nothing; otherwise each click toggles
            // the menu open or shut.
            FloatingActionButton(
                onClick = { if (menuItems.isNotEmpty()) expanded = !expanded },
                containerColor = colors.fabMenuBackground
            ) {
                // The label is used only as the icon's spoken description; it is not drawn.
                Icon(painterResource(icon), contentDescription = label)
            }
            // A tap outside the menu or a back press closes it.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Each entry closes the menu first and then runs its own action, so the action
                // starts with the menu already closed.
                menuItems.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(item.label) },
                        leadingIcon = { Icon(painterResource(item.icon), contentDescription = null) },
                        onClick = { expanded = false; item.onClick() }
                    )
                }
            }
        }
    }
}
