/*
 * Renders the search result at an index, keyed by its conversation ID, with a click handler bound
 * to that result.
 */
package com.daltadex.teams.ui.groups

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember

class CommonSectionsSearchResultItem(
    private val items: List<SearchResult>,
    private val onSpaceClicked: (SearchResult) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        key(item.conversationId) {
            // Remembered per callback and item, so the same lambda instance survives recomposition
            // until either of them changes.
            val onSearchResultClick: (SearchResult) -> Unit = remember(onSpaceClicked, item) {
                { onSpaceClicked(item) }
            }
            CommonSectionsComposable.SearchResultComposable(index, item, onSearchResultClick)
        }
    }
}
