/*
 * The start screen of onboarding: the logo header with the app's name (when the core offers more
 * than one server environment, with the arrow that opens their chooser), Sign in, Join a meeting
 * (when guests may join).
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
import com.daltadex.teams.onboarding.customviews.OnboardingLogoHeader

@Composable
fun StartScreen(
    onboardingModel: OnboardingModel,
    viewModel: IOnboardingViewModel,
    activity: Activity,
    enableGuestLogin: Boolean,
    isAppMenuOpen: MutableState<Boolean>
) {
    // The surface fills the whole screen, and the column inside it centres its children both ways
    // within a 24 dp inset.
    Surface(Modifier.fillMaxSize()) {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header opens the server-environment chooser when the core offers more than one.
            val choices = onboardingModel.start.appConfigChooser.appConfigurationItems.count { it.itemVisibility == OnboardingItemVisibility.Show_Enabled }
            // The chooser arrow shows only when more than one environment item is Show_Enabled;
            // with three items of which one is hidden, two remain and the arrow shows, while with
            // one enabled it does not. The onClick is passed whatever the count. The header's
            // arrow turns 180 degrees while isAppMenuOpen is true.
            OnboardingLogoHeader(
                items = onboardingModel.start.appConfigChooser.appConfigurationItems,
                onClick = { isAppMenuOpen.value = true },
                showMoreConfigurationArrow = choices > 1,
                moreConfigurationArrowDescription = stringResource(R.string.onboarding_server_environment),
                rotation = if (isAppMenuOpen.value) 180f else 0f,
                headerTitle = stringResource(R.string.app_name)
            )
            Text(stringResource(R.string.onboarding_start_tagline), Modifier.padding(top = 8.dp, bottom = 32.dp))
            // Sign in only reports the tap to the view model. The screen does no navigation of its
            // own, so what follows depends on the view model.
            Button(onClick = { viewModel.onStartScreenSignInClicked() }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.onboarding_sign_in))
            }
            // The Join a meeting button is added only when the caller passes enableGuestLogin. The
            // onboarding model plays no part in that choice.
            if (enableGuestLogin) {
                OutlinedButton(onClick = { viewModel.onStartScreenJoinMeetingClicked() }, Modifier.fillMaxWidth().padding(top = 12.dp)) {
                    Text(stringResource(R.string.onboarding_join_meeting))
                }
            }
            Row(Modifier.padding(top = 24.dp)) {
                // The as? cast means that, when the host activity is not an OnboardingActivity,
                // tapping Settings or Send feedback does nothing instead of throwing.
                TextButton(onClick = { (activity as? OnboardingActivity)?.openPreLoginSettings() }) {
                    Text(stringResource(R.string.onboarding_settings))
                }
                TextButton(onClick = { (activity as? OnboardingActivity)?.openFeedback() }) {
                    Text(stringResource(R.string.onboarding_send_feedback))
                }
                // About starts OnboardingAboutActivity straight from whatever activity hosts the
                // screen, so unlike the two buttons before it, it works with any host.
                TextButton(onClick = { activity.startActivity(Intent(activity, OnboardingAboutActivity::class.java)) }) {
                    Text(stringResource(R.string.onboarding_about))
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
    // The new-style screen passes its arguments unchanged to StartScreen, so any change to
    // StartScreen shows on both.
    StartScreen(onboardingModel, viewModel, activity, enableGuestLogin, isAppMenuOpen)
}
