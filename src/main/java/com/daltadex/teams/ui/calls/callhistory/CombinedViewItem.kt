/*
 * Renders one entry of the combined call list, picked by index from a mixed list of recordings,
 * call history rows, bricklets and empty or loading placeholders. The when branch chooses the
 * fragment's view by the entry's runtime type, and unknown types render nothing. A shared
 * Ref.BooleanRef lets bricklet items record that bricklets are shown, and stickyListIndex places a
 * divider under the bricklet directly above the sticky header.
 */
package com.daltadex.teams.ui.calls.callhistory

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.daltadex.scf.commonhead.models.Bricklet
import com.daltadex.scf.commonhead.models.CallHistoryItem
import com.daltadex.scf.commonhead.models.CallRecordingItem
import com.daltadex.teams.uitoolkit.components.WebexDivider

import kotlin.jvm.internal.Ref

/**
 * Item at [index] of the CombinedView LazyColumn.
 */
class CombinedViewItem(
    private val items: List<Any>,
    private val index: Int,
    private val fragment: CallHistoryFragmentV2,
    private val isBrickletDisplayed: Ref.BooleanRef,
    private val stickyListIndex: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope): Unit = with(scope) {
        // items[index] throws if index is outside items, so the caller must pass an index within
        // the list.
        when (val item = items[index]) {
            is CallRecordingItem -> key(item.id) {
                    // Keying by item id keeps this row's remembered state with the recording when
                    // its position in the list shifts.
                    val avatarData = fragment.getAvatar(item.contactId, item.conversationId, item.primaryTextLabel.text)
                    fragment.CallRecordingItemView(fragment.isActionMode(), avatarData, item, fragment.itemSelectedList)
                }

            is CallHistoryItem -> key(item.id) {
                val avatarData = fragment.getAvatar(item.contactId, item.conversationId, item.primaryTextLabel.text)
                fragment.CallItemView(fragment.isActionMode(), avatarData, item, fragment.itemSelectedList)
            }

            is BrickletBaseFragment.Empty -> fragment.EmptyView()
            is BrickletBaseFragment.Loading -> fragment.LoadingView()
            is Bricklet -> {
                // The flag lives outside this item and is never reset here, so once any bricklet
                // composes, the caller and later items see true.
                isBrickletDisplayed.element = true
                if (!fragment.actionModeStarted.value) {
                    fragment.BrickletItem(item)
                }
                // Divider after the last bricklet, right before the sticky header
                if (stickyListIndex == index + 1 && isBrickletDisplayed.element) {
                    // Example: with stickyListIndex 3 and bricklets at indexes 0 to 2, only index
                    // 2 satisfies 3 == 2 + 1 and draws the divider. This check sits outside the
                    // action-mode check, so the divider still draws when the bricklet is hidden.
                    WebexDivider.PrimaryDivider(Modifier.padding(start = 8.dp, end = 8.dp))
                }
            }
            else -> {}
        }
    }
}
