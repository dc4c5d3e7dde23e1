/*
 * Shows the empty-state background by delegating to BackgroundEmptyViewContent, returning Unit.
 */
package com.daltadex.teams.ui.meetings

import androidx.compose.runtime.Composable

@Composable
private fun MeetingsFragment.SetupBackgroundEmptyViewContent(

) {
        return BackgroundEmptyViewContent()
}
