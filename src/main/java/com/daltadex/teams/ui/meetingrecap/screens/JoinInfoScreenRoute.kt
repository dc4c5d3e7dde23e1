/*
 * Shows JoinInfoScreen with the recap data's meeting container details and a back action. Unlike
 * the other routes, it takes only the data and the nav controller, with no fragment.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.daltadex.teams.ui.meetingrecap.MeetingContentViewData
import com.daltadex.teams.ui.meetingrecap.screens.about.JoinInfoScreen

class JoinInfoScreenRoute(
    private val meetingRecapData: MeetingContentViewData,
    private val navController: NavHostController,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Keyed on navController, so recomposition reuses one back lambda instead of making a new
        // one.
        val goBack: () -> Unit = remember(navController) {
            {
                navController.navigateUp()
            }
        }

        JoinInfoScreen(
            meetingDetails = meetingRecapData.meetingContainerDetails,
            goBack = goBack
        )
    }
}
