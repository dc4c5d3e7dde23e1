/*
 * Shows a contact's avatar large, with a close button, as a dialog or as the contact card's
 * navigation destination. The contact is the participantId argument.
 */
package com.daltadex.teams.ui.contactcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.teams.appshared.ui.widget.AvatarImage
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.android.ext.android.inject

class ContactCardAvatarFragment : BaseFragment() {

    private val avatarViewModel by inject<AvatarViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val participantId = arguments?.getString(ContactCardFragment.PARTICIPANT_ID) ?: ""
        return ComposeView(requireContext()).apply {
            setContent {
                val avatar by avatarViewModel.getContactAvatar(participantId, ImageSize.Large).observeAsState(Avatar())
                WebexTeamsTheme(toolkitThemeType) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        AvatarImage(avatar = avatar, modifier = Modifier.size(240.dp))
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                            NavigationAction { if (showsDialog) dismiss() else handleNavigateUp() }
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(participantId: String, showDialog: Boolean): ContactCardAvatarFragment =
            ContactCardAvatarFragment().apply {
                arguments = bundleOf(ContactCardFragment.PARTICIPANT_ID to participantId, "showConvertedDialog" to showDialog)
            }
    }
}
