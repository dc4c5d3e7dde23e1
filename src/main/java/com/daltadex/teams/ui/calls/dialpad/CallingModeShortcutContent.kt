/*
 * Renders a caller ID shortcut bar from CallerIdData with no primary background and actions
 * disallowed. Its navigate callback sends the fragment's nav controller to the calling-mode
 * destination.
 */
package com.daltadex.teams.ui.calls.dialpad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.CallerIdData
import com.daltadex.teams.util.CallerIdShortcutHelper

@Composable
internal fun CallingModeShortcutContent(
    data: CallerIdData,
    fragment: DialOutFullScreenFragment,
) {
    CallerIdShortcutHelper.CallerIdShortcutBar(
        data = data,
        hasPrimaryBackground = false,
        isActionAllowed = false,
        onNavigateToCallingMode = remember(fragment) {
            {
                // The lambda is remembered per fragment, so recompositions keep passing the same
                // callback instance until the fragment changes.
                fragment
                    .findNavController()
                    .navigate(
                        DialOutFullScreenFragmentDirections.actionCallingModeFragment()
                    )
            }
        },
    )
}
