/*
 * A line of text followed by a link that runs an action (such as "Already have an account? sign
 * in"); the link takes taps only while enabled.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun HyperlinkActionView(
    modifier: Modifier = Modifier,
    infoText: String,
    linkText: String,
    isLinkEnabled: Boolean,
    onClickLinkAction: () -> Unit
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(infoText)
        TextButton(onClick = onClickLinkAction, enabled = isLinkEnabled) { Text(linkText) }
    }
}
