/*
 * Item content for the calls-only list. For an index, it casts the entry to CallHistoryItem and
 * fetches its avatar from the fragment. It then renders the fragment's call row with the current
 * action-mode state and selection list.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

import com.daltadex.scf.commonhead.models.CallHistoryItem

/**
 * Item content for the calls in LazyColumn.
 */
@ExperimentalAnimationApi
class ContentViewItemContent(
    private val items: List<Any>,
    private val fragment: CallHistoryFragmentV2
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int): Unit = with(scope) {
        // Every entry must be a CallHistoryItem; any other type throws ClassCastException here.
        val item = items[index] as CallHistoryItem
        // Keying by id keeps remembered row state attached to the call when its position changes.
        key(item.id) {
            val avatarData = fragment.getAvatar(item.contactId, item.conversationId, item.primaryTextLabel.text)
            fragment.CallItemView(fragment.isActionMode(), avatarData, item, fragment.itemSelectedList)
        }
    }
}
