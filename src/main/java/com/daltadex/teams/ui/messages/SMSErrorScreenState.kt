/*
 * What the SMS error dialog shows and holds while the user fixes a number: the core's error info,
 * whether the typed number is in error and why, the hint under the field, the state of the OK
 * button and of the "save number" box, the typed text, and whether the dialog is up.
 */
package com.daltadex.teams.ui.messages

import androidx.compose.ui.text.input.TextFieldValue
import com.daltadex.scf.commonhead.models.SMSErrorInfo

data class SMSErrorScreenState(
    val smsErrorInfo: SMSErrorInfo = SMSErrorInfo(),
    val isError: Boolean = false,
    val errorMessage: String = "",
    val supportingText: String = "",
    val positiveButtonEnabled: Boolean = false,
    val saveNumberChecked: Boolean = false,
    val saveNumberEnabled: Boolean = false,
    val editTextValue: TextFieldValue = TextFieldValue(),
    val showDialog: Boolean = false,
)
