/*
 * Shares a board with people (a meeting's board, as a dialog on a wide screen or as a screen of the
 * navigation, or a board of the whiteboard hub): under its title, ShareWhiteboardContent finds
 * people to share the board in whiteboard_item_id with and lists those it is shared with.
 */
package com.daltadex.teams.ui.whiteboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID
import com.daltadex.teams.R
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.whiteboardhub.WhiteboardShareToPeopleViewModel
import com.daltadex.teams.ui.whiteboardhub.views.ShareWhiteboardContent
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.ui.widget.WebexTheme
import java.util.UUID
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WhiteboardShareToPeopleFragment : BaseFragment() {
    private val shareToPeopleViewModel: WhiteboardShareToPeopleViewModel by viewModel()
    private val avatarViewModel: AvatarViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { BundleCompat.getParcelable(it, "whiteboard_item_id", WhiteboardHubItemID::class.java) }
            ?.let { shareToPeopleViewModel.setWhiteboard(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                WebexTheme {
                    Column {
                        Toolbar(this@WhiteboardShareToPeopleFragment, stringResource(R.string.whiteboard_share_to_people), false)
                        ShareWhiteboardContent(shareToPeopleViewModel, avatarViewModel)
                    }
                }
            }
        }

    companion object {
        fun newInstance(sessionId: UUID, boardId: WhiteboardHubItemID, showAsDialog: Boolean) =
            WhiteboardShareToPeopleFragment().apply {
                arguments = bundleOf("whiteboard_session_id" to sessionId, "whiteboard_item_id" to boardId, "showFragmentAsDialog" to showAsDialog)
            }
    }
}
