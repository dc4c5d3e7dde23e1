/*
 * Renders AddRoomsView in edit mode, loading and without error, with one detail room as its only
 * contact and empty callbacks.
 */
package com.daltadex.teams.ui.meetings.information.views

import androidx.compose.runtime.Composable

private object AddRoomsViewSingleRoomPreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AddRoomsView(
            isEdit = true,
            isLoading = true,
            hasError = false,
            contacts = listOf(getMockDetailRoom(),),
            { },
            { },
        )
    }
}
