/*
 * The search screen's search field and the helpers its menus call. The field starts with the text
 * the screen was opened with; every change searches that text under the current page's query types
 * (an empty field clears the results) and updates the caller-line bar, which hides while the field
 * is empty. The copy menu puts the searched text on the clipboard. A new one-to-one space opens in
 * the messaging tab.
 */
package com.daltadex.teams.ui.search

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import java.util.UUID

@Composable
internal fun SearchFieldContent(fragment: SearchFragment) {
    WebexTeamsTheme(fragment.toolkitThemeType) {
        var text by rememberSaveable { mutableStateOf(fragment.searchString) }
        val onTextChange: (String) -> Unit = { value ->
            text = value
            fragment.isSearchFieldEmpty = value.isEmpty()
            fragment.searchViewModel.search(value)
            fragment.updateCallerLineInfoToolbar()
        }
        LaunchedEffect(Unit) {
            if (text.isNotEmpty()) onTextChange(text)
        }
        TextField(
            value = text,
            onValueChange = onTextChange,
            label = SearchFragmentComposables.searchLabel,
            singleLine = true,
            trailingIcon = if (text.isEmpty()) null else {
                { TextButton(onClick = { onTextChange("") }) { Text(stringResource(R.string.search_clear)) } }
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/** The copy menu's one item: the searched text, onto the clipboard. */
internal fun SearchFragment.getCopyMenuItems(): List<MenuItem> = listOf(
    MenuItem(getString(R.string.search_copy)) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("search", searchViewModel.lastSearchedValue.value.orEmpty()))
    }
)

/** Opens the space over the search, which Back returns to (or, after a message sent, to the space list). */
internal fun SearchFragment.openMessageFragment(conversationId: UUID) {
    (activity as? TeamsActivity)?.openMessageFragment(conversationId = conversationId, shouldNavigateBack = true)
}
