/*
 * Draws the filter dropdown as a list item, and below it the empty page when the voicemail list is
 * null or empty.
 */
package com.daltadex.teams.ui.voicemails

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.daltadex.scf.commonhead.models.VoicemailRecord

internal class ContentViewFilterItem(
    private val fragment: BaseVoicemailFragment,
    private val voicemailList: List<VoicemailRecord>?,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        fragment.VoicemailDropdownMenuFilter()
        if (voicemailList.isNullOrEmpty()) {
            // The empty page is shifted up by one filter chip height, the same offset the combined
            // view's empty row uses.
            fragment.EmptyVoiceMailPage(modifier = with(item) { Modifier.fillParentMaxHeight() }.offset(y = -FilterChipDefaults.Height))
        }
    }
}
