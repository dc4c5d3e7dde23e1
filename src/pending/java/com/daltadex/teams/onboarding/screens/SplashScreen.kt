/*
 * Previews SplashScreen with a fresh OnboardingModel and IOnboardingViewModel, passing modifier
 * explicitly as null.
 */
package com.daltadex.teams.onboarding.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel

/**
 * showSystemUi draws the status and navigation bars around the preview.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun SplashScreenPreview() {
    SplashScreen(onboardingModel = OnboardingModel(), onboardingViewModel = IOnboardingViewModel(), modifier = null)
}
