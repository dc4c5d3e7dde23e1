/*
 * Draws one primary tab per meeting option tab button and highlights the tab whose position equals
 * selectedTabIndex. A click first tells the fragment's view model which page type was chosen. It
 * then launches a coroutine on the given scope to move selectedTabIndex, which redraws the tabs
 * with the new highlight.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.daltadex.scf.commonhead.models.MeetingOptionInfo
import com.daltadex.teams.uitoolkit.components.tabs.WebexTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdvancedMeetingOptionTabContent(
    private val optionInfo: MeetingOptionInfo,
    private val selectedTabIndex: MutableState<Int>,
    private val fragment: MeetingMainSettingsFragment,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    fun invoke() {
        optionInfo.meetingOptionTabButtons.forEachIndexed { index, tabItem ->
            WebexTab.PrimaryTabWithText(
                selected = selectedTabIndex.value == index,
                onClick = {
                    fragment.meetingOptionsViewModel.setSelectMeetingOptionPage(tabItem.type)
                    coroutineScope.launch {
                        selectedTabIndex.value = index
                    }
                },
                text = tabItem.text
            )
        }
    }
}
