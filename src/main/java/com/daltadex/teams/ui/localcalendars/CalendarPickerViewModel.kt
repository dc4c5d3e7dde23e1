/*
 * The app side of the core's calendar picker view model: whether the user let the app read the
 * device calendar (the authorization the core keeps, which decides whether it shows the device
 * calendar's events among the meetings), the app's own (hybrid) calendars, the device calendar's
 * state for the options screen, read from the device's calendar provider, and the calendars the
 * user chose to show, which the core keeps.
 */
package com.daltadex.teams.ui.localcalendars

import android.provider.CalendarContract
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.Calendar
import com.daltadex.scf.commonhead.models.CalendarContainer
import com.daltadex.scf.commonhead.models.LocalCalendarAuthorization
import com.daltadex.scf.commonhead.viewmodels.ICalendarPickerViewModel
import com.daltadex.teams.TeamsApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CalendarPickerViewModel(private val scfCalendarPickerViewModel: ICalendarPickerViewModel) : ViewModel() {

    private val hybridCalendars = MutableLiveData<List<CalendarContainer>>()
    val hybridCalendarsLiveData: LiveData<List<CalendarContainer>> = hybridCalendars

    private val deviceCalendarState = MutableStateFlow<DeviceCalendarUIState>(DeviceCalendarUIState.NoCalendarPermission)
    val deviceCalendarUIState: StateFlow<DeviceCalendarUIState> = deviceCalendarState

    var localCalendarAuthorizationStatus: LocalCalendarAuthorization? = null
        @JvmName("updateLocalCalendarAuthorizationStatus")
        set(value) {
            field = value
            value?.let { scfCalendarPickerViewModel.setLocalCalendarAuthorizationStatus(it) }
        }

    fun setLocalCalendarAuthorizationStatus(status: LocalCalendarAuthorization) {
        localCalendarAuthorizationStatus = status
    }

    /** Starts a picker; [showDeviceCalendarOnly] leaves the app's calendars out. */
    fun initialize(showDeviceCalendarOnly: Boolean) {
        if (!showDeviceCalendarOnly) loadHybridCalendar()
    }

    fun loadHybridCalendar() {
        hybridCalendars.value = scfCalendarPickerViewModel.hybridCalendars.orEmpty()
    }

    /** With the permission granted the device's calendars are read; without it the state says why there are none. */
    fun handleDeviceCalendarPermission(granted: Boolean) {
        if (granted) loadLocalCalendars()
        else deviceCalendarState.value = if (localCalendarAuthorizationStatus == LocalCalendarAuthorization.DeniedPermanently)
            DeviceCalendarUIState.CalendarPermissionPermanentlyDenied else DeviceCalendarUIState.NoCalendarPermission
    }

    /** Reads the device's calendars, grouped by account, from the calendar provider. */
    fun loadLocalCalendars() {
        val containers = linkedMapOf<String, CalendarContainer>()
        // The user's last choice, which the core keeps, over the device's own shown flag.
        val chosen = scfCalendarPickerViewModel.calendars.orEmpty().flatMap { it.calendars.orEmpty() }.associate { it.calendarId to it.isEnabled }
        val projection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.ACCOUNT_NAME,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.CALENDAR_COLOR,
            CalendarContract.Calendars.VISIBLE,
        )
        try {
            TeamsApplication.get().contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val account = cursor.getString(1).orEmpty()
                    val container = containers.getOrPut(account) { CalendarContainer().apply { title = account; calendars = mutableListOf() } }
                    container.calendars = container.calendars + Calendar().apply {
                        calendarId = cursor.getLong(0).toString()
                        displayName = cursor.getString(2).orEmpty()
                        color = String.format("#%06X", 0xFFFFFF and cursor.getInt(3))
                        isEnabled = chosen[calendarId] ?: (cursor.getInt(4) != 0)
                    }
                }
            }
        } catch (e: SecurityException) {
            deviceCalendarState.value = DeviceCalendarUIState.NoCalendarPermission
            return
        }
        deviceCalendarState.value = if (containers.isEmpty()) DeviceCalendarUIState.NoCalendars
        else DeviceCalendarUIState.CalendarsAvailable(containers.values.toList())
    }

    /** Keeps which calendars the user chose to show. */
    fun updateCalendars(calendars: List<CalendarContainer>) {
        scfCalendarPickerViewModel.updateCalendars(ArrayList(calendars))
    }
}
