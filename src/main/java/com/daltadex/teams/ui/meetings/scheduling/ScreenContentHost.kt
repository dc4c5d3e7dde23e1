/*
 * Composable wrapper that renders the fragment's ScreenContent each time it is invoked.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.runtime.Composable

internal class ScreenContentHost(private val fragment: MeetingSchedulerFragment) {
    @Composable
    operator fun invoke() {
        fragment.ScreenContent()
    }
}
