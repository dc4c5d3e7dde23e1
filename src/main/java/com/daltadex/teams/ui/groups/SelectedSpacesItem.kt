/*
 * Renders the selected space at an index, keyed by its conversation ID, and tagged for tests with
 * that index.
 */
package com.daltadex.teams.ui.groups

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

class SelectedSpacesItem(
    private val items: List<SearchResult>,
    private val onSelectedSpaceClicked: (SearchResult) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Keying by conversation ID keeps each item's composition state with its space when the
        // list reorders.
        key(item.conversationId) {
            CommonSectionsComposable.SelectedSpace(
                searchResult = item,
                testTag = "space_group_selected_space_$index",
                onSelectedSpaceClicked = onSelectedSpaceClicked
            )
        }
    }
}
