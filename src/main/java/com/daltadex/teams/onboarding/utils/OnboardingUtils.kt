/*
 * What the onboarding screens share: the modifier a screen's content gets by default (full size),
 * the side margin of a screen's content, and the space above a screen's header.
 */
package com.daltadex.teams.onboarding.utils

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object OnboardingUtils {
    val modifier: Modifier = Modifier.fillMaxSize()
    val DEFAULT_MARGIN = 16.dp
    const val DEFAULT_TOP_SPACE = 24
}
