/*
 * Draws one search-result row. It first checks the scope and index change flags so that an
 * unchanged row can skip its whole body. Otherwise it casts the item to a member, gets a small
 * avatar state for the member's contact id and draws SearchResultsPeople inside a movable group
 * keyed by that id. The groups close in the reverse order they were opened.
 */
package com.daltadex.teams.ui.whiteboardhub.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.WhiteboardMemberInfo
import com.daltadex.teams.ui.avatars.AvatarViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

@OptIn(ComposeCompilerApi::class)
class SearchResultsItemContent(
    private val items: List<*>,
    private val avatarViewModel: AvatarViewModel,
    private val onPersonSelected: (WhiteboardMemberInfo?) -> Unit
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        __changed: Int
    ) {
        sourceInformation(composer, "C188@8866L26:LazyDsl.kt#428nma")
        // Skip recomposition when neither the scope nor the index changed
        var dirty = if ((__changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or __changed else __changed
        // Index bits are added only when the caller supplied none for the index: an unchanged
        // index adds 16 and a changed one adds 32.
        if ((__changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs bits 2, 16 and 128 set and bit 1 clear. For example, dirty 18 masks to
        // 18, not 146, so the body runs unless the caller also set bit 128.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1091073711, dirty, -1,
                "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)")
        }
        // The cast throws if the list holds anything other than WhiteboardMemberInfo.
        val member = items[index] as WhiteboardMemberInfo
        composer.startReplaceGroup(-2072590587)
        sourceInformation(composer, "C:ShareWhiteboardComposables.kt#99hk7q")

        val avatarViewState = avatarViewModel.getContactAvatarByUuid(member.contactId, ImageSize.Small)

        // Keyed by contact id so the row's state follows the member
        composer.startMovableGroup(-1175233349, member.contactId)
        sourceInformation(composer, "356@17656L202")
        // The last argument moves the index change bits down three places: 0x20 becomes 4 and 0x10
        // becomes 2, while the scope bits 2 and 4 drop to 0.
        SearchResultsPeople(index,
            member,
            avatarViewState,
            onPersonSelected,
            composer,
            (dirty and 0x7e) shr 3 and 0xe)
        composer.endMovableGroup()
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
