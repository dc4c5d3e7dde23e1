/*
 * Shows MeetingSummaryEditNotesScreen inside an AnimatedContentScope. The screen is called on the
 * fragment with the fragment's content view model.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.daltadex.teams.ui.meetingrecap.MeetingContentViewData

class MeetingSummaryEditNotesScreenRoute(
    private val meetingRecapData: MeetingContentViewData,
    private val fragment: MeetingRecapFragment,
    private val navController: NavHostController,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        with(fragment) {
            // showDialog is left out here, so the screen uses that parameter's default value.
            // MeetingSummaryEditNotesDialogRoute is the variant that sets it explicitly.
            MeetingSummaryEditNotesScreen(
                meetingRecapData = meetingRecapData,
                meetingRecapContentViewModel = meetingRecapContentViewModel,
                navController = navController,
            )
        }
    }
}
