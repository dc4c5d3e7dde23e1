/*
 * Item content for the recordings-only list. For an index, it casts the entry to CallRecordingItem
 * and fetches its avatar from the fragment. It then renders the fragment's recording row with the
 * current action-mode state and selection list.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

import com.daltadex.scf.commonhead.models.CallRecordingItem

/**
 * Item content for the recordings in LazyColumn.
 */
@ExperimentalAnimationApi
class RecordingsViewItemContent(
    private val items: List<Any>,
    private val fragment: CallHistoryFragmentV2
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int): Unit = with(scope) {
        // Every entry must be a CallRecordingItem; any other type throws ClassCastException here.
        val item = items[index] as CallRecordingItem
        // Keying by id keeps remembered row state attached to the recording when its position
        // changes.
        key(item.id) {
            val avatarData = fragment.getAvatar(item.contactId, item.conversationId, item.primaryTextLabel.text)
            fragment.CallRecordingItemView(fragment.isActionMode(), avatarData, item, fragment.itemSelectedList)
        }
    }
}
