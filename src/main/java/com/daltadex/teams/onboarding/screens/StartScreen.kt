/*
 * The start screen of onboarding: the app's name, Sign in, Join a meeting (when guests may join),
 * and, when the core offers more than one server environment, the link that opens their chooser.
 * At the foot: the settings before sign-in (the theme), reporting an issue (the onboarding activity's feedback form) and About (the About
 * screen during onboarding). The new-style screen shows the same.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Row
import com.daltadex.teams.onboarding.OnboardingAboutActivity
import com.daltadex.teams.onboarding.OnboardingActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingItemVisibility
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.R

@Composable
fun StartScreen(
    onboardingModel: OnboardingModel,
    viewModel: IOnboardingViewModel,
    activity: Activity,
    enableGuestLogin: Boolean,
    isAppMenuOpen: MutableState<Boolean>
) {
    Surface(Modifier.fillMaxSize()) {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
            Text(stringResource(R.string.onboarding_start_tagline), Modifier.padding(top = 8.dp, bottom = 32.dp))
            Button(onClick = { viewModel.onStartScreenSignInClicked() }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.onboarding_sign_in))
            }
            if (enableGuestLogin) {
                OutlinedButton(onClick = { viewModel.onStartScreenJoinMeetingClicked() }, Modifier.fillMaxWidth().padding(top = 12.dp)) {
                    Text(stringResource(R.string.onboarding_join_meeting))
                }
            }
            Row(Modifier.padding(top = 24.dp)) {
                TextButton(onClick = { (activity as? OnboardingActivity)?.openPreLoginSettings() }) {
                    Text(stringResource(R.string.onboarding_settings))
                }
                TextButton(onClick = { (activity as? OnboardingActivity)?.openFeedback() }) {
                    Text(stringResource(R.string.onboarding_send_feedback))
                }
                TextButton(onClick = { activity.startActivity(Intent(activity, OnboardingAboutActivity::class.java)) }) {
                    Text(stringResource(R.string.onboarding_about))
                }
            }
            val choices = onboardingModel.start.appConfigChooser.appConfigurationItems.count { it.itemVisibility == OnboardingItemVisibility.Show_Enabled }
            if (choices > 1) {
                TextButton(onClick = { isAppMenuOpen.value = true }, Modifier.padding(top = 24.dp)) {
                    Text(stringResource(R.string.onboarding_server_environment))
                }
            }
        }
    }
}

@Composable
fun StartNewScreen(
    onboardingModel: OnboardingModel,
    viewModel: IOnboardingViewModel,
    activity: Activity,
    enableGuestLogin: Boolean,
    isAppMenuOpen: MutableState<Boolean>
) {
    StartScreen(onboardingModel, viewModel, activity, enableGuestLogin, isAppMenuOpen)
}
