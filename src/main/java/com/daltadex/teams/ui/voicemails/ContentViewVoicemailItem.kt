/*
 * Draws one row of a list that holds only voicemails, keyed by recordId. It shows either the
 * empty-trash item or a regular voicemail item with the sender's small avatar.
 */
package com.daltadex.teams.ui.voicemails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.VoicemailRecord

internal class ContentViewVoicemailItem(
    private val items: List<Any?>,
    private val fragment: BaseVoicemailFragment,
    private val voicemailList: List<VoicemailRecord>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The cast expects every entry to be a VoicemailRecord; any other type throws
        // ClassCastException.
        val voicemail = items[index] as VoicemailRecord
        key(voicemail.recordId) {
            if (voicemail is VoicemailViewModel.EmptyTrashVoicemailRecord) {
                fragment.EmptyTrashVoiceMailItem()
            } else {
                // Unlike the combined view, this passes the real index and the voicemail list's
                // size, for example index 2 of 5.
                fragment.VoicemailItem(
                    avatarInfo = fragment.avatarViewModel.getContactAvatar(voicemail.sender.contactId, ImageSize.Small),
                    voicemailRecord = voicemail,
                    localIndex = index,
                    vmMaxSize = voicemailList.size,
                )
            }
        }
    }
}
