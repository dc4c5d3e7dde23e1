/*
 * The meeting-password step of joining as a guest, for a meeting that asks for one: the password
 * field and Next, which hands the meeting, the guest's name and email and the password back to the
 * core. A wrong password gets the core's error under the field. The older screen and the new-style
 * one show the same. OnboardingScreenVariant is the layout the older screens pick from the
 * configuration.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.onboarding.customviews.OnboardingButtonWithProgress
import com.daltadex.teams.onboarding.customviews.OnboardingEditText

enum class OnboardingScreenVariant {
    Portrait, Landscape;

    companion object {
        fun toOnboardingScreenVariant(configuration: Configuration): OnboardingScreenVariant =
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) Landscape else Portrait
    }
}

@Composable
fun JoinMeetingEnterPasswordNewScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, parent: Activity?, modifier: Modifier = Modifier) {
    val section = onboardingModel.joinMeeting_enterMeetingPassword
    val password = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
    val next = {
        val user = onboardingModel.userData
        viewModel.onJoinMeetingScreenEnterMeetingAndGuestInfoNextClicked(onboardingModel.joinMeetingData.meetingInput, user.userName, user.email, password.value.text)
    }
    BaseOnboardingScreen(modifier, parent ?: return, onboardingModel, section.title.text, viewModel) {
        OnboardingEditText(
            modifier = Modifier.fillMaxWidth(),
            textValue = password.value,
            isError = onboardingModel.showErrorText,
            hintText = section.meetingPassword.hintText,
            errorMsg = onboardingModel.errorInfo.userErrorMessage,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            visualTransformation = PasswordVisualTransformation(),
            onValueChanged = { password.value = it },
            onClearAction = { password.value = TextFieldValue("") }
        )
        OnboardingButtonWithProgress(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            isShowSpinner = onboardingModel.showSpinner,
            buttonTextId = section.next.text,
            isButtonEnabled = password.value.text.isNotEmpty(),
            onClickAction = next
        )
    }
}

@Composable
fun JoinMeetingEnterPasswordScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, parent: Activity?, screenVariant: OnboardingScreenVariant) {
    JoinMeetingEnterPasswordNewScreen(onboardingModel, viewModel, parent)
}
