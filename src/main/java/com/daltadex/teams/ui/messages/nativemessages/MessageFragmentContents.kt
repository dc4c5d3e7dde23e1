/*
 * The Compose content the conversation screen puts in its views: the logo shown while no
 * conversation is open, the message actions and edit-reminder sheets, the persistent chat banner,
 * the banner of an embedded app just added, the smart-reply chips, the header's buttons, the
 * schedule-send dialog and the go-to-space footer of a closed in-meeting chat.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.view.View
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.SpaceHeaderMeetingType
import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.teams.R
import com.daltadex.teams.ai.smartreply.SmartReplyUiState
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.databinding.FragmentMessageBinding
import com.daltadex.teams.ui.messages.SpaceHeaderToolbarAction
import com.daltadex.teams.ui.messages.nativemessages.ai.SmartReplyChipsHost
import com.daltadex.teams.ui.messages.scheduledmessages.RescheduleMessageDialog
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import java.util.UUID

/** The app's logo over its name, shown while no conversation is open. */
@Composable
internal fun TwrLogoTabWithTitle(title: String) {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.weight(1f)) { logoScreenLambda() }
        Text(title, Modifier.padding(bottom = 48.dp))
    }
}

/** The actions sheet of the message the user pressed, and the sheet to edit its reminder. */
@Composable
internal fun MessageFragment.MessageActionSheetContent(binding: FragmentMessageBinding) = MessageFragmentOnCreateViewContent(this).invoke()

@Composable
internal fun MessageFragment.persistentChatBannerContent() = PersistentChatBannerContent(this).invoke()

/** Tells that [app] was added to the space; its button opens the app. */
@Composable
internal fun embeddedAppBannerContent(fragment: MessageFragment, app: SpaceTabActivity, composeView: ComposeView) =
    EmbeddedAppBannerContent(fragment, app, composeView).invoke()

/** The replies the device suggests for the last message, while the composer is empty. */
@Composable
internal fun MessageFragment.setupSmartReplyChipsContent() = SmartReplyChipsContent(this).invoke()

/**
 * The header's buttons the core gives the space: Meet, the audio and video call buttons (each shows
 * a label while its call is going on), the more-meetings button (with the count of the space's
 * active meetings, when there are any) and the others by their icons. A tap is the header's action.
 */
@Composable
internal fun callButtonsThemeContent(fragment: MessageFragment) {
    val audioCall by fragment.callButtonsViewModel.audioCallActivity.observeAsState()
    val videoCall by fragment.callButtonsViewModel.videoCallActivity.observeAsState()
    val buttons by fragment.spaceHeaderViewModel.meetingButtons.observeAsState(emptyList())
    Row {
        buttons.forEach { button ->
            val onClick = { fragment.spaceHeaderViewModel.setToolbarAction(SpaceHeaderToolbarAction(button)) }
            val activeMeetings = button.subActions.count { it.type == SpaceHeaderMeetingType.Meet }
            when {
                button.type == SpaceHeaderMeetingType.Meet -> fragment.LargeMeetButton(onClick = onClick)
                button.type == SpaceHeaderMeetingType.AudioCall -> fragment.AudioIcon(stringResource(R.string.audio_call), audioCall != null, onClick)
                button.type == SpaceHeaderMeetingType.ShowMoreMeetings && activeMeetings > 0 ->
                    fragment.ActiveMeetingIcon(button, activeMeetings, onClick)
                else -> fragment.VideoIcon(
                    fragment.getIconForButtonType(button.type),
                    if (button.type == SpaceHeaderMeetingType.VideoCall) stringResource(R.string.video_call) else button.title,
                    button.type == SpaceHeaderMeetingType.VideoCall && videoCall != null, onClick,
                )
            }
        }
    }
}

/** The schedule-send dialog of [scheduledMessageId] (a new message when it is none). */
@Composable
internal fun messageSchedulingBannerContent(scheduledMessageId: UUID, fragment: MessageFragment, composeView: ComposeView) =
    SchedulingBannerDialog(scheduledMessageId, fragment, composeView)

/** The footer of a closed in-meeting chat, faded in and out with [isShowGoToSpaceContent]. */
@Composable
internal fun GoToSpaceCrossfadeContent(fragment: MessageFragment, isShowGoToSpaceContent: Boolean) =
    GoToSpaceThemedContent(fragment).invoke(isShowGoToSpaceContent)
