/*
 * The confirmation after a report is sent: the core's title and text, and a close button. In
 * landscape on a phone the two sit side by side.
 */
package com.daltadex.teams.onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.FeedbackModel
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText

/**
 * The screen keeps no state of its own: it shows the model's success title and text, and closing
 * is left entirely to the caller through onClose.
 */
@Composable
fun SendFeedbackSuccessScreen(
    model: FeedbackModel,
    onClose: () -> Unit,
    modifier: Modifier,
    isLandscape: Boolean,
    isSettingsFlow: Boolean,
) {
    // The caller's modifier comes first and the 24 dp padding is applied inside it. In landscape
    // the content is pinned to the top; otherwise it is centred vertically in the space the
    // modifier gives.
    Column(
        modifier.padding(24.dp),
        verticalArrangement = if (isLandscape) Arrangement.Top else Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WebexText.PrimaryText(text = model.successTitle.text, fontSize = FontSize.LARGE)
        WebexText.SecondaryText(text = model.successText.text, modifier = Modifier.padding(top = 8.dp, bottom = 24.dp))
        // The close label comes from app resources, not from the core's model.
        Button(onClick = onClose) { Text(stringResource(R.string.onboarding_feedback_close)) }
    }
}
