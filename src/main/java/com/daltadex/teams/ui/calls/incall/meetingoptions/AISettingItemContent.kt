/*
 * Renders one AI assistant setting row in a lazy list: a title drawn through the fragment, a
 * single-choice radio group built from that setting's option items, and an optional secondary text
 * below it. One instance holds the whole list and the callback, and invoke picks the entry by its
 * position. Choosing an option updates the remembered selected index and passes the chosen option
 * item, with true, to onCheckChanged.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.AIAssistantOption
import com.daltadex.scf.commonhead.models.AIAssistantOptionItem
import com.daltadex.teams.uitoolkit.components.radio.WebexRadioGroup
import com.daltadex.teams.uitoolkit.components.radio.WebexRadioOption
import com.daltadex.teams.uitoolkit.components.text.WebexText

class AISettingItemContent(
    private val items: List<AIAssistantOption>,
    private val fragment: MeetingMainSettingsFragment,
    private val onCheckChanged: (AIAssistantOptionItem, isChecked: Boolean) -> Unit
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // index must lie within items, or the list lookup throws.
        val item = items[index]
        fragment.SettingTitleItem(item.title)
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
                // -1 when no option item is selected
                var selectedIndex by
                    remember {
                        // With no key, remember computes the starting index once for this position
                        // in the composition, so later isSelected changes in the model do not
                        // reset it.
                        mutableStateOf(
                            item.optionItems.indexOfFirst { it.isSelected }
                        )
                    }
                // Each click lambda captures its own index and item; tapping the third option sets
                // selectedIndex to 2 and reports that third item.
                val radioOptions = item.optionItems.mapIndexed { index, data ->
                    WebexRadioOption(
                        text = data.text,
                        onRadioOptionClick = {
                            selectedIndex = index
                            onCheckChanged(data, true)
                        }
                    )
                }
                WebexRadioGroup.PrimaryRadioGroup(
                    radioOptionList = radioOptions,
                    defaultSelectedIndex = selectedIndex
                )
                // The explanatory text is shown only when extraInfo is not empty.
                if (item.extraInfo.isNotEmpty()) {
                    WebexText.SecondarySubTitleText(
                        text = item.extraInfo,
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }
    }
}
