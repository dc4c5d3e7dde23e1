/*
 * Renders the Compose screen where a user joining a meeting as a guest enters the meeting number
 * or link, a display name and, if shown, an email. The three texts live in remembered
 * TextFieldValue state, and every edit is written back into the OnboardingModel so the values are
 * still there if the screen is rebuilt. Derived states decide whether Next is enabled and which
 * error shows where. The error data comes from the shared model. Next and Sign in hand the entered
 * texts to IOnboardingViewModel, which does the join or sign-in work.
 */
package com.daltadex.teams.onboarding.screens

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.OnboardingFailedReason
import com.daltadex.scf.commonhead.models.OnboardingItemVisibility
import com.daltadex.scf.commonhead.models.OnboardingModel
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.onboarding.customviews.HyperlinkActionView
import com.daltadex.teams.onboarding.customviews.JoinMeetingBanner
import com.daltadex.teams.onboarding.customviews.OnboardingButtonWithProgress
import com.daltadex.teams.onboarding.customviews.OnboardingEditText
import com.daltadex.teams.onboarding.customviews.OnboardingErrorView
import com.daltadex.teams.onboarding.customviews.OnboardingFooterView
import com.daltadex.teams.onboarding.utils.OnboardingUtils
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Builds the screen's content inside BaseOnboardingScreen. onboardingModel supplies the initial
 * texts, the error state and the spinner flag, and it receives the user's edits.
 * scfOnboardingViewModel validates the inputs and handles the Next and Sign in actions.
 */
@Composable
fun JoinMeetingEnterMeetingAndGuestInfoScreen(
    onboardingModel: OnboardingModel,
    scfOnboardingViewModel: IOnboardingViewModel,
    activity: Activity,
    modifier: Modifier = OnboardingUtils.modifier,
) {
    val focusManager = LocalFocusManager.current
    // There is one FocusRequester per text field, so the IME Next key can move focus from meeting
    // info to name and then to email.
    val (meetingInfoFocusRequester, guestNameFocusRequester, guestEmailFocusRequester)= remember { FocusRequester.createRefs() }
    // This strings object is read for hints, visibility and labels, and it is also written to.
    // Name and email edits are stored in its name.text and email.text.
    val joinMeetingEnterMeetingAndGuestInfoScreenStrings = onboardingModel.joinMeeting_EnterMeetingAndGuestInfo
    BaseOnboardingScreen(
        modifier = modifier,
        activity = activity,
        viewModelImp = onboardingModel,
        screenTitle = joinMeetingEnterMeetingAndGuestInfoScreenStrings.header.title,
        scfOnboardingViewModel = scfOnboardingViewModel
    ) {
        // The state is created once per composition. Later model changes to meetingInput do not
        // reset the field, but each edit writes the trimmed text back to
        // joinMeetingData.meetingInput.
        val editMeetingInfoText = remember {
            //The cursor is at the end
            mutableStateOf(
                run {
                    onboardingModel.joinMeetingData.meetingInput.let {
                        TextFieldValue(it, selection = TextRange(it.length))
                    }
                }
            )
        }

        // Errors are routed by reason. The two invalid meeting-info reasons show under the meeting
        // field. JoinMeeting_EmailBlocked shows under the email field. Any other reason goes to
        // the general OnboardingErrorView below the fields. An edit that changes the trimmed text
        // of the field holding the error sets showErrorText to false. A cursor move or an added
        // trailing space leaves the error in place, because "123 " trims to the current "123".
        val isErrorViewShown = onboardingModel.showErrorText
        // The error counts as a failure only when the spinner is off, so no error is shown while a
        // request is still running.
        val isJoinMeetingFailed = !onboardingModel.showSpinner && isErrorViewShown
        // The state is keyed on isJoinMeetingFailed. The derived state is rebuilt each time that
        // value changes and captures the isJoinMeetingFailed value of that recomposition.
        val isMeetingInfoErrorView = remember(isJoinMeetingFailed) {
            derivedStateOf {
                isJoinMeetingFailed && (onboardingModel.errorInfo.reason == OnboardingFailedReason.JoinMeeting_MeetingInfoFetchInvalidInput
                        || onboardingModel.errorInfo.reason == OnboardingFailedReason.JoinMeeting_MeetingInfoInputInvalid)
            }
        }

        // This works like the meeting-info check, but it matches only the blocked-email reason.
        // When it is true, the meeting field also drops its fake focus.
        val isGuestEmailBlockedErrorView = remember(isJoinMeetingFailed) {
            derivedStateOf {
                isJoinMeetingFailed && onboardingModel.errorInfo.reason == OnboardingFailedReason.JoinMeeting_EmailBlocked
            }
        }

        // The name starts from userData.userName and falls back to the strings model's name.text
        // when the user name is blank. Edits drop trailing newlines only, and each edit is copied
        // into name.text, so inner and leading spaces stay.
        val guestName = remember {
            var initName = onboardingModel.userData.userName
            if (initName.isBlank())
                initName = joinMeetingEnterMeetingAndGuestInfoScreenStrings.name.text
            val guestName = initName as String
            //The cursor is at the end
            mutableStateOf(
                TextFieldValue(guestName, selection = TextRange(guestName.length))
            )
        }

        // The email starts the same way, from userData.email and then email.text. Each edit is
        // fully trimmed before it is stored and mirrored into email.text.
        val guestEmail = remember {
            var initEmail = onboardingModel.userData.email
            if (initEmail.isBlank())
                initEmail = joinMeetingEnterMeetingAndGuestInfoScreenStrings.email.text
            val guestEmail = initEmail as String
            mutableStateOf(
                TextFieldValue(guestEmail, selection = TextRange(guestEmail.length))
            )
        }

        // Every state other than Hide counts as visible. This flag also decides whether the name
        // field's IME action is Next or Done.
        val isGuestEmailInputVisible = joinMeetingEnterMeetingAndGuestInfoScreenStrings.email.itemVisibility != OnboardingItemVisibility.Hide

        // The state is remembered without keys, so isGuestEmailInputVisible is captured once. The
        // derived state re-evaluates only when one of the three text states changes.
        val isNextButtonEnabled = remember {
            derivedStateOf {
                canEnableNextButton(
                    meetingInfo = editMeetingInfoText.value.text,
                    guestName = guestName.value.text,
                    guestEmail = guestEmail.value.text,
                    isGuestEmailInputVisible,
                    scfOnboardingViewModel)
            }
        }

        // Focus is cleared first so the keyboard closes even when nothing is submitted. The view
        // model is called only if the inputs pass canEnableNextButton, and the fourth argument is
        // always an empty string.
        fun doNextAction() {
            focusManager.clearFocus()
            // The IME Done action goes through this same check, so the keyboard cannot bypass a
            // disabled Next button.
            if (isNextButtonEnabled.value && joinMeetingEnterMeetingAndGuestInfoScreenStrings.next.itemVisibility == OnboardingItemVisibility.Show_Enabled)
                scfOnboardingViewModel.onJoinMeetingScreenEnterMeetingAndGuestInfoNextClicked(
                    editMeetingInfoText.value.text,
                    guestName.value.text,
                    guestEmail.value.text,
                    "")
        }

        // Banner view
        JoinMeetingBanner(joinMeetingEnterMeetingAndGuestInfoScreenStrings.banner)

        // Edit meeting info view
        OnboardingEditText(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),

            itemVisibility = joinMeetingEnterMeetingAndGuestInfoScreenStrings.meetingInfoInputText.itemVisibility,
            textValue = editMeetingInfoText.value,
            focusRequester = meetingInfoFocusRequester,
            showFakeFocus = !isGuestEmailBlockedErrorView.value,
            isError = isMeetingInfoErrorView.value,
            enabled = true,
            maxLines = 1,

            hintText = joinMeetingEnterMeetingAndGuestInfoScreenStrings.meetingInfoInputText.hintText,
            errorMsg = if (isMeetingInfoErrorView.value) onboardingModel.errorInfo.userErrorMessage else null,

            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),

            keyboardActions = remember(guestNameFocusRequester) {
                // The handler is remembered against the name field's FocusRequester, so it is
                // recreated only if that requester changes. Pressing Next on the keyboard moves
                // focus to the name field.
                KeyboardActions(
                    onNext = {
                        guestNameFocusRequester.requestFocus()
                    })
            },
            testTag = "onboarding_meetingAndGuestInfo_editMeetingInfoText",
            onValueChanged = {
                if (isMeetingInfoErrorView.value &&
                    editMeetingInfoText.value.text != it.text.trim())
                    onboardingModel.showErrorText = false
                editMeetingInfoText.value = it.copy(text = it.text.trim())
                onboardingModel.joinMeetingData.meetingInput = editMeetingInfoText.value.text
            },
            onClearAction = {
                if (isMeetingInfoErrorView.value) onboardingModel.showErrorText = false
                editMeetingInfoText.value = TextFieldValue("")
                onboardingModel.joinMeetingData.meetingInput = ""
            }
        )

        // Guest name info view
        OnboardingEditText(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),

            itemVisibility = joinMeetingEnterMeetingAndGuestInfoScreenStrings.name.itemVisibility,
            textValue = guestName.value,
            focusRequester = guestNameFocusRequester,
            showFakeFocus = false,
            enabled = true,
            maxLines = 1,

            hintText = joinMeetingEnterMeetingAndGuestInfoScreenStrings.name.hintText,

            keyboardOptions = KeyboardOptions(imeAction = if (isGuestEmailInputVisible) ImeAction.Next else ImeAction.Done),

            keyboardActions = KeyboardActions(
                onDone = {
                    doNextAction()
                },
                onNext = {
                    guestEmailFocusRequester.requestFocus()
                }),
            testTag = "onboarding_meetingAndGuestInfo_editGuestNameText",
            onValueChanged = {
                guestName.value = it.copy(text = it.text.trimEnd('\n'))
                joinMeetingEnterMeetingAndGuestInfoScreenStrings.name.text = guestName.value.text
            },
            onClearAction = {
                guestName.value = TextFieldValue("")
                joinMeetingEnterMeetingAndGuestInfoScreenStrings.name.text = ""
            }
        )

        // Guest email info view
        if (isGuestEmailInputVisible)
            // The email field is composed only when visible. Its requester then goes unused, so
            // the name field shows Done instead of Next.
            OnboardingEditText(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),

                itemVisibility = joinMeetingEnterMeetingAndGuestInfoScreenStrings.email.itemVisibility,
                textValue = guestEmail.value,
                focusRequester = guestEmailFocusRequester,
                showFakeFocus = false,
                isError = isGuestEmailBlockedErrorView.value,
                enabled = true,
                maxLines = 1,

                hintText = joinMeetingEnterMeetingAndGuestInfoScreenStrings.email.hintText,
                errorMsg = if (isGuestEmailBlockedErrorView.value) onboardingModel.errorInfo.userErrorMessage else null,

                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),

                keyboardActions = remember(focusManager) {
                    // The handler is remembered against focusManager. Pressing Done on this last
                    // field submits through doNextAction, like tapping Next.
                    KeyboardActions(
                        onDone = {
                            doNextAction()
                        })
                },
                testTag = "onboarding_meetingAndGuestInfo_editGuestEmailText",
                onValueChanged = {
                    if (isGuestEmailBlockedErrorView.value &&
                        guestEmail.value.text != it.text.trim())
                        onboardingModel.showErrorText = false
                    guestEmail.value = it.copy(text = it.text.trim())
                    joinMeetingEnterMeetingAndGuestInfoScreenStrings.email.text = guestEmail.value.text
                },
                onClearAction = {
                    if (isGuestEmailBlockedErrorView.value) onboardingModel.showErrorText = false
                    guestEmail.value = TextFieldValue("")
                    joinMeetingEnterMeetingAndGuestInfoScreenStrings.email.text = ""
                }
            )

        // Error (validation or others) view
        OnboardingErrorView(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 4.dp),
            isErrorShown = isJoinMeetingFailed && !isMeetingInfoErrorView.value && !isGuestEmailBlockedErrorView.value,
            errorMsg = onboardingModel.errorInfo.userErrorMessage)

        // TOS/PS info view
        OnboardingFooterView(
            modifier = Modifier.padding(top = 12.dp),
            activity = activity, joinMeetingEnterMeetingAndGuestInfoScreenStrings.footer)

        // Next button and an indeterminate circular progress indicator
        OnboardingButtonWithProgress(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag("onboarding_meetingAndGuestInfo_nextButton"),
            isShowSpinner = onboardingModel.showSpinner,
            buttonTextId = joinMeetingEnterMeetingAndGuestInfoScreenStrings.next.text,
            isButtonEnabled = isNextButtonEnabled.value && joinMeetingEnterMeetingAndGuestInfoScreenStrings.next.itemVisibility == OnboardingItemVisibility.Show_Enabled,
            onClickAction = ::doNextAction
        )

        // Sign in info view
        if (joinMeetingEnterMeetingAndGuestInfoScreenStrings.signIn.itemVisibility != OnboardingItemVisibility.Hide)
            // The sign-in prompt appears unless it is hidden. The link is clickable only for
            // Show_Enabled. Clicking it passes the current meeting text, so the sign-in flow can
            // continue with the same meeting.
            HyperlinkActionView(
                modifier = Modifier.padding(top = 24.dp).fillMaxWidth().testTag("onboarding_meetingInfo_signinFirst"),
                infoText = joinMeetingEnterMeetingAndGuestInfoScreenStrings.signIn.text,
                linkText = joinMeetingEnterMeetingAndGuestInfoScreenStrings.signIn.linkText.lowercase(),
                isLinkEnabled = joinMeetingEnterMeetingAndGuestInfoScreenStrings.signIn.itemVisibility == OnboardingItemVisibility.Show_Enabled,
                onClickLinkAction = {
                    focusManager.clearFocus()
                    scfOnboardingViewModel.onJoinMeetingScreenEnterMeetingInfoSignInClicked(editMeetingInfoText.value.text)
                }
            )
    }
}

/**
 * This is the one rule behind both the Next button's enabled state and the submit guard in
 * doNextAction.
 */
private fun canEnableNextButton(
    meetingInfo: String,
    guestName: String,
    guestEmail: String,
    isGuestEmailInputVisible: Boolean,
    scfOnboardingViewModel: IOnboardingViewModel,
): Boolean {
    // For example, meeting "123", name "Ann" and a hidden email give true when
    // isValidUserName("Ann") is true. If the email is visible but blank, the result is false
    // whatever the other fields hold.
    return meetingInfo.isNotBlank() && isValidGuestName(guestName, scfOnboardingViewModel)
                && (if (isGuestEmailInputVisible) isValidGuestEmail(guestEmail, scfOnboardingViewModel) else true)
}

private fun isValidGuestName(guestName: String, scfOnboardingViewModel: IOnboardingViewModel): Boolean {
    // The blank check runs first, so the view model validator only ever sees a non-blank name,
    // passed untrimmed.
    return guestName.isNotEmptyOrBlank() && scfOnboardingViewModel.isValidUserName(guestName)
}

private fun isValidGuestEmail(guestEmail: String, scfOnboardingViewModel: IOnboardingViewModel): Boolean {
    // The email is trimmed before the view model check. The stored value is already trimmed by the
    // field's edit handler.
    return guestEmail.isNotEmptyOrBlank() && scfOnboardingViewModel.isValidGuestEmail(guestEmail.trim())
}

/**
 * This preview renders the screen in the default layout with a populated model.
 */
@OnboardingPreviewMultiScreen
@Composable
fun JoinMeetingEnterMeetingAndGuestInfoScreenPreviewCompact() {
    WebexTeamsTheme {
        JoinMeetingEnterMeetingAndGuestInfoScreen(makeFakeOnboardingModel(), previewScfOnboardingViewModel, previewActivity)
    }
}

/**
 * This preview renders the same screen wrapped in ExpandedLayout to show the wide-screen
 * arrangement.
 */
@OnboardingPreviewMultiScreen
@Composable
fun JoinMeetingEnterMeetingAndGuestInfoScreenPreviewExpanded() {
    WebexTeamsTheme {
        ExpandedLayout{ JoinMeetingEnterMeetingAndGuestInfoScreen(makeFakeOnboardingModel(), previewScfOnboardingViewModel, previewActivity) }
    }
}

/**
 * Builds an OnboardingModel with header, hint, button, banner, sign-in and footer texts, so the
 * preview shows every visible element with content.
 */
private fun makeFakeOnboardingModel() = OnboardingModel().apply {
        joinMeeting_EnterMeetingAndGuestInfo.run {
            this.header.title = "Join your meeting"
            this.meetingInfoInputText.hintText = "Meeting number or link"
            this.next.text = "Next"
            this.signIn.text = "If you're the host or already have Webex account,"
            this.signIn.linkText = "Sign in"
            this.banner.itemVisibility = OnboardingItemVisibility.Show_Enabled
            this.banner.text = "Click the meeting link in your email or calendar invite again to join quickly."
            this.footer.text = "By using Webex, you agree to the Terms of Service and Privacy Statement."
            this.footer.tosTitle = "Terms of Service"
            this.footer.tosUrl = "https://legal.example/en-US/terms"
            this.footer.privacyStatementTitle = "Privacy Statement"
            this.footer.privacyStatementUrl = "https://legal.example/en-US/privacy/privacy-policy"
        }
        // Set default user name and email (for demonstration purposes)
        userData.userName = "Guest Name"
        // Because userName and email are not blank, the preview's name and email fields start
        // filled from userData instead of the strings model.
        userData.email = "guest@mail.example"
    }
