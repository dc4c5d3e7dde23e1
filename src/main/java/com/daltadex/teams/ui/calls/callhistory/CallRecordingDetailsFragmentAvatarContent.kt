/*
 * Fills its parent with the avatar image fed by the given LiveData.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.lifecycle.LiveData

import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.teams.appshared.ui.widget.AvatarImage

internal class CallRecordingDetailsFragmentAvatarContent(private val avatar: LiveData<Avatar>) {
    @Composable
    operator fun invoke() {
        AvatarImage(
            avatar,
            Modifier.fillMaxSize().clearAndSetSemantics {}
        )
    }
}
