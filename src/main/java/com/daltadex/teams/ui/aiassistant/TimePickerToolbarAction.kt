/*
 * Renders a toolbar action as a primary button inside a row. The caller controls its label, its
 * click handler and whether it is enabled.
 */
package com.daltadex.teams.ui.aiassistant

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.daltadex.teams.uitoolkit.components.button.WebexButton

@Composable
fun RowScope.TimePickerToolbarAction(
    onClick: () -> Unit,
    actionText: String,
    enable: Boolean
) {
    WebexButton.PrimaryButton(
        onClick, Modifier.padding(1.dp), actionText,
        enabled = enable
    )
}
