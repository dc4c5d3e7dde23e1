/*
 * Keeps a single composable lambda that renders a large join-style button with a forward icon, a
 * localized transfer label and accessibility text. Tapping it does not act directly; it dispatches
 * through the handler map kept on InCallControlsAudioMode.
 */
package com.daltadex.teams.ui.calls.incall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.daltadex.scf.commonhead.models.ButtonControlType
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexButtonSize
import com.daltadex.teams.wrapper.R
import com.daltadex.teams.palette.R as PaletteR

@Suppress("ObjectPropertyName", "ClassName")
internal object ComposableSingletonsInCallControlsAudioMode {
    // Button that completes a pending call transfer
    internal val completeTransferButtonContent: @Composable () -> Unit = {
        WebexButton.JoinButtonWithIcon(
            icon = PaletteR.drawable.ic_next_bold,
            text = stringResource(R.string.LS_Transfer),
            size = WebexButtonSize.LARGE,
            contentDescription = stringResource(R.string.LS_TransferNowA11yLabel),
            onClick = remember {
                {
                    // The handler is looked up at tap time, so whichever handler is registered for
                    // CompleteTransfer at that moment runs; with no entry the tap does nothing.
                    // remember keeps one click lambda across recompositions.
                    InCallControlsAudioMode.onClickHandlerMap[ButtonControlType.CompleteTransfer]?.invoke()
                }
            },
            testTag = "CompleteTransfer"
        )
    }
}
