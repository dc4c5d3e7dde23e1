/*
 * Previews the social sign-in pending screen with a freshly built OnboardingModel and
 * IOnboardingViewModel, both passed by name, with every model field left at its starting value.
 */
package com.daltadex.teams.onboarding.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PendingStartupNewSocialSigninScreenPreview() {
    PendingStartupNewSocialSigninScreen(onboardingModel = OnboardingModel(), onboardingViewModel = IOnboardingViewModel())
}
