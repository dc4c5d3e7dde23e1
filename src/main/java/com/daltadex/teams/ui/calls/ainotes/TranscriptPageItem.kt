/*
 * Renders the caption at a given index of items by passing it to the fragment's TranscriptItem
 * composable.
 */
package com.daltadex.teams.ui.calls.ainotes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.daltadex.scf.commonhead.models.CaptionItem

class TranscriptPageItem(
    private val items: List<CaptionItem>,
    private val fragment: AINoteFragment
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // The index must be within the bounds of items.
        val item = items[index]
        fragment.TranscriptItem(item)
    }
}
