/*
 * The pending start-up step: when the app starts again while a sign-in begun before is still on its
 * way (the browser sign-in of another device), it tells the user to wait until the core ends it.
 * The older screen shows the same as the new-style one.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel

@Composable
fun PendingStartupSignInNewScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity?) {
    Surface(Modifier.fillMaxSize()) {
        Text(onboardingModel.pendingStartup.pendingStartupText, modifier = Modifier.padding(24.dp))
    }
}

@Composable
fun PendingStartupSignInScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity?) {
    PendingStartupSignInNewScreen(onboardingModel, viewModel, activity)
}
