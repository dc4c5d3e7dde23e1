/*
 * The toolkit's search bar in the form the whiteboard hub calls: the caller owns the text and the
 * focus; the trailing button (cancel) shows when asked, and the field's clear button empties it.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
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
}
