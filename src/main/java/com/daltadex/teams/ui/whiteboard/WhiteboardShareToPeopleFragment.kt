/*
 * Shares a meeting's board with people (as a dialog on a wide screen, or as a screen of the
 * navigation): it names the board it shares; the people are picked by the service's sharing
 * screen, which the core asks for only when a board needs it (the stand-in core never does).
 */
package com.daltadex.teams.ui.whiteboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.ui.widget.WebexTheme
import java.util.UUID

class WhiteboardShareToPeopleFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent { WebexTheme { Toolbar(this@WhiteboardShareToPeopleFragment, stringResource(R.string.whiteboard_share_to_people), false) } }
        }

    companion object {
        fun newInstance(sessionId: UUID, boardId: WhiteboardHubItemID, showAsDialog: Boolean) =
            WhiteboardShareToPeopleFragment().apply {
                arguments = bundleOf("whiteboard_session_id" to sessionId, "whiteboard_item_id" to boardId, "showFragmentAsDialog" to showAsDialog)
            }
    }
}
