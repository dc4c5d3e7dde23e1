/*
 * Shows a contact's avatar large, with a close button, as a dialog or as the contact card's
 * navigation destination. The contact is the participantId argument.
 */
package com.daltadex.teams.ui.contactcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import androidx.core.os.bundleOf
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.setLiveAvatar
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import org.koin.android.ext.android.inject

/**
 * Builds its view in code with no layout file: a FrameLayout stacks two ComposeViews. The avatar
 * is added first, so the close control added after it is drawn on top.
 */
class ContactCardAvatarFragment : BaseFragment() {

    /**
     * Koin's inject delegate is lazy, so the view model is looked up on first use, which is in
     * onCreateView.
     */
    private val avatarViewModel by inject<AvatarViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments or no PARTICIPANT_ID entry, the id becomes an empty string, and that
        // empty id still goes to getContactAvatar.
        val participantId = arguments?.getString(ContactCardFragment.PARTICIPANT_ID) ?: ""
        // The avatar is the first commit's live avatar view, 10/11 of the width, centred; the
        // close button is drawn over it.
        @Suppress("UNCHECKED_CAST")
        val avatar = avatarViewModel.getContactAvatar(participantId, ImageSize.Large) as LiveData<Avatar?>
        return FrameLayout(requireContext()).apply {
            addView(ComposeView(context).apply {
                // Presence is turned off for this large view, so only the picture shows.
                setLiveAvatar(liveAvatar = avatar, showPresence = false, importantForAccessibility = true)
            }, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER))
            // Pinned to the top-start corner at its own size, so it sits over the avatar's corner
            // and does not cover it.
            addView(ComposeView(context).apply {
                setContent {
                    WebexTeamsTheme(toolkitThemeType) {
                        // Shown as a dialog, the close control dismisses it. Reached by
                        // navigation, it navigates up instead.
                        NavigationAction { if (showsDialog) dismiss() else handleNavigateUp() }
                    }
                }
            }, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.START))
        }
    }

    companion object {
        /**
         * The participant id goes under the same PARTICIPANT_ID key that onCreateView reads, and
         * the showDialog choice goes under showConvertedDialog.
         */
        fun newInstance(participantId: String, showDialog: Boolean): ContactCardAvatarFragment =
            ContactCardAvatarFragment().apply {
                arguments = bundleOf(ContactCardFragment.PARTICIPANT_ID to participantId, "showConvertedDialog" to showDialog)
            }
    }
}
