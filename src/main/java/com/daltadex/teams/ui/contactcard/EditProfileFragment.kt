/*
 * The user's profile editor, opened from their own contact card as a dialog or as its navigation
 * destination, in its smallest form: the screen's title with a close button. The fields it edits
 * are not in this build yet.
 */
package com.daltadex.teams.ui.contactcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.DialogToolbar
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

class EditProfileFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    DialogToolbar(title = stringResource(R.string.edit_profile)) {
                        if (showsDialog) dismiss() else handleNavigateUp()
                    }
                }
            }
        }

    companion object {
        fun newInstance(participantId: String, showDialog: Boolean): EditProfileFragment =
            EditProfileFragment().apply {
                arguments = bundleOf(ContactCardFragment.PARTICIPANT_ID to participantId, "showConvertedDialog" to showDialog)
            }
    }
}
