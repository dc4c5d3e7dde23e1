/*
 * Draws a bricklet's avatar in Compose at the avatar_size_54 size and forwards clicks on it to the
 * owning fragment. The avatar LiveData, the record and the fragment are held here, and calling the
 * instance inside composition renders the image.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.Bricklet
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.appshared.utils.isValidUuid

/**
 * Avatar of a bricklet item; a click opens the contact card when the participant id is a valid UUID.
 */
internal class BrickletAvatarContent(
    val liveAvatar: LiveData<Avatar?>?,
    val record: Bricklet,
    val fragment: BrickletBaseFragment
) {
    @Composable
    operator fun invoke() {
        AvatarImage(
            liveAvatar = liveAvatar,
            modifier = Modifier.size(dimensionResource(R.dimen.avatar_size_54)),
            onAvatarClicked = {
                if (isValidUuid(record.participantId)) {
                    // For an id that fails the UUID check, the click does nothing and no contact
                    // card is requested.
                    fragment.openContactCard(record.participantId.toString())
                }
            }
        )
    }

}
