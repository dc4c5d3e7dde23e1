/*
 * Renders one call history row: the item at the given index is taken as a call history record, an
 * avatar is fetched from the fragment's avatar view model, and the fragment draws the row with its
 * action-mode flag and selected-item list.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.CallHistoryRecord
import com.daltadex.scf.commonhead.models.ImageSize

class CallHistoryItemContent(
    private val items: List<Any>,
    private val fragment: CallHistoryFragment
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An item at this index that is not a CallHistoryRecord throws a ClassCastException.
        val item = items[index] as CallHistoryRecord
        // Keying on record id and session id ties the remembered state in this block to the record
        // rather than to its position in the list.
        androidx.compose.runtime.key(item.callHistoryRecordId, item.sessionId) {
            // Records without a contact fall back to the conversation avatar
            val avatar = if (item.contactId.isNotEmpty()) {
                fragment.avatarViewModel.getContactAvatar(item.contactId, ImageSize.Small)
            } else {
                fragment.avatarViewModel.getConversationAvatar(item.conversationId)
            }
            fragment.CallItemView(
                fragment.isActionMode,
                avatar,
                item,
                fragment.itemSelectedList
            )
        }
    }
}
