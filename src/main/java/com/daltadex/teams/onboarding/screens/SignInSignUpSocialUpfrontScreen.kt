/*
 * The sign-in step that offers the accounts of other providers up front: the email field with Next
 * (which goes on as the enter-email step does, the core's error under the field) and, below it,
 * one button a provider the service offers; a provider's button signs in through that provider's
 * page in the browser.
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
import com.daltadex.teams.onboarding.customviews.OnboardingButtonWithProgress
import com.daltadex.teams.onboarding.customviews.OnboardingEditText
import com.daltadex.teams.onboarding.customviews.ThirdPartySSOProvidersSectionView
import com.daltadex.teams.security.AppConfig

/**
 * A null onboardingModel draws nothing at all.
 */
@Composable
fun SignInSignUpSocialUpfrontScreen(
    modifier: Modifier = Modifier,
    onboardingModel: OnboardingModel?,
    viewModel: IOnboardingViewModel,
    activity: Activity,
    appConfig: AppConfig,
) {
    // Every later read goes through this non-null model, so the rest of the screen needs no null
    // checks.
    val model = onboardingModel ?: return
    // The field starts with the model's email, or the login hint from AppConfig when that is
    // empty; the value is taken only on first composition.
    val email = remember { mutableStateOf(TextFieldValue(model.userData.email.ifEmpty { appConfig.getLoginHint() })) }
    // Shared by the button and the keyboard's Next action. Blank input, such as only spaces, sends
    // nothing; otherwise the trimmed email goes to the core, just as on the enter-email step.
    fun next() {
        if (email.value.text.isNotBlank()) viewModel.onEnterEmailScreenNextClicked(email.value.text.trim())
    }
    // The title comes from the core's section header, not from app resources.
    BaseOnboardingScreen(
        modifier = modifier,
        activity = activity,
        viewModelImp = model,
        screenTitle = model.signInSignUpSocialUpfront.header.title,
        scfOnboardingViewModel = viewModel
    ) {
        // Edits are copied into model.userData.email. The error flag is cleared only when the text
        // really changes, or on clear when the field held text.
        OnboardingEditText(
            modifier = Modifier.fillMaxWidth(),
            textValue = email.value,
            isError = model.showErrorText,
            hintText = stringResource(R.string.onboarding_email_hint),
            errorMsg = model.errorInfo.userErrorMessage,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { next() }),
            testTag = "onboarding_socialUpfront_editText",
            onValueChanged = {
                if (it.text != email.value.text) model.showErrorText = false
                email.value = it
                model.userData.email = it.text
            },
            onClearAction = {
                if (email.value.text.isNotEmpty()) model.showErrorText = false
                email.value = TextFieldValue("")
                model.userData.email = ""
            }
        )
        // Enabled under the same not-blank test that next() applies; the spinner shows while the
        // core is working.
        OnboardingButtonWithProgress(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            isShowSpinner = model.showSpinner,
            buttonTextId = stringResource(R.string.onboarding_next),
            isButtonEnabled = email.value.text.isNotBlank(),
            onClickAction = ::next
        )
        // The provider list comes from the core's model. The buttons are disabled while the
        // spinner shows, so no provider sign-in can start while a request is already in progress.
        // A click passes only the provider's name to the view model.
        ThirdPartySSOProvidersSectionView(
            modifier = Modifier.padding(top = 24.dp),
            providers = model.signInSignUpSocialUpfront.thirdPartyProviders,
            isEnabled = !model.showSpinner,
            onProviderClicked = { provider -> viewModel.onSignUpChooserScreenSignUpViaThirdPartyClicked(provider.name) }
        )
    }
}
