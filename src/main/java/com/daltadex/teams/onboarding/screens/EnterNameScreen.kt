/*
 * The enter-name step, for a user who signs in for the first time: the name others will see, and
 * Next, which hands it to the core once the core accepts it as a name. The older screen and the
 * new-style one show the same.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.R
import com.daltadex.teams.onboarding.customviews.OnboardingButtonWithProgress
import com.daltadex.teams.onboarding.customviews.OnboardingEditText

/**
 * Shows the name field and Next inside the shared onboarding frame, and a null modifier falls back
 * to a plain Modifier. The field's text is local state, and the core learns the name only when
 * Next is tapped.
 */
@Composable
fun EnterNameNewScreen(
    modifier: Modifier? = null,
    onboardingModel: OnboardingModel,
    viewModel: IOnboardingViewModel,
    activity: Activity
) {
    // TextFieldValue.Saver keeps the text and cursor through rotation and saved state. The model's
    // user name seeds the field only on first composition, so later changes to it do not reach the
    // field.
    val name = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue(onboardingModel.userData.userName)) }
    BaseOnboardingScreen(
        modifier = modifier ?: Modifier,
        activity = activity,
        viewModelImp = onboardingModel,
        screenTitle = stringResource(R.string.onboarding_enter_name_title),
        scfOnboardingViewModel = viewModel
    ) {
        OnboardingEditText(
            modifier = Modifier.fillMaxWidth(),
            textValue = name.value,
            hintText = stringResource(R.string.onboarding_name_hint),
            testTag = "onboarding_enterName_editText",
            onValueChanged = { name.value = it },
            onClearAction = { name.value = TextFieldValue("") }
        )
        // Next needs non-blank text that the core's isValidUserName accepts, and both checks run
        // on the raw text, while the click sends it trimmed: typing " Ana " is checked as " Ana "
        // and sent as "Ana".
        OnboardingButtonWithProgress(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            isShowSpinner = onboardingModel.showSpinner,
            buttonTextId = stringResource(R.string.onboarding_next),
            isButtonEnabled = name.value.text.isNotBlank() && viewModel.isValidUserName(name.value.text),
            onClickAction = { viewModel.onEnterNameScreenNextClicked(name.value.text.trim()) }
        )
    }
}

@Composable
fun EnterNameScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity) {
    // Null selects the plain Modifier in the new screen.
    EnterNameNewScreen(null, onboardingModel, viewModel, activity)
}
