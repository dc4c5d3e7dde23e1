/*
 * The prompt to connect the device calendar, in two layouts: stacked (ConnectCalendarView, its
 * side margins wider on medium and expanded widths) and side by side for wide, short windows
 * (ConnectCalendarExpandedWidthView). Each has a title, a line on why, the connect button and,
 * when the meetings list is behind it (isMeetVittoryDesign), a "maybe later" button.
 */
package com.daltadex.teams.ui.meetings.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText

/**
 * Stacked prompt: the texts above the buttons, centered, with 8dp between items.
 */
@Composable
fun ConnectCalendarView(
    isMeetVittoryDesign: Boolean,
    windowSizeClass: WindowWidthSizeClass,
    onConnect: () -> Unit,
    onMayBeLater: () -> Unit,
) {
    // Compact width gets 16dp side margins; Medium and Expanded both get 48dp.
    val margin = if (windowSizeClass == WindowWidthSizeClass.Compact) 16.dp else 48.dp
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = margin, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Both layouts use the same texts and buttons composables, so a change to either shows in
        // both layouts.
        ConnectCalendarTexts()
        ConnectCalendarButtons(isMeetVittoryDesign, onConnect, onMayBeLater)
    }
}

@Composable
fun ConnectCalendarExpandedWidthView(
    isMeetVittoryDesign: Boolean,
    onConnect: () -> Unit,
    onMayBeLater: () -> Unit,
) {
    // Takes no size class; it always uses 48dp side margins, as the stacked view does at
    // non-compact widths.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // weight(1f) gives the texts all the width the button column leaves, so the buttons keep
        // their natural width at the row's end.
        Column(Modifier.weight(1f)) { ConnectCalendarTexts() }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            ConnectCalendarButtons(isMeetVittoryDesign, onConnect, onMayBeLater)
        }
    }
}

/**
 * Emits its two texts with no container of its own, so the caller's Column or Row lays them out
 * and spaces them.
 */
@Composable
private fun ConnectCalendarTexts() {
    WebexText.PrimaryText(text = stringResource(R.string.meetings_connect_calendar_title), fontSize = FontSize.LARGE)
    WebexText.SecondaryText(text = stringResource(R.string.meetings_connect_calendar_info))
}

@Composable
private fun ConnectCalendarButtons(isMeetVittoryDesign: Boolean, onConnect: () -> Unit, onMayBeLater: () -> Unit) {
    WebexButton.PrimaryButton(onClick = onConnect, text = stringResource(R.string.meetings_connect_calendar))
    // Without the flag only the connect button is drawn, so onMayBeLater is never called.
    if (isMeetVittoryDesign) {
        WebexButton.GhostButton(onClick = onMayBeLater, text = stringResource(R.string.meetings_maybe_later))
    }
}
