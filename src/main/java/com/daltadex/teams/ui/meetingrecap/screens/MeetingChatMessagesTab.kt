/*
 * Shows a meeting recap's chat inside Compose by hosting a DirectChatFragment. ChatMessagesTab
 * turns the recap's in-meeting chat id, the container id and the closed flag into fragment
 * arguments, then passes them as a Bundle to AndroidFragment.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState

import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.ui.meetingrecap.MeetingContentViewData
import com.daltadex.teams.ui.messages.nativemessages.directchat.DirectChatData
import com.daltadex.teams.ui.messages.nativemessages.directchat.DirectChatFragment
import com.daltadex.teams.ui.messages.nativemessages.directchat.DirectChatFragmentArgs

import java.util.UUID

const val MEETING_CHAT_MESSAGES_TEST_TAG = "meeting_chat_messages"

@Composable
fun ChatMessagesTab(
  meetingRecapData: MeetingContentViewData,
  isImcClosed: Boolean,
  containerId: UUID,
) {
  // Both user and conversation ids are NULL_UUID, so the in-meeting chat id is the only
  // conversation identifier passed in.
  val fragmentArgs =
    DirectChatFragmentArgs.Builder(
        meetingRecapData.inMeetingChatId,
        DirectChatData(false, userId = NULL_UUID, conversationId = NULL_UUID),
      )
      .run {
        setIsMeetingContainerChat(true)
        setContainerId(containerId.toString())
        setIsImcClosed(isImcClosed)
        build()
      }.toBundle()
  val modifier =
    Modifier
      .fillMaxSize()
      .testTag(MEETING_CHAT_MESSAGES_TEST_TAG)

  // rememberFragmentState lets the hosted fragment keep its saved state across recompositions.
  AndroidFragment<DirectChatFragment>(
    modifier = modifier,
    fragmentState = rememberFragmentState(),
    arguments = fragmentArgs,
  )
}
