/*
 * The initializing step: the core sets up the signed-in user's account; the screen waits with a
 * word until it is done. The older screen and the new-style one show the same.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.R

@Composable
fun InitializingNewScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity) {
    Surface(Modifier.fillMaxSize()) {
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.onboarding_initializing))
        }
    }
}

@Composable
fun InitializingScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity) {
    InitializingNewScreen(onboardingModel, viewModel, activity)
}
