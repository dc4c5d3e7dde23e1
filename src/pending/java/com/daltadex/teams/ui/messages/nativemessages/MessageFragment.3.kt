/*
 * Builds the conversation screen's view: it inflates the message layout, reads the conversation,
 * thread, SMS, meeting-chat and embedded-app values from the fragment arguments, and creates the
 * list and attachment adapters around the shared view models. Setup follows a fixed order.
 * Arguments are parsed first, then the conversation identity is set, then the adapters are built,
 * then scroll listeners and click handlers are attached, and last the view models are subscribed,
 * so each later step can use the values set by earlier ones. Fragment results delivered through
 * the fragment managers feed the preview flag and jump the list to a given message.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.AppExtensionInstance
import com.daltadex.scf.commonhead.models.MessagesListScrollReason
import com.daltadex.scf.commonhead.models.ReminderClosedReason
import com.daltadex.scf.commonhead.models.RenderedEntity
import com.daltadex.scf.commonhead.models.RenderedEntityType
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.appshared.utils.hasAndroid13
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.databinding.FragmentMessageBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.embeddedapps.AppInstanceWebsite
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.MessageInputActionMenuAdapter
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.popupmenu.WebexPopupMenu
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.ui.voiceclips.VoiceClipsRecorder
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.OSUtils
import java.util.UUID
import org.koin.android.ext.android.getKoinScope

/**
 * Screen controller for one conversation or thread. It passes itself to the message adapter and to
 * the list as the scroll mediator and event handler, so the adapter and list call back into this
 * instance.
 */
open class MessageFragment : SendMessageUiManager(), BackPressedListener, HandleTouchEvent, MeetingRecordingActions, ReactionEvent, IMessageScrollMediator {
    /**
     * True when the arguments mark this screen as an in-meeting chat ("isMeetingContainerChat").
     * It is passed to the view model and to the message adapter.
     */
    private var isIMC = false

    /**
     * Set only when the screen is an in-meeting chat and a valid rootMessageId was supplied,
     * meaning a thread inside a meeting chat.
     */
    private var isIMCThread = false

    /**
     * Read from the "isImcClosed" argument on each view creation; it defaults to false when the
     * arguments are missing.
     */
    private var isImcClosed = false

    private lateinit var attachmentContentAdapter: AttachmentContentAdapter

    private lateinit var popupMenu: WebexPopupMenu

    private lateinit var scrollingTimer: ScrollingTelemetryTimer

    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper

    private var embeddedAppInstance: AppExtensionInstance? = null
    private var embeddedAppWebsite: AppInstanceWebsite? = null

    lateinit var ecmBottomSheetContainer: ViewGroup

    /**
     * Last value received under "previewBundleKey" from the "previewResult" fragment result; it
     * stays false until such a result arrives.
     */
    private var previewResult = false
    /**
     * A valid value means a single thread is being shown. An invalid value means the whole
     * conversation is shown, which enables draft-reply continuation and the pinned banner.
     */
    private var rootMessageId: UUID? = null
    private var isOpenSpaceWithUri = false
    private var spaceUri: String = ""
    private var isOpenKeyboardForReply: Boolean = false
    /**
     * Filled from the arguments only while it is still empty, so a value kept by this fragment
     * instance survives later view recreations.
     */
    private var sourceId: String = ""
    /**
     * Like sourceId, it is re-read from the arguments only while invalid. A missing argument sets
     * it to NULL_UUID.
     */
    private var recipientId: UUID? = null
    private var containerId: UUID? = null

    /**
     * A valid value marks an SMS chat, which is identified by a Sms RenderedEntity instead of a
     * conversation id.
     */
    private var smsChatId: UUID? = null

    private var voiceRecorder: VoiceClipsRecorder? = null

    // Inflates the message view, reads the fragment arguments and wires up adapters, listeners and embedded apps.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The load timestamp is recorded first, before inflation and any setup work.
        messageViewModel.loadMethodTime = System.currentTimeMillis()
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        // Registered before any adapters or listeners exist, so the view model can reach this
        // fragment's scroll handling from the start.
        messageViewModel.messageScrollMediator = this

        // Each ComposeView is disposed with the view tree's lifecycle, so its compositions are
        // dropped when the fragment's view is destroyed, even while the fragment itself stays
        // alive.
        binding.logoComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        binding.logoComposeView.setContent {
            WebexTeamsTheme(enumThemeType = toolkitThemeType) {
                TwrLogoTabWithTitle(title = getString(R.string.webex_app_titlecase))
            }
        }

        binding.aiSmartWriter.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                SmartWriterContent()
            }
        }

        binding.messageActionSheetComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        binding.messageActionSheetComposeView.setContent {
            WebexTeamsTheme(enumThemeType = toolkitThemeType) {
                MessageActionSheetContent(binding = binding)
            }
        }

        // Smart reply chips are set up only when the feature check passes. Otherwise the chips are
        // left untouched.
        if (isSmartReplyEnabled()) {
            setupSmartReplyChips()
        }

        // The listener is bound to viewLifecycleOwner, so it stops receiving results once this
        // view is destroyed. A missing key in the bundle reads as false.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "previewResult",
            viewLifecycleOwner,
        ) { key, bundle ->
            if (key == "previewResult") {
                previewResult = bundle.getBoolean("previewBundleKey")
            }
            // Clear the result so that it doesn't  get consumed more than once.
            parentFragmentManager.clearFragmentResult(key)
        }

        // Jumps to a message requested through the "goToMessage" result. The request is honoured
        // only when its conversationId string matches this screen's conversation and its
        // activityId is a valid UUID.
        parentFragmentManager.setFragmentResultListener(
            "goToMessage",
            viewLifecycleOwner,
        ) { key, bundle ->
            if (key == "goToMessage") {
                val cachedConversationId = bundle.getString("conversationId")

                if (cachedConversationId == conversationId.toString()) {
                    bundle.getString("activityId")?.let { activityId ->
                        if (activityId.isValidUuid()) {
                            // The one-second delay gives the adapter time to populate before the
                            // position lookup. If the message is still not loaded by then, the
                            // lookup returns -1 and only a debug line is logged.
                            binding.messageList.postDelayed(
                                object : Runnable {
                                    override fun run() {
                                        val activityPosition = messageAdapter.getItemPositionById(activityId.toUuid())
                                        if (activityPosition != -1) {
                                            TeamsLogger.debug("feature", "Scrolling to activity=$activityId, position=$activityPosition")
                                            binding.messageList.scrollToPosition(activityPosition, MessagesListScrollReason.GoToActivity)
                                            // In peek mode the list scrolls to the message without
                                            // highlighting it.
                                            if (!isMessagePeek) {
                                                messageAdapter.highlightMessage(activityId.toUuid())
                                            }
                                        } else {
                                            TeamsLogger.debug("feature", "Cannot find activityId=$activityId")
                                        }
                                    }
                                },
                                1000,
                            )
                        }
                    }
                }
            }
            // Clear the result so that it doesn't  get consumed more than once.
            parentFragmentManager.clearFragmentResult(key)
        }

        // True on medium or expanded screens. It is used below to decide whether an invalid
        // conversation id should still subscribe the UI.
        val shouldSetFirstMessageAsRoot = OSUtils.isMediumOrExpandedDevice(requireContext())

        // The dual-pane state is cleared to NULL_UUID before the new conversation id is read, so
        // the old conversation id does not carry over.
        dualPaneViewModel.updateConversationId(
            NULL_UUID,
        ) // Reset back to null uuid at the beginning of a new conversation

        conversationId = arguments?.getString("conversationId").toUuid()
        messageId = arguments?.getString("activityId").toUuid()
        smsChatId = arguments?.getString("smsChatId").toUuid()
        rootMessageId = arguments?.getString("rootMessageId").toUuid()
        // The elvis fallback covers a null arguments bundle. In that case every flag becomes false
        // and every string becomes empty.
        isMessagePeek = arguments?.getBoolean("isMessagePeek") ?: false
        summarizeUnread = arguments?.getBoolean("isSummarizedUnread") ?: false
        isIMC = arguments?.getBoolean("isMeetingContainerChat") ?: false
        isImcClosed = arguments?.getBoolean("isImcClosed") ?: false
        containerId = arguments?.getString("containerId").toUuid()
        isLegacyWebexChat = arguments?.getBoolean("isLegacyWebexChat") ?: false
        legacyWebexChatSpaceTitle =
            Strings.orEmpty(arguments?.getString("legacyWebexChatSpaceTitle"))
        isOpenSpaceWithUri = arguments?.getBoolean("isSpaceView") ?: false
        spaceUri = Strings.orEmpty(arguments?.getString("spaceUri"))
        isOpenKeyboardForReply = arguments?.getBoolean("isOpenKeyboard") ?: false

        if (sourceId.isEmpty()) {
            sourceId = arguments?.getString("sourceId") ?: ""
        }

        if (recipientId.isInvalidUuid()) {
            recipientId = arguments?.getString("recipientId")?.toUuid() ?: NULL_UUID
        }

        if (isIMC && rootMessageId.isValidUuid()) {
            isIMCThread = true
        }
        messageViewModel.setIsInMeetingChat(isIMC)
        messageViewModel.setLegacyInMeetingChat(isLegacyWebexChat)

        cobrandingColorsHelper = CobrandingColorsHelper(
            requireContext(),
            getKoinScope().get<CobrandingViewModel>(),
            getKoinScope().get<MobileSettingsViewModel>(),
        )
        // Runs only when the whole conversation is shown. The draft-reply callback opens a reply
        // for the root id it is given, and the pinned banner is tied to this conversationId.
        if (rootMessageId.isInvalidUuid()) {
            messageViewModel.setContinueDraftReply { rootMessageId ->
                this.messageReplyAction(
                    rootMessageId,
                )
            }
            pinnedMessageBannerViewModel.initialize(conversationId) // setup pinned message banner component with conversation id
        }

        // sms chats do not have conversationId
        if (smsChatId.isInvalidUuid()) {
            setConversationId()
        } else {
            val renderedEntity = RenderedEntity()
            renderedEntity.id = smsChatId
            renderedEntity.type = RenderedEntityType.Sms
            conversationInfoViewModel.conversationId = renderedEntity
        }

        attachmentContentAdapter = AttachmentContentAdapter(
            requireContext(),
            viewLifecycleOwner,
            messageViewModel,
            mobileSettingsViewModel,
        ).also {
            // Stable ids let the RecyclerView match attachment items across updates by id instead
            // of by position.
            it.setHasStableIds(true)
        }

        // conversationInfoViewModel.isOneOnOne() and the GIF animation setting are read once,
        // here. The adapter keeps the values it was built with, not later changes.
        messageAdapter = MessageAdapter.init(
            requireContext(),
            conversationId,
            avatarViewModel,
            messageViewModel,
            messageActionsViewModel,
            this,
            conversationFilesViewModel,
            messageHighlightsViewModel,
            viewLifecycleOwner,
            childFragmentManager,
            mobileSettingsViewModel,
            buildWelcomeMessageActionEvent(),
            this,
            requestJoinMeetingViewModel,
            cobrandingColorsHelper,
            perUserSettings,
            settingsViewModel.isDisableGifAnimation(),
            isIMC,
            clickedHighlightsEventTracker,
            { translationErrorDialogHelper.showTranslationError() },
            conversationInfoViewModel.isOneOnOne(),
        )

        // Menu clicks are forwarded to the SendMessageUiManager handler by calling it through
        // super.
        messageInputActionMenuAdapter =
            MessageInputActionMenuAdapter { messageInputAction ->
                super.getMessageInputActionClickHandler(messageInputAction)
            }

        scrollingTimer = ScrollingTelemetryTimer()

        popupMenu = WebexPopupMenu(requireContext())
        ecmBottomSheetContainer = requireActivity().findViewById<ViewGroup>(android.R.id.content)
        binding.messageList.setMessageScrollMediator(this)
        // The layout manager and adapter are set only after setMessageScrollMediator, so the list
        // already has its mediator when items first bind.
        binding.messageList.layoutManager = LinearLayoutManagerWrapper(requireContext())
        binding.messageList.setAdapter(messageAdapter)
        binding.messageList.setOverlayBackground(deviceInfoManager.isCompactDevice(requireActivity()))
        binding.messageList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Every scroll event runs paging, the new-item capsule, the floating pill, the
                // down arrow and the pinned banner checks. It also acknowledges the conversation
                // when the list is at the bottom, so a change here affects read state.
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    checkLoadingForMoreMessages()
                    checkNewItemCapsuleVisibility()
                    updateFloatingPill()
                    // Telemetry is sent only when shouldSendScrollingTelemetry allows it. The
                    // timer was started with a reason, for example by the down-arrow click.
                    if (shouldSendScrollingTelemetry()) {
                        scrollingTimer.sendTelemetry()
                    }
                    binding.messageDownArrow.toggleVisibility(binding.messageList.isScrolledToBottom)
                    handlePinnedMessageBannerVisibility()
                    ackConversationIfAtBottom()
                }

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Only the start of a user drag clears the initial open state. Idle and
                        // settling states do nothing here.
                        RecyclerView.SCROLL_STATE_DRAGGING -> resetInitialSpaceOpenState()
                    }
                }
            },
        )

        binding.checkForUpdatesPolicy.setOnClickListener {
            messageViewModel.checkUpdatesForOneToOneConversation()
        }

        // The timer starts before the forced scroll so the scroll-to-bottom telemetry covers the
        // scroll itself. The arrow is then hidden at once rather than waiting for the next
        // onScrolled.
        binding.messageDownArrow.setOnClickListener {
            TeamsLogger.debug("NativeScroll", "Go straight to the bottom button clicked.")
            scrollingTimer.startTime(MessagesListScrollReason.ScrollToBottomButtonPressed)
            takeScrollAction(ScrollingAction.ScrollToBottomForced)
            binding.messageDownArrow.visibility = View.GONE
        }

        binding.sendMessageLayoutContainer.setSpanColor(getMentionSpanColor())

        // Message loading and the UI are initialized before subscribeUI, so subscribed updates
        // arrive at an adapter and views that already exist.
        initMessageLoading()
        initializeUI()

        // If this conversation is invalid and we are in an expanded/medium device, we will show an empty screen in the
        // right pane and keep the left pane untouched
        // On expanded devices, we track conversation id changes to hide this fragment when
        // the left pane conversation has non-valid UUID (empty space)
        if (conversationId.isInvalidUuid() && shouldSetFirstMessageAsRoot) {
            // If it's sms conversation that does not have conversation id, just subscribeUI here.
            if (!smsChatId.isInvalidUuid() || !shouldSetFirstMessageAsRoot) {
                subscribeUI()
            }
        } else { // this branch will always be true in small/compact devices
            subscribeUI()
        }

        injectToolbar(inflater, binding.root)

        // The dispatcher is removed for an invalid conversation, or when the activity reports its
        // sliding pane closed. A null activity, or one that is not a TeamsActivity, gives null,
        // which is not false, so the dispatcher is kept.
        if (conversationId.isInvalidUuid()) {
            removeDispatcher()
        } else {
            if ((activity as? TeamsActivity)?.slidingPaneOpen() == false) {
                removeDispatcher()
            }
        }

        voiceRecorder = VoiceClipsRecorder(requireContext())

        binding.sendMessageLayoutContainer.setInputActionMenuAdapter(messageInputActionMenuAdapter)

        // Auto voice clip is disabled on the input layout only when the view model reports the
        // feature off.
        if (!messageViewModel.isAutoVoiceClipEnabled()) {
            binding.sendMessageLayoutContainer.disableAutoVoiceClip()
        }

        toggleLogoView()

        // populate message content from notification intent if exist as we have sending failure case
        arguments?.getString("INPUTTED_TEXT")?.let { messageSent ->
            TeamsLogger.debug(
                "Notifications",
                "Populating message content from notification " +
                    " for conversationId: ${getConversationId()} after sending error.",
            )
            val inputText = binding.sendMessageLayoutContainer
            inputText.unsentMessageInput(messageSent)
        }

        joinMeetingHelper.initialize()

        // From Android 13 on, the typed getParcelable overload is used. Older versions use the
        // untyped call with a safe cast, which gives null if the stored object is a different
        // type.
        embeddedAppInstance = (
            if (hasAndroid13()) {
                arguments?.getParcelable(
                    "embeddedAppInstance",
                    AppExtensionInstance::class.java,
                )
            } else {
                arguments?.getParcelable(
                    "embeddedAppInstance",
                ) as? AppExtensionInstance
            }
            )
        embeddedAppWebsite = (
            if (hasAndroid13()) {
                arguments?.getParcelable("embeddedAppWebsite", AppInstanceWebsite::class.java)
            } else {
                arguments?.getParcelable("embeddedAppWebsite") as? AppInstanceWebsite
            }
            )

        // If the viewModel doesn't currently have the information that an app was added, add it here
        if (!messageViewModel.didAddEmbeddedApp) {
            // If an App Instance was passed in a bundle, open it
            if (embeddedAppInstance != null) {
                TeamsLogger.debug("EmbeddedApps", "Adding Embedded App Instance")
                activitiesViewModel.addCustomApp(embeddedAppInstance!!)
                messageViewModel.didAddEmbeddedApp = true
            }
            // If a website was passed in a bundle, open it as an app
            if (embeddedAppWebsite != null) {
                TeamsLogger.debug("EmbeddedApps", "Adding Embedded Website")
                activitiesViewModel.addCustomApp(
                    embeddedAppWebsite!!.title,
                    embeddedAppWebsite!!.url,
                    "",
                )
                messageViewModel.didAddEmbeddedApp = true
            }
        }
        setupIMCToolbarNavigationIcon()

        // To cancel the message reminder notification when it was clicked
        val reminderNotificationId = arguments?.getInt("messageReminderNotificationId", -1)
        if (reminderNotificationId != null && reminderNotificationId != -1) {
            notificationManager.cancelNotification(
                requireContext(),
                reminderNotificationId,
            )

            notificationManager.sendReminderNotificationTelemetry(ReminderClosedReason.GoToMessage)
        }
        updateCallButtonView()
        setUpToolbarAction()

        // Toolbar icons follow fold-state changes for as long as the view lives. Null fold values
        // are ignored.
        appViewModel.isFold().observe(viewLifecycleOwner) { isFold ->
            if (isFold != null) updateToolbarIcon(isFold)
        }

        // Returns viewWithTeamsToolbar, not binding.root. binding.root was handed to injectToolbar
        // earlier in this method.
        return viewWithTeamsToolbar
    }
}
