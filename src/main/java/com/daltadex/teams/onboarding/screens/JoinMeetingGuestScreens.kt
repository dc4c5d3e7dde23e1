/*
 * The steps of joining a meeting as a guest after its first screen, as the core sends them: the
 * meeting number with who the guest joins as, the guest's name and email (with the captcha that a
 * meeting may ask for, or not; and the form that edits them), the captcha alone (its image comes
 * through the activity's live data), the notices that a meeting must be joined signed in, needs a registration or is a
 * webcast, the wait while the join is pending, and the start of an app opened with a meeting's link. Each button hands the guest's answer back to
 * the core, which picks the next step. The older screens show the same as the new-style ones.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.OnboardingItemVisibility
import com.daltadex.scf.commonhead.models.OnboardingJoinMeetingEnterGuestInfo
import com.daltadex.scf.commonhead.models.OnboardingJoinMeetingNotice
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.onboarding.customviews.HyperlinkActionView
import com.daltadex.teams.onboarding.customviews.OnboardingButtonWithProgress
import com.daltadex.teams.onboarding.customviews.OnboardingEditText
import com.daltadex.teams.onboarding.customviews.OnboardingErrorView
import com.daltadex.teams.util.ViewUtils

/** A one-line field that keeps what the guest types; the model's error shows under it when [isError]. */
@Composable
private fun GuestField(value: androidx.compose.runtime.MutableState<TextFieldValue>, hint: String, model: OnboardingModel, isError: Boolean = false) {
    OnboardingEditText(
        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        textValue = value.value,
        hintText = hint,
        isError = isError && model.showErrorText,
        errorMsg = if (isError && model.showErrorText) model.errorInfo.userErrorMessage else null,
        onValueChanged = { value.value = it },
        onClearAction = { value.value = TextFieldValue("") }
    )
}

@Composable
private fun rememberField(text: String) = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue(text)) }

/**
 * The guest's name and email, with the captcha under them where [captcha] is given, then the button
 * that hands them (and then the captcha's characters) to the core.
 */
@Composable
private fun GuestInfoForm(
    model: OnboardingModel,
    section: OnboardingJoinMeetingEnterGuestInfo,
    viewModel: IOnboardingViewModel,
    activity: Activity,
    captcha: LiveData<Bitmap?>? = null,
) {
    val name = rememberField(model.userData.userName)
    val email = rememberField(model.userData.email)
    val code = rememberField("")
    BaseOnboardingScreen(activity = activity, viewModelImp = model, screenTitle = section.header.title, scfOnboardingViewModel = viewModel) {
        GuestField(name, section.name.hintText, model)
        GuestField(email, section.email.hintText, model, isError = captcha == null)
        if (captcha != null) CaptchaField(model, captcha, code)
        OnboardingButtonWithProgress(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            isShowSpinner = model.showSpinner,
            buttonTextId = section.next.text,
            isButtonEnabled = viewModel.isValidUserName(name.value.text) && viewModel.isValidGuestEmail(email.value.text.trim()) &&
                (captcha == null || code.value.text.isNotBlank()),
            onClickAction = {
                viewModel.onJoinMeetingScreenEnterGuestInfoNextClicked(name.value.text, email.value.text.trim())
                if (captcha != null) viewModel.onJoinMeetingScreenCaptchaNextClicked(code.value.text.trim())
            }
        )
    }
}

@Composable
fun JoinMeetingEnterGuestInfoCaptchaScreen(onboardingModel: OnboardingModel, captcha: LiveData<Bitmap?>, viewModel: IOnboardingViewModel, activity: Activity) {
    GuestInfoForm(onboardingModel, onboardingModel.joinMeeting_enterGuestInfo, viewModel, activity, captcha)
}

@Composable
fun JoinMeetingEnterGuestInfoNewScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity) {
    GuestInfoForm(onboardingModel, onboardingModel.joinMeeting_enterGuestInfo, viewModel, activity)
}

@Composable
fun JoinMeetingEnterGuestInfoScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity, screenVariant: OnboardingScreenVariant) {
    JoinMeetingEnterGuestInfoNewScreen(onboardingModel, viewModel, activity)
}

@Composable
fun JoinMeetingEditGuestInfoScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity) {
    GuestInfoForm(onboardingModel, onboardingModel.joinMeeting_editGuestInfo, viewModel, activity)
}

@Composable
fun EditGuestInfoScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity, screenVariant: OnboardingScreenVariant) {
    JoinMeetingEditGuestInfoScreen(onboardingModel, viewModel, activity)
}

/** The meeting number or link, who the guest joins as (with a link to change it), and Join. */
@Composable
fun JoinMeetingEnterMeetingInfoNewScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity) {
    val section = onboardingModel.joinMeeting_enterMeetingInfo
    val meeting = rememberField(onboardingModel.joinMeetingData.meetingInput)
    BaseOnboardingScreen(activity = activity, viewModelImp = onboardingModel, screenTitle = section.header.title, scfOnboardingViewModel = viewModel) {
        GuestField(meeting, section.enterYourMeeting.hintText, onboardingModel, isError = true)
        if (section.editGuestInfo.itemVisibility != OnboardingItemVisibility.Hide) {
            HyperlinkActionView(
                modifier = Modifier.padding(top = 8.dp),
                infoText = section.editGuestInfo.text,
                linkText = section.editGuestInfo.linkText,
                isLinkEnabled = section.editGuestInfo.itemVisibility == OnboardingItemVisibility.Show_Enabled,
                onClickLinkAction = viewModel::onJoinMeetingScreenEditGuestInfoClicked
            )
        }
        OnboardingButtonWithProgress(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            isShowSpinner = onboardingModel.showSpinner,
            buttonTextId = section.join.text,
            isButtonEnabled = meeting.value.text.isNotBlank(),
            onClickAction = { viewModel.onJoinMeetingScreenEnterMeetingInfoNextClicked(meeting.value.text.trim()) }
        )
    }
}

@Composable
fun JoinMeetingEnterMeetingInfoScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity, screenVariant: OnboardingScreenVariant) {
    JoinMeetingEnterMeetingInfoNewScreen(onboardingModel, viewModel, activity)
}

/** The captcha image and the field for its characters; the core's error shows under the field. */
@Composable
private fun CaptchaField(model: OnboardingModel, captcha: LiveData<Bitmap?>, code: androidx.compose.runtime.MutableState<TextFieldValue>) {
    val section = model.joinMeeting_captcha
    val image = captcha.observeAsState().value
    if (image != null) {
        Image(image.asImageBitmap(), contentDescription = section.captchaCode.text, modifier = Modifier.padding(top = 12.dp).height(60.dp))
    }
    GuestField(code, section.captchaCode.hintText, model, isError = true)
}

/** The captcha, then the button that sends its characters. */
@Composable
private fun CaptchaForm(model: OnboardingModel, viewModel: IOnboardingViewModel, captcha: LiveData<Bitmap?>, activity: Activity) {
    val section = model.joinMeeting_captcha
    val code = rememberField("")
    BaseOnboardingScreen(activity = activity, viewModelImp = model, screenTitle = section.header.title, scfOnboardingViewModel = viewModel) {
        if (section.summary.text.isNotEmpty()) Text(section.summary.text)
        CaptchaField(model, captcha, code)
        OnboardingButtonWithProgress(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            isShowSpinner = model.showSpinner,
            buttonTextId = section.next.text,
            isButtonEnabled = code.value.text.isNotBlank(),
            onClickAction = { viewModel.onJoinMeetingScreenCaptchaNextClicked(code.value.text.trim()) }
        )
    }
}

@Composable
fun JoinMeetingEnterMeetingAndGuestInfoCaptchaScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity, captcha: LiveData<Bitmap?>) {
    CaptchaForm(onboardingModel, viewModel, captcha, activity)
}

@Composable
fun JoinMeetingEnterCaptchaInfoScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, captcha: LiveData<Bitmap?>, activity: Activity) {
    CaptchaForm(onboardingModel, viewModel, captcha, activity)
}

/** A notice with its text and, where the core gives one, its action. */
@Composable
private fun NoticeScreen(model: OnboardingModel, notice: OnboardingJoinMeetingNotice, viewModel: IOnboardingViewModel, activity: Activity, onAction: () -> Unit) {
    BaseOnboardingScreen(activity = activity, viewModelImp = model, screenTitle = notice.header.title, scfOnboardingViewModel = viewModel) {
        Text(notice.message.text)
        OnboardingErrorView(Modifier.padding(top = 8.dp), model.showErrorText, model.errorInfo.userErrorMessage)
        if (notice.action.itemVisibility != OnboardingItemVisibility.Hide && notice.action.text.isNotEmpty()) {
            OnboardingButtonWithProgress(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                isShowSpinner = model.showSpinner,
                buttonTextId = notice.action.text,
                isButtonEnabled = notice.action.itemVisibility == OnboardingItemVisibility.Show_Enabled,
                onClickAction = onAction
            )
        }
    }
}

/**
 * The app was opened with a meeting's link: the meeting, Join as a guest (who joins comes next), and
 * Sign in, after which the meeting is joined.
 */
@Composable
fun JoinMeetingStartNewScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity) {
    val start = onboardingModel.joinMeeting_start
    val signIn = onboardingModel.joinMeeting_EnterMeetingAndGuestInfo.signIn
    val meeting = onboardingModel.joinMeetingData.meetingInput
    BaseOnboardingScreen(activity = activity, viewModelImp = onboardingModel, screenTitle = start.header.title, scfOnboardingViewModel = viewModel) {
        Text(start.message.text)
        OnboardingErrorView(Modifier.padding(top = 8.dp), onboardingModel.showErrorText, onboardingModel.errorInfo.userErrorMessage)
        OnboardingButtonWithProgress(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            isShowSpinner = onboardingModel.showSpinner,
            buttonTextId = start.action.text,
            isButtonEnabled = start.action.itemVisibility == OnboardingItemVisibility.Show_Enabled,
            onClickAction = { viewModel.onJoinMeetingScreenEnterMeetingInfoNextClicked(meeting) }
        )
        HyperlinkActionView(
            modifier = Modifier.padding(top = 8.dp),
            infoText = signIn.text,
            linkText = signIn.linkText,
            isLinkEnabled = signIn.itemVisibility == OnboardingItemVisibility.Show_Enabled,
            onClickLinkAction = { viewModel.onJoinMeetingScreenEnterMeetingInfoSignInClicked(meeting) }
        )
    }
}

@Composable
fun JoinMeetingStartScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity) {
    JoinMeetingStartNewScreen(onboardingModel, viewModel, activity)
}

/** The meeting lets in signed-in users only: Sign in goes on to sign-in with the meeting kept. */
@Composable
fun JoinMeetingGuestLoginRequiredNewScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity) {
    NoticeScreen(onboardingModel, onboardingModel.joinMeeting_guestLoginRequired, viewModel, activity) {
        viewModel.onJoinMeetingScreenEnterMeetingInfoSignInClicked(onboardingModel.joinMeetingData.meetingInput)
    }
}

@Composable
fun JoinMeetingGuestLoginRequiredScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity) {
    JoinMeetingGuestLoginRequiredNewScreen(onboardingModel, viewModel, activity)
}

/** The meeting needs a registration first: Register opens the meeting's registration page. */
@Composable
fun JoinMeetingRegistrationRequiredScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel) {
    val notice = onboardingModel.joinMeeting_registrationRequired
    val uriHandler = LocalUriHandler.current
    NoticeScreen(onboardingModel, notice, viewModel, ViewUtils.requireActivity(LocalContext.current as? Activity)) {
        uriHandler.openUri(notice.url)
    }
}

/** The meeting is a webcast: the guest joins it to watch. */
@Composable
fun JoinMeetingShowWebcastJoin(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity) {
    NoticeScreen(onboardingModel, onboardingModel.joinMeeting_webcast, viewModel, activity, viewModel::onJoinMeetingScreenJoinWebcastClicked)
}

/** The join is on its way: the step's title and the meeting being joined. */
@Composable
fun PendingJoinMeetingNewScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity?) {
    NoticeScreen(onboardingModel, onboardingModel.pendingJoinMeeting, viewModel, activity ?: return) {}
}

@Composable
fun PendingJoinMeetingScreen(onboardingModel: OnboardingModel, viewModel: IOnboardingViewModel, activity: Activity?) {
    PendingJoinMeetingNewScreen(onboardingModel, viewModel, activity)
}
