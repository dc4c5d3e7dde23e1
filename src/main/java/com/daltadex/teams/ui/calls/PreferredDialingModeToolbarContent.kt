/*
 * Composes a themed dual-persona shortcut bar fed by the fragment's dual-persona view model, whose
 * link navigates to the preferred dialing mode destination. Unlike the caller-ID bars it has no
 * null guard here; the view model itself is handed to the bar.
 */
package com.daltadex.teams.ui.calls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.util.CallerIdShortcutHelper

internal class PreferredDialingModeToolbarContent(private val fragment: CallPagesFragment) {

    @Composable
    fun Content() {
        com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme(themeType = fragment.toolkitThemeType) {
            val linkClick = remember(fragment) {
                {
                    fragment.findNavController().navigate(CallPagesFragmentDirections.actionPreferredDialingModeFragment())
                }
            }

            CallerIdShortcutHelper.DualPersonaShortcutBar(
                msViewModel = fragment.dualPersonaViewModel,
                isFromCallPageFragment = true, shouldShowFreeVersion = true, navigateToCallingMode = linkClick
            )
        }
    }
}
