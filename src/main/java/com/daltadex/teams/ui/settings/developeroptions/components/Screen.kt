/*
 * The routes of the UI component gallery's screens, one per demo that its home screen
 * (HomeScreen) lists; HomeScreen hands a route to the gallery's NavController.
 */
package com.daltadex.teams.ui.settings.developeroptions.components

sealed class Screen(val route: String) {
    data object Buttons : Screen("buttons")
    data object IconButtons : Screen("icon_buttons")
    data object Navigation : Screen("navigation")
    data object InputFields : Screen("input_fields")
    data object Options : Screen("options")
    data object Banner : Screen("banner")
    data object Text : Screen("text")
    data object PopupMenu : Screen("popup_menu")
    data object Chip : Screen("chip")
    data object Label : Screen("label")
    data object TextToken : Screen("text_token")
}
