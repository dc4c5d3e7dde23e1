/*
 * The toolkit's search field, in the form the settings screens call it: the caller keeps the text,
 * the clear button empties it, the placeholder shows while it is empty. It draws the search field of
 * ResizeableWebexSearch, which handles the keyboard itself ([keyboardActions] is not used there).
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import com.daltadex.teams.ui.people.ResizeableWebexSearch

object WebexSearch {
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
}
