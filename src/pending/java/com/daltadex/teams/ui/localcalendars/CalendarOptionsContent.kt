/*
 * Builds the calendar options settings screen in Compose, holding a nav controller and a
 * remembered route string that starts at the landing route and is shared with the scaffold body.
 * System back pops the nav stack directly, while the scaffold's navigate-back goes through
 * handleBackPress, which either returns to the landing route or, from the landing route, closes
 * the pane on medium or expanded devices and then defers to the fragment.
 */
package com.daltadex.teams.ui.localcalendars

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.ui.settings.BaseSettingsScaffold
import com.daltadex.teams.util.OSUtils
import org.koin.core.component.getScopeName

class CalendarOptionsContent(private val fragment: CalendarOptionsFragment) {

    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        // Remembered so the route survives recomposition; showToolbar reads its value, so a route
        // change recomposes the toolbar state.
        val currentScreen = remember {
            mutableStateOf(CalendarOptionsScreen.LandingScreen.route)
        }

        BackHandler(onBack = {
            navController.popBackStack()
        })
        val title = stringResource(R.string.calendar_settings_calendars)
        val scopeName = fragment.getScopeName().toString()

        // On a compact device the showToolbar expression is always true, since the size check
        // makes the negated conjunction true.
        BaseSettingsScaffold(
            title = title,
            // The toolbar is hidden only on the landing screen of a medium or expanded device without nav-up
            showToolbar = !(OSUtils.isMediumOrExpandedDevice(fragment.requireActivity()) && currentScreen.getStateValue() == CalendarOptionsScreen.LandingScreen.route) || fragment.toolbarHasNavUp(),
            isTopLevel = OSUtils.isMediumOrExpandedDevice(fragment.requireActivity()),
            scopeName = scopeName,
            onNavigateBack = {
                handleBackPress(fragment, navController, currentScreen)
            }
        ) { CalendarOptionsScaffoldBody(fragment, navController, currentScreen) }
    }
}

private fun MutableState<String>.getStateValue(): String {
    return this.value
}

private fun handleBackPress(
    fragment: CalendarOptionsFragment,
    navController: NavHostController,
    currentScreen: MutableState<String>
) {
    // Only on the landing route does back leave this screen; any other route pops the stack back
    // to landing.
    if (currentScreen.value == CalendarOptionsScreen.LandingScreen.route) {
        TeamsLogger.debug("Calendar", "handleBackPress")
        if (OSUtils.isMediumOrExpandedDevice(fragment.requireActivity())) {
            (fragment.activity as? TeamsActivity)?.apply {
                this.closePane()
            }
        }
        fragment.handleBackNavigation()
    } else {
        navController.popBackStack(CalendarOptionsScreen.LandingScreen.route, false)
    }
}
