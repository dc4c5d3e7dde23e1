/*
 * Shows MeetingSummaryEditActionItemsScreen inside an AnimatedContentScope. The screen is called
 * on the fragment with the fragment's content view model.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.daltadex.teams.ui.meetingrecap.MeetingContentViewData

class MeetingSummaryEditActionItemsScreenRoute(
    private val meetingRecapData: MeetingContentViewData,
    private val fragment: MeetingRecapFragment,
    private val navController: NavHostController,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        with(fragment) {
            // No showDialog argument is passed, so the screen's default for that parameter
            // applies. MeetingSummaryEditActionItemsDialogRoute is the variant that passes it.
            MeetingSummaryEditActionItemsScreen(
                meetingRecapData = meetingRecapData,
                meetingRecapContentViewModel = meetingRecapContentViewModel,
                navController = navController
            )
        }
    }
}
