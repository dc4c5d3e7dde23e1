/*
 * The read receipts of a message: the people who have read it, as the conversation handed them
 * over through the activity's shared ack view model. Shown as a dialog on larger screens and as a
 * screen of its own otherwise.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AcksFragment : BaseFragment() {
    private val messageAckSharedViewModel: MessageAckSharedViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val readers by messageAckSharedViewModel.liveAckAvatarInfo.observeAsState(emptyList())
                Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.message_read_by))
                    readers.forEach { Text(it.displayName, Modifier.padding(top = 8.dp)) }
                }
            }
        }

    companion object {
        fun newDialogInstance() = AcksFragment().apply { showsDialog = true }
    }
}
