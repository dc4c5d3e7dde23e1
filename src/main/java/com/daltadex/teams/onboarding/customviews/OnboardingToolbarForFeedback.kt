/*
 * The toolbar of the report-an-issue form: the cancel icon (drawn enabled or disabled, or not at
 * all), the title, and the send button, which shows a small spinner while the report is sent. Also
 * the icon and description of each feedback icon type.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.FeedbackIconType
import com.daltadex.scf.commonhead.models.FeedbackItemVisibility
import com.daltadex.scf.commonhead.models.FeedbackTextItem
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText

/**
 * Every type gives the same close icon, so the argument does not change the result.
 */
@DrawableRes
fun getNavIconForFeedback(type: FeedbackIconType): Int = R.drawable.close_32

@StringRes
fun getNavIconContentForFeedback(type: FeedbackIconType): Int = R.string.onboarding_feedback_close

@Composable
fun OnboardingToolbarForFeedback(
    cancelVisibility: FeedbackItemVisibility,
    cancelIconType: FeedbackIconType,
    onCancel: () -> Unit,
    title: String,
    sendButton: FeedbackTextItem,
    onSend: () -> Unit,
    sendEnabled: Boolean,
    loading: Boolean,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // A hidden cancel icon takes no room, so the title starts at the row's edge.
        if (cancelVisibility != FeedbackItemVisibility.Hide) {
            // Only Show_Enabled takes taps; any other shown state draws the disabled icon on a
            // button that ignores taps.
            val enabled = cancelVisibility == FeedbackItemVisibility.Show_Enabled
            IconButton(onClick = onCancel, enabled = enabled) {
                // Each helper returns a composable, which is called at once to draw the icon
                // inside the button.
                if (enabled) OnboardingToolbarForFeedbackNavIconEnabled(cancelIconType)() else OnboardingToolbarForFeedbackNavIconDisabled(cancelIconType)()
            }
        }
        // weight(1f) gives the title all the width the other items leave, which pushes the send
        // slot to the end of the row.
        WebexText.PrimaryText(text = title, modifier = Modifier.weight(1f).padding(start = 8.dp), fontSize = FontSize.LARGE)
        // While loading, the spinner takes the send slot whatever the send button's visibility is,
        // so no send button can be tapped until loading ends.
        if (loading) {
            CircularProgressIndicator(Modifier.size(24.dp).padding(end = 8.dp))
        } else if (sendButton.itemVisibility != FeedbackItemVisibility.Hide) {
            // The button's visibility only decides whether it is drawn. Taps and the text's
            // enabled look both follow sendEnabled, so Show_Disabled alone does not disable the
            // button.
            TextButton(onClick = onSend, enabled = sendEnabled) { WebexText.PrimaryText(text = sendButton.text, enabled = sendEnabled) }
        }
    }
}
