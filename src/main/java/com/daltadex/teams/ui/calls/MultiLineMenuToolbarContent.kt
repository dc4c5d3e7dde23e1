/*
 * Composes a themed shortcut bar for the caller line data held by the caller-ID shortcut view
 * model, tagged with the call-pages origin; tapping its link navigates to the multi-line menu
 * destination. Nothing is drawn while that data is null.
 */
package com.daltadex.teams.ui.calls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.util.CallerIdShortcutHelper
import com.daltadex.teams.util.Origin

internal class MultiLineMenuToolbarContent(private val fragment: CallPagesFragment) {
    @Composable
    fun Content() {
        com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme(themeType = fragment.toolkitThemeType) {
            val shortcutData = fragment.callerIdShortcutViewModel.callerLineInfoShortcutData.value
            shortcutData?.let {
                // Keyed on the fragment so one click lambda survives recompositions.
                val linkClick = remember(fragment) {
                    {
                        fragment.findNavController()
                            .navigate(CallPagesFragmentDirections.actionMultiLineMenuFragment())
                    }
                }
                CallerIdShortcutHelper.CallerIdShortcutBarNew(
                    line = it,
                    origin = Origin.CallPagesFragment,
                    linkClick
                )
            }
        }
    }
}
