/*
 * The rows of the invite list: a person (avatar, name and presence line) and a room device (its
 * name). Tapping a row hands its participant to the click callback, which takes it off the list.
 */
package com.daltadex.teams.ui.people

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.ParticipantListInvitedDevice
import com.daltadex.scf.commonhead.models.Presence
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.uitoolkit.components.text.WebexText

/**
 * Tapping anywhere on the row hands this invitee to onItemClick; index is used only for the test
 * tag, so the row at index 3 is tagged invitee_3.
 */
@Composable
fun InviteeItem(
    index: Int,
    item: Participant,
    avatar: LiveData<Avatar>,
    presence: Presence,
    onItemClick: (Participant) -> Unit,
) {
    // clickable comes before padding, so the padded area is part of the tap target; the click
    // label tells accessibility services that a tap removes the person.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("invitee_$index")
            .clickable(onClickLabel = stringResource(R.string.invite_remove)) { onItemClick(item) }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AvatarImage(avatar = avatar, modifier = Modifier.size(40.dp))
        // The subtitle is the presence line, kept to one line and cut with an ellipsis; the 16dp
        // start padding sets it off from the 40dp avatar.
        WebexText.PrimaryTitleWithSubTitle(
            title = item.displayName,
            subTitle = presence.combinedPresenceString,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(start = 16.dp)
        )
    }
}

@Composable
fun DeviceItem(item: ParticipantListInvitedDevice, onItemClick: (Participant) -> Unit) {
    WebexText.PrimaryText(
        text = item.displayName,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClickLabel = stringResource(R.string.invite_remove)) {
                // A device has no Participant of its own, so one is built for it here;
                // InvitePeopleViewModel.remove reads only the id, so the device id is what removal
                // uses.
                onItemClick(Participant(id = item.deviceId, displayName = item.displayName, detail = ""))
            }
            .padding(horizontal = 16.dp, vertical = 14.dp)
    )
}
