/*
 * Shows MeetingSummaryEditNotesScreen with the fragment as receiver. It passes the fragment's
 * content view model and the showDialog flag that was fixed when this object was built.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.daltadex.teams.ui.meetingrecap.MeetingContentViewData

class MeetingSummaryEditNotesDialogRoute(
    private val meetingRecapData: MeetingContentViewData,
    private val fragment: MeetingRecapFragment,
    private val navController: NavHostController,
    private val showDialog: Boolean,
) {

    /**
     * invoke has no AnimatedContentScope receiver, so any composable holding a back stack entry
     * can call it.
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        with(fragment) {
            MeetingSummaryEditNotesScreen(
                meetingRecapData = meetingRecapData,
                meetingRecapContentViewModel = meetingRecapContentViewModel,
                navController = navController,
                showDialog = showDialog,
            )
        }
    }
}
