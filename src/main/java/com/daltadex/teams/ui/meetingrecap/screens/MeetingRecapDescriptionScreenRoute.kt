/*
 * Shows the meeting description screen from the recap data's meeting container details.
 * MeetingRecapDescriptionScreen gets a remembered back callback and a remembered link callback
 * that opens URLs through the fragment.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.daltadex.teams.ui.meetingrecap.MeetingContentViewData
import com.daltadex.teams.ui.meetingrecap.screens.about.MeetingRecapDescriptionScreen
import com.daltadex.teams.util.openLinkWithBrowser

class MeetingRecapDescriptionScreenRoute(
    private val meetingRecapData: MeetingContentViewData,
    private val navController: NavHostController,
    private val fragment: MeetingRecapFragment,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // The navController key keeps one back lambda across recompositions.
        val goBack: () -> Unit = remember(navController) {
            {
                navController.navigateUp()
            }
        }
        // fragment is the key, so the link handler stays the same instance across recompositions.
        // Each tapped link string goes unchanged to openLinkWithBrowser on the fragment.
        val onOpenLink: (String) -> Unit = remember(fragment) {
            { link: String -> fragment.openLinkWithBrowser(link) }
        }
        MeetingRecapDescriptionScreen(
            meetingDetails = meetingRecapData.meetingContainerDetails,
            goBack = goBack,
            onOpenLink = onOpenLink,
        )
    }
}
