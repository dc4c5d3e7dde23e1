/*
 * Renders two MessageTextField instances in a full-size column spaced 12 dp apart, one empty and
 * one holding text, each given a handler that ignores every event.
 */
package com.daltadex.teams.ui.messages.nativemessages.composeview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

@Composable
internal fun MessageTextFieldPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Both values are constants rebuilt on each composition, so the fields always show fixed
        // text.
        MessageTextField(value = TextFieldValue(""), onEvent = {})
        MessageTextField(value = TextFieldValue("hello"), onEvent = {})
    }
}
