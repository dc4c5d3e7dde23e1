/*
 * Renders AddRoomsView in edit mode with loading on and no error, passing two detail rooms as
 * contacts and empty callbacks.
 */
package com.daltadex.teams.ui.meetings.information.views

import androidx.compose.runtime.Composable

private object AddRoomsViewDetailRoomsPreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AddRoomsView(
            isEdit = true,
            isLoading = true,
            hasError = false,
            contacts = listOf(getMockDetailRoom(), getMockDetailRoom(),),
            { },
            { },
        )
    }
}
