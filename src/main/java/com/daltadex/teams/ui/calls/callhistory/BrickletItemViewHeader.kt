/*
 * The leading part of a bricklet row: the avatar of the call; a tap opens the contact card of the
 * call's participant when it has a real id.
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

@Suppress("UNCHECKED_CAST")
@Composable
fun BrickletItemViewHeader(data: LiveData<Avatar?>, record: Bricklet, fmt: BrickletBaseFragment) =
    AvatarImage(
        data as LiveData<Avatar>,
        modifier = Modifier.size(dimensionResource(R.dimen.avatar_size_54)),
        onClick = {
            if (record.participantId.isValidUuid()) fmt.openContactCard(record.participantId.toString())
        }
    )
