/*
 * Draws an extra-large primary icon button with a play icon whose clicks go to the fragment's
 * handlePlayRecordingClick.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexIconButtonSize
import com.daltadex.teams.wrapper.R

internal class CallRecordingDetailsFragmentPlayButton(private val fragment: CallRecordingDetailsFragment) {
    @Composable
    operator fun invoke() {
        val play = com.daltadex.teams.R.drawable.ic_play
        // stringResource resolves against the composition's current configuration, so the
        // description follows locale changes without going through the fragment.
        val playDescription = stringResource(R.string.LS_PlayRecordingAction)

        WebexButton.PrimaryIconButton(
            icon = play,
            size = WebexIconButtonSize.XX_LARGE,
            contentDescription = playDescription,
            onClick = fragment::handlePlayRecordingClick
        )
    }
}
