/*
 * Wraps the fragment's GoToSpaceFooter in the fragment's toolkit theme and draws nothing when
 * shouldShow is false.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.compose.runtime.Composable
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal class GoToSpaceThemedContent(val fragment: MessageFragment) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(shouldShow: Boolean) {
        if (shouldShow) {
            WebexTeamsTheme(fragment.toolkitThemeType) {
                fragment.GoToSpaceFooter()
            }
        }
    }
}
