/*
 * The meeting classification picker's list: one choice a classification the meeting can be given,
 * the meeting's own checked; picking one hands its id to onClassificationPicked.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MeetingClassificationInfo
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.radio.WebexRadio
import java.util.UUID

@Composable
fun MeetingClassificationScreen(info: MeetingClassificationInfo, onClassificationPicked: (UUID) -> Unit) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        info.classifications.forEach { classification ->
            WebexRadio.PrimaryRadioButtonWithLabel(
                label = classification.title,
                selected = classification.classificationId == info.meetingClassificationId,
                onClick = { classification.classificationId?.let(onClassificationPicked) },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            )
            WebexDivider.PrimaryDivider()
        }
    }
}
