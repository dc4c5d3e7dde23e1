/*
 * Renders a Compose list for choosing which device calendars are enabled. It shows a header item
 * and a footer item first, then, only when showOsCalendarHeader is true, one section per
 * container: the container title, one checkbox per calendar, and a divider. Each checkbox keeps
 * its own remembered state seeded from the calendar. A click writes the new value back onto that
 * Calendar object and then hands the object to onCheckedChangeListener. A preview builds mock
 * containers to show the layout.
 */
package com.daltadex.teams.ui.localcalendars.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.Calendar
import com.daltadex.scf.commonhead.models.CalendarContainer
import com.daltadex.teams.uitoolkit.components.WebexCheckbox
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.CheckboxColors

@Composable
fun CalendarContainerList(
  calendarContainers: List<CalendarContainer>,
  shouldShowCalendars: Boolean,
  onDeviceToggleStateChanged: (Boolean) -> Unit,
  onCalendarItemChecked: (Calendar) -> Unit
) {
  LazyColumn {
    item {
      calendarListHeader(shouldShowCalendars, onDeviceToggleStateChanged)
    }
    item {
      calendarListFooter(shouldShowCalendars)
    }
    // The individual containers are only listed while device calendars are enabled
    if (shouldShowCalendars) {
      items(calendarContainers) { container ->
        ContainerItem(container, onCalendarItemChecked)
      }
    }
  }
}

@Composable
fun ContainerItem(container: CalendarContainer, onCheckedChangeListener: (Calendar) -> Unit) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    ListItem(
      headlineContent = {
        WebexText.PrimaryText(container.title)
      }
    )
    container.calendars.forEach { calendarItem ->
      CalendarItem(calendarItem, onCheckedChangeListener)
    }
    WebexDivider.SecondaryDivider()
  }
}

@Composable
fun CalendarItem(calendar: Calendar, onCheckedChangeListener: (Calendar) -> Unit) {
  // Seeded from isEnabled, and seeded again whenever the calendar or its isEnabled value changes;
  // in between, the box follows its own clicks.
  val checkedState = remember(calendar, calendar.isEnabled) { mutableStateOf(calendar.isEnabled) }
  val checkboxColors = createCheckboxColors(calendar.color)
  WebexCheckbox.PrimaryCheckboxWithLabel(
    modifier = Modifier.padding(
      start = 12.dp,
      end = 12.dp
    ),
    label = calendar.displayName,
    checked = checkedState.value,
    onCheckedChanged = {
      checkedState.value = it
      calendar.isEnabled = checkedState.value
      onCheckedChangeListener(calendar)
    },
    colors = checkboxColors
  )
}

@Composable
fun createCheckboxColors(stringColor: String): CheckboxColors {
  // parseColor throws IllegalArgumentException for a string it cannot parse, so calendar.color
  // must be a colour string such as "#07C1E4".
  val calColor = Color(android.graphics.Color.parseColor(
    stringColor))
  // The first argument is the calendar colour at 40% alpha; the remaining five use the opaque
  // colour.
  return CheckboxColors(calColor.copy(alpha = 0.4f), calColor, calColor, calColor, calColor, calColor)
}

@Preview("Calendar List")
@Composable
fun CalendarContainerListPreview() {
  // Two containers, with 2 enabled and 3 disabled calendars. The flag is passed as true so their
  // sections are shown.
  val containerList: MutableList<CalendarContainer> = ArrayList()
  containerList.add(createMockCalendarContainer("Account Title 1", 2, true))
  containerList.add(createMockCalendarContainer("Account Title 2", 3, false))
  WebexTeamsTheme() {
    CalendarContainerList(containerList, true, {}, {})
  }
}

private fun createMockCalendarContainer(
  containerTitle: String,
  numberOfCalendars: Int,
  isEnabled: Boolean
): CalendarContainer {
  val container = CalendarContainer()
  container.title = containerTitle
  container.calendars = createMockCalendars(numberOfCalendars, isEnabled)
  return container
}

/**
 * Calendars are named "Calendar 0" up to count − 1, all sharing one id and colour. A count of 0
 * yields an empty list.
 */
private fun createMockCalendars(count: Int, isEnabled: Boolean): List<Calendar> {
  val calList: MutableList<Calendar> = ArrayList()
  for (i in 0 until count) {
    val calendar = Calendar()
    calendar.calendarId = "1234"
    calendar.displayName = "Calendar $i"
    calendar.isEnabled = isEnabled
    calendar.color = "#07C1E4"
    calList.add(calendar)
  }
  return calList
}
