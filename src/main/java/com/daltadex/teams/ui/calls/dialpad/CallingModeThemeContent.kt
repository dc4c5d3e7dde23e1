/*
 * Applies the fragment's toolkit theme type through WebexTeamsTheme and renders the calling-mode
 * shortcut bar inside it, passing the caller ID data straight through.
 */
package com.daltadex.teams.ui.calls.dialpad

import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.CallerIdData
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Composable
internal fun CallingModeThemeContent(
    fragment: DialOutFullScreenFragment,
    data: CallerIdData,
) {
    WebexTeamsTheme(fragment.toolkitThemeType) {
        CallingModeShortcutContent(data, fragment)
    }
}
