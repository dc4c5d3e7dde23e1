/*
 * Previews a composable in the light and the dark system theme.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class MultiThemePreview
