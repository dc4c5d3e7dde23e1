/*
 * Shows the newer caller line shortcut bar on the search screen when the caller ID shortcut view
 * model holds line info, tagged with the SearchFragment origin; tapping the bar opens the
 * multi-line menu screen.
 */
package com.daltadex.teams.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.CallerLineInfoShortcutData
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.CallerIdShortcutHelper
import com.daltadex.teams.util.Origin

@Composable
internal fun MultiLineMenuShortcutContent(fragment: SearchFragment) {
    WebexTeamsTheme(fragment.toolkitThemeType) {
        val callerLineInfoShortcutData: CallerLineInfoShortcutData? =
            fragment.callerIdShortcutViewModel.callerLineInfoShortcutData.value
        // A null value renders nothing, which leaves only the empty theme wrapper.
        if (callerLineInfoShortcutData != null) {
            val shortcutOnClick = remember(fragment) {
                {
                    fragment.findNavController().navigate(
                        SearchFragmentDirections.actionMultiLineMenuFragment()
                    )
                }
            }
            // Unlike the caller ID bar, this variant takes an origin in place of the isRedS and
            // force-takeover flags.
            CallerIdShortcutHelper.CallerIdShortcutBarNew(
                callerLineInfoShortcutData = callerLineInfoShortcutData,
                origin = Origin.SearchFragment,
                shortcutOnClick = shortcutOnClick
            )
        }
    }
}
