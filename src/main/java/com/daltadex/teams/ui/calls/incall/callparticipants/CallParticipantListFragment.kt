/*
 * The participant list of a call or meeting, opened over the in-call screen from the toolbar's
 * participants button (ParentFragmentCallback.openParticipantList). It shows the call's
 * participant list as the core gives it: each group's header, then the names of the participants
 * in it, and under them the bar of actions on the whole meeting (CallParticipantListBottomLayout),
 * such as muting everyone. Close goes back to the call. While the meeting's breakout sessions are
 * open, a panel over the list (BreakoutStatusPanelContent) tells the user their session, joins it,
 * and opens the list of the other sessions the user may join (showSessionJoinListDialog). The bar's
 * breakout assignment control, shown to the meeting's host, opens the host's assignment screen
 * (BreakoutAssignmentFragment) over the list.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.daltadex.scf.commonhead.models.ParticipantListViewInfo
import com.daltadex.scf.commonhead.models.BreakoutSessionIdentity
import com.daltadex.teams.R
import com.daltadex.teams.ui.bottomsheet.BottomActionSheetDialog
import com.daltadex.teams.ui.calls.FullScreenDialogFragment
import com.daltadex.teams.ui.calls.incall.breakoutsession.BreakoutAssignmentFragment
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.widget.WebexTheme
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallParticipantListFragment : FullScreenDialogFragment() {
    val callParticipantListViewModel: CallParticipantListViewModel by viewModel()
    val cobrandingColorsHelper: CobrandingColorsHelper by lazy { CobrandingColorsHelper(requireContext(), get(), get()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val callId = requireArguments().getString(ARG_CALL_ID, "")
        callParticipantListViewModel.initialize(callId)
        callParticipantListViewModel.openBreakoutAssignmentEvent.observe(this) { open ->
            if (open == true) {
                callParticipantListViewModel.openBreakoutAssignmentEvent.value = false
                BreakoutAssignmentFragment.show(parentFragmentManager, callId)
            }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                WebexTheme {
                    val info = callParticipantListViewModel.participantListViewInfo.observeAsState(ParticipantListViewInfo()).value
                    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
                        WebexText.PrimaryText(text = stringResource(R.string.call_participant_list), modifier = Modifier.padding(bottom = 8.dp))
                        BreakoutStatusPanelContent(this@CallParticipantListFragment)()
                        info.participantGroups.forEach { group ->
                            WebexText.SecondaryText(text = group.groupHeader.groupName, modifier = Modifier.padding(top = 16.dp))
                            group.participants.forEach { participant ->
                                WebexText.PrimaryText(text = participant.displayString, modifier = Modifier.padding(vertical = 8.dp))
                            }
                        }
                        AndroidView(
                            modifier = Modifier.fillMaxWidth(),
                            factory = { context -> CallParticipantListBottomLayout(context).apply { setUp(callParticipantListViewModel) } },
                            update = {
                                it.setupBottomLayout(info)
                                it.showBreakoutAssignmentControl(info.breakoutAssignmentButton?.isHidden == false)
                            }
                        )
                        WebexButton.PrimaryButton(onClick = { dismiss() }, text = stringResource(R.string.close), modifier = Modifier.padding(top = 16.dp))
                    }
                }
            }
        }
    }

    /** The breakout sessions the user may join; a pick joins it. */
    fun showSessionJoinListDialog() {
        val builder = BottomActionSheetDialog.Builder(requireContext())
        callParticipantListViewModel.joinableSessions.forEach { builder.addItem(text = it.name, data = it) }
        builder.setOnItemClickListener2 { _, session -> callParticipantListViewModel.joinBreakoutSession(session as BreakoutSessionIdentity) }
        builder.show()
    }

    companion object {
        const val TAG = "CallParticipantListFragment"
        private const val ARG_CALL_ID = "callId"

        fun show(fragmentManager: FragmentManager, callId: String) {
            CallParticipantListFragment().apply { arguments = bundleOf(ARG_CALL_ID to callId) }.show(fragmentManager, TAG)
        }
    }
}
