/*
 * Renders one day row of a lazy list. The index picks a day from items, and the row starts checked
 * when that day appears in selectedDays. The labelled checkbox is shown only when QuietHoursUtil
 * returns a long name for the day. Each toggle updates the row's saved checked state, then reports
 * the day and its new value through updateOptionSelection.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.daltadex.scf.commonhead.models.DayType
import com.daltadex.teams.uitoolkit.components.WebexCheckbox
import com.daltadex.teams.util.QuietHoursUtil

class NotificationQuietHoursDayItemContent(
    private val items: List<DayType>,
    private val selectedDays: List<DayType>,
    private val updateOptionSelection: (DayType, Boolean) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * rememberSaveable reads selectedDays only when it first creates the state. Later changes to
     * selectedDays therefore do not change a row that is already shown.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val day = items[index]
        val selectedDay = selectedDays.find { it == day }
        // A day starts checked when it is among the selected days.
        val isChecked = rememberSaveable { mutableStateOf(selectedDay != null) }
        QuietHoursUtil.getLongDayString(day)?.let { dayName ->
            WebexCheckbox.PrimaryCheckboxWithLabel(
                modifier = Modifier.testTag("$dayName-checkbox"),
                nameToDisplay = dayName,
                checked = isChecked.value,
                onCheckedChanged = remember(
                    isChecked,
                    updateOptionSelection,
                    day
                ) {
                    { checked: Boolean ->
                        isChecked.value = checked
                        // The handler is rebuilt only when isChecked, updateOptionSelection or day
                        // changes, so it always reports the day this row shows.
                        updateOptionSelection(day, checked)
                    }
                },
                horizontalArrangement = Arrangement.Start
            )
        }
    }

    // A composable item lambda is compiled to a composable lambda object taking the scope, the
    // index, the composer and the change flags (a cast to a four-argument function type is refused
    // at run time, because the object is also a function of two arguments).
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        (content as ComposableLambda)(scope, index, composer, changed)
    }
}
