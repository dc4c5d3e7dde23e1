/*
 * Always shows the dual persona shortcut bar, passing it the view model itself so the bar reads
 * its own data, and navigates to the preferred dialing mode screen on tap.
 */
package com.daltadex.teams.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.util.CallerIdShortcutHelper

@Composable
internal fun PreferredDialingModeShortcutContent(fragment: SearchFragment) {
    // No toolkit theme wrapper is applied here, unlike the other shortcut contents.
    val dualPersonaViewModel = fragment.dualPersonaViewModel
    val shortcutOnClick = remember(fragment) {
        {
            fragment.findNavController().navigate(
                SearchFragmentDirections.actionPreferredDialingModeFragment()
            )
        }
    }
    CallerIdShortcutHelper.DualPersonaShortcutBar(
        dualPersonaViewModel = dualPersonaViewModel,
        isRedS = false,
        enableForceTakeover = true,
        shortcutOnClick = shortcutOnClick
    )
}
