/*
 * Draws the combined list's sticky header by syncing its filter items into the view model, then
 * showing the dropdown filter.
 */
package com.daltadex.teams.ui.voicemails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.daltadex.teams.ui.calls.callhistory.BrickletBaseFragment

internal class CombinedViewStickyHeader(
    private val item: Any,
    private val fragment: BaseVoicemailFragment,
) {
    @Composable
    operator fun invoke(stickyHeader: LazyItemScope) {
        if (item is MutableList<*>) {
            val filteredList = item.filterIsInstance<BrickletBaseFragment.FilterItem>()
            val vmFilterItems = fragment.voicemailViewModel.vmFilterItems
            // Clearing first keeps the shared list an exact copy of this header's filters, so each
            // recomposition does not append duplicates.
            vmFilterItems.clear()
            vmFilterItems.addAll(filteredList)
            fragment.VoicemailDropdownMenuFilter()
        }
    }
}
