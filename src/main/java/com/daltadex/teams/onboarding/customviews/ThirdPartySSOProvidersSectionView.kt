/*
 * The other accounts a user may sign in with (the providers the service offers): one outlined
 * button each, showing the provider's name and read out by its accessibility label. A tap hands
 * the provider on; all the buttons are off while the screen waits on the core.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.ThirdPartyProvider

@Composable
fun ThirdPartySSOProvidersSectionView(
    modifier: Modifier = Modifier,
    providers: List<ThirdPartyProvider>,
    isEnabled: Boolean,
    onProviderClicked: (ThirdPartyProvider) -> Unit
) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        providers.forEach { provider ->
            OutlinedButton(
                onClick = { onProviderClicked(provider) },
                enabled = isEnabled,
                modifier = Modifier.fillMaxWidth().semantics { if (provider.accLabel.isNotEmpty()) contentDescription = provider.accLabel }
            ) { Text(provider.name) }
        }
    }
}
