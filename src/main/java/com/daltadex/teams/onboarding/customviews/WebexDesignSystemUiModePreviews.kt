/*
 * Previews a composable of onboarding in the light and in the dark theme.
 */
package com.daltadex.teams.onboarding.customviews

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class WebexDesignSystemUiModePreviews
