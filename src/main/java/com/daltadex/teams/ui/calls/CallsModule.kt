/*
 * The calls tab's view models, handed out by Koin beside the core's: each wraps the core's view
 * model of the same name, which Koin builds from the core's module. The call history view model
 * takes two flags by position: the contacts tab, then the voicemail tab, in bottom-bar mode. The
 * contacts page's view models wrap the core's contact list and contact group view models (the list
 * also reads the user's settings); the custom contact one is the people screens' (PeopleModule).
 * The call history filter (tab and line) is one for the app: the filter chips and the line sheet
 * share the user's choice. The calling shortcuts (dual persona) and the caller line menu wrap the
 * core's view models of the same names.
 */
package com.daltadex.teams.ui.calls

import com.daltadex.teams.ui.calls.callhistory.CallHistoryViewModel
import com.daltadex.teams.ui.calls.callhistory.CallHistoryDetailsViewModel
import com.daltadex.teams.ui.calls.callhistory.CallingHubCallHistoryViewModel
import com.daltadex.teams.ui.calls.dialpad.DialpadViewModel
import com.daltadex.teams.ui.calls.huntgroup.HuntGroupViewModel
import com.daltadex.teams.ui.contacts.ContactGroupViewModel
import com.daltadex.teams.ui.contacts.ContactListViewModel
import com.daltadex.teams.ui.calls.callhistory.CallHistoryRecentsViewModel
import com.daltadex.teams.ui.messages.BrickletsViewModel
import com.daltadex.teams.ui.settings.calls.DualPersonaViewModel
import com.daltadex.teams.ui.settings.calls.MultiLineMenuViewModel
import com.daltadex.teams.ui.voicemails.VoicemailViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val callsModule = module {
    viewModel { HuntGroupViewModel(get()) }
    viewModel { DialpadViewModel(get()) }
    viewModel { CallingHubCallHistoryViewModel(get(), get()) }
    viewModel { ContactListViewModel(get(), get()) }
    viewModel { ContactGroupViewModel(get()) }
    viewModel { VoicemailViewModel(get(), get()) }
    viewModel { BrickletsViewModel(get()) }
    viewModel { DualPersonaViewModel(get()) }
    viewModel { MultiLineMenuViewModel(get()) }
    single { CallHistoryRecentsViewModel(get()) }
    viewModel { params ->
        CallHistoryViewModel(
            get(), get(), get(),
            params.values.getOrNull(0) as? Boolean ?: false,
            params.values.getOrNull(1) as? Boolean ?: false
        )
    }
    viewModel { CallHistoryDetailsViewModel(get()) }
}
