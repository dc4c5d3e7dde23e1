/*
 * Wraps the multi-line menu shortcut in WebexTeamsTheme using the fragment's toolkit theme type,
 * and hands over the fragment and its dialpad data unchanged.
 */
package com.daltadex.teams.ui.calls.dialpad

import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.DialpadData
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Composable
internal fun MultiLineMenuThemeContent(
    fragment: DialOutFullScreenFragment,
    dialpadData: DialpadData,
) {
    WebexTeamsTheme(fragment.toolkitThemeType) {
        MultiLineMenuShortcutContent(dialpadData, fragment)
    }
}
