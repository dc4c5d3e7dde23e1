/*
 * Themes the preferred dialing mode button and seeds its label holder from the fragment's dialpad
 * view model before composing the button.
 */
package com.daltadex.teams.ui.calls.dialpad

import androidx.compose.runtime.Composable
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlin.jvm.internal.Ref

@Composable
internal fun PreferredDialingModeThemeContent(
    fragment: DialOutFullScreenFragment,
) {
    val viewModel = fragment.dialpadViewModel
    // Shared with the button so its click handler can refresh the label.
    val observableButtonLabel = Ref.ObjectRef<String>().apply {
        // A new Ref is built on each composition here, so the label starts from the view model's
        // current value every time.
        element = viewModel.dialpadData.outgoingCallerModeLabel
    }
    WebexTeamsTheme(fragment.toolkitThemeType) {
        PreferredDialingModeButtonContent(observableButtonLabel, fragment)
    }
}
