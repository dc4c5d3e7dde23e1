/*
 * Builds a scrolling menu of developer-option entries, one per UI component demo. Tapping an entry
 * hands that entry's Screen route to the NavController, so the NavController owns all navigation
 * and this screen keeps no state of its own.
 */
package com.daltadex.teams.ui.settings.developeroptions.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.daltadex.teams.uitoolkit.components.WebexListItem

@Composable
fun HomeScreen(navController: NavController) {
    // rememberScrollState keeps the scroll offset across recompositions, and verticalScroll lets
    // all eleven rows scroll when they are taller than the screen; items are drawn top to bottom
    // in call order.
    Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Each click calls navigate with a route string, which by default pushes that destination
        // onto the back stack, so Back returns to this list.
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable { navController.navigate(Screen.Buttons.route) }, title = "Buttons"
        )
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable { navController.navigate(Screen.IconButtons.route) }, title = "Icon Buttons"
        )
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable { navController.navigate(Screen.Navigation.route) }, title = "Navigation"
        )
        // Titles need not match route names: "EditText" opens InputFields.
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable { navController.navigate(Screen.InputFields.route) }, title = "EditText"
        )
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable { navController.navigate(Screen.Options.route) }, title = "Choices/Progress"
        )
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable { navController.navigate(Screen.Banner.route) }, title = "Banner"
        )
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable { navController.navigate(Screen.Text.route) }, title = "Text"
        )
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable { navController.navigate(Screen.PopupMenu.route) }, title = "Popup Menu"
        )
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable { navController.navigate(Screen.Chip.route) }, title = "Chip"
        )
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable { navController.navigate(Screen.Label.route) }, title = "Label"
        )
        // Adding a demo means adding a Screen entry and another item in the same pattern.
        WebexListItem.StandardListItem(
            modifier = Modifier.clickable { navController.navigate(Screen.TextToken.route) }, title = "Text Token"
        )
    }
}
