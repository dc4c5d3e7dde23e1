/*
 * Draws one row of the combined voicemail list and picks the composable by the item's runtime
 * type: the empty-trash marker, a voicemail record, a bricklet or the empty page. Bricklet rows
 * set the shared isBrickletDisplayed flag, which the non-visual item reads later to decide on a
 * divider.
 */
package com.daltadex.teams.ui.voicemails

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.Bricklet
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.VoicemailRecord
import com.daltadex.teams.ui.calls.callhistory.BrickletBaseFragment
import com.daltadex.teams.uitoolkit.components.WebexDivider
import kotlin.jvm.internal.Ref

internal class CombinedViewItem(
    private val item: Any,
    private val fragment: BaseVoicemailFragment,
    private val list: List<Any>,
    private val isBrickletDisplayed: Ref.BooleanRef,
    private val stickyListIndex: Int,
    private val index: Int,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The when takes the first type that matches, so the empty-trash check is kept ahead of
        // the general VoicemailRecord branch.
        when (this.item) {
            is VoicemailViewModel.EmptyTrashVoicemailRecord -> {
                fragment.EmptyTrashVoiceMailItem()
            }

            is VoicemailRecord -> {
                // Keying by recordId makes Compose keep each record's state with the record, not
                // with its position in the list.
                key(this.item.recordId) {
                    // Here every record gets local index 0, and the maximum is the full combined
                    // list size, which counts non-voicemail rows too.
                    fragment.VoicemailItem(fragment.avatarViewModel.getContactAvatar(this.item.sender.contactId, ImageSize.Small), this.item, 0, list.size)
                }
            }

            is Bricklet -> {
                isBrickletDisplayed.element = true
                fragment.BrickletItem(this.item)
                // The flag was just set, so only the index test decides this: index 3 with
                // stickyListIndex 4 draws a divider under the bricklet.
                if ((stickyListIndex == index + 1) && isBrickletDisplayed.element) {
                    WebexDivider.PrimaryDivider(modifier = Modifier.padding(start = 8.dp, end = 8.dp))
                }
            }

            is BrickletBaseFragment.Empty -> {
                // The page fills the parent's height and is shifted up by one filter chip height.
                fragment.EmptyVoiceMailPage(
                    with(item) { Modifier.fillParentMaxHeight() }.offset(y = -FilterChipDefaults.Height),
                )
            }
        }
    }
}
