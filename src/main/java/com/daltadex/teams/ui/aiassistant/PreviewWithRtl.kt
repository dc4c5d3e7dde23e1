/*
 * A preview annotation of the assistant's composables: a function marked with it is previewed
 * twice, left to right and right to left (Arabic locale), so mirrored layouts show at a glance.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Left to right")
@Preview(name = "Right to left", locale = "ar")
annotation class PreviewWithRtl
