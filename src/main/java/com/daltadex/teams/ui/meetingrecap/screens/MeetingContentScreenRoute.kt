/*
 * Shows MeetingContentScreen for a back stack entry, passing it the recap data and the nav
 * controller this object was built with. invoke needs an AnimatedContentScope receiver.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.daltadex.teams.ui.meetingrecap.MeetingContentViewData

class MeetingContentScreenRoute(
    private val fragment: MeetingRecapFragment,
    private val meetingRecapData: MeetingContentViewData,
    private val navController: NavHostController,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // MeetingContentScreen must be a member or extension of MeetingRecapFragment, so
        // with(fragment) supplies that receiver.
        with(fragment) {
            MeetingContentScreen(
                meetingRecapData = meetingRecapData,
                navController = navController)
        }
    }
}
