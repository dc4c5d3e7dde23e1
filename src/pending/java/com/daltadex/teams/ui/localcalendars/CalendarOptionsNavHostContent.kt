/*
 * Supplies the scaffold body for the calendar options screens: a navigation host with three routes
 * that starts at the landing screen. Hybrid calendars come from the fragment's view model LiveData
 * as Compose state, which holds an empty list until the first value arrives. Each destination
 * draws its screen from the fragment with the content padding, then writes its own route into the
 * shared navigation state so the owner can tell which screen is showing.
 */
package com.daltadex.teams.ui.localcalendars

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.daltadex.scf.commonhead.models.CalendarContainer

internal class CalendarOptionsNavHostContent(
    private val fragment: CalendarOptionsFragment,
    private val navController: NavHostController,
    private val navigation: MutableState<String>
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        val hybridCalendarsState: State<List<CalendarContainer>> = fragment.calendarPickerViewModel.hybridCalendarsLiveData.observeAsState(
            initial = ArrayList()
        )

        NavHost(
            navController = navController,
            startDestination = CalendarOptionsScreen.LandingScreen.route,
            builder = remember<NavGraphBuilder.() -> Unit>(fragment, hybridCalendarsState, innerPadding, navController) {
                {
                    composable(route = CalendarOptionsScreen.LandingScreen.route) {
                        fragment.LandingScreen(
                            hybridCalendars = hybridCalendarsState.value,
                            innerPadding = innerPadding,
                            navController = navController,
                            isLocalCalendarEnabled = fragment.getAppConfig().isLocalCalendarEnabled
                        )
                        // Remember the currently shown route
                        navigation.value = CalendarOptionsScreen.LandingScreen.route
                    }
                    composable(route = CalendarOptionsScreen.AdapterUserScreen.route) {
                        fragment.WebexCalScreen(hybridCalendarsState.value, innerPadding)
                        navigation.value = CalendarOptionsScreen.AdapterUserScreen.route
                    }
                    composable(route = CalendarOptionsScreen.DeviceCalendarScreen.route) {
                        fragment.DeviceCalScreen(innerPadding)
                        navigation.value = CalendarOptionsScreen.DeviceCalendarScreen.route
                    }
                }
            }
        )
    }
}
