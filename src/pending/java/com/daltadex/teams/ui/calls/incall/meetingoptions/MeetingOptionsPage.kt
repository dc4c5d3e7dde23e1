/*
 * Renders one pager page: the AI assistant tab's page shows the assistant options view, and every
 * other page shows the general settings list. Each branch observes LiveData from a view model on
 * the fragment, seeded with that view model's current value. It passes remembered callbacks that
 * send user actions back to the same view model.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import com.daltadex.scf.commonhead.models.AIAssistantOptionItem
import com.daltadex.scf.commonhead.models.MeetingOptionItem
import com.daltadex.scf.commonhead.models.MeetingOptionTabButton
import com.daltadex.scf.commonhead.models.MeetingOptionTabType
import com.daltadex.teams.appshared.ui.observeAsState

@Composable
fun PagerScope.MeetingOptionsPage(
    page: Int,
    tabButtons: List<MeetingOptionTabButton>,
    fragment: MeetingOptionsFragment,
) {
    // indexOfFirst gives -1 when no tab has type AiAssistant, and pager pages start at 0, so every
    // page then takes the general branch. With tabs [General, AiAssistant], page 1 shows the
    // assistant view.
    val isAISettingTab = tabButtons.indexOfFirst { it.type == MeetingOptionTabType.AiAssistant }
    if (isAISettingTab == page) {
        // neverEqualPolicy treats each emission as a change even when it equals the last one, so
        // reposting the same options object still recomposes.
        val retranslatedOption = fragment.aiAssistantOptionsViewModel.aiAssistantOptionLiveData.observeAsState(
            fragment.aiAssistantOptionsViewModel.aiAssistantOptions,
            neverEqualPolicy()
        ).value
        val onOptionSelected = remember(fragment) {
            { optionItem: AIAssistantOptionItem ->
                fragment.aiAssistantOptionsViewModel.selectAiAssistantOptionItem(optionItem.type)
            }
        }
        fragment.AdvancedSettingsView(retranslatedOption, onOptionSelected)
    } else {
        val settingItems = fragment.meetingOptionsViewModel.meetingOptionsLiveData.observeAsState(
            fragment.meetingOptionsViewModel.meetingSettings
        ).value
        // Remembered per fragment, these callbacks keep one identity across recompositions. A
        // checkbox change goes to cacheMeetingSettingItem with the item and its new state.
        val onItemCheckedChange = remember(fragment) {
            { item: MeetingOptionItem, checked: Boolean ->
                fragment.meetingOptionsViewModel.cacheMeetingSettingItem(item, checked)
            }
        }
        // Enabled and checked state are queried from the view model on each call rather than
        // captured, so they reflect its state at the moment the list asks.
        val isItemEnabled = remember(fragment) {
            { item: MeetingOptionItem ->
                fragment.meetingOptionsViewModel.isItemEnabled(item)
            }
        }
        val isItemChecked = remember(fragment) {
            { item: MeetingOptionItem ->
                fragment.meetingOptionsViewModel.isItemChecked(item)
            }
        }
        fragment.GeneralSettingsListView(settingItems, onItemCheckedChange, isItemEnabled, isItemChecked)
    }
}
