/*
 * The enter-email step of sign-in: the email field (filled from what the user typed before) and
 * Next, which hands the email to the core. The core's error (a malformed email) shows under the
 * field until the user edits it. The older screen and the new-style one show the same.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.R
import com.daltadex.teams.security.AppConfig
import com.daltadex.teams.onboarding.RemoteConfig
import com.daltadex.teams.onboarding.customviews.OnboardingButtonWithProgress
import com.daltadex.teams.onboarding.customviews.OnboardingEditText

/**
 * A null modifier is replaced by a plain Modifier. As on the other email steps, every edit is
 * copied into onboardingModel.userData.email, so the core reads the current text from the model.
 */
@Composable
fun SignInSignUpEnterEmailNewScreen(
    onboardingModel: OnboardingModel,
    viewModel: IOnboardingViewModel,
    activity: Activity,
    modifier: Modifier? = null,
    appConfig: AppConfig
) {
    // The field starts with the model's email, or the login hint from AppConfig when that is
    // empty. The value is taken only on first composition, because remember has no key.
    val email = remember { mutableStateOf(TextFieldValue(onboardingModel.userData.email.ifEmpty { appConfig.getLoginHint() })) }
    // The button and the keyboard's Next action share this function. The blank check matters on
    // the keyboard path, which stays active even while the button is disabled; for example, typing
    // only spaces and pressing Next sends nothing. A non-blank email is trimmed before it goes to
    // the core.
    fun next() {
        if (email.value.text.isNotBlank()) viewModel.onEnterEmailScreenNextClicked(email.value.text.trim())
    }
    BaseOnboardingScreen(
        modifier = modifier ?: Modifier,
        activity = activity,
        viewModelImp = onboardingModel,
        screenTitle = stringResource(R.string.onboarding_enter_email_title),
        scfOnboardingViewModel = viewModel
    ) {
        // The error disappears on the first edit that changes the text, or on clear when there was
        // text; a selection-only change keeps it visible.
        OnboardingEditText(
            modifier = Modifier.fillMaxWidth(),
            textValue = email.value,
            isError = onboardingModel.showErrorText,
            hintText = stringResource(R.string.onboarding_email_hint),
            errorMsg = onboardingModel.errorInfo.userErrorMessage,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { next() }),
            testTag = "onboarding_enterEmail_editText",
            onValueChanged = {
                if (it.text != email.value.text) onboardingModel.showErrorText = false
                email.value = it
                onboardingModel.userData.email = it.text
            },
            onClearAction = {
                if (email.value.text.isNotEmpty()) onboardingModel.showErrorText = false
                email.value = TextFieldValue("")
                onboardingModel.userData.email = ""
            }
        )
        // The button uses the same not-blank test as next(), so it is disabled exactly when a
        // click would do nothing.
        OnboardingButtonWithProgress(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            isShowSpinner = onboardingModel.showSpinner,
            buttonTextId = stringResource(R.string.onboarding_next),
            isButtonEnabled = email.value.text.isNotBlank(),
            onClickAction = ::next
        )
    }
}

/**
 * Draws the new-style email screen with the model, view model, activity, modifier and app
 * configuration it was given.
 */
@Composable
fun SignInSignUpEnterEmailScreen(
    onboardingModel: OnboardingModel,
    viewModel: IOnboardingViewModel,
    activity: Activity,
    remoteConfig: RemoteConfig,
    modifier: Modifier? = null,
    appConfig: AppConfig
) {
    SignInSignUpEnterEmailNewScreen(onboardingModel, viewModel, activity, modifier, appConfig)
}
