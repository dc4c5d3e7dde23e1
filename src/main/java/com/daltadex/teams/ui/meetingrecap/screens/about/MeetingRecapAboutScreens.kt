/*
 * The About tab's description and join information screens of a meeting's recap: each under a
 * top bar with the way back. The description's links open in the browser through the caller.
 */
package com.daltadex.teams.ui.meetingrecap.screens.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MeetingContainerDetails
import com.daltadex.teams.R
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.util.HtmlUtils

@Composable
fun MeetingRecapDescriptionScreen(meetingDetails: MeetingContainerDetails, goBack: () -> Unit, onOpenLink: (String) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Toolbar(title = stringResource(R.string.meeting_content_description), showNavUp = true, onNavigateUp = goBack)
        WebexText.PrimaryText(text = HtmlUtils.extractSpaceLinkAndLists(meetingDetails.description), modifier = Modifier.padding(16.dp))
        if (meetingDetails.meetingLink.isNotEmpty()) {
            WebexText.PrimaryText(
                text = meetingDetails.meetingLink,
                modifier = Modifier.padding(16.dp),
                underline = true,
                isClickable = true,
                onClick = { onOpenLink(meetingDetails.meetingLink) },
            )
        }
    }
}

@Composable
fun JoinInfoScreen(meetingDetails: MeetingContainerDetails, goBack: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Toolbar(title = stringResource(R.string.meeting_content_join_information), showNavUp = true, onNavigateUp = goBack)
        WebexText.PrimaryText(text = meetingDetails.meetingLink, modifier = Modifier.padding(16.dp))
        WebexText.SecondaryText(text = meetingDetails.meetingNumber, modifier = Modifier.padding(horizontal = 16.dp))
    }
}
