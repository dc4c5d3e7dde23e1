/*
 * Routes actions from a message view to other screens: contact cards, meeting recap or content,
 * in-meeting chat, meeting details, recordings, read-receipt lists, ECM, Giphy and conversation
 * info. On medium or expanded devices, contact cards and ack lists open as dialogs on the
 * activity's fragment manager. Otherwise they are pushed through the navigation graph with
 * navigateOrCatch. Jumps to a specific message start a ScrollingTelemetryTimer whose callback logs
 * scroll metrics. The private flags isIMC, isIMCThread, isFoldValue and rootMessageId feed the
 * contact-card arguments and decide the toolbar's back button and layout.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.ContentType
import com.daltadex.scf.commonhead.models.ECMFunnelSource
import com.daltadex.scf.commonhead.models.MeetingContainerInfo
import com.daltadex.scf.commonhead.models.MessageAckAvatarInfo
import com.daltadex.scf.commonhead.models.MessagesListScrollReason
import com.daltadex.teams.R
import com.daltadex.teams.appshared.telemetry.MeetingsTelemetry
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.showAlertMessageDialog
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.contactcard.ContactCardFragment
import com.daltadex.teams.ui.ecm.ECMTelemetryUtils
import com.daltadex.teams.ui.ecm.EcmConnectionSource
import com.daltadex.teams.ui.meetingrecap.screens.MeetingRecapTab
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.ui.views.toolbar.TeamsToolbar
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.util.findNavControllerOrNull
import com.daltadex.teams.util.navigateOrCatch
import java.util.UUID

/**
 * Open class, so a subclass can override any of these navigation hooks while inheriting the
 * message UI from SendMessageUiManager.
 */
open class MessageFragment : SendMessageUiManager(),
        BackPressedListener,
        HandleTouchEvent,
        MeetingRecordingActions,
        ReactionEvent,
        IMessageScrollMediator {

    /**
     * Passed to the contact card as fromIMC and, when true, always forces a toolbar back button.
     */
    private var isIMC = false
    /**
     * Only matters when isIMC is true: it then selects the plain message toolbar instead of the
     * meeting information toolbar.
     */
    private var isIMCThread = false
    private var sourceId: String? = null
    private var isFoldValue = false
    /**
     * A valid UUID here also turns on the toolbar back button.
     */
    private var rootMessageId: UUID? = null

    /**
     * Every measured scroll is reported with isInitialScroll = true, including scrolls started by
     * a banner or button press.
     */
    private var scrollingTimer = ScrollingTelemetryTimer { messageTimerValue ->
        logAndStoreNativeScrollMessageMetrics(messageTimerValue, isInitialScroll = true)
    }

    override fun openContactCard(contactId: String) {
        TeamsLogger.info(
            "Contact",
            "contactId: $contactId, fromIMC: $isIMC, sourceId: $sourceId"
        )
        // Larger screens show the card as a dialog over the current screen; smaller screens
        // navigate to a full contact card destination.
        if (OSUtils.isMediumOrExpandedDevice(context)) {
            // If the context is null or no FragmentActivity is found, no card is shown and nothing
            // is reported.
            context?.let { UIUtils.getFragmentActivity(it) }?.supportFragmentManager?.let {
                ContactCardFragment.newInstance(contactId, showAsDialog = true, fromIMC = isIMC, sourceId = sourceId)
                    .show(it, "CONTACT_CARD_DIALOG_FRAGMENT")
            }
        } else {
            val navigationAction = MessageFragmentDirections.actionMessageFragmentToContactCardFragment(
                contactId
            ).apply {
                setFromIMC(isIMC)
                setSourceId(this@MessageFragment.sourceId)
            }
            // With no NavController available, the tap is silently ignored.
            findNavControllerOrNull()?.let { it.navigateOrCatch(context, navigationAction) }
        }
    }

    override fun openMeetingContent(containerId: UUID, conversationId: UUID, isOngoingMeeting: Boolean, gotoTab: MeetingRecapTab?) {
        // isImcClosed is the inverse of isOngoingMeeting, and a null gotoTab puts a null "gotoTab"
        // value into the bundle.
        val args = bundleOf(
            "gotoTab" to gotoTab?.tab,
            "conversationId" to conversationId,
            "containerId" to containerId,
            "shouldHaveBackNavigation" to true,
            "isImcClosed" to !isOngoingMeeting
        )
        // The meeting-summary flag chooses the recap screen in a master-detail layout over the
        // older meeting content destination.
        if(mobileSettingsViewModel.isAndroidMeetingSummaryEnabled()) displayMasterDetailLayout(R.id.meetingRecapFragment, args)
        else findNavController().navigateOrCatch(R.id.meetingContentFragment, args)
    }

    override fun openInMeetingChat(containerId: UUID, inMeetingChatId: UUID, isOngoingMeeting: Boolean) {
        // The tab info decides whether the chat may open; when it may not, its messageAlert
        // explains why.
        val inMeetingChatButtonInfo = meetingContentViewModel.getMeetingMessageTabInfo(containerId)
        if (inMeetingChatButtonInfo.canOpenChat){
            // Navigates from this fragment to a new instance of itself, keyed by the in-meeting
            // chat id and marked as a meeting container chat.
            val action = MessageFragmentDirections
                .actionMessageFragmentSelf(inMeetingChatId.toString())
                .setContainerId(containerId.toString())
                .setIsMeetingContainerChat(true)
                .setIsImcClosed(!isOngoingMeeting)

            findNavController().navigateOrCatch(context, action)
        } else {
            showAlertMessageDialog(inMeetingChatButtonInfo.messageAlert)
        }
    }

    override fun openMeetingDetailScreen(meetingId: UUID, eventId: String) {
        // The telemetry event is sent before navigation, so it is recorded even if navigateOrCatch
        // fails.
        MeetingsTelemetry.sendMDPOpenedEvent(MeetingsTelemetry.MDPEntryPointType.MESSAGE_SPACE_TAB)
        // conversationId is this fragment's own conversation, and callId is the call manager's
        // currently active call id.
        val args = bundleOf(
            "conversationId" to conversationId.toString(),
            "meetingId" to meetingId.toString(),
            "eventId" to eventId,
            "callId" to callManager.activeCallId
        )
        findNavController().navigateOrCatch(R.id.meetingInformationFragment, args)
    }

    override fun openMeetingRecordings(meetingTitle: String, containerId: UUID, conversationId: UUID) {
        findNavController().navigateOrCatch(
            R.id.meetingContainerRecordingsFragment,
            bundleOf(
                "containerId" to containerId,
                "conversationId" to conversationId,
                "meetingTitle" to meetingTitle
            )
        )
    }

    /**
     * Maps each scroll cause to a telemetry reason and starts the timer for the target position.
     * An overseas-message jump is reported as Initialized. Source, config-change and unknown jumps
     * start no timer and are only logged.
     */
    private fun handleGoToSpecificMessageTelemetry(scrollingActionTelemetry: ScrollingActionTelemetry, targetMessagePosition: Int) {
        when (scrollingActionTelemetry) {
            ScrollingActionTelemetry.GO_TO_QUOTED_MESSAGE -> scrollingTimer.startTime(MessagesListScrollReason.GoToQuoteMessagePressed, targetMessagePosition)
            ScrollingActionTelemetry.GO_TO_PINNED_MESSAGE -> scrollingTimer.startTime(MessagesListScrollReason.PinnedBannerPressed, targetMessagePosition)
            ScrollingActionTelemetry.GO_TO_NEW_MESSAGE -> scrollingTimer.startTime(MessagesListScrollReason.NewMessageButtonPressed, targetMessagePosition)
            ScrollingActionTelemetry.GO_TO_NEW_REPLY -> scrollingTimer.startTime(MessagesListScrollReason.NewReplyButtonPressed, targetMessagePosition)
            ScrollingActionTelemetry.GO_TO_OVERSEAS_MESSAGE -> scrollingTimer.startTime(MessagesListScrollReason.Initialized, targetMessagePosition)
            ScrollingActionTelemetry.GO_TO_SOURCE_MESSAGE,
            ScrollingActionTelemetry.GO_TO_CONFIG_CHANGE_MESSAGE,
            ScrollingActionTelemetry.GO_TO_GOD_KNOWS_WHERE -> {
                TeamsLogger.debug("NativeScroll", "No telemetry taken for this kind of scroll events")
            }
        }
    }

    /**
     * Omits spaceId, so goToSpecificMessage falls back to its default for that argument.
     */
    private fun goToPinnedBannerMessage(pinnedMessageId: UUID) {
        goToSpecificMessage(
            targetMessageId = pinnedMessageId,
            scrollingActionTelemetry = ScrollingActionTelemetry.GO_TO_PINNED_MESSAGE
        )
    }

    /**
     * Passes the quoting message as the source, alongside the quoted target.
     */
    override fun goToQuoteMessage(spaceId: UUID, quotedMessageId: UUID, sourceMessageId: UUID) {
        goToSpecificMessage(
            spaceId,
            targetMessageId = quotedMessageId,
            targetSourceMessageId = sourceMessageId,
            scrollingActionTelemetry = ScrollingActionTelemetry.GO_TO_QUOTED_MESSAGE
        )
    }

    /**
     * Always treats the meeting as ongoing, so the opened chat gets isImcClosed = false.
     */
    override fun onMeetingMessagesButtonClicked(meetingContainer: MeetingContainerInfo) {
        openInMeetingChat(
            meetingContainer.containerId,
            meetingContainer.inMeetingChatConversationId,
            isOngoingMeeting = true
        )
    }

    override fun onMeetingRecordingsButtonClicked(meetingContainer: MeetingContainerInfo) {
        // Exactly one recording opens directly. Zero or two and more, for example a count of 3,
        // open the recordings list instead.
        if (meetingContainer.recordings.count() == 1) {
            onRecordingClicked(meetingContainer, meetingContainer.recordings.first())
        } else {
            meetingContainer.let {
                // The container's backingSpaceId is used as the conversationId for the recordings
                // screen.
                openMeetingRecordings(it.containerTitle, it.containerId, it.backingSpaceId)
            }
        }
    }

    override fun openFullAckList(ackParticipantList: List<MessageAckAvatarInfo>) {
        // The list is posted to the shared view model before the ack screen opens, so the dialog
        // or destination can read it from there. postValue delivers it asynchronously on the main
        // thread.
        messageAckSharedViewModel.liveAckAvatarInfo.postValue(ackParticipantList)
        when {
            // Same split as contact cards: a dialog on larger screens, a navigation destination
            // otherwise.
            OSUtils.isMediumOrExpandedDevice(context) ->
                context?.let { UIUtils.getFragmentActivity(it) }
                    ?.supportFragmentManager
                    ?.let {
                        AcksFragment.newDialogInstance().show(it, "READ_RECEIPT_DIALOG_FRAGMENT")
                    }
            else ->
                findNavControllerOrNull()?.let {
                    val direction = MessageFragmentDirections.actionMessageFragmentToAcksFragment()
                    it.navigateOrCatch(context, direction)
                }
        }
    }

    override fun buildToolbar(): TeamsToolbar {
        // IMC always shows back navigation. Otherwise the button appears when the device manager
        // asks for it (given the fold state), a valid root message id is set, or shared content is
        // present now or was earlier.
        val shouldShowBackButton = when {
            isIMC -> true
            deviceInfoManager.shouldShowBackButton(requireActivity(), isFoldValue) ||
                    rootMessageId.isValidUuid() || getSharedContent() != null || hadSharedContent() -> true
            else -> false
        }
        // Only a non-thread IMC view uses the meeting information toolbar. IMC threads and
        // ordinary conversations use the message toolbar.
        val toolbarChildLayoutId = when {
            isIMC && !isIMCThread -> R.layout.toolbar_meeting_content_information
            else -> R.layout.toolbar_html_message
        }

        // The same flag controls both navigate-up behaviour and the icon's visibility, so they
        // never disagree.
        return getToolbarBuilder(true)
            .withChildLayout(toolbarChildLayoutId)
            .setNavigationContentDescription(getNavigationIconContentDescription())
            .withNavigateUp(shouldShowBackButton)
            .withShowNavigationIcon(shouldShowBackButton)
            .withElevation(getToolbarElevation())
            .build()
    }

    /**
     * Returns the directions without navigating; the caller is expected to perform the navigation.
     */
    override fun navigateToEcmContentFragmentAction(contentType: ContentType, connectionSource: EcmConnectionSource) : NavDirections {
        return MessageFragmentDirections.actionMessageFragmentToEcmContentFragment(
            connectionSource,
            contentType
        )
    }

    override fun navigateToEcmLoginAction(
        contentType: ContentType,
        connectionSource: EcmConnectionSource,
        shareLink: String?,
        previewFilename: String?,
        shouldShare: Boolean,
        source: ECMFunnelSource) : NavDirections {
        // The provider name is derived from the content type for the login screen and its
        // telemetry.
        val providerName = ECMTelemetryUtils.getEcmProvider(contentType)
        // Adds the current conversation and message ids as strings, so the login flow can return
        // to this message context.
        return MessageFragmentDirections.actionMessageFragmentToEcmLogin(
            providerName,
            connectionSource,
            shareLink,
            previewFilename,
            shouldShare,
            source,
            conversationId.toString(),
            messageId.toString()
        )
    }

    override fun navigateToGiphyFragmentAction() : NavDirections {
        return MessageFragmentDirections.actionMessageFragmentToGiphyFragment()
    }

    /**
     * The id is forwarded as a string unchanged, with no UUID validation here.
     */
    override fun navigateToConversationInfoAction(conversationId: String) : NavDirections {
        return MessageFragmentDirections.actionMessageFragmentToConversationInfoFragment(
            conversationId
        )
    }
}
