/*
 * Applies the fragment's toolkitThemeType around the banner, so the banner reads its theme values
 * from that fragment's chosen theme.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.runtime.Composable

import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal class CallRecordingDetailsFragmentThemedBanner(
    private val fragment: CallRecordingDetailsFragment,
) {
    @Composable
    operator fun invoke() {
        WebexTeamsTheme(fragment.toolkitThemeType) {
            CallRecordingDetailsFragmentBanner(fragment)()
        }
    }

}
