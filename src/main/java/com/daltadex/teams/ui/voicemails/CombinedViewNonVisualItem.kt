/*
 * Draws the non-visual voicemail content at full list height, but only when the fragment's type is
 * NON_VISUAL; other types draw nothing.
 */
package com.daltadex.teams.ui.voicemails

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.teams.uitoolkit.components.WebexDivider
import kotlin.jvm.internal.Ref

internal class CombinedViewNonVisualItem(
    private val fragment: BaseVoicemailFragment,
    private val isBrickletDisplayed: Ref.BooleanRef,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        if (fragment.type == VoicemailType.NON_VISUAL) {
            // This flag is set by bricklet rows in the combined list, and it decides whether a
            // divider separates them from this content.
            if (isBrickletDisplayed.element) {
                WebexDivider.PrimaryDivider(modifier = Modifier.padding(start = 8.dp, end = 8.dp))
            }
            fragment.NonVisualVoicemailContent(modifier = with(item) { Modifier.fillParentMaxHeight() })
        }
    }
}
