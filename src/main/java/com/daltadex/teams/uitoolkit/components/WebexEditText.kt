/*
 * The toolkit's text field: an outlined field with an optional label, placeholder and error state,
 * in the theme's input colours. The TextFieldValue form carries a trailing icon (0 for none) that
 * clears the field through onClear.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getWebexInputTextStyle

/**
 * Wraps the platform outlined text field in the toolkit's input text style and field colours,
 * under the parameter names each screen calls it with. The String form and two TextFieldValue
 * forms build the field themselves. The subject, description, rename and time-zone forms all pass
 * their arguments into TextValueField, and the AI note sheet form calls the TextFieldValue form
 * with its icon as the trailing icon. The forms differ mainly in when a clear icon appears: when a
 * nonzero drawable id is given, always, or only while there is text and the field is enabled. No
 * form keeps text state; every value comes from the caller and every change goes back through the
 * callback.
 */
object WebexEditText {
    /**
     * Unless maxLines is given, it follows singleLine: true gives 1, false gives Int.MAX_VALUE, so
     * a multi-line field grows with its text. The test tag goes on the modifier, so UI tests find
     * the field as "webex_edit_text" unless the caller names another tag.
     */
    @Composable
    fun PrimaryEditText(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        label: String? = null,
        placeholder: String? = null,
        isError: Boolean = false,
        singleLine: Boolean = false,
        maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
        enabled: Boolean = true,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        testTag: String = "webex_edit_text",
    ) {
        // The label and placeholder each become a slot lambda only when they are non-null, so a
        // null argument leaves that slot empty instead of drawing an empty Text.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.testTag(testTag),
            enabled = enabled,
            textStyle = getWebexInputTextStyle(WebexTeamsTheme.colors),
            label = label?.let { { Text(it) } },
            placeholder = placeholder?.let { { Text(it) } },
            isError = isError,
            singleLine = singleLine,
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = InputStyleUtils.getTextFieldColors(WebexTeamsTheme.colors),
        )
    }

    /**
     * This form works on a TextFieldValue, so the selection and cursor travel with the text. It
     * has no enabled, error, line-limit or test-tag arguments, so the field is always enabled,
     * never shows an error and has no test tag.
     */
    @Composable
    fun PrimaryEditText(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        modifier: Modifier = Modifier,
        label: String? = null,
        placeholder: String? = null,
        onClear: () -> Unit = {},
        trailingIcon: Int = 0,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
    ) {
        // A trailingIcon of 0 means no icon; any other drawable id draws a button that runs
        // onClear and is read out with the clear_text_field string. That icon shows even while the
        // field is empty, and onClear must supply the emptied value itself, because the field only
        // reports edits.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = getWebexInputTextStyle(WebexTeamsTheme.colors),
            label = label?.let { { Text(it) } },
            placeholder = placeholder?.let { { Text(it) } },
            trailingIcon = if (trailingIcon == 0) null else {
                { IconButton(onClick = onClear) { Icon(painterResource(trailingIcon), contentDescription = stringResource(com.daltadex.teams.R.string.clear_text_field)) } }
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = InputStyleUtils.getTextFieldColors(WebexTeamsTheme.colors),
        )
    }

    /**
     * The field of the embedded app editor's call form: red when [isError], a clear icon described
     * by [iconDescription] runs [onClearInputField].
     */
    @Composable
    fun PrimaryEditText(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        isError: Boolean,
        singleLine: Boolean,
        label: String,
        modifier: Modifier = Modifier,
        iconDescription: String,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        onClearInputField: () -> Unit,
        testTag: String,
    ) {
        // The label and the clear_filled icon are always shown, whatever the text, and a tap on
        // the icon only runs onClearInputField. The caller must then pass back an empty value for
        // the field to clear.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.testTag(testTag),
            textStyle = getWebexInputTextStyle(WebexTeamsTheme.colors),
            label = { Text(label) },
            trailingIcon = {
                IconButton(onClick = onClearInputField) { Icon(painterResource(com.daltadex.teams.R.drawable.clear_filled), contentDescription = iconDescription) }
            },
            isError = isError,
            singleLine = singleLine,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = InputStyleUtils.getTextFieldColors(WebexTeamsTheme.colors),
        )
    }

    /** The field in the meeting subject's call form: a clear icon (described by [clearContentDescription]) empties it. */
    @Composable
    fun PrimaryEditText(
        modifier: Modifier = Modifier,
        textFieldValue: TextFieldValue,
        onTextChanged: (TextFieldValue) -> Unit,
        clearText: () -> Unit,
        maxLines: Int = Int.MAX_VALUE,
        placeholder: String? = null,
        clearContentDescription: String = "",
        automationId: String = "webex_edit_text",
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
    ) = TextValueField(modifier, true, textFieldValue, onTextChanged, clearText, clearContentDescription, maxLines, placeholder,
        automationId, keyboardOptions, keyboardActions)

    /** The field in the meeting description's call form. */
    @Composable
    fun PrimaryEditText(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        textFieldValue: TextFieldValue,
        placeholder: String? = null,
        onTextUpdated: (TextFieldValue) -> Unit,
        onTextCleared: () -> Unit,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        maxLines: Int = Int.MAX_VALUE,
        testTag: String = "webex_edit_text",
    ) = TextValueField(modifier, enabled, textFieldValue, onTextUpdated, onTextCleared, stringResource(com.daltadex.teams.R.string.clear_text_field),
        maxLines, placeholder, testTag, keyboardOptions, keyboardActions)

    /** The field of the whiteboard hub's rename form: a clear icon runs [onClear]. */
    @Composable
    fun PrimaryEditText(
        modifier: Modifier = Modifier,
        textFieldValue: TextFieldValue,
        onTextChanged: (TextFieldValue) -> Unit,
        onClear: () -> Unit,
        placeHolder: String? = null,
        testTag: String = "webex_edit_text",
    ) = TextValueField(modifier, true, textFieldValue, onTextChanged, onClear, stringResource(com.daltadex.teams.R.string.clear_text_field),
        Int.MAX_VALUE, placeHolder, testTag, KeyboardOptions.Default, KeyboardActions.Default)

    /** The field as the AI note sheet calls it: [text], a [clearIcon] that calls [onDelete], [placeHolder] while empty. */
    @Composable
    fun PrimaryEditText(
        text: TextFieldValue,
        onTextChange: (TextFieldValue) -> Unit,
        onDelete: () -> Unit,
        @androidx.annotation.DrawableRes clearIcon: Int,
        placeHolder: String? = null,
        modifier: Modifier = Modifier,
    ) = PrimaryEditText(value = text, onValueChange = onTextChange, modifier = modifier, placeholder = placeHolder, onClear = onDelete, trailingIcon = clearIcon)

    /** The search field in the time-zone picker's call form: its label as placeholder, a clear icon ([onIconClick]) once text is typed. */
    @Composable
    fun PrimaryEditText(
        modifier: Modifier = Modifier,
        showSearchIcon: Boolean,
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        onIconClick: () -> Unit,
        showClearIcon: Boolean,
        label: String? = null,
        clearIconContentDescription: String = "",
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        testTag: String = "webex_edit_text",
    ) = TextValueField(modifier, true, value, onValueChange, onIconClick, clearIconContentDescription, 1, label, testTag,
        keyboardOptions, keyboardActions)

    /**
     * The subject, description, rename and time-zone forms call this with positional arguments, so
     * their order must match this parameter list. There is no label slot, so the time-zone form's
     * label appears as a placeholder. No error state or singleLine is set, so maxLines alone
     * limits the height; the time-zone form passes 1.
     */
    @Composable
    private fun TextValueField(
        modifier: Modifier,
        enabled: Boolean,
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        onClear: () -> Unit,
        clearDescription: String,
        maxLines: Int,
        placeholder: String?,
        testTag: String,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
    ) {
        // The clear icon depends on the current text and the enabled flag: for "" there is no
        // icon; for "Paris" in an enabled field, a cancel_bold button calls onClear; for "Paris"
        // in a disabled description field there is no icon, so text the user cannot edit cannot be
        // cleared either.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.testTag(testTag),
            enabled = enabled,
            textStyle = getWebexInputTextStyle(WebexTeamsTheme.colors),
            placeholder = placeholder?.let { { Text(it) } },
            trailingIcon = if (value.text.isEmpty() || !enabled) null else {
                { IconButton(onClick = onClear) { Icon(painterResource(com.daltadex.teams.R.drawable.cancel_bold), contentDescription = clearDescription) } }
            },
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = InputStyleUtils.getTextFieldColors(WebexTeamsTheme.colors),
        )
    }
}
