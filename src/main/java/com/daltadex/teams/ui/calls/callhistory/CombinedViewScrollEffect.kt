/*
 * Decides whether to fetch the next page of call history. The "more available" flag comes from
 * recordings if the list holds any recording, and from call history otherwise.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.runtime.State

import com.daltadex.scf.commonhead.models.CallRecordingItem

/**
 * Loads more call history when the combined view is scrolled to the bottom and more items are available.
 */
suspend fun combinedViewScrollEffect(
    contentList: List<Any>?,
    fragment: CallHistoryFragmentV2,
    scrolledToBottom: State<Boolean>
) {
    // A null or empty list counts as having no recordings and falls back to isShowMore.
    val hasMore = if (contentList?.any { it is CallRecordingItem } == true) {
        fragment.isShowMoreRecordings()
    } else {
        fragment.isShowMore()
    }
    if (scrolledToBottom.value && hasMore) {
        fragment.showMoreCallHistory()
    }
}
