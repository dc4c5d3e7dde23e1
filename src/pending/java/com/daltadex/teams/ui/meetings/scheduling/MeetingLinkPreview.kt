/*
 * Previews MeetingLink with a sample label and link, the input link shown and copying ignored.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.runtime.Composable

@DevicePreviews
@Composable
fun MeetingLinkPreview() {
  MeetingLink(
    linkLabel = "Personal room link",
    link = "https://go.daltadex.com/meet/sampleuser",
    isShowInputLink = true,
    onCopy = { },
  )
}
