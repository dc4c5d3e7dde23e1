/*
 * The details of one call of the call history, opened from its row with the session id of its
 * call (argument callHistorySessionId). CallHistoryDetailsContent looks the item up in the calling
 * hub's history (by session id, else by the item id it found before) and shows it: the party, then
 * the core's detail rows (MultilineLabelRow), the line's row with its badge.
 */
package com.daltadex.teams.ui.calls.callhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.CallHistoryItem
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.uitoolkit.components.text.WebexText

class CallHistoryDetailsFragment : BaseFragment() {

    val callingHubCallHistoryViewModel: CallingHubCallHistoryViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        CallingHubCallHistoryViewModelProducer(this, null, { this }, null, null)
    )

    /** The session id of the call shown; the item's own id once it was found. */
    var callHistoryDetailSessionId: String = ""
    var callHistoryDetailUUID: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callHistoryDetailSessionId = arguments?.getString(ARG_SESSION_ID).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { CallHistoryDetailsContent(this@CallHistoryDetailsFragment) }
        }

    companion object {
        const val ARG_SESSION_ID = "callHistorySessionId"
    }
}

/** The item's party and, below, a row each for what the call was, its time, its duration and its number or line. */
@Composable
fun CallHistoryDetailsThemeContent(fragment: CallHistoryDetailsFragment, item: CallHistoryItem) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        WebexText.PrimaryText(text = item.primaryTextLabel.text)
        item.detailLabels.forEach { MultilineLabelRow(it) }
    }
}
