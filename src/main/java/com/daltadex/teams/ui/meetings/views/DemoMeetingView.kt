/*
 * The first-time meetings tab's offer to try a meeting on one's own, in a stacked layout
 * (DemoMeetingView) and a side by side one for wide, short windows (DemoMeetingExpandedWidthView):
 * a title, a line on what it does, and the button that starts it.
 */
package com.daltadex.teams.ui.meetings.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
fun DemoMeetingView(onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        DemoMeetingTexts()
        WebexButton.PrimaryButton(onClick = onClick, text = stringResource(R.string.meetings_demo_meeting_start))
    }
}

@Composable
fun DemoMeetingExpandedWidthView(onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Column(Modifier.weight(1f)) { DemoMeetingTexts() }
        WebexButton.PrimaryButton(onClick = onClick, text = stringResource(R.string.meetings_demo_meeting_start))
    }
}

@Composable
private fun DemoMeetingTexts() {
    WebexText.PrimaryText(text = stringResource(R.string.meetings_demo_meeting_title), fontSize = FontSize.LARGE)
    WebexText.SecondaryText(text = stringResource(R.string.meetings_demo_meeting_info))
}
