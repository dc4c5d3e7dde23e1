/*
 * Holds the injected dependencies and per-instance state of a fragment that also implements
 * back-press, touch, recording, reaction and scroll-mediator interfaces. ViewModels come from Koin
 * in two scopes. Activity-scoped ones are shared with anything else in the same activity, and
 * fragment-scoped ones are tied to this fragment; plain injected objects are resolved on first
 * access. Several fields are lateinit or lazy, so the order of first access matters:
 * conversationId must be assigned before callingViewModel is read. Fields backed by Compose state
 * cause recomposition of readers when written, while the other vars are ordinary fields.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.os.Handler
import android.view.ViewGroup
import android.widget.ListPopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.espresso.idling.CountingIdlingResource
import com.daltadex.scf.commonhead.models.AppExtensionInstance
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.databinding.FragmentMessageBinding
import com.daltadex.teams.ui.calls.CallManager
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.camera.PhotoGalleryViewModel
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.ecm.ECMOptionsViewModel
import com.daltadex.teams.ui.embeddedapps.AppInstanceWebsite
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.translation.TranslationErrorDialogHelper
import com.daltadex.teams.ui.popupmenu.WebexPopupMenu
import com.daltadex.teams.ui.sharing.ForwardMessageItem
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.ui.views.MentionsPopupAdapter
import com.daltadex.teams.ui.voiceclips.VoiceClipsRecorder
import com.daltadex.teams.util.RecordingTimerUtil
import com.daltadex.teams.util.SharingHelper
import java.util.UUID
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The class is open, and callingViewModel, meetingContentViewModel and
 * scheduledMessagesActionsViewModel are open too, so a subclass can replace those three with its
 * own instances.
 */
open class MessageFragment : SendMessageUiManager(), BackPressedListener, HandleTouchEvent,
    MeetingRecordingActions, ReactionEvent, IMessageScrollMediator {
    /**
     * String keys and constants. The public ones can be referenced from outside the class, while
     * the private ones are only readable inside MessageFragment.
     */
    companion object {
        const val ARG_DIRECT_CHAT_RECIPIENT_ID = "recipientId"

        private const val ARG_FORWARD_CONTAINER_ITEM = "forwardRecordingContainerItem"
        private const val ARG_IS_SPACE_VIEW = "isSpaceView"
        private const val ARG_IS_FORWARDED_MESSAGE_FROM_IMC = "isForwardMessageFromIMC"
        const val ARG_KEY_ACTIVITY_ID = "activityId"
        const val ARG_KEY_CONTAINER_ID = "containerId"
        const val ARG_KEY_CONVERSATION_ID = "conversationId"
        private const val ARG_KEY_EMBEDDED_APP_INSTANCE = "embeddedAppInstance"
        private const val ARG_KEY_EMBEDDED_APP_WEBSITE = "embeddedAppWebsite"
        private const val ARG_KEY_FORWARD_MESSAGE_ITEM = "forwardMessageItem"
        private const val ARG_KEY_HAD_SHARED_CONTENT = "HadSharedContent"
        private const val ARG_KEY_IS_MESSAGE_PEEK = "isMessagePeek"
        private const val ARG_KEY_OPEN_KEYBOARD = "isOpenKeyboard"
        private const val ARG_KEY_ROOT_MESSAGE_ID = "rootMessageId"
        private const val ARG_KEY_SHARED_CONTENT = "SharedContent"
        private const val ARG_KEY_SMS_CHAT_ID = "smsChatId"
        private const val ARG_KEY_SOURCE_ID = "sourceId"
        private const val ARG_SPACE_URI = "spaceUri"
        const val ARG_KEY_IS_IMC = "isMeetingContainerChat"
        const val ARG_KEY_IS_IMC_CLOSED = "isImcClosed"
        const val ARG_KEY_IS_FROM_GUEST_CALL = "isFromGuestCall"

        const val ARG_KEY_MESSAGE_LEGACY_WEBEX_CHAT = "isLegacyWebexChat"
        const val ARG_KEY_MESSAGE_LEGACY_WEBEX_CHAT_TITLE = "legacyWebexChatSpaceTitle"

        const val ARG_KEY_IS_SUMMARIZE_UNREAD = "isSummarizedUnread"

        const val HIDE_MIC_ANIMATOR_GROUP_1 = "HideMicAnimatorGroup1"
        const val HIDE_MIC_ANIMATOR_GROUP_2 = "HideMicAnimatorGroup2"
        const val RECORDING_TIMER_DELAY = 1000L
        /**
         * The name gives the unit as milliseconds; the value itself is not used anywhere in the
         * code shown.
         */
        private const val SCROLL_STATE_CLEAR_DELAY_MS = 500L
        const val TOP_FEW_ITEMS_COUNT = 3
    }

    /**
     * activityViewModel() returns the instance scoped to the hosting activity, so every fragment
     * in that activity that asks for MessageAckSharedViewModel sees the same object and state.
     */
    private val messageAckSharedViewModel: MessageAckSharedViewModel by activityViewModel()
    private val ecmOptionsViewModel: ECMOptionsViewModel by activityViewModel()
    /**
     * viewModel() scopes the instance to this fragment, so it is not shared with other fragments.
     * Marking it internal lets other code in the same module reach it.
     */
    internal val messageActionsViewModel: MessageActionsViewModel by viewModel()
    /**
     * inject is a Koin lazy delegate, so the lookup happens on the first read rather than at
     * construction.
     */
    private val galleyViewModel by inject<PhotoGalleryViewModel>()

    protected val conversationFilesViewModel: ConversationFilesViewModel by viewModel()
    private val activitiesViewModel by viewModel<ActivitiesViewModel>()

    val pairingViewModel: PairingViewModel by activityViewModel()
    val dualPaneViewModel: DualPaneViewModel by activityViewModel()
    private val createSpaceViewModel by viewModel<CreateSpaceViewModel>()
    val pinnedMessageBannerViewModel: PinnedMessageBannerCallback by viewModel()
    private val perUserSettings by inject<PerUserSettings>()
    private val clickedHighlightsEventTracker by inject<ClickedHighlightsEventTracker>()

    open val meetingContentViewModel: MeetingContentViewModel by viewModel()
    private val smartWriterViewModel by viewModel<SmartWriterViewModel>()
    open val scheduledMessagesActionsViewModel: ScheduledMessagesActionsViewModel by viewModel()
    private val translateViewModel by viewModel<TranslationViewModel>()
    private val smartReplyViewModel by viewModel<SmartReplyViewModel>()
    protected val notificationManager by inject<NotificationManager>()
    protected val deviceInfoManager by inject<DeviceInfoManager>()
    private val networkConnection by inject<NetworkConnection>()

    private val callButtonsViewModel by viewModel<CallButtonsViewModel>()
    private val callActionsViewModel by viewModel<CallActionsViewModel>()
    private val spaceHeaderViewModel by viewModel<SpaceHeaderViewModel>()
    private val messageAssistantViewModel by activityViewModel<MessageAssistantViewModel>()
    private val requestJoinMeetingViewModel by inject<JoinMeetingViewModel>()

    /**
     * Built lazily on first use, so the helper receives this fragment only when something actually
     * needs it.
     */
    private val joinMeetingHelper by lazy { JoinMeetingHelper(this) }

    /**
     * lateinit: reading binding, conversationId or messageAdapter before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: FragmentMessageBinding
    protected lateinit var conversationId: UUID

    protected lateinit var messageAdapter: MessageAdapter

    val callManager by inject<CallManager>()

    // ViewModels
    protected open val callingViewModel: CallingVM by lazy {
        // Runs once, on the first read of callingViewModel, and looks up the call ViewModel by the
        // conversation id as a string. Reading it before conversationId is assigned throws.
        // Because lazy caches the result, a later reassignment of conversationId does not change
        // which ViewModel is returned.
        callManager.getCallViewModel(conversationId.toString())
    }

    // Data
    protected var recipientId: UUID = NULL_UUID
    private var sourceId: String = ""

    private var spaceUri: String = ""

    /**
     * Caches RecyclerView.NO_POSITION, the RecyclerView value of -1 meaning no adapter position.
     */
    private val noPosition = RecyclerView.NO_POSITION
    private var translationScrollListener: RecyclerView.OnScrollListener? = null
    private var translationStatusObserver: RecyclerView.AdapterDataObserver? = null
    private var justClosedReplyFragment = false
    private var smsChatId: UUID = NULL_UUID
    private var containerId: UUID? = null
    private var rootMessageId: UUID? = null
    private var embeddedAppInstance: AppExtensionInstance? = null
    private var embeddedAppWebsite: AppInstanceWebsite? = null
    private var messageToBeForwarded: ForwardMessageItem? = null
    private var isOpenSpaceWithUri = false
    private var isOpenedFromInCall = false
    private var isImcClosed = false
    private var isIMC = false
    private var isIMCThread = false
    private var cobrandingColorsHelper: CobrandingColorsHelper? = null

    private var translationState: TranslationState? = null

    private var isShowingKeyboard: Boolean = false
    private var keyboardListener: (() -> Unit)? = null

    private val translationErrorDialogHelper by lazy { TranslationErrorDialogHelper(this) }
    internal var ecmBottomSheetContainer: ViewGroup? = null
    private var ecmBottomSheet: ComposeView? = null
    /**
     * Both timers are created when the fragment object is constructed. They are vars, so they can
     * be replaced with fresh instances later.
     */
    private var scrollingTimer = ScrollingTelemetryTimer()
    private var recordingTimerUtil = RecordingTimerUtil()

    /**
     * Both handlers start null; nothing in this class body creates a Handler, so a reader must
     * allow for null.
     */
    private var handler: Handler? = null
    private var bannerHandler: Handler? = null

    private var isFoldValue: Boolean = false

    private var attachmentContentAdapter: AttachmentContentAdapter? = null
    private var mentionAdapter: MentionsPopupAdapter? = null
    private var isMentionListVisible = false
    private var popup: ListPopupWindow? = null
    private var popupMenu: WebexPopupMenu? = null
    /**
     * A CountingIdlingResource from Espresso reports idle only while its counter is zero, which
     * lets UI tests wait for work between increment and decrement.
     */
    private var idlingResource: CountingIdlingResource? = null
    private var isOpenKeyboardForReply = false
    private var hasCalledEndRecording = false
    private var touchLocationX = 0
    private var touchLocationY = 0
    /**
     * Holds the coroutine Job for smart-reply generation so it can be cancelled or checked through
     * the standard Job API. It is null while no job has been stored.
     */
    private var smartReplyGenerationJob: Job? = null

    private val messageHighlightsViewModel by activityViewModel<MessageHighlightsViewModel>()
    private val bannerViewModel by viewModel<BannerViewModel>()
    protected val appViewModel by activityViewModel<AppViewModel>()

    /**
     * Created eagerly during construction with this fragment as its argument, before any view
     * exists.
     */
    private val sharingHelper = SharingHelper(this)

    private var previewResult = false
    protected var vibrateOnCancel: Boolean = false
    protected var micTouchDiff: Long = 0
    protected var voiceRecorder: VoiceClipsRecorder? = null

    /**
     * Both settings are read once, during construction of the fragment object. They are fixed for
     * the life of this instance, unlike isSmartReplyEnabled below, which is read on first access.
     */
    internal val isEmbeddedAppsFileSharingPhase1Enabled = getMobileSettingsViewModel().isEmbeddedAppsFileSharingPhase1Enabled()
    internal val isWebexCalendarEnabled = getMobileSettingsViewModel().isWebexCalendarEnabled()

    /**
     * Delegating to mutableStateOf makes every write observable by Compose, so composables that
     * read these values recompose when they change.
     */
    private var showSmartWriterOptions by mutableStateOf(false)
    private var showMessageActionsSheet by mutableStateOf(MessageActionsSheetContent())
    private var showEditReminderSheet by mutableStateOf(EditReminderSheetContent())

    /**
     * lazy defers the settings lookup until the first read, and after that the answer stays cached
     * for this instance.
     */
    private val isSmartReplyEnabled by lazy { getMobileSettingsViewModel().isSmartReplyEnabled() }
    /**
     * Exposed as the MutableState holder itself rather than through a delegate, so module code can
     * pass the holder around and read or write its value directly.
     */
    internal val shouldShowSmartReplyChips: MutableState<Boolean> = mutableStateOf(false)
    private var messageHasText by mutableStateOf(false)

    /**
     * Created enabled (true). It has no effect until it is added to an OnBackPressedDispatcher. On
     * a back press it passes itself to handleBackPressed, so that method receives the callback
     * instance.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPressed(this)
        }
    }
}
