/*
 * A voicemail's details, opened in the detail pane from its row in the voicemail lists with its
 * record id (argument recordId), or by the global action with it as messageId: the sender, the subject, when it came and how long it is, and its
 * transcription, with Play (which also marks it read; the player's state and position show), Mark as read or unread, and Delete, which
 * moves it to the trash and closes the details. Each goes through the voicemail view model the
 * lists share, so the lists follow. Message opens the direct conversation with the sender.
 */
package com.daltadex.teams.ui.voicemails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.appshared.utils.DateUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NewVoicemailDetailFragment : BaseFragment() {

    private val voicemailViewModel by activityViewModel<VoicemailViewModel>()

    /** Counts the actions taken, so that the details are read again after each. */
    private val actions = mutableIntStateOf(0)

    private val recordId: String
        get() = requireArguments().run { getString(BaseVoicemailFragment.VOICEMAIL_RECORD_ID) ?: getString(ARG_MESSAGE_ID) }.orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { WebexTeamsTheme(toolkitThemeType) { Details() } }
        }

    @Composable
    private fun Details() {
        actions.intValue
        val voicemail = voicemailViewModel.getVoicemail(recordId) ?: return
        val context = LocalContext.current
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            WebexText.PrimaryText(text = voicemail.sender.displayName)
            WebexText.SecondaryText(text = voicemail.subject)
            WebexText.SecondaryText(
                text = DateUtils.formatTimeToNumericDate(context, voicemail.timeStamp) + ", " + DateUtils.formatDuration(voicemail.duration)
            )
            // The core's player: its state and position once the voicemail was played.
            if (voicemail.playbackText.isNotEmpty()) {
                WebexText.SecondaryText(text = voicemail.playbackText)
            }
            if (voicemail.transcription.isNotEmpty()) {
                WebexText.PrimaryText(text = voicemail.transcription, modifier = Modifier.padding(vertical = 8.dp))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
                WebexButton.PrimaryButton(
                    text = stringResource(R.string.voicemail_play),
                    onClick = { voicemailViewModel.playVoicemail(recordId); actions.intValue++ }
                )
                WebexButton.SecondaryOutlinedButton(
                    text = stringResource(if (voicemail.isRead) R.string.voicemail_mark_unread else R.string.voicemail_mark_read),
                    onClick = { voicemailViewModel.markVoicemailRead(recordId, !voicemail.isRead); actions.intValue++ }
                )
                WebexButton.SecondaryOutlinedButton(
                    text = stringResource(R.string.voicemail_delete),
                    onClick = ::delete
                )
            }
            MessageButtonContent(this@NewVoicemailDetailFragment)()
        }
    }

    fun handleSendMessageOnClick() {
        val conversationId = voicemailViewModel.getSenderConversationId(recordId) ?: return
        (activity as? TeamsActivity)?.openMessageFragment(conversationId)
        // The conversation opens in the list's place; the pane of the details that covers it on a phone closes.
        (activity as? TeamsActivity)?.closePane()
    }

    /** Back leaves the details as Delete does: the pane that covers the list on a phone closes too. */
    override fun handleBackPressed(callback: OnBackPressedCallback) {
        super.handleBackPressed(callback)
        (activity as? TeamsActivity)?.closePane()
    }

    private fun delete() {
        voicemailViewModel.deleteVoicemail(recordId)
        findNavController().popBackStack()
        (activity as? TeamsActivity)?.closePane()
    }

    companion object {
        private const val ARG_MESSAGE_ID = "messageId"
    }
}
