/*
 * Onboarding: where a signed-out user starts. This first form shows the app's name; the sign-in
 * routes of teams/onboarding join it as they come into the build.
 */
package com.daltadex.teams.onboarding

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.daltadex.teams.R

class OnboardingActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Text(stringResource(R.string.app_name))
        }
    }
}
