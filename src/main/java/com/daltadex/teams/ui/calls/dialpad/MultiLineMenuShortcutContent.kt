/*
 * Renders the newer caller ID shortcut bar from the caller line info in DialpadData, tagged with
 * the dial-out full-screen origin. Its caller ID action opens the multi-line menu destination.
 */
package com.daltadex.teams.ui.calls.dialpad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.DialpadData
import com.daltadex.teams.util.CallerIdShortcutHelper
import com.daltadex.teams.util.Origin

@Composable
internal fun MultiLineMenuShortcutContent(
    dialpadData: DialpadData,
    fragment: DialOutFullScreenFragment
) {
    CallerIdShortcutHelper.CallerIdShortcutBarNew(
        data = dialpadData.callerLineInfoShortcutData,
        currentGroup = Origin.DialOutFullScreenFragment,
        onNavigateToCallerId = remember(fragment) {
            {
                // Keyed on the fragment, so the same callback survives recomposition and is
                // rebuilt only when a different fragment is passed.
                fragment
                    .findNavController()
                    .navigate(DialOutFullScreenFragmentDirections.actionMultiLineMenuFragment())
            }
        }
    )
}
