/*
 * Hosts the UI component gallery of the developer options: its home list (HomeScreen) and, behind
 * it, the demo screens its routes name that the program holds (the chip demo). Nothing in the
 * developer options opens it, so it stands as a destination of the main graph.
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

class ComponentGalleryFragment : BaseSettingsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = ComposeView(requireContext()).apply {
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    Surface {
                        val navController = rememberNavController()
                        NavHost(navController, startDestination = HOME) {
                            composable(HOME) { HomeScreen(navController) }
                            composable(Screen.Chip.route) { ChipComponent() }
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
        const val HOME = "home"
    }
}
