/*
 * The call history screen of one list fragment: the list, its loading view or its empty state, as
 * CallHistoryContent draws them from the fragment's records.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.runtime.Composable

@Composable
fun CallHistoryScreen(callHistoryFragment: CallHistoryFragment) {
    CallHistoryContent(callHistoryFragment)()
}
