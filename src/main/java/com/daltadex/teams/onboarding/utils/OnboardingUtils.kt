/*
 * What the onboarding screens share: the modifier a screen's content gets by default (full size).
 */
package com.daltadex.teams.onboarding.utils

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

object OnboardingUtils {
    val modifier: Modifier = Modifier.fillMaxSize()
}
