/*
 * Previews the pre-login settings screen three ways, each time setting the same header title, top
 * spacing and logo description on preLoginSettings of a fresh OnboardingModel. Two of the previews
 * wrap the screen in a bare Column. The third places it in a Material 3 Scaffold whose bottom bar
 * holds a divider and the settings save bar, so the screen can be seen together with that bar.
 */
package com.daltadex.teams.onboarding.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.onboarding.R
import com.daltadex.teams.onboarding.utils.OnboardingUtils

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreLoginSettingsScreenPreview() {
    val onboardingModel = OnboardingModel()
    val preLoginSettings = onboardingModel.preLoginSettings
    preLoginSettings.header.title = "Settings"
    preLoginSettings.topSpace = OnboardingUtils.DEFAULT_TOP_SPACE
    preLoginSettings.logo.contentDesc = "auto"
    // This preview and the next one are identical in setup and content.
    Column {
        PreLoginSettingsScreen(onboardingModel, IOnboardingViewModel())
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreLoginSettingsScreenAltPreview() {
    val onboardingModel = OnboardingModel()
    val preLoginSettings = onboardingModel.preLoginSettings
    preLoginSettings.header.title = "Settings"
    preLoginSettings.topSpace = OnboardingUtils.DEFAULT_TOP_SPACE
    preLoginSettings.logo.contentDesc = "auto"
    Column {
        PreLoginSettingsScreen(onboardingModel, IOnboardingViewModel())
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreLoginSettingsScreenWithSaveBarPreview() {
    val onboardingModel = OnboardingModel()
    val preLoginSettings = onboardingModel.preLoginSettings
    preLoginSettings.header.title = "Settings"
    preLoginSettings.topSpace = OnboardingUtils.DEFAULT_TOP_SPACE
    preLoginSettings.logo.contentDesc = "auto"
    // Scaffold measures the bottomBar and reports the space it takes through the content lambda's
    // PaddingValues, received as it.
    Scaffold(bottomBar = {
        Column {
            // The divider is 1 dp thick and takes its colour from the textColorTertiary resource,
            // separating the save bar from the content above it.
            HorizontalDivider(color = colorResource(id = R.color.textColorTertiary), thickness = 1.dp)
            // The save bar gets the model's saveButton, spans the full width and has 35 dp of
            // space above it.
            OnboardingSettingsSaveBar(onboardingModel.preLoginSettings.saveButton, Modifier
                .fillMaxWidth()
                .padding(top = 35.dp))
        }
    }) {
        // Applying the Scaffold padding keeps the settings content out from under the bottom bar;
        // without it the last rows would sit behind the save bar.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxHeight(),
        ) {
            PreLoginSettingsScreen(onboardingModel, IOnboardingViewModel())
        }
    }
}
