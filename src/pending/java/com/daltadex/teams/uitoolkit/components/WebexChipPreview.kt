/*
 * Preview that seeds sample chat data inside a dark-themed preview wrapper, with no component
 * composed inside that wrapper. It builds one root message, then a one-on-one conversation and a
 * reply message that both reference that same root instance, and hands each to the matching
 * WebexTeams repository. The reply carries a list of seven users as its mentions, a single
 * reaction and a thread count. The root message is created first so that both later records point
 * at a message that has already been passed to the repository.
 */
package com.daltadex.teams.uitoolkit.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import com.daltadex.teams.uitoolkit.theme.ThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Preview
@Composable
fun WebexChipPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WebexTeamsTheme(themeType = ThemeType.DARK, isPreview = true) {

            // The root message. This one instance becomes both the conversation's latestMessage
            // and the reply's parent, which links all three records.
            val message1 = Message(
                recipientId = "recipientId1",
                senderId = "senderId2",
                roomMessageId = "roomMessageId3"
            ).apply {
                text = "Reply thread in primary space"
            }

            // The whole list is copied into the reply's mentions array, so every entry shows up as
            // a mention.
            val userList = listOf<User>(
                User().apply {
                    displayName = "Alex Sample"
                    mail = "user@mail.example"
                    id = "1"
                },
                User().apply {
                    displayName = "Blake Example"
                    mail = "user@mail.example"
                    id = "2"
                },
                User().apply {
                    displayName = "Casey Demo"
                    mail = "user@mail.example"
                    id = "3"
                },
                User().apply {
                    displayName = "Dana Placeholder"
                    mail = "user@mail.example"
                    id = "3"
                },
                User().apply {
                    displayName = "Eli Testcase"
                    mail = "user@mail.example"
                    id = "3"
                },
                User().apply {
                    displayName = "Finn Mock"
                    mail = "user@mail.example"
                    id = "3"
                },
                User().apply {
                    displayName = "Gray Dummy"
                    mail = "user@mail.example"
                    id = "3"
                },
            )

            WebexTeams.messageRepository.createMessage(message1)

            // The conversation is private and one-on-one, and its title holds a newline, so it
            // spans two lines. latestMessage is set in also, after apply has filled in the other
            // fields.
            WebexTeams.conversationRepository.createConversation(
                Conversation().apply {
                    roomTitle = "Blake Example, Dana Placeholder, Alex Sample\nPrimary Branch"
                    isPublicSpace = false
                    isOneOnOne = true
                }.also { conversation ->
                    conversation.latestMessage = message1
                })

            // The reply is marked read and sent and flags a mention of the current user. It holds
            // one thumbs-up reaction with count 13 that the user has joined, which toList() turns
            // into the reactions value, and it records thread count 3 under message1.
            WebexTeams.messageRepository.createMessage(
                Message(
                    recipientId = "recipientId1",
                    senderId = "senderId13",
                    roomMessageId = "roomMessageId13"
                ).apply {
                    text =
                        "We are fixing Table installation and Layout Alignment with Figma Checkpoint.\nRoyal Dashboard"
                    mentions = userList.toTypedArray()
                    messageStatus = MessageStatus.READ
                    isSent = true
                    isHasMentionedMe = true
                    reactions =
                        Reaction(emoji = Emoji.THUMBUP, count = 13, isHasReacted = true).toList()
                    parent = message1
                    threadNum = 3
                })
        }
    }
}
