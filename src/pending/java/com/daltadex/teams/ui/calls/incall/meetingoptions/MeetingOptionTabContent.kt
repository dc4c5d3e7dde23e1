/*
 * Draws one primary tab per button and ties tab selection to the pager. A tab is highlighted when
 * its position equals the current page, and clicking it reports the tab type and then scrolls the
 * pager there.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.daltadex.scf.commonhead.models.MeetingOptionTabButton
import com.daltadex.scf.commonhead.models.MeetingOptionTabType
import com.daltadex.teams.uitoolkit.components.tabs.WebexTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun MeetingOptionTabContent(
    tabButtons: List<MeetingOptionTabButton>,
    pagerState: PagerState,
    onTabClick: (MeetingOptionTabType) -> Unit,
    coroutineScope: CoroutineScope,
){
    tabButtons.forEachIndexed { index, tab ->
        val isSelected = pagerState.currentPage == index
        // index and tab are keys, so each handler targets its own page. onTabClick runs before the
        // scroll is launched in the caller's scope.
        val onTabClickAction: () -> Unit = remember(onTabClick, tab, coroutineScope, pagerState, index) {
            {
                onTabClick(tab.type)
                coroutineScope.launch {
                    pagerState.animateScrollToPage(index)
                }
            }
        }
        WebexTab.PrimaryTabWithText(
            isSelected = isSelected,
            onTabClick = onTabClickAction,
            text = tab.text
        )
    }
}
