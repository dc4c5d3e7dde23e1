/*
 * Lays out the body of an error dialog from an optional message alert: a bold title, the message
 * text and a dismiss button at the bottom right. A null alert or any null field shows as empty
 * text, and tapping the button only calls the caller's onDismiss.
 */
package com.daltadex.teams.ui.messages.pins

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
internal fun ErrorDialogBody(
    errorAlert: MessageAlert?,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier.padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        WebexText.PrimaryText(
            fontWeight = FontWeight.Bold,
            fontSize = FontSize.XLARGE,
            text = errorAlert?.title.orEmpty()
        )
        WebexText.SecondaryText(
            fontSize = FontSize.LARGE,
            text = errorAlert?.message.orEmpty()
        )
        // The weighted spacer takes all leftover column height, so the button sits at the bottom
        // when the dialog is taller than its text.
        Spacer(modifier = Modifier.weight(1f))
        WebexButton.GhostAccentButton(
            modifier = Modifier.align(Alignment.End),
            text = errorAlert?.okButtonLabel.orEmpty(),
            onClick = onDismiss
        )
    }
}
