/*
 * Opens AI summary and assistant sheets for a conversation or thread, sends recent messages to a
 * smart reply model, and builds argument bundles for opening this fragment. Both summary paths
 * pick a thread root and a thread flag, store the root on messageAssistantViewModel, then hand a
 * built args bundle to openAISummaryFragment. Smart replies start from
 * messageViewModel.messageListRow, pass context messages to smartReplyViewModel in list order, and
 * end by setting shouldShowSmartReplyChips. The companion's two makeBundle overloads share one key
 * layout, and the UUID overload delegates to the String one.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import com.daltadex.scf.commonhead.models.AppExtensionInstance
import com.daltadex.scf.commonhead.models.MessagesListRowType
import com.daltadex.scf.commonhead.models.ReminderMenuItem
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.aiassistant.AiAssistantActionType
import com.daltadex.teams.ui.aiassistant.AiAssistantFragmentArgs
import com.daltadex.teams.ui.calls.FullScreenBottomSheetFragment
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.embeddedapps.AppInstanceWebsite
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.SideSheetDialogFragment
import com.daltadex.teams.ui.messages.nativemessages.aiactions.AiActionsFragmentArgs
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.ui.sharing.ForwardMessageItem
import com.daltadex.teams.ui.sharing.ForwardRecordingContainerItem
import com.daltadex.teams.ui.sharing.SharedContent
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.util.OSUtils
import java.util.UUID

open class MessageFragment : SendMessageUiManager(), BackPressedListener, HandleTouchEvent,
    MeetingRecordingActions, ReactionEvent, IMessageScrollMediator {

    /**
     * Thread root for this screen; both summary handlers fall back to it when no parent message id
     * is given.
     */
    private var rootMessageId: UUID? = null
    /**
     * Compose state that the smart reply chips read; generateSmartReplies sets it to true only
     * after a generation request has been made.
     */
    val shouldShowSmartReplyChips: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Medium or expanded screens get a side sheet and smaller ones a full-screen bottom sheet;
     * both go through childFragmentManager, so the sheet belongs to this fragment rather than the
     * activity.
     */
    private fun openAISummaryFragment(bundle: Bundle, navigationId: Int) {
        if (OSUtils.isMediumOrExpandedDevice(requireContext())) {
            SideSheetDialogFragment.show(
                childFragmentManager,
                navigationId,
                bundle
            )
        } else {
            FullScreenBottomSheetFragment.show(
                childFragmentManager,
                navigationId,
                bundle
            )
        }
    }

    /**
     * Example: with parentMessageUUID null and rootMessageId R, the summary targets R; a passed
     * parent P wins over R.
     */
    private fun handleAIActionsMessageSummary(
        parentMessageUUID: UUID?,
        shouldStartSummaryAutomatically: Boolean
    ) {
        val threadRootMessageId = parentMessageUUID ?: rootMessageId

        // The thread flag comes from rootMessageId, whatever parentMessageUUID is, so passing P on
        // a screen without a root still sets it from the root alone.
        val isFromThread = rootMessageId.isValidUuid()
        val lastSeenActivityTimestamp = messageViewModel.lastSeenTime

        TeamsLogger.debug(
            "AiAssistant",
            "parentMessageUUID($parentMessageUUID), rootMessageId($rootMessageId), " +
                    "threadRootMessageId($threadRootMessageId), isFromThread($isFromThread), " +
                    "shouldStartSummaryAutomatically($shouldStartSummaryAutomatically)"
        )
        val args = AiActionsFragmentArgs.Builder(
            conversationId,
            lastSeenActivityTimestamp
        ).setParentMessageId(threadRootMessageId)
            .setShouldStartSummaryAutomatically(shouldStartSummaryAutomatically)
            .setIsFromThread(isFromThread)
            .build().toBundle()
        // The parent id and the auto flag are stored on the view model before the sheet opens; the
        // flag goes in as given, so false is passed too, unlike the assistant path.
        messageAssistantViewModel.setSummarizeParentMessageId(threadRootMessageId)
        messageAssistantViewModel.enableAutoSummarizeThread(shouldStartSummaryAutomatically)
        openAISummaryFragment(args, com.daltadex.teams.R.navigation.nav_ai_actions)
    }

    /**
     * Same inputs as the actions path, but it opens the assistant graph and takes the thread flag
     * from parentMessageUUID instead of rootMessageId.
     */
    private fun handleAIAssistantMessageSummary(
        parentMessageUUID: UUID?,
        shouldStartSummaryAutomatically: Boolean
    ) {
        val threadRootMessageId = parentMessageUUID ?: rootMessageId

        // Example: with parentMessageUUID null and rootMessageId R, the target is still R, but
        // isFromThread is whatever isValidUuid reports for null.
        val isFromThread = parentMessageUUID.isValidUuid()
        val lastSeenActivityTimestamp = messageViewModel.lastSeenTime

        TeamsLogger.debug(
            "AiAssistant",
            "parentMessageUUID($parentMessageUUID), rootMessageId($rootMessageId), " +
                    "threadRootMessageId($threadRootMessageId), " +
                    "isFromThread($isFromThread), " +
                    "shouldStartSummaryAutomatically($shouldStartSummaryAutomatically)"
        )
        val args = AiAssistantFragmentArgs.Builder(AiAssistantActionType.OpenAIAssistantForMessage)
            .setConversationId(conversationId)
            .setLastSeenTimestamp(lastSeenActivityTimestamp)
            .setParentMessageId(threadRootMessageId)
            .setShouldStartSummaryAutomatically(shouldStartSummaryAutomatically)
            .setIsFromThread(isFromThread)
            .build()
            .toBundle()
        messageAssistantViewModel.setSummarizeParentMessageId(threadRootMessageId)
        // Auto summary is turned on only when requested: thread summary for a thread,
        // whole-conversation summary otherwise; when not requested, neither call is made.
        if (shouldStartSummaryAutomatically) {
            if (isFromThread) {
                messageAssistantViewModel.enableAutoSummarizeThread(true)
            } else {
                messageAssistantViewModel.enableAutoSummarize(true)
            }
        }
        openAISummaryFragment(args, com.daltadex.teams.R.navigation.nav_ai_assistant)
    }

    /**
     * Returns with no change when no Message row has shouldShowQuickReplyOptions; otherwise the
     * first such row in messageListRow order is the one replies are made for.
     */
    internal fun generateSmartReplies() {
        val messages = messageViewModel.messageListRow
        val message = messages.firstOrNull {
            it.type == MessagesListRowType.Message && it.messageDetails.shouldShowQuickReplyOptions
        } ?: return

        val messageDetails = message.messageDetails
        val contextMessageIds = messageDetails.quickReplyContextMessageIds

        // Keeps Message rows whose id is in quickReplyContextMessageIds and whose text is
        // non-empty, in list order and not the order of the id list; an id listed twice still
        // yields one row.
        val contextMessages = messages
            .asSequence()
            .filter { it.type == MessagesListRowType.Message }
            .filter { contextMessageIds.contains(it.messageDetails.messageId) }
            .filter { it.messageDetails.messageText.isNotEmpty() }
            .toList()

        TeamsLogger.debug("SmartReplies", "Context Messages (${contextMessages.size})")

        // Clears any conversation from an earlier run so old context does not mix with the new
        // messages.
        smartReplyViewModel.clearConversation()

        for (contextMessage in contextMessages) {
            val contextMessageDetails = contextMessage.messageDetails
            val text = contextMessageDetails.messageText
            // Own messages go in as local user turns and others as remote turns tagged with the
            // sender's contactId string.
            if (contextMessageDetails.isSelfMessage) {
                smartReplyViewModel.addLocalUserMessage(text, contextMessageDetails.publishedTime)
            } else {
                smartReplyViewModel.addRemoteUserMessage(
                    text,
                    contextMessageDetails.publishedTime,
                    contextMessageDetails.contactId.toString()
                )
            }
        }

        // The message offering quick replies goes in last, after its context messages.
        smartReplyViewModel.addRemoteUserMessage(
            messageDetails.messageText,
            messageDetails.publishedTime,
            messageDetails.contactId.toString()
        )
        // State is cleared after all turns are added and before generation; the chips flag is set
        // last.
        smartReplyViewModel.clearState()
        smartReplyViewModel.generateSmartReplies()
        shouldShowSmartReplyChips.value = true
    }

    /**
     * Describes a reminder edit sheet; the defaults mean no menu items, no target message and the
     * sheet hidden.
     */
    class EditReminderSheetContent(
        val reminderMenuItems: List<ReminderMenuItem> = emptyList(),
        val messageItem: MessageItem? = null,
        val showSheet: Boolean = false
    )

    companion object {
        /**
         * Turns each UUID into its string and delegates. Defaults here are NULL_UUID, so an
         * omitted id arrives as NULL_UUID's string form, not the empty string the String overload
         * uses by default.
         */
        fun makeBundle(
            conversationId: UUID = NULL_UUID,
            messageId: UUID = NULL_UUID,
            rootMessageId: UUID = NULL_UUID,
            isMessagePeek: Boolean = false,
            isIMC: Boolean = false,
            isImcClosed: Boolean = false,
            isSummarizeUnread: Boolean = false,
            containerId: UUID = NULL_UUID,
            embeddedApp: AppExtensionInstance? = null,
            websiteApp: AppInstanceWebsite? = null,
            smsChatId: UUID = NULL_UUID,
            isFromGuestCall: Boolean = false,
            isOpenSpaceWithUri: Boolean = false,
            spaceUri: String = "",
            sharedContent: SharedContent? = null,
            forwardRecordingContainerItem: ForwardRecordingContainerItem? = null,
            forwardMessageItem: ForwardMessageItem? = null
        ): Bundle {
            return makeBundle(
                conversationId = conversationId.toString(),
                messageId = messageId.toString(),
                rootMessageId = rootMessageId.toString(),
                isMessagePeek = isMessagePeek,
                isIMC = isIMC,
                isImcClosed = isImcClosed,
                isSummarizeUnread = isSummarizeUnread,
                containerId = containerId.toString(),
                embeddedApp = embeddedApp,
                websiteApp = websiteApp,
                smsChatId = smsChatId.toString(),
                isFromGuestCall = isFromGuestCall,
                isOpenSpaceWithUri = isOpenSpaceWithUri,
                spaceUri = spaceUri,
                sharedContent = sharedContent,
                forwardRecordingContainerItem = forwardRecordingContainerItem,
                forwardMessageItem = forwardMessageItem
            )
        }

        /**
         * Several keys differ from the parameter names, and readers must use the keys: messageId
         * is stored as "activityId", isIMC as "isMeetingContainerChat", isSummarizeUnread as
         * "isSummarizedUnread", isOpenSpaceWithUri as "isSpaceView" and sharedContent as
         * "SharedContent".
         */
        fun makeBundle(
            conversationId: String = "",
            messageId: String = "",
            rootMessageId: String = "",
            isMessagePeek: Boolean = false,
            isIMC: Boolean = false,
            isImcClosed: Boolean = false,
            isSummarizeUnread: Boolean = false,
            containerId: String = "",
            embeddedApp: AppExtensionInstance? = null,
            websiteApp: AppInstanceWebsite? = null,
            smsChatId: String = "",
            isFromGuestCall: Boolean = false,
            isOpenSpaceWithUri: Boolean = false,
            spaceUri: String = "",
            sharedContent: SharedContent? = null,
            forwardRecordingContainerItem: ForwardRecordingContainerItem? = null,
            forwardMessageItem: ForwardMessageItem? = null
        ): Bundle {
            // Every key is written even when its value is a default or null, so readers see null
            // rather than a missing key for the object arguments; bundleOf throws
            // IllegalArgumentException for a value type a Bundle cannot store.
            return bundleOf(
                "conversationId" to conversationId,
                "activityId" to messageId,
                "rootMessageId" to rootMessageId,
                "isMessagePeek" to isMessagePeek,
                "isMeetingContainerChat" to isIMC,
                "isImcClosed" to isImcClosed,
                "isSummarizedUnread" to isSummarizeUnread,
                "containerId" to containerId,
                "embeddedAppInstance" to embeddedApp,
                "embeddedAppWebsite" to websiteApp,
                "smsChatId" to smsChatId,
                "isFromGuestCall" to isFromGuestCall,
                "isSpaceView" to isOpenSpaceWithUri,
                "spaceUri" to spaceUri,
                "SharedContent" to sharedContent,
                "forwardRecordingContainerItem" to forwardRecordingContainerItem,
                "forwardMessageItem" to forwardMessageItem,
            )
        }
    }
}
