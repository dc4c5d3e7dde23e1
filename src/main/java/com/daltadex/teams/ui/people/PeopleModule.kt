/*
 * The people screens' view models (contact card, personal room, and the call buttons, cover image,
 * custom contact and contact actions the card uses, and search with its pages and caller-line bars, the paired device, the whiteboard hub, a team, the reminders list, the invite screen), handed out by Koin beside the core's: each
 * wraps the core's view model that Koin builds from the core's module. The dual-pane state is one
 * per activity.
 */
package com.daltadex.teams.ui.people

import com.daltadex.teams.ui.DualPaneViewModel
import com.daltadex.teams.ui.callbuttons.CallActionsViewModel
import com.daltadex.teams.ui.callbuttons.CallButtonsViewModel
import com.daltadex.teams.ui.contactcard.ContactCardViewModel
import com.daltadex.teams.ui.device.DeviceConnectedViewModel
import com.daltadex.teams.ui.device.DevicePinCodeViewModel
import com.daltadex.teams.ui.filters.RemindersListViewModel
import com.daltadex.teams.ui.contacts.ContactActionViewModel
import com.daltadex.teams.ui.contacts.CustomContactViewModel
import com.daltadex.teams.ui.personalize.CustomBackgroundViewModel
import com.daltadex.teams.ui.personalroom.PersonalRoomViewModel
import com.daltadex.teams.ui.search.SearchViewModel
import com.daltadex.teams.ui.search.ViewPagerHolderViewModel
import com.daltadex.teams.ui.settings.calls.CallerIdShortcutViewModel
import com.daltadex.teams.ui.settings.calls.DualPersonaViewModel
import com.daltadex.teams.ui.spaces.CreateSpaceViewModel
import com.daltadex.teams.ui.teams.TeamDetailsViewModel
import com.daltadex.teams.ui.whiteboardhub.WhiteboardHubViewModel
import com.daltadex.teams.ui.whiteboardhub.WhiteboardShareToPeopleViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val peopleModule = module {
    viewModel { ContactCardViewModel(get()) }
    viewModel { PersonalRoomViewModel(get()) }
    viewModel { CallButtonsViewModel(get()) }
    viewModel { CallActionsViewModel(get(), get()) }
    viewModel { CustomBackgroundViewModel(get()) }
    viewModel { CustomContactViewModel(get()) }
    viewModel { ContactActionViewModel(get()) }
    viewModel { CreateSpaceViewModel(get()) }
    viewModel { DualPaneViewModel() }
    viewModel { SearchViewModel(get()) }
    viewModel { ViewPagerHolderViewModel() }
    viewModel { WhiteboardHubViewModel(get()) }
    viewModel { CallerIdShortcutViewModel(get()) }
    viewModel { DualPersonaViewModel(get()) }
    viewModel { DeviceConnectedViewModel(get()) }
    viewModel { DevicePinCodeViewModel(get()) }
    viewModel { TeamDetailsViewModel(get()) }
    viewModel { RemindersListViewModel(get()) }
    viewModel { InvitePeopleViewModel(get()) }
    viewModel { WhiteboardShareToPeopleViewModel(get()) }
}
