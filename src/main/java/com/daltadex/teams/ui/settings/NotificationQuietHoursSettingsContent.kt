/*
 * Renders the quiet hours notification settings in Compose, driven by the fragment's view model
 * live data. Time changes from child composables go through two callbacks. These change the
 * observed daily state or the selected day's custom ranges in place, then pass them to the view
 * model to save. As a dialog, the content sits in a toolbar dialog, with a second dialog for one
 * day's range that a saveable flag opens and closes. Otherwise a NavHost moves between landing and
 * custom screens that share the same selected-day state.
 */
package com.daltadex.teams.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.daltadex.scf.commonhead.models.QuietHoursTime
import com.daltadex.scf.commonhead.models.SavedQuietHoursRange
import com.daltadex.teams.R
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.util.QuietHoursUtil
import org.koin.core.component.getScopeName

internal class NotificationQuietHoursSettingsContent(
    private val fragment: NotificationQuietHoursSettingsFragment
) {

    @Composable
    fun Content() {
        // Starts from mobileQuietHoursInfo until the live data emits. With the referential
        // equality policy, only a new object instance counts as a change, so in-place edits by the
        // callbacks below don't count by themselves.
        val state = fragment.quietHoursViewModel.mobileQuietHoursNotificationInfoMutableLiveData.observeAsState(
            fragment.quietHoursViewModel.mobileQuietHoursInfo,
            referentialEqualityPolicy()
        )

        // Saveable so the per-day dialog's open flag survives recreation.
        val openDialog = rememberSaveable { mutableStateOf(false) }
        // The day whose custom range is being edited, shared by the day dialog and the custom
        // screen.
        val dayRange = rememberSaveable { mutableStateOf(SavedQuietHoursRange()) }

        // Reads state.value when called, not when built, so each edit changes the latest daily
        // state, even though the lambda is rebuilt only when fragment or state changes.
        val onDailyTimeChange = remember(fragment, state) {
            { timeType: QuietHoursUtil.TimeType, hour: Int, mins: Int ->
                val daily = state.value.dailyState

                when (timeType) {
                    QuietHoursUtil.TimeType.START -> daily.start = QuietHoursTime().apply {
                        this.hour = hour
                        minute = mins
                    }
                    QuietHoursUtil.TimeType.END -> daily.end = QuietHoursTime().apply {
                        this.hour = hour
                        minute = mins
                    }
                }

                fragment.quietHoursViewModel.saveDaily(daily)
            }
        }

        // Every custom range whose day matches the selected day gets the new time. The whole list
        // is then saved, even when no range matched and nothing changed.
        val onCustomTimeChange = remember(state, dayRange, fragment) {
            { timeType: QuietHoursUtil.TimeType, hour: Int, mins: Int ->
                state.value.customRanges.filter {
                    it.day == dayRange.value.day
                }.forEach {
                    when (timeType) {
                        QuietHoursUtil.TimeType.START -> it.start = QuietHoursTime().apply {
                            this.hour = hour
                            minute = mins
                        }
                        QuietHoursUtil.TimeType.END -> it.end = QuietHoursTime().apply {
                            this.hour = hour
                            minute = mins
                        }
                    }
                }

                fragment.quietHoursViewModel.saveCustom(state.value.customRanges)
            }
        }

        // Picks the layout by whether the fragment is being shown as a dialog.
        if (fragment.showsDialog) {
            SettingsToolbarDialog(
                title = state.value.heading,
                navigationActionAccessibilityText = stringResource(R.string.close_button_accessibility),
                fragment = fragment.getScopeName().toString(),
                onDismissRequest = remember(fragment) { { fragment.dismiss() } },
                navigationAction = remember(fragment) { { fragment.dismiss() } }
            ) {
                QuietHoursDialogContent(fragment, onDailyTimeChange, openDialog, dayRange, state)
            }

            WebexAlertDialog.ToolbarDialog(
                isShowing = openDialog.value,
                topBarTitle = QuietHoursUtil.getLongDayString(dayRange.value.day) ?: "",
                onClose = remember(openDialog) { { openDialog.value = false } },
                onBack = remember(openDialog) { { openDialog.value = false } },
                screenName = stringResource(R.string.close_button_accessibility),
                content = { QuietHoursDayContent(fragment, onCustomTimeChange, dayRange) }
            )
        } else {
            // Remembered so the back stack outlives recompositions; the landing screen is always
            // the start destination.
            val navController = rememberNavController()
            NavHost(
                navController = navController,
                startDestination = QuietHoursSettingsScreen.LandingScreen.route
            ) {
                composable(QuietHoursSettingsScreen.LandingScreen.route) {
                    QuietHoursLandingContent(fragment, state, onDailyTimeChange, navController, dayRange)
                }
                composable(QuietHoursSettingsScreen.CustomScreen.route) {
                    QuietHoursCustomContent(fragment, navController, dayRange, onCustomTimeChange)
                }
            }
        }
    }

}
