/*
 * The meetings screens' view models, handed out by Koin over the core's view models.
 */
package com.daltadex.teams.ui.meetings

import com.daltadex.teams.appshared.meetings.details.MeetingDetailsViewModel
import com.daltadex.teams.ui.localcalendars.CalendarPickerViewModel
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingsViewModel
import com.daltadex.teams.ui.meetings.scheduling.MeetingScheduleViewModel
import com.daltadex.teams.ui.meetings.scheduling.TimeZoneSearchViewModel
import com.daltadex.teams.ui.localcalendars.LocalCalendarMonitor
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val meetingsModule = module {
    viewModel { MeetingsViewModel(get()) }
    viewModel { MeetingDetailsViewModel(get(), get()) }
    viewModel { MeetingScheduleViewModel(get()) }
    viewModel { CalendarPickerViewModel(get()) }
    single { LocalCalendarMonitor(get()) }
    viewModel { TimeZoneSearchViewModel() }
    viewModel { MeetingRecordingsViewModel(get()) }
}
