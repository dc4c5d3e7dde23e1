/*
 * The preview content of the empty meetings view: the view as the Meetings tab shows it when the
 * list has no meetings, with the tab's heading, message and picture. The preview function in
 * EmptyMeetingsView.kt draws it inside the theme.
 */
package com.daltadex.teams.ui.meetings.views

import androidx.compose.runtime.Composable
import com.daltadex.teams.R

@Composable
internal fun emptyMeetingsViewPreviewContent() {
    EmptyMeetingsView(
        titleTextId = R.string.empty_meetings_header,
        infoTextId = R.string.empty_meetings_info,
        imageId = R.drawable.ic_empty_meetings
    )
}
