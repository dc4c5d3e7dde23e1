/*
 * The dialog shown when an SMS number lacks its country code (or its country and area code): the
 * user types the full number and may save it to the contact. Send hands the typed number and the
 * choice to onSubmitSmsError; Cancel or dismissing calls onDismissDialog. Both close the dialog.
 */
package com.daltadex.teams.ui.messages

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.daltadex.scf.commonhead.models.SMSErrorInfo
import com.daltadex.scf.commonhead.models.SmsPhoneNumberValidationResult
import com.daltadex.teams.R
import com.daltadex.teams.ui.spaces.CreateSpaceViewModel
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Shows nothing unless showDialog is true. The dialog's own state is built from smsErrorInfo and
 * kept through activity recreation by the saver. Closing by either button writes showDialog before
 * calling back, so the caller gets the result after the dialog has gone.
 */
@Composable
fun ShowSmsErrorDialog(
    context: Context,
    showDialog: MutableState<Boolean>,
    toolkitThemeType: ThemeType,
    smsValidationResult: SmsPhoneNumberValidationResult,
    smsErrorInfo: SMSErrorInfo,
    createSpaceViewModel: CreateSpaceViewModel,
    onSubmitSmsError: (SMSErrorScreenState) -> Unit,
    onDismissDialog: () -> Unit,
) {
    // Returning before rememberSaveable takes the saved state out of composition when the dialog
    // is hidden. The next showing starts again from smsErrorInfo's number, not from what was typed
    // before.
    if (!showDialog.value) return
    // The initializer runs only when the state is first created. A null phone number gives an
    // empty field and a disabled Send button; a number such as "12345" starts with Send enabled.
    val state = rememberSaveable(stateSaver = SMSSaver.SMSErrorScreenStateSaver) {
        val number = smsErrorInfo.phoneNumber ?: ""
        mutableStateOf(SMSErrorScreenState(smsErrorInfo, positiveButtonEnabled = number.isNotBlank(), saveNumberEnabled = true, editTextValue = TextFieldValue(number)))
    }
    // Only MissingCountryCodeAndAreaCode picks the country-and-area message. Every other
    // validation result falls to the country-code message.
    val message = if (smsValidationResult == SmsPhoneNumberValidationResult.MissingCountryCodeAndAreaCode) {
        R.string.sms_missing_country_and_area_code
    } else {
        R.string.sms_missing_country_code
    }
    // Cancel and a dismiss request share this lambda: the flag is cleared first, then the caller
    // is told.
    val close = { showDialog.value = false; onDismissDialog() }
    WebexTeamsTheme(toolkitThemeType) {
        AlertDialog(
            onDismissRequest = close,
            title = { Text(stringResource(R.string.sms_enter_phone_number)) },
            text = {
                Column {
                    Text(stringResource(message))
                    // Each edit rechecks blankness, so "   " disables Send and "+44" enables it.
                    // The whole TextFieldValue is stored so the cursor and selection survive
                    // recomposition.
                    OutlinedTextField(value = state.value.editTextValue, singleLine = true, onValueChange = {
                        state.value = state.value.copy(editTextValue = it, positiveButtonEnabled = it.text.isNotBlank())
                    })
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The checkbox only records the choice in the state. The choice reaches
                        // the caller through the SMSErrorScreenState passed to onSubmitSmsError.
                        Checkbox(checked = state.value.saveNumberChecked, onCheckedChange = { state.value = state.value.copy(saveNumberChecked = it) })
                        Text(stringResource(R.string.sms_save_number))
                    }
                }
            },
            confirmButton = {
                TextButton(
                    enabled = state.value.positiveButtonEnabled,
                    onClick = {
                        showDialog.value = false
                        onSubmitSmsError(state.value)
                    },
                ) { Text(stringResource(R.string.send_sms)) }
            },
            dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.cancel)) } },
        )
    }
}
