/*
 * The conversation screen's view models and helpers, handed out by Koin over the core's view
 * models: the message actions, the conversation's info and markers, the pinned-message banner, the
 * scheduled messages, files, banners and header, read receipts, the assistant and highlights, the
 * space's apps, the writing tools and on-device translation; the meeting's chat and its
 * participant search.
 */
package com.daltadex.teams.ui.messages

import com.daltadex.teams.ai.rewrite.SmartWriterViewModel
import com.daltadex.teams.ai.translate.TranslateViewModel
import com.daltadex.teams.ui.camera.PhotoGalleryViewModel
import com.daltadex.teams.ui.ecm.ECMOptionsViewModel
import com.daltadex.teams.ui.messages.nativemessages.directchat.DirectChatViewModel
import com.daltadex.teams.ui.messages.nativemessages.directchat.SearchMeetingParticipantsViewModel
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingViewModel
import com.daltadex.teams.ui.meetingcontent.MeetingContentViewModel
import com.daltadex.teams.ui.messages.messagehighlights.ClickedHighlightsEventTracker
import com.daltadex.teams.ui.messages.messagehighlights.MessageHighlightsViewModel
import com.daltadex.teams.ui.messages.nativemessages.BannerViewModel
import com.daltadex.teams.ui.messages.nativemessages.MessageAckSharedViewModel
import com.daltadex.teams.ui.messages.nativemessages.MessageActionsViewModel
import com.daltadex.teams.ui.messages.nativemessages.PinnedMessageBannerViewModel
import com.daltadex.teams.ui.messages.pins.PinnedListViewModel
import com.daltadex.teams.ui.messages.scheduledmessages.ScheduledMessagesActionsViewModel
import com.daltadex.teams.ui.pairing.PairingViewModel
import com.daltadex.teams.ui.spaceball.ActivitiesViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val messagesModule = module {
    viewModel { MessageActionsViewModel(get(), get()) }
    viewModel { DirectChatViewModel(get()) }
    viewModel { SearchMeetingParticipantsViewModel(get()) }
    viewModel { ConversationInfoViewModel(get()) }
    viewModel { MarkerViewModel(get()) }
    viewModel { PinnedMessageBannerViewModel(get()) }
    viewModel { PinnedListViewModel(get()) }
    viewModel { ScheduledMessagesActionsViewModel(get()) }
    viewModel { ConversationFilesViewModel(get(), get(), get()) }
    viewModel { BannerViewModel(get()) }
    viewModel { SpaceHeaderViewModel(get()) }
    viewModel { MessageAckSharedViewModel() }
    viewModel { MessageHighlightsViewModel() }
    viewModel { ActivitiesViewModel(get()) }
    viewModel { ECMOptionsViewModel() }
    viewModel { MeetingContentViewModel() }
    viewModel { PairingViewModel() }
    viewModel { RequestJoinMeetingViewModel() }
    viewModel { SmartWriterViewModel() }
    viewModel { TranslateViewModel() }
    single { ClickedHighlightsEventTracker() }
    single { PhotoGalleryViewModel(androidContext()) }
}
