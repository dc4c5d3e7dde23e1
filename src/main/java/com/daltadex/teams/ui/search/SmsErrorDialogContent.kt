/*
 * Renders the SMS error dialog inside the search fragment. It gathers the theme and view model
 * from the fragment, takes the validation result and error info from the triple's second and third
 * parts, and passes them to ShowSmsErrorDialog with two callbacks. Submitting either saves the
 * typed number to the contact or starts an SMS chat with it, and dismissing hides the fragment's
 * dialog view.
 */
package com.daltadex.teams.ui.search

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import com.daltadex.scf.commonhead.models.SMSErrorInfo
import com.daltadex.scf.commonhead.models.SmsPhoneNumberValidationResult
import com.daltadex.teams.model.DialogMessage
import com.daltadex.teams.ui.messages.SMSErrorScreenState
import com.daltadex.teams.ui.messages.ShowSmsErrorDialog

@Composable
internal fun SmsErrorDialogContent(fragment: SearchFragment, smsErrorData: Triple<DialogMessage, SmsPhoneNumberValidationResult, SMSErrorInfo>) {
    val context = fragment.requireContext()
    // Saveable, so the open flag survives recreation such as rotation; it starts true, so the
    // dialog is shown when first composed.
    val showDialog = rememberSaveable { mutableStateOf(true) }
    val toolkitThemeType = fragment.toolkitThemeType
    val smsValidationResult = smsErrorData.second
    val smsErrorInfo = smsErrorData.third
    val createSpaceViewModel = fragment.createSpaceViewModel
    
    // Memoize callbacks to avoid recreating on every recomposition
    val onSubmitSmsError: (SMSErrorScreenState) -> Unit = remember(fragment) {
        { smsErrorState: SMSErrorScreenState ->
            val phoneNumberInput = smsErrorState.editTextValue.text
            // Both branches send the same entry-point tag, so only the checkbox decides between
            // saving the number to the contact and opening a chat with it.
            if (smsErrorState.saveNumberChecked) {
                fragment.createSpaceViewModel.saveContact(
                    smsErrorState.smsErrorInfo.contactId.toString(),
                    smsErrorState.smsErrorInfo.phoneNumber,
                    phoneNumberInput,
                    "enter_phone_number"
                )
            } else {
                fragment.createSpaceViewModel.createSmsChat(
                    "",
                    phoneNumberInput,
                    "enter_phone_number"
                )
            }
        }
    }
    
    // Dismissal goes through the fragment's view binding and hides the whole dialog container
    // instead of changing showDialog.
    val onDismissDialog = remember(fragment) {
        {
            fragment.binding.smsErrorDialog.visibility = View.GONE
        }
    }
    
    ShowSmsErrorDialog(
        context = context,
        showDialog = showDialog,
        toolkitThemeType = toolkitThemeType,
        smsValidationResult = smsValidationResult,
        smsErrorInfo = smsErrorInfo,
        createSpaceViewModel = createSpaceViewModel,
        onSubmitSmsError = onSubmitSmsError,
        onDismissDialog = onDismissDialog
    )
}
