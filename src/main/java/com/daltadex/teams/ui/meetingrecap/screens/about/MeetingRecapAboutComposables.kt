/*
 * Renders a meeting recap's informational section in Compose: a tab of three tappable headings,
 * each handing a route to the caller's navigation callback and sending a telemetry event, plus a
 * screen listing participants grouped under headers. Data flows downward, with AboutOverviewScreen
 * giving each group to ParticipantList, which asks getAvatar for every participant and passes that
 * LiveData to Participant. Nothing is stored here beyond remembered click handlers; navigation and
 * avatar loading stay with the callers.
 */
package com.daltadex.teams.ui.meetingrecap.screens.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData

import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.ParticipantListGroup
import com.daltadex.scf.commonhead.models.ParticipantListItem
import com.daltadex.teams.R
import com.daltadex.teams.appshared.telemetry.MeetingRecapTelemetry
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.ui.meetingrecap.screens.MeetingRecapScreen
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
fun AboutTab(navigationClick: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(top = 8.dp)
    ) {
        // Keying remember on navigationClick keeps one handler instance across recompositions, so
        // the heading's onClick changes only when the caller passes a new callback. Navigation
        // runs before the telemetry call.
        val overviewNavigationClick = remember(navigationClick) {
            // The anonymous function has type () -> Unit, which matches the onClick parameter of
            // PrimaryText.
            fun () {
                navigationClick(MeetingRecapScreen.OverviewScreen.route)
                MeetingRecapTelemetry.sendMeetingRecapAboutOverviewClickedMetrics()
            }
        }
        WebexText.PrimaryText(
            stringResource(R.string.meeting_content_overview),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            onClick = overviewNavigationClick,
            size = FontSize.LARGE,
            isClickable = true,
        )

        // Same pattern as the overview handler, using the join information route and its own
        // metric.
        val joinInformationNavigationClick = remember(navigationClick) {
            fun () {
                navigationClick(MeetingRecapScreen.JoinInformationScreen.route)
                MeetingRecapTelemetry.sendMeetingRecapAboutJoinInformationClickedMetrics()
            }
        }
        WebexText.PrimaryText(
            stringResource(R.string.meeting_content_join_information),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            onClick = joinInformationNavigationClick,
            size = FontSize.LARGE,
            isClickable = true,
        )

        // Same pattern again, using the description route and its metric.
        val descriptionNavigationClick = remember(navigationClick) {
            fun () {
                navigationClick(MeetingRecapScreen.DescriptionScreen.route)
                MeetingRecapTelemetry.sendMeetingRecapAboutDescriptionClickedMetrics()
            }
        }
        WebexText.PrimaryText(
            stringResource(R.string.meeting_content_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            onClick = descriptionNavigationClick,
            size = FontSize.LARGE,
            isClickable = true,
        )
    }
}

@Composable
fun AboutOverviewScreen(
    participants: List<ParticipantListGroup>,
    navigationClick: () -> Unit,
    getAvatar: (ParticipantListItem) -> LiveData<Avatar>,
) {
    // The Scaffold's inner padding is applied to the list, so the first group starts below the
    // toolbar. The back icon calls navigationClick with no route.
    Scaffold(topBar = {
        Toolbar(
            title = stringResource(R.string.meeting_content_overview),
            showNavUp = true,
            onNavigateUp = navigationClick,
        )
    }) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each lazy item is a whole group, not a single participant. An empty participants
            // list leaves only the toolbar on screen.
            items(participants) {
                ParticipantList(participantGroup = it, getAvatar = getAvatar)
            }
        }
    }
}

@Composable
fun ParticipantList(
    participantGroup: ParticipantListGroup,
    getAvatar: (ParticipantListItem) -> LiveData<Avatar>,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        WebexText.PrimaryText(
            text = participantGroup.groupHeader.groupName,
            modifier = Modifier.padding(vertical = 8.dp),
            size = FontSize.MEDIUM,
        )

        // All participants of a group are composed at once inside a plain Column, not lazily.
        // Because the result is not remembered, getAvatar is called again for each participant
        // whenever this group recomposes.
        participantGroup.participants.forEach {
            Participant(
                participant = it,
                avatar = getAvatar(it),
            )
        }
    }
}

@Composable
fun Participant(
    participant: ParticipantListItem,
    avatar: LiveData<Avatar>,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(vertical = 8.dp)
            .semantics(mergeDescendants = true) {}, // Merge and present as one accessible group
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AvatarImage(avatar, Modifier.size(40.dp), false)

        // weight(1f) gives the name whatever row width is left after the 40 dp avatar and the 16
        // dp gap. Long names therefore stay inside the row instead of pushing past its end.
        WebexText.PrimaryText(
            text = participant.displayString,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
        )
    }
}
