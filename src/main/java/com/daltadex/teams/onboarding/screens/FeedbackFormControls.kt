/*
 * The toolkit's dialogs, text field and switch row in the form the report-an-issue screen calls
 * them: an alert with a close action, an OK-only info alert, a description field that keeps its
 * cursor (a TextFieldValue) with a clear icon, a switch row with a footer line, and a popup menu
 * whose items are given as dropdownMenuItems, drawn in place over the box that opens it (a
 * window of its own, as the toolkit's menu uses, keeps laying itself out again under the host-side
 * device).
 */
package com.daltadex.teams.onboarding.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu

@Composable
internal fun WebexAlertDialog.showWebexAlertDialog(
    show: Boolean,
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onCloseButtonClick: () -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) = showWebexAlertDialog(
    visible = show,
    title = title,
    message = message,
    positiveButtonLabel = positiveButtonText,
    negativeButtonLabel = negativeButtonText,
    onDismissRequest = { onCloseButtonClick(); onNegativeClick() },
    onPositiveButtonClick = onPositiveClick,
    onNegativeButtonClick = onNegativeClick,
)

@Composable
internal fun WebexAlertDialog.showOkOnlyInfoAlert(show: Boolean, onClick: () -> Unit, title: String, desc: String, okButtonText: String) =
    showOkOnlyInfoAlert(visible = show, onOkButtonClick = onClick, title = title, message = desc, okButtonLabel = okButtonText)

@Composable
internal fun WebexEditText.PrimaryEditText(
    modifier: Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onTrailingIconClick: () -> Unit,
    floatingLabel: String,
    supportText: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) = OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    label = { Text(floatingLabel) },
    trailingIcon = {
        IconButton(onClick = onTrailingIconClick) { Icon(painterResource(R.drawable.ic_delete_12), contentDescription = supportText) }
    },
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
)

@Composable
internal fun WebexListItem.SwitchListItem(text: String, additionalText: String, enabled: Boolean, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    SwitchListItem(title = text, checked = checked, onCheckedChange = onCheckedChange, subtitle = additionalText, enabled = enabled)

@Composable
internal fun WebexPopupMenu.PrimaryPopupMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    dropdownMenuItems: @Composable ColumnScope.() -> Unit,
) {
    if (expanded) {
        Column(modifier.background(WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSolidTertiaryNormal), content = dropdownMenuItems)
    }
}
