/*
 * The banner at the top of a join-meeting screen: the core's hint text on a tinted strip, unless
 * the core hides it.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingBanner
import com.daltadex.scf.commonhead.models.OnboardingItemVisibility

@Composable
fun JoinMeetingBanner(banner: OnboardingBanner) {
    if (banner.itemVisibility == OnboardingItemVisibility.Hide || banner.text.isEmpty()) return
    Text(
        banner.text,
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.secondaryContainer).padding(12.dp),
        color = MaterialTheme.colorScheme.onSecondaryContainer
    )
}
