/*
 * A whiteboard, shown from its channel address in a web view under a bar with the board's name and
 * a back button (as a dialog of the given size, or as a screen of the navigation). A space's board
 * comes with its channel address, a board of the whiteboard hub with its id as the address.
 */
package com.daltadex.teams.ui.whiteboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.FragmentDialogUtils

class WhiteboardWebFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            val url = arguments?.getString("channelUrl")?.takeIf { it.isNotEmpty() } ?: arguments?.getString("whiteboardUrl").orEmpty()
            setContent {
                WebexTeamsTheme(themeType = toolkitThemeType) {
                    Column(Modifier.fillMaxSize()) {
                        Toolbar(this@WhiteboardWebFragment, arguments?.getString("boardName").orEmpty(), useBackInsteadClose = true)
                        AndroidView({ WebView(it).apply { if (url.isNotEmpty()) loadUrl(url) } }, Modifier.fillMaxSize())
                    }
                }
            }
        }

    companion object {
        fun newInstance(
            callId: String,
            spaceId: String,
            origin: WhiteboardCallOrigin,
            channelUrl: String,
            boardName: String,
            dialogSize: FragmentDialogUtils.DialogSize,
        ) = WhiteboardWebFragment().apply {
            arguments = bundleOf(
                "callId" to callId, "spaceId" to spaceId, "origin" to origin,
                "channelUrl" to channelUrl, "boardName" to boardName, "dialogSize" to dialogSize,
            )
        }
    }
}
