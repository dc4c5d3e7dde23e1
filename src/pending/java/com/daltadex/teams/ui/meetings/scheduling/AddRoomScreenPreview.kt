/*
 * Feeds AddRoomScreen two Fake view models and five createFakeRooms entries; the trailing empty
 * lambda fills its last parameter.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.runtime.Composable

@PreviewTest
@Composable
fun AddRoomScreenPreview() {
  val mockSearchViewModel = FakeSearchViewModel()
  val mockScheduleViewModel = FakeScheduleMeetingViewModel()
  AddRoomScreen(
    searchViewModel = mockSearchViewModel,
    scheduleViewModel = mockScheduleViewModel,
    roomList = createFakeRooms(5),
  ) {}
}
