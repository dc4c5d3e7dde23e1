/*
 * Shows the create-password step of onboarding as a Compose screen: a masked password field, an
 * error line, a Create button and a list of password rules, or a loading view in place of all of
 * these. The field text, the latest validation result, a validity flag and the mask toggle live in
 * remembered state. Each edit is encoded into onboardingModel.userData.password and re-validated
 * by the view model. The Enter key, the keyboard Done action and the button all go through
 * nextAction, which submits the password only when it is valid and no spinner is showing.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingBannerDisplayType
import com.daltadex.scf.commonhead.models.OnboardingCreatePassword
import com.daltadex.scf.commonhead.models.OnboardingItemVisibility
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.models.OnboardingPasswordValidationResult
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.R
import com.daltadex.teams.onboarding.customviews.OnboardingButtonWithProgress
import com.daltadex.teams.onboarding.customviews.OnboardingEditText
import com.daltadex.teams.onboarding.customviews.OnboardingErrorView
import com.daltadex.teams.onboarding.customviews.OnboardingLoadingView
import com.daltadex.teams.onboarding.customviews.OnboardingPasswordValidationResultsView
import com.daltadex.teams.onboarding.utils.OnboardingUtils
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Composable
fun CreatePasswordNewScreen(
    modifier: Modifier = OnboardingUtils.modifier,
    onboardingModel: OnboardingModel,
    scfOnboardingViewModel: IOnboardingViewModel,
    activity: Activity?
) {
    // Runs on every recomposition and turns the stored encoded password back into plain text, so a
    // password already typed into the model can prefill the field.
    val decodePassword = scfOnboardingViewModel.getDecodedText(onboardingModel.userData.password)
    // remember keeps only the first value, so later changes to userData.password made outside this
    // screen do not reach the field; from then on only onValueChange writes it.
    val password = remember { mutableStateOf(TextFieldValue(if(decodePassword.isEmpty()) "" else decodePassword)) }
    val passwordIsValid = remember { mutableStateOf(false) }
    val passwordValidationResult = remember { mutableStateOf(OnboardingPasswordValidationResult()) }
    val mask = remember { mutableStateOf(true) }

    // validate the current password while no validation rules are loaded yet.
    if(passwordValidationResult.value.mustContainRules.isEmpty() && passwordValidationResult.value.mustNotContainRules.isEmpty()) {
        // Passes an empty string as the second argument; the other validatePassword call and the
        // submit call pass an empty string the same way. If the result still has two empty rule
        // lists, this block runs again on the next recomposition.
        passwordValidationResult.value = scfOnboardingViewModel.validatePassword(password.value.text,"")
        passwordIsValid.value = passwordValidationResult.value.isValid
    }

    // The title is the header text only while the header is Show_Enabled; any other visibility
    // gives an empty title.
    BaseOnboardingScreen(
        modifier = modifier,
        activityParam = activity,
        onboardingModel = onboardingModel,
        screenTitle = if (onboardingModel.createPassword.header.itemVisibility == OnboardingItemVisibility.Show_Enabled) onboardingModel.createPassword.header.title else "",
        scfOnboardingViewModel = scfOnboardingViewModel,
        isScrollEnable = true
    ) {
        // While the loading message is Show_Enabled, the loading view takes the place of the whole
        // form, so the field, the button and the rules list are not composed.
        if (onboardingModel.createPassword.loadingMessage.itemVisibility == OnboardingItemVisibility.Show_Enabled) {
            OnboardingLoadingView(
                modifier = Modifier
                    .testTag("Loading")
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                loadingMessage = onboardingModel.createPassword.loadingMessage.text,
                R.raw.webex_logo_loop
            )
        } else {
            val focusManager = LocalFocusManager.current
            // Remembered so that recompositions keep the same FocusRequester for the edit text.
            val focusRequester = remember { FocusRequester() }

            OnboardingEditText(
                modifier = Modifier
                    .fillMaxWidth()
                    .onKeyEvent {
                        // Handles a hardware Enter or NumPadEnter so it submits like the Done key
                        // and is not entered into the field as text.
                        when (it.key) {
                            Key.Enter,
                            Key.NumPadEnter -> {
                                // The key-down and key-up events both arrive here, but only KeyUp
                                // acts, so one press calls nextAction once.
                                when (it.type) {
                                    KeyEventType.KeyUp -> {
                                        nextAction(focusManager, passwordIsValid, onboardingModel, scfOnboardingViewModel, password)
                                    }
                                    else -> { }
                                }
                                // Returns true for both event types, so neither the down nor the
                                // up event of Enter reaches the text field. Every other key
                                // returns false and is handled as usual.
                                true
                            }
                            else -> false
                        }
                    },
                itemVisibility = onboardingModel.createPassword.password.itemVisibility,
                isEnabled = true,
                focusRequester = focusRequester,
                value = password.value,
                onValueChange = remember(onboardingModel, scfOnboardingViewModel) {
                    { pass: TextFieldValue ->
                        if(pass.text != "\n" && pass.text != " ") { // ignore input that is only a newline or a space
                            // The steps run in this order: show the new text, store it encoded in
                            // the model so it outlives this composition, then re-validate. The
                            // button flag is updated last from the fresh result, so it never
                            // reflects an older input.
                            password.value = pass
                            onboardingModel.userData.password = scfOnboardingViewModel.getEncodedText(pass.text)
                            // Validates the raw text, spaces included, which is the same text
                            // that nextAction submits.
                            passwordValidationResult.value = scfOnboardingViewModel.validatePassword(pass.text, "")
                            passwordIsValid.value = passwordValidationResult.value.isValid
                        }
                    }
                },
                onPostfixClick = {
                    mask.value = !mask.value
                },
                postfixRes = if(mask.value) { R.drawable.ic_password_mask }else{ R.drawable.ic_password_unmask},
                showErrorText = onboardingModel.showErrorText,
                isRediusVisible = true,
                lines = 1,
                placeholderText = onboardingModel.createPassword.password.hintText,
                postfixDesc = if(mask.value) {
                    // The label names the action a tap will perform: while the text is masked the
                    // icon offers to show it, and while unmasked it offers to hide it.
                    stringResource(R.string.accessibility_onboarding_show_password)
                }else{
                    stringResource(R.string.accessibility_onboarding_hide_password)
                },
                visualTransformation = if (mask.value) {
                    // Masks only the display. password.value and the encoded model value always
                    // hold the real characters.
                    PasswordVisualTransformation()
                } else {
                    VisualTransformation.None
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    nextAction(focusManager, passwordIsValid, onboardingModel, scfOnboardingViewModel, password)
                })
            )

            // Shown or hidden by the model's showErrorText; the message comes from errorInfo and
            // does not come from local validation.
            OnboardingErrorView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 4.dp
                    ),
                isErrorShown = onboardingModel.showErrorText,
                errorMsg = onboardingModel.errorInfo.userErrorMessage
            )

            // The lambda is kept across recompositions unless focusManager, the model or the view
            // model changes. It reads the MutableState objects, so it always sees their current
            // values.
            OnboardingButtonWithProgress(
                onClick = remember(focusManager, onboardingModel, scfOnboardingViewModel) {
                    {
                        nextAction(focusManager, passwordIsValid, onboardingModel, scfOnboardingViewModel, password)
                    }
                  },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                text = onboardingModel.createPassword.create.text,
                isEnable = passwordIsValid.value && onboardingModel.createPassword.create.itemVisibility == OnboardingItemVisibility.Show_Enabled,
                showProgress = onboardingModel.showSpinner
            )

            // This column is given the modifier passed into the screen, not a fresh Modifier.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment  = Alignment.Start,
                modifier = modifier,
            ) {
                // Receives the full validation result, so the rule list updates on every
                // keystroke, and it is disabled while the spinner shows.
                OnboardingPasswordValidationResultsView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 18.dp),
                    isEmpty = password.value.text.isEmpty(),
                    isEnabled = !onboardingModel.showSpinner,
                    result = passwordValidationResult.value,
                    passwordContainAtLeastTitle = onboardingModel.createPassword.passwordContainAtleastTitle.text,
                    passwordMustNotContainTitle = onboardingModel.createPassword.passwordMustNotContainTitle.text
                )
            }
        }
    }
}

/**
 * Shared by the Enter key, the Done action and the button, so all three behave the same way. Focus
 * is cleared every time, even when nothing is submitted.
 */
private fun nextAction(
    focusManager: FocusManager, passwordIsValid: MutableState<Boolean>, onboardingModel: OnboardingModel,
    scfOnboardingViewModel: IOnboardingViewModel, password: MutableState<TextFieldValue>) {
    focusManager.clearFocus()
    // Skips submitting while showSpinner is true, so repeated taps during a pending request send
    // nothing more. An invalid password is likewise never sent.
    if(passwordIsValid.value && !onboardingModel.showSpinner) {
        // Submits the same untrimmed text that was validated and stored encoded in the model.
        scfOnboardingViewModel.onCreatePasswordScreenCreateClicked(password.value.text, "")
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCreatePasswordNewScreen() {
    // Builds the form state: the loading message is hidden, Create is enabled and error text is
    // on, so the field, the error line, the button and the rules list all render.
    val tempModel = OnboardingModel(true)
    val createPassword = OnboardingCreatePassword(true).apply {
        header.title = "Create a password"
        password.hintText = "Password"
        create.text = "Create"
        loadingMessage.itemVisibility = OnboardingItemVisibility.Hide
        create.itemVisibility = OnboardingItemVisibility.Show_Enabled
        passwordRequirementsTitle.text = "Password requirements"
        passwordContainAtleastTitle.text = "Must contain at least"
        passwordMustNotContainTitle.text = "Must not contain"
    }
    tempModel.createPassword = createPassword
    tempModel.showSpinner = false
    tempModel.showErrorText = true
    tempModel.errorInfo.userErrorMessage = "Password is incorrect"
    // Passes the model, true and the Info display type to OnboardingUtils.createTestBannerModel.
    OnboardingUtils.createTestBannerModel(tempModel, true, OnboardingBannerDisplayType.Info)

    WebexTeamsTheme {
        CreatePasswordNewScreen(
            modifier = Modifier.fillMaxWidth(),
            tempModel,
            scfOnboardingViewModel = PreviewCreatePasswordOnboardingViewModel(),
            activity = null
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewFullLoadingScreen() {
    // Builds the loading state: the loading message is Show_Enabled and the header is hidden, so
    // the screen shows only the loading view under an empty title.
    val tempModel = OnboardingModel(true)
    val createPassword = OnboardingCreatePassword(true).apply {
        header.itemVisibility = OnboardingItemVisibility.Hide
        header.title = "Create a password"
        password.hintText = "Password"
        create.text = "Create"
        loadingMessage.itemVisibility = OnboardingItemVisibility.Show_Enabled
        loadingMessage.text = "Just a moment, we'll set everything up"
        create.itemVisibility = OnboardingItemVisibility.Show_Enabled
        passwordRequirementsTitle.text = "Password requirements"
        passwordContainAtleastTitle.text = "Must contain at least"
        passwordMustNotContainTitle.text = "Must not contain"
    }
    tempModel.createPassword = createPassword
    // showSpinner is true here, although the form branch that reads it is not composed while the
    // loading message is shown.
    tempModel.showSpinner = true
    tempModel.showErrorText = true
    tempModel.errorInfo.userErrorMessage = "Password is incorrect"

    WebexTeamsTheme {
        CreatePasswordNewScreen(
            modifier = Modifier.fillMaxWidth(),
            tempModel,
            scfOnboardingViewModel = PreviewFullLoadingOnboardingViewModel(),
            activity = null
        )
    }
}
