/*
 * The calendar options' own screens and states: the routes of its three screens (the landing list,
 * the app's calendars, the device calendar), the device calendar's state (its calendars, none, no
 * permission yet, permission refused for good), and the scaffold and top bar each screen sits in.
 */
package com.daltadex.teams.ui.localcalendars

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.CalendarContainer
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity

sealed class CalendarOptionsScreen(val route: String) {
    object LandingScreen : CalendarOptionsScreen("calendar_options_landing")
    object AdapterUserScreen : CalendarOptionsScreen("calendar_options_webex_calendars")
    object DeviceCalendarScreen : CalendarOptionsScreen("calendar_options_device_calendar")
}

sealed class DeviceCalendarUIState {
    data class CalendarsAvailable(val calendars: List<CalendarContainer>) : DeviceCalendarUIState()
    object NoCalendars : DeviceCalendarUIState()
    object NoCalendarPermission : DeviceCalendarUIState()
    object CalendarPermissionPermanentlyDenied : DeviceCalendarUIState()
}

/** A screen of the calendar options: [topBar] above [content], which gets the padding the bar takes. */
@Composable
fun AppPaneScaffold(
    appViewModel: TeamsActivity.ApplicationViewModel,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    Column {
        topBar()
        content(PaddingValues(0.dp))
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(title: String, onNavigationIconClick: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        windowInsets = WindowInsets(0, 0, 0, 0),
        navigationIcon = {
            IconButton(onClick = onNavigationIconClick) {
                Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.navigate_up))
            }
        },
    )
}
