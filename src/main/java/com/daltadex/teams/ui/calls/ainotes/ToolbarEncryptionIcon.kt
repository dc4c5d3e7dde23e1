/*
 * Draws a 24 dp toolbar icon tinted with the theme's primary button background colour. It shows
 * the end-to-end encryption drawable when the meeting info type is E2EEcryption and the general
 * encryption drawable for every other type.
 */
package com.daltadex.teams.ui.calls.ainotes

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MeetingInfoType
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal class ToolbarEncryptionIcon(private val meetingInfoType: MeetingInfoType) {

    @Suppress("FunctionName")
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(
                if (meetingInfoType == MeetingInfoType.E2EEcryption) {
                    R.drawable.ic_end_to_end_encryption_filled
                } else {
                    R.drawable.ic_encryption_filled
                }
            ),
            contentDescription = "Action",
            modifier = Modifier.size(24.dp),
            tint = WebexTeamsTheme.colors.buttonPrimaryColors.buttonPrimaryBackground
        )
    }
}
