/*
 * Renders SelectedRoom for each device preview with no-op remove and type callbacks.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.runtime.Composable

@DevicePreviews
@Composable
fun AddRoomSelectedRoomPreview() {
  SelectedRoom(
    invitee = createFakeRoom(),
    onRemove = {},
    onUpdateType = {},
  )
}
