/*
 * The lists and tabs of the meeting options screen (MeetingMainSettingsFragment): the rows of the
 * meeting's options by their style, the AI assistant's options as radio groups, the tab row's tabs,
 * and the toggle and semantics blocks of a row.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.AIAssistantOption
import com.daltadex.scf.commonhead.models.AIAssistantOptionItem
import com.daltadex.scf.commonhead.models.MeetingOptionInfo
import com.daltadex.scf.commonhead.models.MeetingOptionItem
import com.daltadex.scf.commonhead.models.MeetingOptionItemStyle
import com.daltadex.teams.uitoolkit.components.WebexDivider
import kotlinx.coroutines.CoroutineScope

/** One row per option: titles and descriptions as text, check boxes as switches, dividers as lines. */
fun LazyListScope.settingListContent(
    options: List<MeetingOptionItem>,
    fragment: MeetingMainSettingsFragment,
    onCheckChanged: (MeetingOptionItem, Boolean) -> Unit
) {
    items(
        count = options.size,
        key = GeneralSettingsIndexedKey({ index, _ -> index }, options),
        contentType = GeneralSettingsIndexedContentType(options)
    ) { index ->
        val item = options[index]
        when (item.style) {
            MeetingOptionItemStyle.Title,
            MeetingOptionItemStyle.Description -> fragment.SettingTitleItem(item.text)
            MeetingOptionItemStyle.Checkbox,
            MeetingOptionItemStyle.SecondaryCheckbox -> fragment.SettingItem(item, onCheckChanged)
            MeetingOptionItemStyle.Divider -> Column(modifier = Modifier.padding(vertical = 8.dp)) {
                WebexDivider.PrimaryDivider()
            }
            else -> {}
        }
    }
}

/** One radio group per AI assistant option, under its title, with its extra information below. */
fun LazyListScope.aiSettingListContent(
    options: List<AIAssistantOption>,
    fragment: MeetingMainSettingsFragment,
    onCheckChanged: (AIAssistantOptionItem, Boolean) -> Unit
) {
    items(
        count = options.size,
        contentType = AdvancedSettingsItemContentType(AdvancedSettingsDefaultKey, options)
    ) { index ->
        AISettingItemContent(options, fragment, onCheckChanged)(this, index)
    }
}

/**
 * One tab per tab button (AdvancedMeetingOptionTabContent): a tap selects its page in the view
 * model, then moves the highlight through [onTabSelected].
 */
@Composable
fun advancedMeetingOptionTabContent(
    optionInfo: MeetingOptionInfo,
    selectedTabIndex: Int,
    fragment: MeetingMainSettingsFragment,
    coroutineScope: CoroutineScope,
    onTabSelected: (Int) -> Unit
) {
    val selected = object : MutableState<Int> {
        override var value: Int
            get() = selectedTabIndex
            set(index) = onTabSelected(index)
        override fun component1() = value
        override fun component2(): (Int) -> Unit = { value = it }
    }
    AdvancedMeetingOptionTabContent(optionInfo, selected, fragment, coroutineScope).invoke()
}

/** A row's toggle: the row's option with its new state. */
fun settingItemToggle(
    onCheckChanged: (MeetingOptionItem, Boolean) -> Unit,
    option: MeetingOptionItem
): (Boolean) -> Unit = { checked -> onCheckChanged(option, checked) }

/** The switch's own change, the same as the row's. */
fun settingItemSwitchChange(
    onCheckChanged: (MeetingOptionItem, Boolean) -> Unit,
    option: MeetingOptionItem
): (Boolean) -> Unit = settingItemToggle(onCheckChanged, option)

val settingItemDisableSemantics: SemanticsPropertyReceiver.() -> Unit = SettingItemDisableModifier

/** The switch says nothing of its own: the row speaks for it. */
val settingItemSwitchSemantics: SemanticsPropertyReceiver.() -> Unit = {}

val settingTitleItemSemantics: SemanticsPropertyReceiver.() -> Unit = { heading() }
