/*
 * The tab bar above the meeting details pages: overview, join information and description, in
 * the pager's order. Tapping a tab moves the pager there; swiping the pager moves the selection.
 * A title wider than its tab wraps between its words (the tab keeps only a small side padding, so
 * "Join information" takes two lines on a narrow phone instead of breaking inside a word).
 */
package com.daltadex.teams.ui.meetings.information.headers

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import kotlinx.coroutines.launch

@Composable
fun MeetingInfoTabBar(pagerState: PagerState) {
    val scope = rememberCoroutineScope()
    val titles = listOf(
        R.string.meeting_info_tab_overview,
        R.string.meeting_info_tab_join_information,
        R.string.meeting_info_tab_description,
    )
    // The row takes the page's own background (the details pick a lighter one beside a list).
    TabRow(selectedTabIndex = pagerState.currentPage, containerColor = Color.Transparent) {
        titles.forEachIndexed { page, title ->
            Tab(
                selected = pagerState.currentPage == page,
                onClick = { scope.launch { pagerState.animateScrollToPage(page) } },
                modifier = Modifier.heightIn(min = 48.dp),
            ) {
                Text(
                    stringResource(title),
                    Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.titleSmall,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
