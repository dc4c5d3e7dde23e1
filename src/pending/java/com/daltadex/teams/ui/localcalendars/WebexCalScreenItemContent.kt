/*
 * Draws one lazy-list row as a switch item for the calendar container at the given index. The
 * switch's starting position comes from that container's first calendar and is held in remembered
 * state. That state is handed to the toggle listener along with the hybrid calendars and the
 * fragment.
 */
package com.daltadex.teams.ui.localcalendars

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.daltadex.scf.commonhead.models.CalendarContainer
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.WebexListItem

class WebexCalScreenItemContent(
    private val items: List<CalendarContainer>,
    private val hybridCalendars: List<CalendarContainer>,
    private val fragment: CalendarOptionsFragment
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val calendarContainer = with(itemScope) {
            items[index]
        }

        // Switch state starts from the first calendar's enabled flag
        val isActive = remember(calendarContainer) {
            // calendars[0] needs at least one calendar in the container, or indexing throws.
            mutableStateOf(calendarContainer.calendars[0].isEnabled)
        }
        WebexListItem.SwitchListItem(
            label = stringResource(id = R.string.app_name),
            caption = stringResource(id = R.string.webex_calendar_subtitle_settings),
            switchOn = isActive.value,
            onListItemSwitchClick = remember(hybridCalendars, fragment, calendarContainer) {
                WebexCalScreenToggleListener(hybridCalendars, fragment, calendarContainer, isActive)
            }
        )
    }
}
