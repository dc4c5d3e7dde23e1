/*
 * The server-environment chooser of the start screen: one row for each environment the core offers
 * (hidden ones left out, disabled ones greyed out), and the learn-more link below them. Tapping a
 * row hands its environment to onSelect.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.AppServerEnvType
import com.daltadex.scf.commonhead.models.OnboardingItemVisibility
import com.daltadex.scf.commonhead.models.OnboardingModel

@Composable
fun AppConfigurationSelector(
    onboardingModel: OnboardingModel,
    onLearnMore: () -> Unit,
    onSelect: (AppServerEnvType) -> Unit
) {
    val chooser = onboardingModel.start.appConfigChooser
    Column(Modifier.padding(16.dp)) {
        chooser.appConfigurationItems.filter { it.itemVisibility != OnboardingItemVisibility.Hide }.forEach { item ->
            Text(
                item.text,
                Modifier.fillMaxWidth()
                    .clickable(enabled = item.itemVisibility == OnboardingItemVisibility.Show_Enabled) { onSelect(item.appServerEnvType) }
                    .padding(vertical = 12.dp)
            )
        }
        if (chooser.learnMore.text.isNotEmpty()) {
            Text(chooser.learnMore.text, Modifier.clickable(onClick = onLearnMore).padding(vertical = 12.dp))
        }
    }
}
