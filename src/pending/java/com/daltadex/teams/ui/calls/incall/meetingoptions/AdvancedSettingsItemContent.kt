/*
 * Draws one advanced-settings entry at a given index: a title through the fragment, a radio group
 * of the option's items, and optional extra text below. The radio selection lives in remembered
 * local state, seeded from the items' isSelected flags. A click updates that state first and then
 * passes the chosen item to onItemSelected, so the caller handles persisting the choice.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.AIAssistantOption
import com.daltadex.scf.commonhead.models.AIAssistantOptionItem
import com.daltadex.teams.uitoolkit.components.radio.WebexRadioGroup
import com.daltadex.teams.uitoolkit.components.radio.WebexRadioOption
import com.daltadex.teams.uitoolkit.components.text.WebexText

class AdvancedSettingsItemContent(
    private val items: List<AIAssistantOption>,
    private val fragment: MeetingOptionsFragment,
    private val onItemSelected: (AIAssistantOptionItem) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // An index outside items throws IndexOutOfBoundsException.
        val option = items[index]

        fragment.SettingTitleItem(option.title)

        Column {
            // Starts on the first item marked as selected, or -1 when none is.
            var selectedIndex by remember {
                // remember has no keys, so this starting index is computed once and is not reset
                // if the isSelected flags change later.
                mutableIntStateOf(option.optionItems.indexOfFirst { it.isSelected })
            }

            // Each onClick captures its own position, so tapping the third entry sets
            // selectedIndex to 2 before onItemSelected runs.
            val itemOptions = option.optionItems.mapIndexed { itemIndex, aiAssistantOptionItem ->
                WebexRadioOption(
                    text = aiAssistantOptionItem.text,
                    onClick = {
                        selectedIndex = itemIndex
                        onItemSelected(aiAssistantOptionItem)
                    }
                )
            }

            WebexRadioGroup.PrimaryRadioGroup(
                options = itemOptions,
                selectedIndex = selectedIndex
            )

            // An empty extraInfo adds nothing below the radio group.
            if (option.extraInfo.isNotEmpty()) {
                WebexText.SecondarySubTitleText(
                    text = option.extraInfo,
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }
}
