/*
 * The browser sign-in steps, for users whose company signs them in through its own page: the wait
 * while the user finishes in the browser (the older screen and the new-style one show the same),
 * the device-authorization screen with the code to enter on another device where no browser can
 * open here, and the notice that no supported browser was found, which the user dismisses.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.DeviceAuthorizationModel
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IDeviceAuthorizationViewModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.R

@Composable
fun SystemBrowserAuthWaitingScreen(onboardingModel: OnboardingModel?, viewModel: IOnboardingViewModel, activity: Activity) {
    BaseOnboardingScreen(
        activity = activity,
        viewModelImp = onboardingModel ?: OnboardingModel(),
        screenTitle = stringResource(R.string.onboarding_browser_auth_title),
        scfOnboardingViewModel = viewModel
    ) {
        Text(stringResource(R.string.onboarding_browser_auth_text))
        CircularProgressIndicator(Modifier.padding(top = 24.dp))
    }
}

@Composable
fun SystemBrowserAuthScreen(onboardingModel: OnboardingModel?, viewModel: IOnboardingViewModel, activity: Activity) {
    SystemBrowserAuthWaitingScreen(onboardingModel, viewModel, activity)
}

@Composable
fun DeviceAuthorizationScreen(
    activity: Activity,
    deviceAuthorizationModel: DeviceAuthorizationModel,
    deviceAuthorizationViewModel: IDeviceAuthorizationViewModel,
    onboardingModel: OnboardingModel,
    viewModel: IOnboardingViewModel
) {
    BaseOnboardingScreen(
        activity = activity,
        viewModelImp = onboardingModel,
        screenTitle = stringResource(R.string.onboarding_device_auth_title),
        scfOnboardingViewModel = viewModel
    ) {
        Text(stringResource(R.string.onboarding_device_auth_text, deviceAuthorizationModel.verificationUrl))
        Text(deviceAuthorizationModel.userCode, style = MaterialTheme.typography.headlineMedium, modifier = Modifier.padding(vertical = 16.dp))
        Text(stringResource(R.string.onboarding_device_auth_waiting))
    }
}

@Composable
fun CCTSupportedBrowserNotFoundScreen(message: String, context: Context, onDismiss: () -> Unit) {
    // Drawn in place rather than as a dialog window, like the other onboarding pop-ups.
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(24.dp)) {
            Text(message)
            Button(onClick = onDismiss, modifier = Modifier.padding(top = 16.dp)) { Text(context.getString(R.string.onboarding_ok)) }
        }
    }
}
