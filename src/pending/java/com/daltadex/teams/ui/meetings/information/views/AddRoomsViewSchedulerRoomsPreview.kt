/*
 * Renders AddedRoomsScreen in edit mode, not loading, with two scheduler rooms, two detail rooms
 * as contact users, no contact group and an empty open callback.
 */
package com.daltadex.teams.ui.meetings.information.views

import androidx.compose.runtime.Composable

private object AddRoomsViewSchedulerRoomsPreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val roomsData = listOf(getMockSchedulerRoom(),getMockSchedulerRoom(),)
        // Contact users go in as an array, while rooms go in as a list.
        val contactsData = arrayOf(getMockDetailRoom(),getMockDetailRoom(),)
        AddedRoomsScreen(
            isEdit = true,
            isLoading = false,
            addedRooms = roomsData,
            addedContactUsers = contactsData,
            addedContactGroup = null,
            openAddRoomsScreen = { },
        )
    }
}
