/*
 * The toolkit's search bar, in the forms its callers use. The whiteboard hub's: the caller owns the
 * text and the focus; the trailing button (cancel) shows when asked, and the field's clear button
 * empties it. The settings screens': the caller keeps the text, the clear button empties it, the
 * placeholder shows while it is empty. The meeting transcript's: the same, with a description of
 * where the search stands and the keyboard's search key. All draw the search field of
 * ResizeableWebexSearch, which handles the keyboard itself (the settings form's keyboardActions
 * is not used there).
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.ui.people.ResizeableWebexSearch
import com.daltadex.teams.uitoolkit.components.button.WebexButton

object WebexSearch {
    @Composable
    fun Search(
        focusRequester: FocusRequester,
        hasFocus: Boolean,
        onFocusedChanged: (Boolean) -> Unit,
        searchQuery: TextFieldValue,
        onQueryChanged: (TextFieldValue) -> Unit,
        placeholder: @Composable () -> Unit,
        onTrailingClicked: () -> Unit,
        onSearchClear: () -> Unit,
        showTrailingButton: Boolean,
        modifier: Modifier = Modifier,
    ) {
        Row(modifier = modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            ResizeableWebexSearch.Search(
                modifier = Modifier.weight(1f),
                focusRequester = focusRequester,
                active = hasFocus,
                onFocusUpdate = onFocusedChanged,
                textFieldValue = searchQuery,
                onTextChange = onQueryChanged,
                extraContent = placeholder,
                onLeadingIconClicked = {},
                onTrailingIconClicked = onSearchClear,
            )
            if (showTrailingButton) {
                WebexButton.GhostAccentButton(onClick = onTrailingClicked, text = stringResource(R.string.cancel))
            }
        }
    }

    @Composable
    fun SearchEditText(
        modifier: Modifier = Modifier,
        searchText: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        onClickClearButton: () -> Unit,
        placeholder: String,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        testTag: String,
    ) {
        val focusRequester = remember { FocusRequester() }
        ResizeableWebexSearch.Search(
            modifier = modifier.testTag(testTag),
            focusRequester = focusRequester,
            onFocusUpdate = {},
            textFieldValue = searchText,
            onTextChange = onValueChange,
            onLeadingIconClicked = {},
            onTrailingIconClicked = onClickClearButton,
            placeholder = placeholder,
            options = keyboardOptions,
        )
    }

    /**
     * The meeting transcript's form: the caller keeps the text ([value]); the clear button runs
     * [onSearchQueryClear]; [hint] shows while it is empty; the keyboard's search key runs
     * [keyboardActions]' onSearch; [contentDescription] tells where the search stands.
     */
    @Composable
    fun SearchEditText(
        modifier: Modifier = Modifier,
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        onSearchQueryClear: () -> Unit,
        hint: String,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        contentDescription: String,
        testTag: String,
    ) {
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        ResizeableWebexSearch.Search(
            modifier = modifier.testTag(testTag),
            focusRequester = focusRequester,
            contentDescription = contentDescription,
            onFocusUpdate = {},
            textFieldValue = value,
            onTextChange = onValueChange,
            onLeadingIconClicked = {},
            onTrailingIconClicked = onSearchQueryClear,
            placeholder = hint,
            options = keyboardOptions,
            onSearch = {
                keyboardActions.onSearch?.invoke(object : KeyboardActionScope {
                    override fun defaultKeyboardAction(imeAction: ImeAction) {
                        if (imeAction == ImeAction.Search) focusManager.clearFocus()
                    }
                })
            },
        )
    }
}
