/*
 * Draws the avatar inside WebexTeamsTheme with no theme type argument, so unlike the themed banner
 * and summary it is not given the fragment's toolkitThemeType.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData

import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

internal class CallRecordingDetailsFragmentThemedAvatar(private val avatar: LiveData<Avatar>) {
    @Composable
    operator fun invoke() {
        WebexTeamsTheme {
            CallRecordingDetailsFragmentAvatarContent(avatar)()
        }
    }
}
