/*
 * A preview annotation of the meeting scheduler's composables: a function marked with it is
 * previewed on a phone, on a phone in landscape and on a tablet.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Phone", device = "spec:width=411dp,height=891dp")
@Preview(name = "Phone landscape", device = "spec:width=891dp,height=411dp")
@Preview(name = "Tablet", device = "spec:width=1280dp,height=800dp,dpi=240")
annotation class DevicePreviews
