/*
 * Shows MeetingSummaryEditActionItemsScreen with the fragment as receiver. It passes the
 * fragment's content view model and the showDialog flag given at construction.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.daltadex.teams.ui.meetingrecap.MeetingContentViewData

class MeetingSummaryEditActionItemsDialogRoute(
    private val meetingRecapData: MeetingContentViewData,
    private val fragment: MeetingRecapFragment,
    private val navController: NavHostController,
    private val showDialog: Boolean,
) {

    /**
     * There is no AnimatedContentScope receiver, so this can be called outside an animated content
     * scope.
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        with(fragment) {
            MeetingSummaryEditActionItemsScreen(
                meetingRecapData = meetingRecapData,
                meetingRecapContentViewModel = meetingRecapContentViewModel,
                navController = navController,
                showDialog = showDialog,
            )
        }
    }
}
