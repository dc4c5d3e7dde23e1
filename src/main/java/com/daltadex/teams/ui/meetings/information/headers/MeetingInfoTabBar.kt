/*
 * The tab bar above the meeting details pages: overview, join information and description, in
 * the pager's order. Tapping a tab moves the pager there; swiping the pager moves the selection.
 */
package com.daltadex.teams.ui.meetings.information.headers

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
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
    TabRow(selectedTabIndex = pagerState.currentPage) {
        titles.forEachIndexed { page, title ->
            Tab(
                selected = pagerState.currentPage == page,
                onClick = { scope.launch { pagerState.animateScrollToPage(page) } },
                text = { Text(stringResource(title)) },
            )
        }
    }
}
