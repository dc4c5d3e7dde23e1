/*
 * Shows the caller ID shortcut bar on the search screen when the dual persona view model has
 * caller ID data, and tapping the bar navigates to the calling mode screen.
 */
package com.daltadex.teams.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.CallerIdData
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.CallerIdShortcutHelper

@Composable
internal fun CallingModeShortcutContent(fragment: SearchFragment) {
    WebexTeamsTheme(fragment.toolkitThemeType) {
        val callerIdData: CallerIdData? = fragment.dualPersonaViewModel.callerIdShortcutInfo.value
        // When the value is null, the theme wraps nothing and no bar is drawn.
        if (callerIdData != null) {
            // remember runs only inside the non-null branch, so the click lambda is created once
            // data is present and is kept for as long as the fragment stays the same.
            val shortcutOnClick = remember(fragment) {
                {
                    fragment.findNavController().navigate(
                        SearchFragmentDirections.actionCallingModeFragment()
                    )
                }
            }
            CallerIdShortcutHelper.CallerIdShortcutBar(
                callerIdShortcutData = callerIdData,
                isRedS = false,
                enableForceTakeover = true,
                shortcutOnClick = shortcutOnClick
            )
        }
    }
}
