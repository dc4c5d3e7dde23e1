/*
 * Draws one row of the invited-device list by casting the item at the index to
 * ParticipantListInvitedDevice, so any other type throws. DeviceItem gets a click callback,
 * remembered per view model, that passes the participant to InvitePeopleViewModel.remove.
 */
package com.daltadex.teams.ui.people

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.daltadex.scf.commonhead.models.ParticipantListInvitedDevice

class InviteDeviceItemContent(
    private val items: List<Any?>,
    private val invitePeopleViewModel: InvitePeopleViewModel
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope, index: Int
    ) {
        val device = items[index] as ParticipantListInvitedDevice
        DeviceItem(
            item = device,
            onItemClick = remember(invitePeopleViewModel) { { p: Participant -> invitePeopleViewModel.remove(p) } })
    }
}
