/*
 * Hosts the UI component gallery of the developer options: its home list (HomeScreen) and, behind
 * it, the demo screen of each route it names (the chip demo, and ComponentDemos.kt's). Nothing in
 * the developer options opens it, so it stands as a destination of the main graph.
 */
package com.daltadex.teams.ui.settings.developeroptions.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseSettingsFragment
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Hosts the gallery's own NavHost inside the base settings fragment's toolbar view.
 */
class ComponentGalleryFragment : BaseSettingsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = ComposeView(requireContext()).apply {
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    Surface {
                        // The controller is remembered, so it and its back stack survive
                        // recomposition of this content.
                        val navController = rememberNavController()
                        // HOME is the start destination, so the home list shows first. Every route
                        // the home list navigates to must be registered below, because navigating
                        // to an unregistered route throws.
                        NavHost(navController, startDestination = HOME) {
                            composable(HOME) { HomeScreen(navController) }
                            composable(Screen.Buttons.route) { ButtonComponent() }
                            composable(Screen.IconButtons.route) { IconButtonComponent() }
                            composable(Screen.Navigation.route) { NavigationComponent() }
                            composable(Screen.InputFields.route) { InputFieldComponent() }
                            composable(Screen.Options.route) { OptionComponent() }
                            composable(Screen.Banner.route) { BannerComponent() }
                            composable(Screen.Text.route) { TextComponent() }
                            composable(Screen.PopupMenu.route) { PopupMenuComponent() }
                            composable(Screen.Chip.route) { ChipComponent() }
                            composable(Screen.Label.route) { LabelComponent() }
                            composable(Screen.TextToken.route) { TextTokenComponent() }
                        }
                    }
                }
            }
        }
        injectToolbar(inflater, content)
        updateTitle(R.string.component_gallery)
        return viewWithTeamsToolbar
    }

    private companion object {
        /**
         * The start route's name. It differs from every Screen route, so it never clashes with a
         * demo.
         */
        const val HOME = "home"
    }
}
