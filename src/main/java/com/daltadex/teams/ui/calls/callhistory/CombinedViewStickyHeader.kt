/*
 * Renders the sticky header of the combined call list: when invoked it shows the fragment's call
 * history filters, and it shows nothing while action mode has started.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable

/**
 * Sticky header of the CombinedView LazyColumn: shows the call history filters unless action mode has started.
 */
@ExperimentalAnimationApi
@ExperimentalMaterialApi
class CombinedViewStickyHeader(private val fragment: CallHistoryFragmentV2) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The header composes nothing during action mode, so the filters cannot change the list
        // while items are being selected.
        if (!fragment.actionModeStarted.value) {
            fragment.CallHistoryFiltersContainerView()
        }
    }
}
