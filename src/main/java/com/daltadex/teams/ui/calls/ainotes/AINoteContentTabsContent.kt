/*
 * Renders one primary tab per AI note page and keeps the tab row in step with a shared pager. The
 * tab whose index equals the pager's current page is drawn as selected. A click first reports the
 * page's type through onTabClick and then animates the pager to that tab's index.
 */
package com.daltadex.teams.ui.calls.ainotes

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.daltadex.scf.commonhead.models.AINotePage
import com.daltadex.scf.commonhead.models.AINotePageType
import com.daltadex.teams.uitoolkit.components.tabs.WebexTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AINoteContentTabsContent(
    private val tabs: List<AINotePage>,
    private val pagerState: PagerState,
    private val onTabClick: (AINotePageType) -> Unit,
    private val coroutineScope: CoroutineScope,
) {

    @Suppress("FunctionName")
    @Composable
    operator fun invoke() {
        tabs.forEachIndexed { index, page ->
            val selected = pagerState.currentPage == index
            // The scroll is launched in the supplied scope because animateScrollToPage suspends
            // and cannot be called from a plain click lambda, so the callback runs before the
            // scroll finishes.
            val onClick: () -> Unit = {
                onTabClick(page.type)
                coroutineScope.launch {
                    pagerState.animateScrollToPage(index)
                }
            }

            WebexTab.PrimaryTabWithText(
                selected = selected,
                onClick = onClick,
                text = page.title,
            )
        }
    }
}
