/*
 * Builds the about-overview screen from the recap data's participant list. AboutOverviewScreen
 * gets two remembered callbacks: one pops the back stack, and the other asks the fragment's avatar
 * view model for a participant's small avatar.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.ParticipantListItem
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.ui.meetingrecap.MeetingContentViewData
import com.daltadex.teams.ui.meetingrecap.screens.about.AboutOverviewScreen

class AboutOverviewScreenRoute(
    private val meetingRecapData: MeetingContentViewData,
    private val navController: NavHostController,
    private val fragment: MeetingRecapFragment,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // navController is the key, so the same lambda survives recompositions and is rebuilt only
        // when the controller changes. The lambda is typed () -> Unit, so the Boolean that
        // navigateUp returns is dropped.
        val goBack: () -> Unit = remember(navController) {
            {
                navController.navigateUp()
            }
        }
        // Each call turns the participant's contactId into a UUID before the lookup, and the
        // lambda is rebuilt only for a new fragment.
        val getAvatar = remember(fragment) {
            { participantListItem: ParticipantListItem ->
                fragment.avatarViewModel.getContactAvatarByUuid(
                    participantListItem.contactId.toUuid(),
                    ImageSize.Small)
            }
        }
        AboutOverviewScreen(
            participants = meetingRecapData.participants,
            navigationClick = goBack,
            getAvatar = getAvatar,
        )
    }
}
