/*
 * Unread-voicemail list screen that gives its base class the UNREAD type and two string resources
 * for the empty state. Two composable functions build sample content. One renders two hand-filled
 * voicemail records and an empty-trash item in a dark-themed column. The other renders the content
 * view with no voicemails.
 */
package com.daltadex.teams.ui.voicemails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.MultilineModel
import com.daltadex.scf.commonhead.models.VoicemailContact
import com.daltadex.scf.commonhead.models.VoicemailRecord
import com.daltadex.teams.R
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.theme.ThemeType

class VoicemailUnreadFragment : BaseVoicemailFragment(
    VoicemailType.UNREAD,
    R.string.empty_unread_voicemail,
    R.string.empty_unread_text
) {

    @Composable
    fun CreateVoicemailItem() {

        // A single avatar holder is shared by both sample items.
        val avatar: LiveData<Avatar> = MutableLiveData(Avatar())
        val voicemailRecord = VoicemailRecord()
        val sender = VoicemailContact()
        sender.displayName = "First, Last"
        voicemailRecord.sender = sender
        voicemailRecord.subject = "you have a message"
        voicemailRecord.isUrgent = true
        voicemailRecord.isExclusive = false
        voicemailRecord.isSecure = true
        // 3 * 60 * 1000 gives 180,000, which is three minutes counted in thousandths of a second;
        // the second record uses the same value.
        voicemailRecord.duration = 3 * 60 * 1000
        // Only the first record gets a line model, with its badge on and line id 1, so one item
        // shows line details and the other has none.
        val lineModel = MultilineModel()
        lineModel.showBadge = true
        lineModel.lineId = 1
        voicemailRecord.lineModel = lineModel

        // The second record differs from the first: it has a transcription instead of a subject,
        // is already read and is exclusive.
        val secondVoicemailRecord = VoicemailRecord()
        val secondSender = VoicemailContact()
        secondSender.displayName = "First, Last"
        secondVoicemailRecord.sender = secondSender
        secondVoicemailRecord.transcription = "this is a voicemail transcription"
        secondVoicemailRecord.isRead = true
        secondVoicemailRecord.isUrgent = true
        secondVoicemailRecord.isExclusive = true
        secondVoicemailRecord.isSecure = true
        secondVoicemailRecord.duration = 3 * 60 * 1000

        WebexTheme(themeType = ThemeType.DARK) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Both items get the same avatar and the same two numeric arguments, so only the
                // record contents differ between them.
                VoicemailItem(
                    avatar,
                    voicemailRecord,
                    3,
                    5
                )
                VoicemailItem(
                    avatar,
                    secondVoicemailRecord,
                    3,
                    5
                )
                EmptyTrashVoiceMailItem()
            }
        }
    }

    @Composable
    fun CreateEmptyContentPage() {
        // An empty list exercises the case of having no voicemails.
        ContentView(voicemailList = listOf())
    }
}
