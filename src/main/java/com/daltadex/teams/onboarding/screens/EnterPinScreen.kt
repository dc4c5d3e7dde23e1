/*
 * The enter-PIN step of sign-in: the core has sent a code to the email the user gave; the user
 * types it and signs in. A wrong code gets the core's error under the field. The older screen
 * notes in didSendCode that a code went out; the new-style screen shows the same.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.R
import com.daltadex.teams.onboarding.customviews.OnboardingButtonWithProgress
import com.daltadex.teams.onboarding.customviews.OnboardingEditText

/**
 * Holds the typed code as local state, starting empty rather than from the model. The keyboard's
 * Done key and the Sign in button both go through one send path, and the core's error text shows
 * under the field until the user edits it.
 */
@Composable
fun EnterPinNewScreen(
    modifier: Modifier? = null,
    onboardingModel: OnboardingModel,
    viewModel: IOnboardingViewModel,
    activity: Activity
) {
    val pin = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
    // Done fires even while the button is disabled, so the blank check here keeps an empty or
    // spaces-only code from reaching the core; " 1234 " goes out as "1234".
    fun signIn() {
        if (pin.value.text.isNotBlank()) viewModel.onEnterPinScreenNextClicked(pin.value.text.trim())
    }
    BaseOnboardingScreen(
        modifier = modifier ?: Modifier,
        activity = activity,
        viewModelImp = onboardingModel,
        screenTitle = stringResource(R.string.onboarding_enter_pin_title),
        scfOnboardingViewModel = viewModel
    ) {
        // Names the email address the core sent the code to, read from the model's user data.
        Text(stringResource(R.string.onboarding_pin_sent, onboardingModel.userData.email), Modifier.padding(bottom = 16.dp))
        // Both handlers write showErrorText on the shared model. An edit hides the error only when
        // the text itself changed, so moving the cursor keeps it, and Clear hides it only when
        // there was text to clear.
        OnboardingEditText(
            modifier = Modifier.fillMaxWidth(),
            textValue = pin.value,
            isError = onboardingModel.showErrorText,
            hintText = stringResource(R.string.onboarding_pin_hint),
            errorMsg = onboardingModel.errorInfo.userErrorMessage,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { signIn() }),
            testTag = "onboarding_enterPin_editText",
            onValueChanged = {
                if (it.text != pin.value.text) onboardingModel.showErrorText = false
                pin.value = it
            },
            onClearAction = {
                if (pin.value.text.isNotEmpty()) onboardingModel.showErrorText = false
                pin.value = TextFieldValue("")
            }
        )
        // Enabled on the same non-blank rule as signIn, and shows progress while the model's
        // showSpinner is set.
        OnboardingButtonWithProgress(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            isShowSpinner = onboardingModel.showSpinner,
            buttonTextId = stringResource(R.string.onboarding_sign_in),
            isButtonEnabled = pin.value.text.isNotBlank(),
            onClickAction = ::signIn
        )
    }
}

@Composable
fun EnterPinScreen(
    onboardingModel: OnboardingModel,
    viewModel: IOnboardingViewModel,
    activity: Activity,
    modifier: Modifier? = null,
    didSendCode: MutableState<Boolean>
) {
    // Keyed on Unit, the effect runs once each time the screen enters composition, not on every
    // recomposition, and marks for the caller that a code was sent.
    LaunchedEffect(Unit) { didSendCode.value = true }
    EnterPinNewScreen(modifier, onboardingModel, viewModel, activity)
}
