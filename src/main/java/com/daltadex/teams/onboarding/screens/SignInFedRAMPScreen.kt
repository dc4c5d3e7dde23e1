/*
 * Sign-in to the government cloud: the email field, filled with the login hint an administrator
 * configured, and the agreement to the government cloud's terms, which must be ticked before Next
 * hands the email to the core. The PIN step follows as for any sign-in. The older screen and the
 * new-style one show the same.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.R
import com.daltadex.teams.onboarding.customviews.OnboardingButtonWithProgress
import com.daltadex.teams.onboarding.customviews.OnboardingEditText

/**
 * The caller owns agreeTermsAndConds, so the ticked state outlives this composable and the caller
 * can read or reset it. Every edit of the field is copied into onboardingModel.userData.email, so
 * the model always holds the latest text.
 */
@Composable
fun SignInFedRAMPNewScreen(
    onboardingModel: OnboardingModel,
    viewModel: IOnboardingViewModel,
    fedRampLoginEmail: String,
    agreeTermsAndConds: MutableState<Boolean>,
    activity: Activity
) {
    val email = remember { mutableStateOf(TextFieldValue(onboardingModel.userData.email.ifEmpty { fedRampLoginEmail })) }
    BaseOnboardingScreen(
        activity = activity,
        viewModelImp = onboardingModel,
        screenTitle = stringResource(R.string.onboarding_fedramp_title),
        scfOnboardingViewModel = viewModel
    ) {
        // The error flag is cleared only when the text really changes, so a callback carrying the
        // same text (a cursor or selection move) keeps the error visible. Clear resets the error
        // only if there was text to remove.
        OnboardingEditText(
            modifier = Modifier.fillMaxWidth(),
            textValue = email.value,
            isError = onboardingModel.showErrorText,
            hintText = stringResource(R.string.onboarding_email_hint),
            errorMsg = onboardingModel.errorInfo.userErrorMessage,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            testTag = "onboarding_fedramp_editText",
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
        // The whole row is toggleable with the checkbox role, so tapping the label or the box
        // flips the agreement.
        Row(
            Modifier.padding(top = 12.dp).toggleable(agreeTermsAndConds.value, role = Role.Checkbox) { agreeTermsAndConds.value = it },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onCheckedChange is null so the row alone handles the toggle and a tap is not counted
            // twice.
            Checkbox(checked = agreeTermsAndConds.value, onCheckedChange = null)
            Text(stringResource(R.string.onboarding_fedramp_agree))
        }
        OnboardingButtonWithProgress(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            isShowSpinner = onboardingModel.showSpinner,
            buttonTextId = stringResource(R.string.onboarding_next),
            isButtonEnabled = agreeTermsAndConds.value && email.value.text.isNotBlank(),
            onClickAction = { viewModel.onEnterEmailScreenNextClicked(email.value.text.trim()) }
        )
    }
}

/**
 * Draws the new-style screen with the same arguments.
 */
@Composable
fun SignInFedRAMPScreen(
    onboardingModel: OnboardingModel,
    viewModel: IOnboardingViewModel,
    fedRampLoginEmail: String,
    agreeTermsAndConds: MutableState<Boolean>,
    activity: Activity
) {
    SignInFedRAMPNewScreen(onboardingModel, viewModel, fedRampLoginEmail, agreeTermsAndConds, activity)
}
