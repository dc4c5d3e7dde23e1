/*
 * The body of the block list's "block a number" dialog: a field for the number, which the user
 * types in full international form, and under it the reason the last number was refused, if any.
 * Typing clears that reason.
 */
package com.daltadex.teams.ui.settings.calling

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.daltadex.teams.R

@Composable
fun AddBlockNumberDialogContent(
    contentText: MutableState<TextFieldValue>,
    errorStr: MutableState<String>,
    fragment: BlockListSettingFragment
) {
    Column {
        OutlinedTextField(
            value = contentText.value,
            onValueChange = {
                contentText.value = it
                errorStr.value = ""
            },
            modifier = Modifier.fillMaxWidth().testTag("block_number_input"),
            placeholder = { Text(fragment.getString(R.string.call_settings_call_block_number_hint)) },
            isError = errorStr.value.isNotEmpty(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
        if (errorStr.value.isNotEmpty()) {
            Text(text = errorStr.value, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}
