/*
 * Composable wrapper that delegates straight to the fragment's own call-pull dialog composable.
 */
package com.daltadex.teams.ui.contacts

import androidx.compose.runtime.Composable

@Composable
internal fun CallPullDialogContent(fragment: ContactListFragment) {
    fragment.ShowCallPullDialog()
}
