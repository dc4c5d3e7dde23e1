/*
 * Builds the direct chat pane from the fragment's view model and call state. The recent chats and
 * meeting chat details come from LiveData read as Compose state, and they decide whether the
 * banner is drawn. Each composition also registers observers on the fragment's view lifecycle.
 * These close the chat pane when no call ids remain or when the view model sends a close event.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer

import com.daltadex.scf.commonhead.models.MeetingChatDetails
import com.daltadex.scf.commonhead.models.RecentDirectChat
import com.daltadex.teams.appshared.ui.observeAsState
import com.daltadex.teams.logging.TeamsLogger

@Suppress("ktlint:standard:property-naming", "ktlint:standard:function-naming")
internal class DirectChatContent(
    private val directChatFragment: DirectChatFragment,
) {
    @Composable
    operator fun invoke() {
        // neverEqualPolicy makes every emission recompose, even when the new list equals the old
        // one.
        val recentChats =
            directChatFragment.directChatViewModel.recentChats
                .observeAsState(emptyList(), neverEqualPolicy())
        val meetingChatDetails =
            directChatFragment.directChatViewModel.inMeetingChatDetails
                .observeAsState(directChatFragment.initialMeetingChatDetails)

        // The banner appears only when the fragment reports meeting chat as available for the
        // current details; otherwise only a debug line is logged.
        if (directChatFragment.isMeetingChatAvailable(meetingChatDetails.meetingChatDetailsOf())) {
            directChatFragment.DirectChatBanner(
                currentMeetingChatDetails = meetingChatDetails.meetingChatDetailsOf(),
                dropDownList = recentChats.recentChatsOf(),
            )
        } else {
            TeamsLogger.debug(TAG, "No chats in MeetingChatDetails.")
        }

        // Observers are remembered so that recomposition does not register new ones.
        val callIdsObserver =
            remember(directChatFragment) {
                // Closing happens only when the list is empty and the pane is not already closed,
                // so repeated empty emissions don't force the pane closed again.
                Observer<List<String>> { callIds ->
                    if (callIds.isEmpty() && !directChatFragment.isImcClosed) {
                        TeamsLogger.debug(TAG, "callIds list is empty, call is not active anymore, closing chat fragment")
                        directChatFragment.forceChatPaneClosed()
                    }
                }
            }
        directChatFragment.callManager.callIdsLiveData.observe(directChatFragment.viewLifecycleOwner, callIdsObserver)
        // callInfoObserver is a fragment property, so each composition passes the same instance
        // with the same owner.
        directChatFragment.callingViewModel.callInfo.observe(
            directChatFragment.viewLifecycleOwner,
            directChatFragment.callInfoObserver,
        )
        val closeInMeetingChatObserver =
            remember(directChatFragment) {
                // Any emitted value, true or false, closes the pane.
                Observer<Boolean> {
                    directChatFragment.forceChatPaneClosed()
                }
            }
        directChatFragment.directChatViewModel.onCloseInMeetingChatEvent.observe(
            directChatFragment.viewLifecycleOwner,
            closeInMeetingChatObserver,
        )
    }

    /**
     * Reading value here during composition makes the caller recompose when the state changes.
     */
    private fun State<List<RecentDirectChat>>.recentChatsOf() = value

    private fun State<MeetingChatDetails>.meetingChatDetailsOf() = value

    companion object {
        private const val TAG = "DirectChat"
    }
}
