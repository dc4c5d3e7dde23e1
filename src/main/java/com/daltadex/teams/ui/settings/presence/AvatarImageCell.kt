/*
 * Shows a contact avatar from a LiveData source at the fixed presence-block avatar size. It is
 * tagged "avatarImage" so UI tests can find the node.
 */
package com.daltadex.teams.ui.settings.presence

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.Strings

@Composable
internal fun AvatarImageCell(avatar: LiveData<Avatar>) {
    AvatarImage(
        avatar,
        Modifier
            .size(dimensionResource(R.dimen.presence_block_avatar_size))
            .testTag("avatarImage")
            .semantics(
                properties = {
                    contentDescription = Strings.empty()
                    Unit
                }
            ),
        true
    )
}
