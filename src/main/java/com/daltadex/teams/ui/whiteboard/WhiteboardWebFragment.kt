/*
 * A whiteboard shared in a space, shown from its channel address in a web view (as a dialog of
 * the given size, or as a screen of the navigation).
 */
package com.daltadex.teams.ui.whiteboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.util.FragmentDialogUtils

class WhiteboardWebFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            arguments?.getString("channelUrl")?.takeIf { it.isNotEmpty() }?.let { loadUrl(it) }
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
