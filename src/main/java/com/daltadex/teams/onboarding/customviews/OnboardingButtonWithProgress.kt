/*
 * The main button of an onboarding screen. While the core works on the request it shows a spinner
 * in place of its text and takes no taps.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun OnboardingButtonWithProgress(
    modifier: Modifier = Modifier,
    isShowSpinner: Boolean,
    buttonTextId: String,
    isButtonEnabled: Boolean,
    onClickAction: () -> Unit
) {
    Button(onClick = onClickAction, modifier = modifier, enabled = isButtonEnabled && !isShowSpinner) {
        if (isShowSpinner) CircularProgressIndicator(Modifier.size(20.dp)) else Text(buttonTextId)
    }
}

/** The form the create-password step calls. */
@Composable
fun OnboardingButtonWithProgress(onClick: () -> Unit, modifier: Modifier = Modifier, text: String, isEnable: Boolean, showProgress: Boolean) =
    OnboardingButtonWithProgress(modifier, showProgress, text, isEnable, onClick)

/** The form the alternate sign-in step calls, with a test tag. */
@Composable
fun OnboardingButtonWithProgress(modifier: Modifier = Modifier, buttonText: String, buttonEnabled: Boolean, onClick: () -> Unit, testTag: String) =
    OnboardingButtonWithProgress(modifier.testTag(testTag), false, buttonText, buttonEnabled, onClick)
