/*
 * Hosts the message view of one conversation and pulls its collaborators from Koin: viewModel()
 * gives view models scoped to this fragment, activityViewModel() gives ones shared with the other
 * screens of the same activity, and inject() gives plain dependencies. All of these are delegates,
 * so each is resolved on first access rather than at construction. During onCreate the fragment
 * picks up any message waiting to be forwarded. Several fields are Compose snapshot state, so
 * composables that read them recompose when they change. The lateinit fields conversationId and
 * binding must be assigned before anything reads spaceId or the binding.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.daltadex.scf.network.NetworkConnection
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ai.rewrite.SmartWriterViewModel
import com.daltadex.teams.ai.smartreply.SmartReplyViewModel
import com.daltadex.teams.ai.translate.TranslateViewModel
import com.daltadex.teams.appshared.utils.hasAndroid13
import com.daltadex.teams.databinding.FragmentMessageBinding
import com.daltadex.teams.notifications.NotificationManager
import com.daltadex.teams.ui.DualPaneViewModel
import com.daltadex.teams.ui.aiassistant.AiMessageAssistantViewModel
import com.daltadex.teams.ui.callbuttons.CallActionsViewModel
import com.daltadex.teams.ui.callbuttons.CallButtonsViewModel
import com.daltadex.teams.ui.calls.CallManager
import com.daltadex.teams.ui.calls.CallingViewModel
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingViewModel
import com.daltadex.teams.ui.meetingcontent.MeetingContentViewModel
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.ConversationFilesViewModel
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.SpaceHeaderViewModel
import com.daltadex.teams.ui.messages.messagehighlights.ClickedHighlightsEventTracker
import com.daltadex.teams.ui.messages.messagehighlights.MessageHighlightsViewModel
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.scheduledmessages.ScheduledMessagesActionsViewModel
import com.daltadex.teams.ui.messages.translation.TranslationErrorDialogHelper
import com.daltadex.teams.ui.pairing.PairingViewModel
import com.daltadex.teams.ui.settings.PerUserSettings
import com.daltadex.teams.ui.sharing.ForwardMessageItem
import com.daltadex.teams.ui.spaces.CreateSpaceViewModel
import com.daltadex.teams.ui.spaceball.ActivitiesViewModel
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.util.DeviceInfoManager
import java.util.UUID
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Declared open so that subclasses can reuse the message screen and override members such as
 * callingViewModel.
 */
open class MessageFragment : SendMessageUiManager(), BackPressedListener, HandleTouchEvent, MeetingRecordingActions, ReactionEvent, IMessageScrollMediator {
    protected lateinit var binding: FragmentMessageBinding

    /**
     * Reads the lateinit conversationId, so accessing it before conversationId is assigned throws
     * UninitializedPropertyAccessException.
     */
    override val spaceId: UUID get() = conversationId
    override val messageActionsVM: MessageActionsViewModel get() = messageActionsViewModel


    protected var isIMC = false
    protected var isIMCThread: Boolean = false
    /**
     * Anyone can read it, but only this class and its subclasses can change it.
     */
    var isImcClosed: Boolean = false
        protected set
    protected var containerId: UUID? = null
    var rootMessageId: UUID? = null
    protected var isOpenedFromInCall: Boolean = false


    private var messageToBeForwarded: ForwardMessageItem? = null


    protected lateinit var conversationId: UUID
    private val conversationFilesViewModel: ConversationFilesViewModel by viewModel()

    internal val activitiesViewModel: ActivitiesViewModel by viewModel()
    private val pairingViewModel: PairingViewModel by viewModel()
    /**
     * This view model is activity-scoped, so it outlives this fragment and is shared with other
     * fragments of the activity, which is why onCreate can pick up a forward item stored there by
     * another screen.
     */
    private val dualPaneViewModel: DualPaneViewModel by activityViewModel()
    private val createSpaceViewModel: CreateSpaceViewModel by viewModel()
    private val pinnedMessageBannerViewModel: PinnedMessageBannerViewModel by viewModel()
    private val perUserSettings: PerUserSettings by inject()

    private val clickedHighlightsEventTracker: ClickedHighlightsEventTracker by inject()
    private val meetingContentViewModel: MeetingContentViewModel by viewModel()
    private val smartWriterViewModel: SmartWriterViewModel by viewModel()
    private val scheduledMessagesActionsViewModel: ScheduledMessagesActionsViewModel by viewModel()
    internal val translateViewModel: TranslateViewModel by viewModel()
    internal val smartReplyViewModel: SmartReplyViewModel by viewModel()
    private val notificationManager: NotificationManager by inject()
    private val deviceInfoManager: DeviceInfoManager by inject()
    private val networkConnection: NetworkConnection by inject()
    internal val callButtonsViewModel: CallButtonsViewModel by viewModel()
    private val callActionsViewModel: CallActionsViewModel by viewModel()
    internal val spaceHeaderViewModel: SpaceHeaderViewModel by viewModel()
    private val messageAssistantViewModel: AiMessageAssistantViewModel by viewModel()
    private val requestJoinMeetingViewModel: RequestJoinMeetingViewModel by viewModel()
    private val joinMeetingHelper: JoinMeetingHelper by inject()
    val callManager: CallManager by inject()
    /**
     * Protected and open, so a subclass can provide its own CallingViewModel in place of the
     * fragment-scoped default.
     */
    protected open val callingViewModel: CallingViewModel by viewModel()
    protected lateinit var messageAdapter: MessageAdapter

    protected var sourceId: String = ""
    protected var recipientId: UUID = UUID(0L, 0L)

    private val messageHighlightsViewModel: MessageHighlightsViewModel by viewModel()
    private val bannerViewModel: BannerViewModel by viewModel()
    private val appViewModel: TeamsActivity.ApplicationViewModel by activityViewModel()
    private val translationErrorDialogHelper: TranslationErrorDialogHelper by inject()

    /**
     * These properties are delegated to mutableStateOf, so writes go through Compose snapshot
     * state and trigger recomposition wherever the value is read; a null sheet content means the
     * sheet is not shown.
     */
    private var showSmartWriterOptions by mutableStateOf(false)
    internal var showMessageActionsSheet by mutableStateOf<MessageActionsSheetContent?>(null)
    internal var showEditReminderSheet by mutableStateOf<EditReminderSheetContent?>(null)
    /**
     * Evaluated once, on first read, and then cached, so a setting change made later is not seen
     * by this fragment instance.
     */
    private val isSmartReplyEnabled: Boolean by lazy { smartReplyViewModel.isSmartReplyEnabled() }
    /**
     * The setter is private, so only this class flips the flag, while other code in the module can
     * observe it.
     */
    internal var messageHasText    by mutableStateOf(false)
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pairingViewModel.isProximityEnabled()
        // Prefer the item passed in the arguments, otherwise use the one kept by the dual-pane view model
        messageToBeForwarded = arguments?.let {
            // The typed getParcelable(String, Class) overload exists only from Android 13 (API
            // 33), so on newer devices it returns a value already typed as ForwardMessageItem. On
            // older devices the untyped call is followed by a safe cast, which turns a value of
            // the wrong type into null instead of throwing.
            if (hasAndroid13()) {
                it.getParcelable("forwardMessageItem", ForwardMessageItem::class.java)
            } else {
                // The elvis applies to the whole let result, so a null from either branch, a
                // missing key or null arguments all fall back to the dual-pane view model's item.
                it.getParcelable<Parcelable>("forwardMessageItem") as? ForwardMessageItem
            }
        } ?: dualPaneViewModel.forwardMessageItem
    }


}
