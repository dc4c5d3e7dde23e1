/*
 * Draws a ghost accent button whose text comes from the shared label holder and whose click opens
 * the preferred dialing mode screen.
 */
package com.daltadex.teams.ui.calls.dialpad

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import kotlin.jvm.internal.Ref

@Composable
internal fun PreferredDialingModeButtonContent(
    observableButtonLabel: Ref.ObjectRef<String>,
    fragment: DialOutFullScreenFragment
) {
    // Navigation runs before the label is re-read from the view model into the holder. The text
    // argument reads the holder only when this function composes.
    WebexButton.GhostAccentButton(
        onClick = {
            fragment
                .findNavController()
                .navigate(DialOutFullScreenFragmentDirections.actionPreferredDialingModeFragment())
            observableButtonLabel.element =
                fragment.dialpadViewModel.dialpadData.outgoingCallerModeLabel
        },
        text = observableButtonLabel.element,
    )
}
