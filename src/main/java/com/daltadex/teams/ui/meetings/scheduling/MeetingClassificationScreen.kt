/*
 * The meeting classification picker's list: one choice a classification the meeting can be given,
 * the meeting's own checked at first, then the one picked; picking one hands its id to
 * onClassificationPicked.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MeetingClassificationInfo
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.radio.WebexRadio
import java.util.UUID

@Composable
fun MeetingClassificationScreen(info: MeetingClassificationInfo, onClassificationPicked: (UUID) -> Unit) {
    // The state is keyed on info, so a new info object resets the check mark to that meeting's
    // classification. Recomposing with the same info keeps the user's last pick.
    var picked by remember(info) { mutableStateOf(info.meetingClassificationId) }
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // One radio row per classification, in list order. Tapping a classification whose id is
        // null changes nothing and calls nothing, because let skips it.
        info.classifications.forEach { classification ->
            WebexRadio.PrimaryRadioButtonWithLabel(
                label = classification.title,
                selected = classification.classificationId == picked,
                onClick = { classification.classificationId?.let { picked = it; onClassificationPicked(it) } },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            )
            // A divider follows each row, including the last one.
            WebexDivider.PrimaryDivider()
        }
    }
}
