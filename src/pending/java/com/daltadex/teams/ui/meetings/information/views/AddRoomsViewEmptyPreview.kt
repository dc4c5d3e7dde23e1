/*
 * Renders AddRoomsView in edit mode, not loading, with the error flag set, an empty contact list
 * and two no-op callbacks.
 */
package com.daltadex.teams.ui.meetings.information.views

import androidx.compose.runtime.Composable

private object AddRoomsViewEmptyPreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AddRoomsView(
            isEdit = true,
            isLoading = false,
            hasError = true,
            emptyList(),
            { },
            { },
        )
    }
}
