/*
 * Draws one tab per title and keeps the tabs in step with a pager. A tab shows as selected when
 * its index equals the pager's current page, and tapping it scrolls the pager to that page.
 */
package com.daltadex.teams.ui.teams

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.daltadex.teams.uitoolkit.components.tabs.WebexTab
import kotlinx.coroutines.launch

private class TeamTabContent(
    private val titles: List<String>,
    private val pagerState: PagerState
) {
    @Composable
    operator fun invoke() {
        // animateScrollToPage suspends, so taps launch it in a scope that lives as long as this
        // composition and is cancelled when the composition leaves.
        val scope = rememberCoroutineScope()
        titles.forEachIndexed { index, title ->
            val selected = pagerState.currentPage == index
            WebexTab.PrimaryTabWithText(
                selected = selected,
                onClick = {
                    scope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                },
                text = title,
            )
        }
    }
}
