/*
 * Renders one primary tab per SpaceTabActivity entry, as a composable lambda that takes a Composer
 * and change flags. A tab is selected when its index equals the pager's current page. Its click
 * handler is kept in the composer's remembered slot. The handler clears focus, then launches a
 * jump of the pager to that index on the supplied coroutine scope. Meeting summary entries show a
 * localized label, and every other entry shows its own text.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource

import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.scf.commonhead.models.SpaceTabActivityType
import com.daltadex.teams.uitoolkit.components.tabs.WebexTab
import com.daltadex.teams.wrapper.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tab row content for a pager. The items order must match the pager's page order, because a tab's
 * list index is the page it selects and scrolls to.
 */
internal class MeetingContentTabs(
    private val items: List<SpaceTabActivity>,
    private val pagerState: PagerState,
    private val focusManager: FocusManager,
    private val coroutineScope: CoroutineScope,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C*391@18561L226,389@18439L533:MeetingRecapFragment.kt#uhm8gb")
        // When the change flags report nothing new and the composer allows skipping, the whole tab
        // row keeps its previous output and the body is not re-run.
        if ((changed and 0x3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The trace start here is paired with the traceEventEnd at the bottom, so both run under
        // the same isTraceInProgress check.
        if (isTraceInProgress()) {
            traceEventStart(-46328088, changed, -1, "com.daltadex.teams.ui.meetingrecap.screens.MeetingRecapFragment.MeetingContentList.<anonymous> (MeetingRecapFragment.kt:388)")
        }
        items.forEachIndexed { currentIndex, tabItem ->
            val selected = pagerState.currentPage == currentIndex
            // Remembered click handler: clears focus and scrolls the pager to this tab.
            composer.startReplaceGroup(-1224400529)
            sourceInformation(composer, "CC(remember):MeetingRecapFragment.kt#9igjgp")
            // The handler captures focusManager, coroutineScope, pagerState and currentIndex.
            // Rebuilding it when any of them changes keeps a click from scrolling an old pager or
            // using a cancelled scope.
            val invalid = composer.changedInstance(focusManager) or composer.changedInstance(coroutineScope) or
                composer.changed(pagerState) or composer.changed(currentIndex)
            var onClick = composer.rememberedValue()
            // Composer.Empty marks a slot that has never been filled, so on first composition the
            // handler is always created.
            if (invalid || onClick === Composer.Empty) {
                val click: () -> Unit = {
                    focusManager.clearFocus()
                    coroutineScope.launch { pagerState.scrollToPage(currentIndex) }
                }
                onClick = click
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1571604536)
            sourceInformation(composer, "397@18875L59")
            // For example, an item whose type is MeetingSummary shows the R.string.LS_Summary text
            // whatever its own text is, while a transcript item shows tabItem.text unchanged.
            val text: String = if (tabItem.type == SpaceTabActivityType.MeetingSummary) stringResource(R.string.LS_Summary, composer, 0) else tabItem.text
            composer.endReplaceGroup()
            // rememberedValue returns an untyped slot, so the stored handler is cast back to its
            // function type before it is passed to the tab.
            @Suppress("UNCHECKED_CAST")
            WebexTab.PrimaryTabWithText(
                selected,
                onClick as () -> Unit,
                null,
                text,
                false,
                composer,
                WebexTab.`$stable` shl 15,
                20,
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
