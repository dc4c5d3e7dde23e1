/*
 * A text field of an onboarding screen: its hint, an error line under it, a clear button while it
 * holds text, and the keyboard options and actions the screen gives. Hidden when the core hides it.
 */
package com.daltadex.teams.onboarding.customviews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.daltadex.scf.commonhead.models.OnboardingItemVisibility
import com.daltadex.teams.R

/**
 * Draws nothing when the core hides the field; otherwise it stacks the outlined field and an
 * optional error line under it. The caller's modifier lays out the pair, while the field itself
 * gets only the focus requester and the test tag. The field keeps no text of its own: each edit
 * goes to onValueChanged, and it shows only once the caller passes the new textValue back in.
 */
@Composable
fun OnboardingEditText(
    modifier: Modifier = Modifier,
    itemVisibility: OnboardingItemVisibility = OnboardingItemVisibility.Show_Enabled,
    textValue: TextFieldValue,
    focusRequester: FocusRequester = FocusRequester(),
    showFakeFocus: Boolean = false,
    isError: Boolean = false,
    enabled: Boolean = true,
    maxLines: Int = 1,
    hintText: String,
    errorMsg: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    testTag: String = "",
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChanged: (TextFieldValue) -> Unit,
    onClearAction: () -> Unit = {}
) {
    // Returning before the Column means a hidden field takes no space, and its error line is
    // dropped too.
    if (itemVisibility == OnboardingItemVisibility.Hide) return
    Column(modifier) {
        // Taking input needs both enabled and Show_Enabled, so any other visible state, such as
        // Show_Disabled, shows a greyed field. A maxLines of 1 makes the field single-line, while
        // 3 lets it grow to three lines. The clear button appears only while textValue holds text.
        // It only calls onClearAction, whose default does nothing, so the caller has to empty the
        // value itself.
        OutlinedTextField(
            value = textValue,
            onValueChange = onValueChanged,
            modifier = Modifier.focusRequester(focusRequester).testTag(testTag),
            enabled = enabled && itemVisibility == OnboardingItemVisibility.Show_Enabled,
            label = { Text(hintText) },
            isError = isError,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            trailingIcon = if (textValue.text.isNotEmpty()) {
                { TextButton(onClick = onClearAction) { Text(stringResource(R.string.onboarding_clear)) } }
            } else null
        )
        // isError alone outlines the field in the error colour. The line of text under it also
        // needs a non-empty errorMsg, so a null or empty message shows no text.
        if (isError && !errorMsg.isNullOrEmpty()) Text(errorMsg)
    }
}

/**
 * The form the create-password step calls: a field with a hint, an icon button after the text
 * (here the mask toggle, described by postfixDesc) and a display transformation.
 */
@Composable
fun OnboardingEditText(
    modifier: Modifier = Modifier,
    itemVisibility: OnboardingItemVisibility,
    isEnabled: Boolean,
    focusRequester: FocusRequester,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onPostfixClick: () -> Unit,
    postfixRes: Int,
    showErrorText: Boolean,
    isRediusVisible: Boolean,
    lines: Int,
    placeholderText: String,
    postfixDesc: String,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions
) {
    // A hidden field draws nothing. Unlike the form above, there is no error line under the field,
    // so showErrorText only changes the outline colour.
    if (itemVisibility == OnboardingItemVisibility.Hide) return
    // The caller's modifier goes straight onto the field. The corners are square unless
    // isRediusVisible is true. The icon button after the text shows whether or not the field holds
    // text, and postfixDesc is its spoken label.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focusRequester),
        enabled = isEnabled && itemVisibility == OnboardingItemVisibility.Show_Enabled,
        label = { Text(placeholderText) },
        isError = showErrorText,
        singleLine = lines == 1,
        maxLines = lines,
        shape = if (isRediusVisible) OutlinedTextFieldDefaults.shape else RectangleShape,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        trailingIcon = { IconButton(onClick = onPostfixClick) { Icon(painterResource(postfixRes), postfixDesc) } }
    )
}
