/*
 * The state of the SMS error dialog: the failed number's info, the number the user types, whether
 * it is in error and why, and the "save the number" choice.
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
