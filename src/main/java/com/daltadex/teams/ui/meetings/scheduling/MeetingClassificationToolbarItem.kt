/*
 * Being a RowScope extension, it can be called only where a RowScope receiver is in scope, such as
 * Row content.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.MeetingClassificationToolbarItem() {
}
