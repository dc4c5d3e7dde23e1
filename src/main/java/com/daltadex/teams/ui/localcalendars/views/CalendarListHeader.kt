/*
 * The parts of the device calendar list around the calendars: the header, a switch that shows or
 * hides the device calendar's events among the meetings, and the footer that says what the choice
 * does (shown while the calendars are on).
 */
package com.daltadex.teams.ui.localcalendars.views

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
fun calendarListHeader(shouldShowCalendars: Boolean, onDeviceToggleStateChanged: (Boolean) -> Unit) {
    WebexListItem.SwitchListItem(
        title = stringResource(R.string.calendar_list_show_device_calendar),
        checked = shouldShowCalendars,
        onCheckedChange = onDeviceToggleStateChanged,
    )
}

@Composable
fun calendarListFooter(shouldShowCalendars: Boolean) {
    if (shouldShowCalendars) {
        WebexText.SecondaryText(
            text = stringResource(R.string.calendar_list_footer),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}
