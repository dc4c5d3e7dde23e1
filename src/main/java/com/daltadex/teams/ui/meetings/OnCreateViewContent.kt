/*
 * Renders the meeting list as the fragment's view by delegating to MeetingListViewContent.
 */
package com.daltadex.teams.ui.meetings

import androidx.compose.runtime.Composable

@Composable
private fun MeetingsFragment.OnCreateViewContent() {
        MeetingListViewContent()
}
