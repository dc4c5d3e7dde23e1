/*
 * Composes a themed caller-ID shortcut bar whose link navigates to the calling mode destination,
 * shown only when the dual-persona view model holds shortcut info.
 */
package com.daltadex.teams.ui.calls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.util.CallerIdShortcutHelper

internal class CallingModeToolbarContent(private val fragment: CallPagesFragment) {
    @Composable
    fun Content() {
        com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme(themeType = fragment.toolkitThemeType) {
            val shortcutData = fragment.dualPersonaViewModel.callerIdShortcutInfo.value
            shortcutData?.let {
                // Remembered per fragment so the click lambda keeps its identity across
                // recompositions instead of being rebuilt each time.
                val linkClick = remember(fragment) {
                    {
                        fragment.findNavController().navigate(CallPagesFragmentDirections.actionCallingModeFragment())
                    }
                }
                CallerIdShortcutHelper.CallerIdShortcutBar(shortcutData = it,
                    isFromCallPageFragment = true, shouldShowFreeVersion = true, linkClick)
            }
        }
    }
}
