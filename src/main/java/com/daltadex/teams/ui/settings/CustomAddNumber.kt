/*
 * The field of the away status dialog that adds a number to send calls to: the typed number, and
 * under it the dialog's message, in the error colour while the number is not one calls can go to.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

@Composable
internal fun customAddNumber(number: MutableState<TextFieldValue>, message: String, isError: Boolean) {
    Column {
        OutlinedTextField(
            value = number.value,
            onValueChange = { number.value = it },
            isError = isError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            supportingText = { Text(message) }
        )
    }
}
