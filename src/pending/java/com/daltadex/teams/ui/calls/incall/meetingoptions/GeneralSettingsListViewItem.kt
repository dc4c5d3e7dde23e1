/*
 * Renders one row of the meeting options list, choosing its composable from the style of the item
 * at the given position. Checkbox rows forward the caller's change, enabled and checked callbacks
 * to the fragment's setting item.
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MeetingOptionItem
import com.daltadex.scf.commonhead.models.MeetingOptionItemStyle
import com.daltadex.teams.uitoolkit.components.WebexDivider

@Composable
fun LazyItemScope.GeneralSettingsListViewItem(
    index: Int,
    list: List<MeetingOptionItem>,
    fragment: MeetingOptionsFragment,
    onItemCheckedChange: (MeetingOptionItem, Boolean) -> Unit,
    isItemEnabled: (MeetingOptionItem) -> Boolean,
    isItemChecked: (MeetingOptionItem) -> Boolean,
) {
    // index must lie in 0 until list.size, otherwise list[index] throws.
    val item = list[index]
    when(item.style) {
        // Title and Description share one renderer that receives only the item's text, so no other
        // field of these items is used here.
        MeetingOptionItemStyle.Title,
        MeetingOptionItemStyle.Description -> fragment.SettingTitleItem(item.text)
        MeetingOptionItemStyle.Checkbox,
        MeetingOptionItemStyle.SecondaryCheckbox -> {
            // Because it is keyed on onItemCheckedChange, the wrapper keeps one instance across
            // recompositions and is rebuilt only when the caller passes a new callback.
            val onCheckedChange = remember(onItemCheckedChange) {
                { option: MeetingOptionItem, checked: Boolean -> onItemCheckedChange(option, checked) }
            }
            fragment.SettingItem(item, onCheckedChange, isItemEnabled, isItemChecked)
        }
        // Divider rows get 8dp of space above and below the secondary divider.
        MeetingOptionItemStyle.Divider -> Column(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WebexDivider.SecondaryDivider()
        }
        MeetingOptionItemStyle.Link,
        MeetingOptionItemStyle.SecondaryButton -> {
        }
    }
}
