/*
 * Previews SearchResultsRoom with absentInSchedule at zero and a createFakeRoom invitee; selecting
 * it does nothing.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@PreviewTest
@Composable
fun AddRoomSearchResultsRoomPreview() {
  SearchResultsRoom(absentInSchedule = 0, invitee = createFakeRoom(), onItemSelect = { })
}
