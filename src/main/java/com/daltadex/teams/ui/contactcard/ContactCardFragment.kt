/*
 * The contact card, in its smallest form (the full card is another part's): the contact's avatar,
 * shown as a dialog when opened with showDialog. It takes its arguments as the full card does.
 */
package com.daltadex.teams.ui.contactcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.WebexTheme
import org.koin.android.ext.android.inject

class ContactCardFragment : BaseFragment() {

    private val avatarViewModel: AvatarViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            val contactId = requireArguments().getString(PARTICIPANT_ID).orEmpty()
            setContent { WebexTheme { AvatarImage(avatarViewModel.getContactAvatar(contactId, ImageSize.Large)) } }
        }

    companion object {
        const val FROM_IN_MEETING_CHAT = "fromIMC"
        const val PARTICIPANT_ID = "participantId"
        const val SOURCE_ID = "sourceId"

        fun newInstance(participantId: String, showDialog: Boolean, fromIMC: Boolean = false, sourceId: String = ""): ContactCardFragment =
            ContactCardFragment().apply {
                arguments = Bundle().apply {
                    putString(PARTICIPANT_ID, participantId)
                    putBoolean("showConvertedDialog", showDialog)
                    putBoolean(FROM_IN_MEETING_CHAT, fromIMC)
                    putString(SOURCE_ID, sourceId)
                }
            }
    }
}
