/*
 * Requests focus on a reminder item once, when it first enters composition, then clears the
 * fragment's last-clicked reminder key.
 */
package com.daltadex.teams.ui.filters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

@Composable
internal fun RemindersListFragment.ReminderItemFocusEffect(focusRequester: FocusRequester) {
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        lastClickedReminderKey = null
    }
}
