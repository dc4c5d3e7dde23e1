/*
 * The splash screen, shown while onboarding starts: the app's name over a spinner. Previews it with
 * a fresh OnboardingModel and IOnboardingViewModel, passing modifier explicitly as null.
 */
package com.daltadex.teams.onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.R

@Composable
fun SplashScreen(
    onboardingModel: OnboardingModel? = null,
    onboardingViewModel: IOnboardingViewModel? = null,
    modifier: Modifier? = null
) {
    Surface((modifier ?: Modifier).fillMaxSize()) {
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
            CircularProgressIndicator(Modifier.padding(top = 24.dp))
        }
    }
}

/**
 * showSystemUi draws the status and navigation bars around the preview.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun SplashScreenPreview() {
    SplashScreen(onboardingModel = OnboardingModel(), onboardingViewModel = IOnboardingViewModel(), modifier = null)
}
