/*
 * The in-call screens' objects, handed out by Koin beside the core's: the one CallManager that
 * keeps each call's view model, the hold screen's transfer and add-people view models, and the call
 * controls' view model for screens that act on a call's
 * controls on their own (speech enhancement), the speech enhancement choices' view model, and the
 * meeting information and encryption of the meeting info sheet, the lobby of a meeting and the
 * participant list of a call, and the meeting whiteboard picker's view models (the picker, its list
 * of boards, the whiteboard opened for everyone) with the device router's origin, the host's
 * breakout assignment with the meeting's breakout settings, and the AI note screen's captions and
 * call indicators, the share of a cloud-stored file, and the page of an app shared in the meeting.
 */
package com.daltadex.teams.ui.calls.incall

import com.daltadex.teams.appshared.ui.calls.incall.moremenu.CallControlViewModel
import com.daltadex.teams.ui.calls.CallManager
import com.daltadex.teams.ui.calls.incall.breakoutsession.BreakoutAssignViewModel
import com.daltadex.teams.ui.calls.incall.breakoutsession.BreakoutSettingsViewModel
import com.daltadex.teams.ui.calls.incall.callparticipants.CallParticipantListViewModel
import com.daltadex.teams.ui.calls.incall.meetinginfo.MeetingEncryptionInfoViewModel
import com.daltadex.teams.ui.calls.incall.meetinginfo.MeetingInfoViewModel
import com.daltadex.teams.ui.calls.incall.meetingoptions.AiAssistantOptionsViewModel
import com.daltadex.teams.ui.calls.incall.meetingoptions.MeetingOptionsViewModel
import com.daltadex.teams.ui.people.AddPeopleViewModel
import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardPickerViewModel
import com.daltadex.teams.ui.calls.incall.whiteboard.WhiteboardSourceViewModel
import com.daltadex.teams.ui.pairing.DevicePairRouter
import com.daltadex.teams.ui.whiteboard.WhiteboardStarterViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val inCallModule = module {
    single { CallManager() }
    viewModel { CallControlViewModel(get()) }
    viewModel { SmartAudioViewModel(get()) }
    factory { TransferCallViewModel(get()) }
    viewModel { AddPeopleViewModel() }
    viewModel { MeetingInfoViewModel(get()) }
    viewModel { MeetingEncryptionInfoViewModel(get()) }
    viewModel { MeetingOptionsViewModel(get()) }
    viewModel { AiAssistantOptionsViewModel() }
    viewModel { CallingLobbyViewModel(get()) }
    viewModel { CallParticipantListViewModel(get(), get()) }
    viewModel { WhiteboardPickerViewModel(get()) }
    viewModel { WhiteboardSourceViewModel(get()) }
    viewModel { WhiteboardStarterViewModel() }
    single { DevicePairRouter() }
    viewModel { BreakoutAssignViewModel(get()) }
    viewModel { BreakoutSettingsViewModel(get()) }
    viewModel { com.daltadex.teams.ui.calls.incall.closedcaption.ClosedCaptionViewModel(get()) }
    viewModel { CallIndicatorsViewModel(get()) }
    viewModel { com.daltadex.teams.ui.ecm.ECMFileShareViewModel(get()) }
    viewModel { com.daltadex.teams.ui.embeddedapps.AppInstanceViewModel(get()) }
}
