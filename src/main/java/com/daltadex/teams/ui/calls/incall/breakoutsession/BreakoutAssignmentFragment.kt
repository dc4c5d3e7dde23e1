/*
 * The host's breakout assignment screen of a meeting (BreakoutAssignmentView), opened over the
 * participant list by its bar's breakout assignment control (CallParticipantListFragment). It sets
 * the assignment view model on the call and hosts the screen: close goes back to the list, reset
 * asks the core to reset all sessions, and a person's action in a session either opens the move-to
 * sheet for them or takes them out of the session. Assign (a phone in portrait) opens the edit view
 * of the people in no session over the screen; its Done or the back key returns to the screen.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoveInfo
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButtonType
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.calls.FullScreenDialogFragment
import com.daltadex.teams.ui.widget.WebexTheme
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BreakoutAssignmentFragment : FullScreenDialogFragment() {
    /**
     * Scoped to this fragment through Koin, so the assignment and settings state lasts as long as
     * the fragment does.
     */
    private val breakoutAssignViewModel: BreakoutAssignViewModel by viewModel()
    private val breakoutSettingsViewModel: BreakoutSettingsViewModel by viewModel()
    private val avatarViewModel: AvatarViewModel by inject()

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on each view creation, so a recreated view initializes again with the same call id;
        // requireArguments throws if the fragment was created without the bundle that show puts
        // in, and a bundle without the key gives an empty id.
        breakoutAssignViewModel.initialize(requireArguments().getString(ARG_CALL_ID, ""))
        return ComposeView(requireContext()).apply {
            setContent {
                WebexTheme {
                    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                    // Placeholder values until the first Move tap fills them; remember keeps them
                    // across recompositions but not across a configuration change.
                    val moveSource = remember { mutableStateOf(BreakoutSessionContact()) }
                    val moveInfo = remember { mutableStateOf(BreakoutAssignmentMoveInfo()) }
                    val scope = rememberCoroutineScope()
                    // rememberSaveable, unlike the states above, keeps the edit view open across a
                    // rotation.
                    var editing by rememberSaveable { mutableStateOf(false) }
                    // Only one of the two views is composed at a time; the sheet and move states
                    // are declared outside the branch, so they persist while the edit view is up.
                    if (editing) {
                        // Registered only while editing, so back leaves the edit view instead of
                        // dismissing the dialog.
                        BackHandler { editing = false }
                        // isTablet is true at 600dp width or more, e.g. a 411dp portrait phone
                        // gives false; a selection with a null id is ignored.
                        NotAssignedVerticalListView(
                            isTablet = LocalConfiguration.current.screenWidthDp >= 600,
                            avatarViewModel = avatarViewModel,
                            breakoutAssignViewModel = breakoutAssignViewModel,
                            onSessionSelected = { id, _ -> id?.let(breakoutAssignViewModel::toggleChecked) },
                            popBackStack = { editing = false },
                            onSelectAllClick = breakoutAssignViewModel.onNotAssignedSelectAll
                        )
                    } else BreakoutAssignmentView(
                        avatarViewModel = avatarViewModel,
                        isHost = true,
                        breakoutSettingsViewModel = breakoutSettingsViewModel,
                        onSettingClick = { 0 },
                        onResetClick = { breakoutAssignViewModel.onOptionItemClick(BreakoutAssignmentActionType.ResetAllSessions) },
                        onEditClick = { editing = true },
                        popBackStack = { dismiss() },
                        onOpenBroadcastClick = {},
                        getViewModel = { breakoutAssignViewModel },
                        onParticipantActionClick = { type, contact ->
                            when (type) {
                                // The contact and a snapshot of the move list are stored before
                                // the sheet opens, so the sheet shows the list as it was at the
                                // tap rather than a live one.
                                BreakoutSessionParticipantActionButtonType.Move -> {
                                    moveSource.value = contact
                                    moveInfo.value = breakoutAssignViewModel.getMoveList()
                                    // show() suspends while it animates, so it needs a coroutine
                                    // from the composition's scope.
                                    scope.launch { sheetState.show() }
                                }
                                // Removal goes straight to the view model with no confirmation
                                // step.
                                BreakoutSessionParticipantActionButtonType.Remove -> breakoutAssignViewModel.remove(contact)
                            }
                        },
                        breakoutSessionContactMoveSource = moveSource,
                        moveInfo = moveInfo,
                        modalBottomSheetState = sheetState
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The tag under which show() adds the dialog, so the fragment manager can look it up
         * later.
         */
        const val TAG = "BreakoutAssignmentFragment"
        private const val ARG_CALL_ID = "callId"

        /**
         * Builds the argument bundle that onCreateView reads the call id from; opening the
         * fragment without it makes requireArguments throw.
         */
        fun show(fragmentManager: FragmentManager, callId: String) {
            BreakoutAssignmentFragment().apply { arguments = bundleOf(ARG_CALL_ID to callId) }.show(fragmentManager, TAG)
        }
    }
}
