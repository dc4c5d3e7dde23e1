/*
 * The body of the pinned messages list's error dialog: the core's alert title and message, and its
 * OK button, which dismisses the dialog.
 */
package com.daltadex.teams.ui.messages.pins

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MessageAlert
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
internal fun ErrorDialogContent(errorAlert: MessageAlert?, onDismiss: () -> Unit) {
    val alert = errorAlert ?: return
    Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        WebexText.PrimaryText(text = alert.title, fontSize = FontSize.LARGE)
        WebexText.SecondaryText(text = alert.message, fontSize = FontSize.MEDIUM)
        WebexButton.PrimaryButton(onClick = onDismiss, text = alert.okButtonLabel, modifier = Modifier.align(Alignment.End))
    }
}
