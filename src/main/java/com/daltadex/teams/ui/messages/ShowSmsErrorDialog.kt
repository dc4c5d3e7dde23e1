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
    if (!showDialog.value) return
    val number = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue(smsErrorInfo.phoneNumber ?: "")) }
    val save = rememberSaveable { mutableStateOf(false) }
    val message = if (smsValidationResult == SmsPhoneNumberValidationResult.MissingCountryCodeAndAreaCode) {
        R.string.sms_missing_country_and_area_code
    } else {
        R.string.sms_missing_country_code
    }
    val close = { showDialog.value = false; onDismissDialog() }
    WebexTeamsTheme(toolkitThemeType) {
        AlertDialog(
            onDismissRequest = close,
            title = { Text(stringResource(R.string.sms_enter_phone_number)) },
            text = {
                Column {
                    Text(stringResource(message))
                    OutlinedTextField(value = number.value, onValueChange = { number.value = it }, singleLine = true)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = save.value, onCheckedChange = { save.value = it })
                        Text(stringResource(R.string.sms_save_number))
                    }
                }
            },
            confirmButton = {
                TextButton(
                    enabled = number.value.text.isNotBlank(),
                    onClick = {
                        showDialog.value = false
                        onSubmitSmsError(
                            SMSErrorScreenState(
                                smsErrorInfo = smsErrorInfo,
                                positiveButtonEnabled = true,
                                saveNumberChecked = save.value,
                                saveNumberEnabled = true,
                                editTextValue = number.value,
                            ),
                        )
                    },
                ) { Text(stringResource(R.string.send_sms)) }
            },
            dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.cancel)) } },
        )
    }
}
