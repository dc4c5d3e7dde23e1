/*
 * Previews MeetingLink with a sample label and link, the input link shown and copying ignored.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.runtime.Composable

@DevicePreviews
@Composable
fun MeetingLinkPreview() {
  MeetingLink(
    title = "Personal room link",
    subtitle = "https://go.daltadex.com/meet/sampleuser",
    isEnabled = true,
    onClick = { },
  )
}
