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

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.Selection
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ListPopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.espresso.IdlingResource
import androidx.test.espresso.idling.CountingIdlingResource
import com.daltadex.scf.AppLifecycleState
import com.daltadex.scf.commonhead.models.ActivityType
import com.daltadex.scf.commonhead.models.AlertBannerType
import com.daltadex.scf.commonhead.models.AppExtensionInstance
import com.daltadex.scf.commonhead.models.BannerActivity
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.ContentType
import com.daltadex.scf.commonhead.models.ConversationInfo
import com.daltadex.scf.commonhead.models.CreatorOrigin
import com.daltadex.scf.commonhead.models.ECMFunnel
import com.daltadex.scf.commonhead.models.ECMFunnelAction
import com.daltadex.scf.commonhead.models.ECMFunnelSource
import com.daltadex.scf.commonhead.models.ECMFunnelStep
import com.daltadex.scf.commonhead.models.ECMProvider
import com.daltadex.scf.commonhead.models.LegacyWebexMessageGroupType
import com.daltadex.scf.commonhead.models.MarkerSearchListItem
import com.daltadex.scf.commonhead.models.MeetingContainerInfo
import com.daltadex.scf.commonhead.models.MessageAckAvatarInfo
import com.daltadex.scf.commonhead.models.MessageAction
import com.daltadex.scf.commonhead.models.MessageActionSourceType
import com.daltadex.scf.commonhead.models.MessageActionType
import com.daltadex.scf.commonhead.models.MessageAlertType
import com.daltadex.scf.commonhead.models.MessageAlertWithOption
import com.daltadex.scf.commonhead.models.MessageDetailsActivityType
import com.daltadex.scf.commonhead.models.MessageSendValidationResult
import com.daltadex.scf.commonhead.models.MessageSendValidationResultType
import com.daltadex.scf.commonhead.models.MessagesListRowType
import com.daltadex.scf.commonhead.models.MessagesListScrollReason
import com.daltadex.scf.commonhead.models.NewButton
import com.daltadex.scf.commonhead.models.Recording
import com.daltadex.scf.commonhead.models.ReminderClosedReason
import com.daltadex.scf.commonhead.models.ReminderMenuItem
import com.daltadex.scf.commonhead.models.ReminderMenuItemType
import com.daltadex.scf.commonhead.models.RenderedEntity
import com.daltadex.scf.commonhead.models.RenderedEntityType
import com.daltadex.scf.commonhead.models.ScheduledMessageDetails
import com.daltadex.scf.commonhead.models.SpaceHeaderMeetingButton
import com.daltadex.scf.commonhead.models.SpaceHeaderMeetingType
import com.daltadex.scf.commonhead.models.SpaceTabActivity
import com.daltadex.scf.commonhead.models.SpaceTabActivityType
import com.daltadex.scf.commonhead.models.TranslationStatus
import com.daltadex.scf.commonhead.models.WebexMeetingEntryPoint
import com.daltadex.scf.commonhead.models.WelcomeMessageDetailsButtonType
import com.daltadex.scf.network.NetworkConnection
import com.daltadex.scf.utils.CrashlyticsLogUtils
import com.daltadex.scf.utils.UcfAssert
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.ai.rewrite.SmartWriterViewModel
import com.daltadex.teams.ai.smartreply.SmartReplyUiState
import com.daltadex.teams.ai.smartreply.SmartReplyViewModel
import com.daltadex.teams.ai.translate.LanguageMapper
import com.daltadex.teams.ai.translate.TranslateUiState
import com.daltadex.teams.ai.translate.TranslateViewModel
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.telemetry.MeetingsTelemetry
import com.daltadex.teams.appshared.telemetry.ai.OnDeviceAIMetrics
import com.daltadex.teams.appshared.telemetry.ai.OnDeviceAiTranslationMetrics
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.appshared.utils.MeetingUtils
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.appshared.utils.TestUtils
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.appshared.utils.hasAndroid13
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.databinding.FragmentMessageBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.model.DialogMessage
import com.daltadex.teams.notifications.NotificationManager
import com.daltadex.teams.popupactivity.Navigator
import com.daltadex.teams.thirdpartylib.MsintuneWebexUtils
import com.daltadex.teams.ui.DualPaneViewModel
import com.daltadex.teams.ui.aiassistant.AiAssistantActionType
import com.daltadex.teams.ui.aiassistant.AiAssistantFragmentArgs
import com.daltadex.teams.ui.aiassistant.AiMessageAssistantViewModel
import com.daltadex.teams.ui.base.BaseActivity
import com.daltadex.teams.ui.base.BottomSheetMenuDialog
import com.daltadex.teams.ui.base.showAlertMessageDialog
import com.daltadex.teams.ui.callbuttons.CallActionsViewModel
import com.daltadex.teams.ui.callbuttons.CallButtonsViewModel
import com.daltadex.teams.ui.calls.CallManager
import com.daltadex.teams.ui.calls.CallingViewModel
import com.daltadex.teams.ui.calls.FullScreenBottomSheetFragment
import com.daltadex.teams.ui.calls.incall.InCallActivity
import com.daltadex.teams.ui.calls.incall.ParentFragmentCallback
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialActivity
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialFragmentArgs
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.camera.PhotoGalleryViewModel
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.cobranding.CobrandingViewModel
import com.daltadex.teams.ui.contactcard.ContactCardFragment
import com.daltadex.teams.ui.content.RecordingVideoPlayerPayload
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.ecm.ECMOptionsViewModel
import com.daltadex.teams.ui.ecm.ECMTelemetryUtils
import com.daltadex.teams.ui.ecm.EcmConnectionSource
import com.daltadex.teams.ui.ecm.PaperClipBottomSheetDialogViewModel
import com.daltadex.teams.ui.embeddedapps.AppActions
import com.daltadex.teams.ui.embeddedapps.AppInstanceWebsite
import com.daltadex.teams.ui.embeddedapps.EAFUtils
import com.daltadex.teams.ui.embeddedapps.EditEmbeddedAppsFragment
import com.daltadex.teams.ui.joinmeeting.JoinMeetingHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingViewModel
import com.daltadex.teams.ui.meetingcontent.MeetingContentViewModel
import com.daltadex.teams.ui.meetingrecap.screens.MeetingRecapTab
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingsAdapter
import com.daltadex.teams.ui.meetings.recordings.RecordingsBottomSheetFragment
import com.daltadex.teams.ui.messages.ConversationFilesViewModel
import com.daltadex.teams.ui.messages.MessageInputActionMenuAdapter
import com.daltadex.teams.ui.messages.PhotoProcessTelemetry
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.SideSheetDialogFragment
import com.daltadex.teams.ui.messages.SpaceHeaderViewModel
import com.daltadex.teams.ui.messages.messagehighlights.ClickedHighlightsEventTracker
import com.daltadex.teams.ui.messages.messagehighlights.MessageHighlightsViewModel
import com.daltadex.teams.ui.messages.nativemessages.ai.SmartWriterAiContent
import com.daltadex.teams.ui.messages.nativemessages.aiactions.AiActionsFragmentArgs
import com.daltadex.teams.ui.messages.nativemessages.directchat.DirectChatFragment
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.EmojiPickerBottomSheet
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.ui.messages.nativemessages.model.MessageUnderEdit
import com.daltadex.teams.ui.messages.nativemessages.model.NewButtonTracker
import com.daltadex.teams.ui.messages.nativemessages.model.UiConfigChangeState
import com.daltadex.teams.ui.messages.nativeplayer.MediaPlayerActivity
import com.daltadex.teams.ui.messages.pins.PinnedMessageUtils
import com.daltadex.teams.ui.messages.scheduledmessages.ScheduledMessagesActionsViewModel
import com.daltadex.teams.ui.messages.translation.MessageTranslationTelemetry
import com.daltadex.teams.ui.messages.translation.TranslationErrorDialogHelper
import com.daltadex.teams.ui.pairing.PairingViewModel
import com.daltadex.teams.ui.popupmenu.WebexPopupMenu
import com.daltadex.teams.ui.popupmenu.WebexPopupMenuItemType
import com.daltadex.teams.ui.popupmenu.WebexPopupMenuOption
import com.daltadex.teams.ui.roster.PeopleRosterFragmentArgs
import com.daltadex.teams.ui.settings.PerUserSettings
import com.daltadex.teams.ui.sharing.ForwardMessageItem
import com.daltadex.teams.ui.sharing.ForwardRecordingContainerItem
import com.daltadex.teams.ui.sharing.SharedContent
import com.daltadex.teams.ui.spaceball.ActivitiesViewModel
import com.daltadex.teams.ui.spaces.CreateSpaceViewModel
import com.daltadex.teams.ui.views.AutoCompleteEditText
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.ui.views.MentionsPopupAdapter
import com.daltadex.teams.ui.views.compose.MessageInputViewEvent
import com.daltadex.teams.ui.views.isValidMessagePosition
import com.daltadex.teams.ui.views.toolbar.TeamsToolbar
import com.daltadex.teams.ui.voiceclips.VoiceClipsRecorder
import com.daltadex.teams.ui.whiteboard.WhiteboardCallOrigin
import com.daltadex.teams.ui.whiteboard.WhiteboardWebFragment
import com.daltadex.teams.ui.whiteboard.WhiteboardWebFragmentArgs
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.banner.BannerType
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.button.WebexIconButtonSize
import com.daltadex.teams.uitoolkit.components.dialog.WebexBottomSheetDialog
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.ButtonPrimaryColors
import com.daltadex.teams.util.DeviceInfoManager
import com.daltadex.teams.util.FragmentDialogUtils
import com.daltadex.teams.util.HtmlUtils
import com.daltadex.teams.util.ImageUtils
import com.daltadex.teams.util.IntentUtils
import com.daltadex.teams.util.NavUtils
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.RecordingTimerUtil
import com.daltadex.teams.util.SharingHelper
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.ViewUtils
import com.daltadex.teams.util.WebexTestTags
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.util.findNavControllerOrNull
import com.daltadex.teams.util.getColorFromAttr
import com.daltadex.teams.util.getRelativeTop
import com.daltadex.teams.util.isWebexSpaceUri
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.util.openLinkWithBrowser
import com.daltadex.teams.util.showKeyboardWithDelay
import com.daltadex.teams.util.startActivitySafely
import com.daltadex.teams.vidcast.prototype.VidCastClient
import com.daltadex.teams.wrapper.R as CommonR
import com.daltadex.teams.wrapper.R as WrapperR
import java.util.UUID
import kotlin.Pair
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The class is open, and callingViewModel, meetingContentViewModel and
 * scheduledMessagesActionsViewModel are open too, so a subclass can replace those three with its
 * own instances.
 */
open class MessageFragment : SendMessageUiManager(), BackPressedListener, HandleTouchEvent,
    MeetingRecordingActions, ReactionEvent, IMessageScrollMediator, MessageActionsCallback {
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
        /** How long after a config-change scroll is restored its saved state is cleared. */
        private const val SCROLL_STATE_CLEAR_DELAY_MS = 500L
        const val TOP_FEW_ITEMS_COUNT = 3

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

    internal val activitiesViewModel: ActivitiesViewModel by viewModel()

    val pairingViewModel: PairingViewModel by activityViewModel()

    val dualPaneViewModel: DualPaneViewModel by activityViewModel()

    private val createSpaceViewModel by viewModel<CreateSpaceViewModel>()

    val pinnedMessageBannerViewModel: PinnedMessageBannerViewModel by viewModel()

    private val perUserSettings by inject<PerUserSettings>()

    private val clickedHighlightsEventTracker by inject<ClickedHighlightsEventTracker>()

    open val meetingContentViewModel: MeetingContentViewModel by viewModel()

    private val smartWriterViewModel by viewModel<SmartWriterViewModel>()

    open val scheduledMessagesActionsViewModel: ScheduledMessagesActionsViewModel by viewModel()

    internal val translateViewModel: TranslateViewModel by viewModel()

    internal val smartReplyViewModel: SmartReplyViewModel by viewModel()

    protected val notificationManager by inject<NotificationManager>()

    protected val deviceInfoManager by inject<DeviceInfoManager>()

    private val networkConnection by inject<NetworkConnection>()

    internal val callButtonsViewModel: CallButtonsViewModel by viewModel()

    private val callActionsViewModel by viewModel<CallActionsViewModel>()

    internal val spaceHeaderViewModel: SpaceHeaderViewModel by viewModel()

    private val messageAssistantViewModel by activityViewModel<AiMessageAssistantViewModel>()

    private val requestJoinMeetingViewModel: RequestJoinMeetingViewModel by viewModel()

    /**
     * Built lazily on first use, so the helper receives this fragment only when something actually
     * needs it.
     */
    private val joinMeetingHelper by lazy { JoinMeetingHelper(this) }

    /**
     * lateinit: reading binding, conversationId or messageAdapter before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentMessageBinding

    protected lateinit var conversationId: UUID

    protected lateinit var messageAdapter: MessageAdapter

    val callManager by inject<CallManager>()

    // ViewModels
    internal open val callingViewModel: CallingViewModel by lazy {
        // Runs once, on the first read of callingViewModel, and looks up the call ViewModel by the
        // conversation id as a string. Reading it before conversationId is assigned throws.
        // Because lazy caches the result, a later reassignment of conversationId does not change
        // which ViewModel is returned.
        callManager.getCallViewModel(conversationId.toString())
    }

    // Data
    protected var recipientId: UUID = NULL_UUID

    protected var sourceId: String = ""

    private var spaceUri: String = ""

    /**
     * Caches RecyclerView.NO_POSITION, the RecyclerView value of -1 meaning no adapter position.
     */
    private val noPosition = RecyclerView.NO_POSITION

    private var translationScrollListener: RecyclerView.OnScrollListener? = null

    private var translationStatusObserver: RecyclerView.AdapterDataObserver? = null

    private var justClosedReplyFragment = false

    private var smsChatId: UUID = NULL_UUID

    protected var containerId: UUID? = null

    var rootMessageId: UUID? = null

    private var embeddedAppInstance: AppExtensionInstance? = null

    private var embeddedAppWebsite: AppInstanceWebsite? = null

    private var messageToBeForwarded: ForwardMessageItem? = null

    private var isOpenSpaceWithUri = false

    protected var isOpenedFromInCall = false

    var isImcClosed: Boolean = false
        protected set

    protected var isIMC = false

    protected var isIMCThread = false

    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper

    private lateinit var translationState: TranslationState

    private var isShowingKeyboard: Boolean = false

    private var keyboardListener: (() -> Unit)? = null

    private val translationErrorDialogHelper by lazy { TranslationErrorDialogHelper(this) }

    internal lateinit var ecmBottomSheetContainer: ViewGroup

    private lateinit var ecmBottomSheet: ComposeView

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

    private lateinit var attachmentContentAdapter: AttachmentContentAdapter

    private var mentionAdapter: MentionsPopupAdapter? = null

    private var isMentionListVisible = false

    private var popup: ListPopupWindow? = null

    private lateinit var popupMenu: WebexPopupMenu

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

    protected val appViewModel: TeamsActivity.ApplicationViewModel by activityViewModel()

    /**
     * Created eagerly during construction with this fragment as its argument, before any view
     * exists.
     */
    private val sharingHelper = SharingHelper(this)

    private var previewResult = false

    protected var vibrateOnCancel: Boolean = false

    protected var micTouchDiff: Long = 0

    protected lateinit var voiceRecorder: VoiceClipsRecorder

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

    internal var showMessageActionsSheet by mutableStateOf(MessageActionsSheetContent())

    internal var showEditReminderSheet by mutableStateOf(EditReminderSheetContent())

    /**
     * lazy defers the settings lookup until the first read, and after that the answer stays cached
     * for this instance.
     */
    private val isSmartReplyEnabled by lazy { getMobileSettingsViewModel().isSmartReplyEnabled() }

    /**
     * Exposed as the MutableState holder itself rather than through a delegate, so module code can
     * pass the holder around and read or write its value directly.
     */
    val shouldShowSmartReplyChips: MutableState<Boolean> = mutableStateOf(false)

    internal var messageHasText by mutableStateOf(false)
        private set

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

    /*
     * Hosts the message view of one conversation and pulls its collaborators from Koin: viewModel()
     * gives view models scoped to this fragment, activityViewModel() gives ones shared with the other
     * screens of the same activity, and inject() gives plain dependencies. All of these are delegates,
     * so each is resolved on first access rather than at construction. During onCreate the fragment
     * picks up any message waiting to be forwarded. Several fields are Compose snapshot state, so
     * composables that read them recompose when they change. The lateinit fields conversationId and
     * binding must be assigned before anything reads spaceId or the binding.
     */

    /**
     * Reads the lateinit conversationId, so accessing it before conversationId is assigned throws
     * UninitializedPropertyAccessException.
     */
    override val spaceId: UUID get() = conversationId

    override val messageActionsVM: MessageActionsViewModel get() = messageActionsViewModel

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

    /*
     * Builds the conversation screen's view: it inflates the message layout, reads the conversation,
     * thread, SMS, meeting-chat and embedded-app values from the fragment arguments, and creates the
     * list and attachment adapters around the shared view models. Setup follows a fixed order.
     * Arguments are parsed first, then the conversation identity is set, then the adapters are built,
     * then scroll listeners and click handlers are attached, and last the view models are subscribed,
     * so each later step can use the values set by earlier ones. Fragment results delivered through
     * the fragment managers feed the preview flag and jump the list to a given message.
     */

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
            WebexTeamsTheme(themeType = toolkitThemeType) {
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
            WebexTeamsTheme(themeType = toolkitThemeType) {
                MessageActionSheetContent(binding = binding)
            }
        }

        // Smart reply chips are set up only when the feature check passes. Otherwise the chips are
        // left untouched.
        if (isSmartReplyEnabled) {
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
                    " for conversationId: ${conversationId} after sending error.",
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

    /*
     * Decides what the message screen loads or scrolls to on entry, shows or hides smart-reply chips,
     * hosts the smart-writer Compose content, sets the soft keyboard mode and handles toolbar back
     * navigation. Composer text changes go to handleSmartReplyTextChange, which hides the chips when
     * there is text and otherwise recomputes visibility through updateSmartReplyVisibility. In this
     * class, updateSmartReplyVisibility is the only place that can set the chips visible and the only
     * place that sends the displayed metric. A chip click inserts the suggestion, sends it and hides
     * the chips. shouldShowSmartReplyChips is lateinit, so it must be assigned before any text change,
     * chip click or visibility update.
     */

    /**
     * Null and empty text both count as no text, and the result is stored in messageHasText so
     * recomputeSmartReplyVisibility can reuse it later.
     */
    private fun handleSmartReplyTextChange(text: Editable?) {
        val hasText = text != null && text.isNotEmpty()
        messageHasText = hasText

        val currentUiState = smartReplyViewModel.uiState.value
        val currentSuggestions =
            when (currentUiState) {
                is SmartReplyUiState.Success -> currentUiState.suggestions
                else -> null
            }
        // True only for a Success state with a non-empty list, so any other state counts as having
        // no suggestions.
        val hasSuggestions = currentUiState is SmartReplyUiState.Success && !currentSuggestions.isNullOrEmpty()

        // Typing hides the chips at once and sends no displayed metric.
        if (hasText) {
            TeamsLogger.debug("SmartReplies", "Smart Reply: User typed text, hiding chips")
            shouldShowSmartReplyChips.value = false
        } else {
            // Re-evaluate visibility state from scratch to sync everything
            updateSmartReplyVisibility(hasText = false, hasSuggestionsOverride = hasSuggestions)
        }
    }

    /**
     * An explicit override takes priority over the computed suggestion check. For example, with
     * hasText=false and a Success state holding 5 suggestions, the chips become visible.
     */
    private fun updateSmartReplyVisibility(
        hasText: Boolean,
        hasSuggestionsOverride: Boolean? = null
    ) {
        val currentUiState = smartReplyViewModel.uiState.value
        // Access the suggestions through the success object
        val successState = currentUiState as? SmartReplyUiState.Success
        val currentSuggestions = successState?.suggestions ?: emptyList<String>()

        // Use the explicit override when given, otherwise whether there are any suggestions
        val hasSuggestions = hasSuggestionsOverride ?: currentSuggestions.isNotEmpty()

        // Show suggestions only if no text is typed and there is at least one suggestion
        val showSuggestions = !hasText && hasSuggestions

        TeamsLogger.debug(
            "SmartReplies",
            "Smart Reply V2: updateSmartReplyVisibility(hasText=$hasText, hasSuggestions=$hasSuggestions) -> visible=$showSuggestions"
        )

        // The metric needs visible chips, a real list and the view model's permission, and its
        // count is capped at 3, so 5 suggestions report 3.
        if (showSuggestions && currentSuggestions.isNotEmpty() && messageViewModel.shouldSendDisplayedMetric()) {
            OnDeviceAIMetrics.sendSmartReplyDisplayedEvent(currentSuggestions.size.coerceAtMost(3))
        }
        shouldShowSmartReplyChips.value = showSuggestions
    }

    /**
     * Uses the stored messageHasText rather than the editor text, so visibility can be resynced
     * after a suggestion-state change without waiting for a text event.
     */
    private fun recomputeSmartReplyVisibility() {
        val hasText = messageHasText
        val currentUiState = smartReplyViewModel.uiState.value
        val hasSuggestions = currentUiState is SmartReplyUiState.Success && !currentUiState.suggestions.isNullOrEmpty()
        updateSmartReplyVisibility(hasText, hasSuggestions)
    }

    /**
     * Checked in priority order: a saved config-change position, then a valid message reference,
     * then a fresh load chosen by the available ids.
     */
    private fun initMessageLoading() {
        if (messageViewModel.uiConfigChangedState.isValid) {
            TeamsLogger.debug("NativeScroll", "Heading to space post-uiConfigChange: ${messageViewModel.uiConfigChangedState}")
            // The scroll is deferred until the list has processed pending layout, and the state is
            // checked again inside because it may no longer be valid by then.
            binding.messageList.post {
                if (messageViewModel.uiConfigChangedState.isValid) {
                    takeScrollAction(
                        ScrollingAction.ScrollToConfigChangeMessage(messageViewModel.uiConfigChangedState)
                    )
                }
            }
        } else if (messageViewModel.messageReferenceHolder.get().isValid) {
            TeamsLogger.debug("NativeScroll", "Heading to space newReferenceInfo: ${messageViewModel.messageReferenceHolder.get()}")
            TeamsLogger.debug(
                "NativeScroll",
                "Entering standardMode back from replyMode ${messageViewModel.messageReferenceHolder.get()}"
            )
            // Jumps to the referenced message and tags the scroll with the go-to-source telemetry.
            goToSpecificMessage(
                conversationId,
                messageViewModel.messageReferenceHolder.get().newReferenceId,
                scrollingActionTelemetry = ScrollingActionTelemetry.GO_TO_SOURCE_MESSAGE
            )
        } else {
            TeamsLogger.debug("NativeScroll", "Heading to space from overseas: smsMode or standardMode?  spaceId: $conversationId")
            when {
                // Under instrumentation this first branch always matches, so the SMS load is used
                // there.
                isValidUuid(smsChatId) || TestUtils.isInstrumentation() -> {
                    TeamsLogger.debug("NativeScroll", "Entering smsMode from overseas")
                    messageViewModel.load(
                        chatId = conversationId,
                        rootMessageId = rootMessageId,
                        messageId = messageId,
                        smsChatId = smsChatId
                    )
                }
                // The standard load passes the legacy-chat flag and recipientId in place of
                // smsChatId. When neither id is valid, nothing is loaded.
                isValidUuid(conversationId) || TestUtils.isInstrumentation() -> {
                    TeamsLogger.debug("NativeScroll", "Entering standardMode from overseas")
                    messageViewModel.load(
                        chatId = conversationId,
                        rootMessageId = rootMessageId,
                        messageId = messageId,
                        isLegacyWebexChat = isLegacyWebexChat(),
                        recipientId = recipientId
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Does nothing when no forward is pending. Otherwise it loads the item into the view model and
     * then redraws the quote area from that state.
     */
    private fun handleForwardedMessage() {
        messageToBeForwarded
            ?.apply {
                messageViewModel.loadForwardedMessage(this)
                refreshQuoteMessageUI(binding.sendMessageLayoutContainer)
            }
    }

    /**
     * Returns early when there is no message view. A blank draft keeps the keyboard hidden, while
     * a non-blank draft leaves the current keyboard state unchanged.
     */
    private fun handleKeyboardOptions() {
        with(binding.sendMessageLayoutContainer) {
            with(getMessageView()) {
                when (isOpenKeyboardForReply) {
                    true -> {
                        showKeyboardWithDelay()
                        arguments?.remove("isOpenKeyboard")
                        isOpenKeyboardForReply = false
                    }
                    false -> {
                        val window = requireActivity().window
                        when (text.isBlank()) {
                            true ->
                                window.setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                                )
                            false ->
                                window.setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * The composition is disposed when the view tree's lifecycle is destroyed, so the chips do not
     * outlive the fragment's view.
     */
    private fun setupSmartReplyChips() {
        binding.smartReplyChipsContainer.apply {
            visibility = View.VISIBLE
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                WebexTeamsTheme(
                    themeType = toolkitThemeType
                ) {
                    setupSmartReplyChipsContent()
                }
            }
        }
    }

    /**
     * The order matters: the suggestion is written into the composer before performSend, so the
     * send picks up this text. The sent metric is recorded only after the send call.
     */
    internal fun onSmartReplyChipClick(suggestion: String, chipPosition: Int) {
        TeamsLogger.debug(
            "SmartReplies",
            "Smart Reply Chip clicked: $suggestion at position $chipPosition"
        )
        OnDeviceAIMetrics.sendSmartReplyChipClickedEvent(chipPosition)
        // Hide the chips after selecting a suggestion
        shouldShowSmartReplyChips.value = false
        // The message has text when the selected suggestion is not empty
        messageHasText = suggestion.isNotEmpty()

        binding.sendMessageLayoutContainer.getMessageView()?.setText(suggestion)
        TeamsLogger.debug(
            "SmartReplies",
            "Smart Reply: Chip selected, chips hidden, text inserted"
        )

        binding.sendMessageLayoutContainer.performSend()
        OnDeviceAIMetrics.sendSmartReplyChipSentEvent(chipPosition)
    }

    /**
     * The callbacks pass rewritten text and progress-bar state back to the composer, and the
     * content itself toggles showSmartWriterOptions.
     */
    @Composable
    fun SmartWriterContent() {
        WebexTeamsTheme(
            themeType = toolkitThemeType
        ) {
            SmartWriterAiContent(
                text = binding.sendMessageLayoutContainer.getMessageContent().text,
                isTranslateEnabled = showSmartWriterOptions,
                translateViewModel = translateViewModel,
                smartWriterViewModel = smartWriterViewModel,
                updateRewrittenText = { text ->
                    binding.sendMessageLayoutContainer.updateRewrittenText(text)
                },
                toggleSendProgressBar = { show ->
                    binding.sendMessageLayoutContainer.toggleSendProgressBar(show)
                },
                onUpdateShowSmartWriterOptions = { show -> showSmartWriterOptions = show }
            )
        }
    }

    /**
     * The argument is removed as well as the field, so the forward is not restored from the
     * fragment's arguments later.
     */
    override fun clearForwardMessageItem() {
        arguments?.remove("forwardMessageItem")
        messageToBeForwarded = null
    }

    /**
     * Installs the toolbar as the support action bar on every call, and shows the up arrow only
     * when isFold is false.
     */
    private fun updateToolbarIcon(isFold: Boolean) {
        isFoldValue = isFold
        with(activity as AppCompatActivity) {
            this.setSupportActionBar(toolbarBinding.toolbar)
            this.supportActionBar?.setDisplayHomeAsUpEnabled(!isFold)
        }
        // Focus and keyboard are cleared before either navigation path. Both paths close the pane,
        // call updateContent(false) and clear dispatchers.
        toolbarBinding.toolbar.setNavigationOnClickListener {
            // Clear focus and hide keyboard
            binding.sendMessageLayoutContainer.clearMessageViewFocusAndHideKeyboard()

            // Handle interaction logic first
            if (hasInteracted()) {
                handleUserInteractionAndNavigation()
            } else {
                findNavController().popBackStack()
                updateContent(false)
                (activity as? TeamsActivity)?.closePane()
                clearDispatchers()
            }
        }
    }

    /**
     * Resets the interaction flags in both view models before leaving the screen.
     */
    private fun handleUserInteractionAndNavigation() {
        // Reset user interaction flags in the view models
        messageViewModel.setUserInteraction(false)
        messageActionsViewModel.setUserInteraction(false)

        // Close any open panes
        (activity as? TeamsActivity)?.closePane()

        // Navigate to the space list when opened from search, otherwise go back
        if (appViewModel.isOpenFromSearch.value == true) {
            NavUtils.getTeamsDefaultNavController(requireActivity())
                .navigate(R.id.spaceListFragment)
            // The search flag is cleared so the next back press pops normally instead of going to
            // the space list again.
            appViewModel.isOpenFromSearch.value = false
        } else {
            findNavController().popBackStack()
        }
        updateContent(false)
        clearDispatchers()
    }

    /*
     * Drives the conversation screen for a message fragment: it runs header toolbar actions, keeps a
     * floating date pill in step with the scrolled list, passes the conversation id to several view
     * models, shows the mentions popup, and picks the layout for a closed conversation. Three flags,
     * isIMC, isIMCThread and isImcClosed, are shared state that decides the announcement banner, the
     * toolbar back behaviour and which closed layout appears. The popup and its adapter are created
     * together on first use and cleared together on dismiss. Each floating-pill refresh runs the
     * in-list banner pass before the text pass over the same rows.
     */

    private fun setUpToolbarAction() {
        // After each value is handled, the action is reset to null, even when the value was null.
        // LiveData replays its last value to new observers, so without the reset a recreated view
        // would run the same call or meeting again.
        spaceHeaderViewModel.spaceHeaderToolbarAction.observe(viewLifecycleOwner, { info ->
            info?.let {
                // Branch order sets priority: an explicit meeting button wins over isAudio, which
                // wins over isOneToOne, and anything else starts the forced adhoc meeting.
                when {
                    info.spaceHeaderMeetingButton != null -> {
                        when (info.spaceHeaderMeetingButton.type) {
                            SpaceHeaderMeetingType.Meet -> {
                                // Telemetry is sent for every Meet tap, before choosing between
                                // the forced adhoc path and the view model action.
                                MeetingsTelemetry.sendMeetButtonInSpaceClickedEvent(
                                    conversationId.toString()
                                )
                                if (spaceHeaderViewModel.isForceSpaceV1AdhocMeeting()) {
                                    handleForceSpaceV1AdhocMeeting()
                                } else {
                                    spaceHeaderViewModel.action(info.spaceHeaderMeetingButton.itemId)
                                }
                            }
                            SpaceHeaderMeetingType.ShowMoreMeetings -> handleMoreMeetingsButtonClick(
                                info.spaceHeaderMeetingButton
                            )
                            // Only AudioCall passes true here; Device and VideoCall take the same
                            // false path, and ShareContent and Deskphone do nothing.
                            SpaceHeaderMeetingType.Device -> handleCallWithPermissions(false)
                            SpaceHeaderMeetingType.AudioCall -> handleCallWithPermissions(true)
                            SpaceHeaderMeetingType.VideoCall -> handleCallWithPermissions(false)
                            SpaceHeaderMeetingType.ShareContent -> {
                            }
                            SpaceHeaderMeetingType.Deskphone -> {
                            }
                        }
                    }
                    info.isAudio() -> handleCallWithPermissions(true)
                    info.isOneToOne() -> handleCallWithPermissions(false)
                    else -> handleForceSpaceV1AdhocMeeting()
                }
            }
            spaceHeaderViewModel.setToolbarAction(null)
        })
    }

    /**
     * datePillTop, when given, replaces the measured top of the floating pill in both passes. With
     * position 0 or no position the pill is made INVISIBLE, not GONE, so its layout space stays.
     * Accessibility traversal is reapplied only when visibility actually changes. Empty pill text
     * leaves the visibility as it was.
     */
    private fun updateFloatingPill(datePillTop: Int? = null) {
        val firstVisiblePos: Int = binding.messageList.findFirstVisibleItemPosition()
        val currentFloatingPillVisibility = binding.floatingDatePill.visibility
        if (firstVisiblePos != RecyclerView.NO_POSITION && firstVisiblePos != 0) {
            // Scanning starts one row above the first visible row; for a first visible position of
            // 5, rows 4 to 7 are checked.
            val fixedFirstVisiblePos = firstVisiblePos - 1
            updateFloatingPillPosition(fixedFirstVisiblePos, datePillTop)
            updateFloatingPillText(fixedFirstVisiblePos, datePillTop)

            if (!binding.floatingDatePill.text.isNullOrEmpty()) {
                binding.floatingDatePill.visibility = View.VISIBLE
                if (currentFloatingPillVisibility != View.VISIBLE) {
                    applyAccessibilityTraversal()
                }
            }
        } else {
            binding.floatingDatePill.visibility = View.INVISIBLE
            if (currentFloatingPillVisibility != View.INVISIBLE) {
                applyAccessibilityTraversal()
            }
        }
    }

    /**
     * Hides any in-list date banner pill at or above the floating pill, so the two never overlap.
     * For example, with the floating pill top at 40, a banner pill at 120 stays visible and one at
     * 30 is hidden. Rows whose view holder is not bound are left untouched, because the null
     * holder blocks the assignment.
     */
    private fun updateFloatingPillPosition(firstVisiblePosition: Int, datePillTop: Int?) {
        val topSafeOffAutoScroll = datePillTop ?: ViewUtils.getRelativeTop(binding.floatingDatePill)
        for (index in firstVisiblePosition..firstVisiblePosition + TOP_FEW_ITEMS_COUNT) {
            val messageItem = messageAdapter.getItem(index)

            if (messageItem?.type == MessagesListRowType.DateBanner) {
                val vh =
                    binding.messageList.findViewHolderForAdapterPosition(index) as? MessageAdapter.MessageDateBannerViewHolder
                val itemTopSafeOffAutoScroll =
                    vh?.binding?.bannerPill?.let { ViewUtils.getRelativeTop(it) } ?: Int.MIN_VALUE
                vh?.binding?.bannerPill?.visibility =
                    if (itemTopSafeOffAutoScroll > topSafeOffAutoScroll) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Walks the same four rows in order, and each row whose top is at or above the floating pill
     * top overwrites the text. The last such row, the lowest one, supplies the date shown. Rows
     * with no bound view holder are skipped, and a null text keeps the previous value.
     */
    private fun updateFloatingPillText(firstVisiblePosition: Int, datePillTop: Int?) {
        val topSafeOffAutoScroll = datePillTop ?: ViewUtils.getRelativeTop(binding.floatingDatePill)
        for (index in firstVisiblePosition..firstVisiblePosition + TOP_FEW_ITEMS_COUNT) {
            val vh = binding.messageList.findViewHolderForAdapterPosition(index) ?: continue
            val itemView: View = vh.itemView

            val messageItem = messageAdapter.getItem(index)
            // A row with no adapter item is treated as a plain message, so only its item-view top
            // is used.
            val messageItemType = messageItem?.type ?: MessagesListRowType.Message

            var itemTopSafeOffAutoScroll = ViewUtils.getRelativeTop(itemView)
            // For date banners, the banner pill's top is used instead of the row's top, so the
            // switch happens when the pills meet.
            if (messageItemType == MessagesListRowType.DateBanner) {
                val bvh = vh as? MessageAdapter.MessageDateBannerViewHolder
                val pillTop =
                    bvh?.binding?.bannerPill?.let { ViewUtils.getRelativeTop(it) }
                if (pillTop != null) {
                    itemTopSafeOffAutoScroll = pillTop
                }
            }

            if (itemTopSafeOffAutoScroll <= topSafeOffAutoScroll) {
                val newText = if (messageItem?.type == MessagesListRowType.DateBanner) {
                    val bvh = vh as? MessageAdapter.MessageDateBannerViewHolder
                    bvh?.binding?.message?.bannerName()
                } else {
                    messageItem?.dateStringWithoutTime
                }
                newText?.let { binding.floatingDatePill.text = it }
            }
        }
    }

    /**
     * An invalid conversation id skips all initialisation below, including the pinning banner.
     */
    private fun setConversationId() {

        if (conversationId.isInvalidUuid()) return

        conversationFilesViewModel.initialize(conversationId, false)

        val renderedEntity = RenderedEntity()
        renderedEntity.id = conversationId
        renderedEntity.type = RenderedEntityType.Conversation
        conversationInfoViewModel.setConversationId(renderedEntity)
        messageActionsViewModel.initializeMessageActionsVM(conversationId, isImcClosed)
        scheduledMessagesActionsViewModel.initialize(conversationId)

        // Activities are set only for a non-empty id string; the announcement banner is set up
        // only for IMC main chats, never for threads.
        if (conversationId.toString().isNotEmpty()) {
            activitiesViewModel.setConversationId(conversationId.toString())
        }
        if (isIMC && !isIMCThread) {
            bannerViewModel.initialize(
                conversationId,
                BannerActivity.Chat,
                AlertBannerType.Announcement
            )
        }
        setupPinningMessageBanner()
    }

    /**
     * Does nothing while the fragment is not visible. An open popup is only refiltered with the
     * new text, and a new popup and adapter are built only when none exists.
     */
    private fun showMentionList(filterText: String?) {
        if (!isVisible) {
            return
        }

        if (popup?.isShowing == true) {
            mentionAdapter?.apply { filter(filterText.orEmpty()) }
            return
        } else if (popup == null) {

            popup = ListPopupWindow(requireContext())
            // This covers dismissals that do not go through dismissMentionPopup, such as touches
            // outside the popup.
            popup?.setOnDismissListener {
                handleMentionsPopupVisibility(isMentionPopupOpen = false)
            }

            popup?.anchorView = mentionsPopupAnchor

            mentionAdapter = MentionsPopupAdapter(
                viewLifecycleOwner,
                requireContext(),
                markerViewModel,
                avatarViewModel
            ).apply {
                filter(filterText.orEmpty())
            }

            popup?.setAdapter(mentionAdapter)

            // A row that is not a MarkerSearchListItem returns early and keeps the popup open; a
            // valid row is emitted and then the popup is dismissed.
            popup?.setOnItemClickListener { _, _, position, _ ->
                (mentionAdapter?.getItem(position) as? MarkerSearchListItem)?.let {
                    selectedMentionItem.tryEmit(it)
                } ?: return@setOnItemClickListener
                dismissMentionPopup()
            }
        }

        popup?.show()
    }

    /**
     * Nulling both fields makes the next showMentionList build a fresh popup and adapter.
     */
    private fun dismissMentionPopup() {
        popup?.dismiss()
        popup = null
        mentionAdapter = null
        handleMentionsPopupVisibility(isMentionPopupOpen = false)
    }

    /**
     * A pending quoted message counts as an open autocomplete popup. When the mentions popup
     * closes while a quote exists, the quote UI is refreshed before the send bar updates its
     * layout.
     */
    private fun handleMentionsPopupVisibility(isMentionPopupOpen: Boolean) {
        val isAutoCompletePopupOpen = messageViewModel.currentQuotedMessage != null
        if (!isMentionPopupOpen && isAutoCompletePopupOpen) {
            refreshQuoteMessageUI(binding.sendMessageLayoutContainer)
        }
        binding.sendMessageLayoutContainer.handleMentionsPopupVisibility(
            isMentionPopupOpen,
            isAutoCompletePopupOpen
        )
    }

    /**
     * Only a conversation that is neither IMC nor a closed IMC gets the plain close reason; all
     * others go through the IMC backing-space check.
     */
    protected override fun setUpClosedConversationLayout() {
        if (!isIMC && !isImcClosed) {
            showConversationCloseReason()
        } else {
            setUpClosedIMCLayout()
        }
    }

    /**
     * Shows the close reason and hides the announcement, read-only and IMC footer views, so only
     * one closed-state element is visible.
     */
    private fun showConversationCloseReason() {
        binding.apply {
            conversationCloseReason.visibility = View.VISIBLE
            announcementLayout.announcementGroup.visibility = View.GONE
            readOnlySpaceGroup.visibility = View.GONE
            imcChatFooterLayout.root.visibility = View.GONE
        }
    }

    private fun setupIMCToolbarNavigationIcon() {
        // The listener is replaced only when the grandparent fragment implements
        // ParentFragmentCallback; otherwise the existing navigation behaviour stays.
        if ((isIMC && !isIMCThread) || isLegacyWebexChat()) {
            if (parentFragment?.parentFragment is ParentFragmentCallback) {
                toolbarBinding.toolbar.setNavigationOnClickListener {
                    (parentFragment?.parentFragment as ParentFragmentCallback).closeEmbeddedPaneContainer()
                }
            }
        }
    }

    private fun setUpClosedIMCLayout() {
        val imcInfo = conversationInfoViewModel.conversationInfo.value?.roomInfo?.imcRoomInfo
        // Whether a backing space exists is stored on the view model before choosing a layout: an
        // id that isInvalidUuid leads to the continue layout, and any other id leads to the
        // go-to-space layout.
        if (imcInfo?.backingSpaceId.isInvalidUuid()) {
            messageViewModel.setHasBackingSpace(false)
            setupContinueConversationLayout()
        } else {
            messageViewModel.setHasBackingSpace(true)
            setupGoToSpaceLayout()
        }
    }

    /**
     * Reuses the close-reason layout.
     */
    private fun setupContinueConversationLayout() {
        showConversationCloseReason()
    }

    private fun setupGoToSpaceLayout() {
        (binding.messageDownArrow.layoutParams as ConstraintLayout.LayoutParams).bottomToTop =
            R.id.sendMessageBarrier
        showGoToSpaceContent()
    }

    private fun showGoToSpaceContent() {
        // The footer is shown only when the list is scrolled to the bottom and the IMC is closed.
        // This is evaluated once per call, and the composable receives the same flag.
        val isReadOnly = (binding.messageList.isScrolledToBottom() && isImcClosed)
        binding.apply {
            conversationCloseReason.visibility = View.GONE
            imcChatFooterLayout.root.visibility =
                if (isReadOnly == true) View.VISIBLE else View.GONE
            imcChatFooterLayout.goToSpaceFooter.setContent {
                GoToSpaceContent(isReadOnly, this@MessageFragment)
            }
        }
    }

    /*
     * Drives the chrome around the message list: the persistent chat banner, the animated
     * pinned-message banner, the toolbar and logo placeholder, navigation to the content screen, and
     * the accessibility reading order. Banner state comes from bannerViewModel and
     * pinnedMessageBannerViewModel, and the views come from binding and toolbarBinding. Showing or
     * hiding the pinned banner runs a slide animation, and when it ends updateFloatingPill moves the
     * floating date pill by the banner's height so the pill stays clear of it. toggleLogoView uses the
     * conversation and SMS ids to decide whether the pane closes and whether real content or the logo
     * shows.
     */

    private fun setPersistentChatBanner() {
        binding.persistentChatBanner.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not the
            // fragment's, so a recreated view composes afresh.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner
                )
            )
            setContent {
                WebexTeamsTheme(themeType = this@MessageFragment.toolkitThemeType) {
                    persistentChatBannerContent()
                }
            }
        }
        setPersistentChatBannerAccessibility()
    }

    private fun setPersistentChatBannerAccessibility() {
        val isAccessibilityEnabled = AccessibilityUtil.isAccessibilityEnabled(requireContext())
        // The traversal links are set only when accessibility is on; otherwise the default view
        // order stays.
        if (isAccessibilityEnabled) {
            binding.persistentChatBanner.apply {
                // The banner is read before the message list.
                accessibilityTraversalBefore = binding.messageList.id
            }

            binding.messageList.apply {
                accessibilityTraversalAfter = binding.persistentChatBanner.id
            }
        }
    }

    private fun dismissPersistentChatBanner() {
        // The view is hidden at once, and the view model then records the dismissal.
        binding.persistentChatBanner.visibility = View.GONE
        bannerViewModel.dismissBanner()
    }

    fun redirectToContentFragment(
        provider: ECMProvider,
        ecmConnectionSource: EcmConnectionSource
    ) {

        findNavController().navigateOrCatch(
            context,
            MessageFragmentDirections.actionMessageFragmentToEcmContentFragment(
                ecmConnectionSource,
                ECMTelemetryUtils.getContentType(provider)
            )
            .apply {
                // The ids are passed as strings; conversationId must already be assigned here.
                setConversationId(this@MessageFragment.conversationId.toString())
                setSharedLink(ecmOptionsViewModel.sharedLink)
                setMessageId(this@MessageFragment.messageId.toString())
            }
        )
    }

    private fun handlePinnedMessageBannerVisibility() {
        // Nothing changes while the banner state holds no value. The banner shows only if it is
        // flagged, no valid rootMessageId is set, and the list sits at the bottom. For example,
        // with showBanner true and the user scrolled up, it hides.
        pinnedMessageBannerViewModel.pinnedMessageBanner.value?.let { pinnedMessageBanner ->
            when (pinnedMessageBanner.showBanner && rootMessageId.isInvalidUuid()
                    && binding.messageList.isScrolledToBottom()) {
                true -> showPinningBanner()
                false -> hidePinningBanner()
            }
        }
    }

    private fun showPinningBanner() {
        // Visibility becomes VISIBLE only in onAnimationEnd, so while the banner slides in this
        // check fails, and the animation == null guard below stops a second start.
        if (binding.pinningMessageBanner.visibility == View.VISIBLE) return
        val slideDown =
            AnimationUtils.loadAnimation(requireContext(), R.anim.slide_down)
        slideDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Flatten the toolbar while the banner slides in
                toolbarBinding.appbar.elevation = 0.0F
            }

            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                binding.pinningMessageBanner.visibility = View.VISIBLE
                binding.pinningMessageBanner.clearAnimation()
                // update the floatingDatePill top
                val datePillTop = binding.floatingDatePill.getRelativeTop()
                val top = binding.pinningMessageBanner.getRelativeTop()
                // This reduces to datePillTop + height. With banner top 100, height 60 and pill
                // top 120, the pill moves to 180, which is down by the banner's height.
                updateFloatingPill(
                    top + binding.pinningMessageBanner.measuredHeight + (datePillTop - top)
                )
            }
        })
        if (binding.pinningMessageBanner.animation == null) {
            binding.pinningMessageBanner.startAnimation(slideDown)
        }
    }

    private fun hidePinningBanner() {
        if (binding.pinningMessageBanner.visibility == View.GONE) return
        val slideUp =
            AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
        slideUp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                binding.pinningMessageBanner.visibility = View.GONE
                // restore the Toolbar elevation once the banner is hidden
                toolbarBinding.appbar.elevation = toolbarElevation
                binding.pinningMessageBanner.clearAnimation()
                // update the floatingDatePill top
                val datePillTop = binding.floatingDatePill.getRelativeTop()
                val top = binding.pinningMessageBanner.getRelativeTop()
                // The result top + delta equals datePillTop - height. With the pill at 180, banner
                // top 100 and height 60, the pill returns to 120.
                val delta = datePillTop - (top + binding.pinningMessageBanner.measuredHeight)
                updateFloatingPill(top + delta)
            }
        })
        if (binding.pinningMessageBanner.animation == null) {
            binding.pinningMessageBanner.startAnimation(slideUp)
        }
    }

    private fun toggleLogoView() {
        // The pane closes only when there is neither a valid conversation id nor a valid SMS chat
        // id and the space was not opened by URI.
        if (conversationId.isInvalidUuid() && smsChatId.isInvalidUuid() && !isOpenSpaceWithUri) {
            (activity as? TeamsActivity)?.closePane()
        }
        // Content counts as present when conversationId is assigned and valid, or smsChatId is
        // valid.
        updateContent(this::conversationId.isInitialized && conversationId.isValidUuid() || smsChatId.isValidUuid())
    }

    private fun updateContent(showContent: Boolean) {
        viewWithTeamsToolbar.findViewById<View>(R.id.appbar)?.visibility =
            if (TestUtils.isInstrumentation() || showContent) View.VISIBLE else View.GONE
        // The logo is hidden when content shows, and on compact devices even without content.
        binding.hideLogoView = showContent || deviceInfoManager.isCompactDevice(requireActivity())
    }

    private fun applyAccessibilityTraversal() {
        // accessibilityTraversalBefore makes a view read before the given id. The toolbar leads to
        // the first shown of the date pill, the new-message capsule and the new-reply capsule, or
        // else to the list.
        val firstTraversalElement = when {
            binding.floatingDatePill.isShown -> {
                binding.floatingDatePill.id
            }
            binding.newMessageCapsule.isShown -> {
                binding.newMessageCapsule.id
            }
            binding.newReplyCapsule.isShown -> {
                binding.newReplyCapsule.id
            }
            else -> {
                binding.messageList.id
            }
        }
        toolbarBinding.root.apply {
            accessibilityTraversalBefore = firstTraversalElement
        }
        if (binding.floatingDatePill.isShown) {
            // The pill then chains to the next shown capsule, or else to the list.
            val datePillBefore = when {
                binding.newMessageCapsule.isShown -> {
                    binding.newMessageCapsule.id
                }
                binding.newReplyCapsule.isShown -> {
                    binding.newReplyCapsule.id
                }
                else -> {
                    binding.messageList.id
                }
            }
            binding.floatingDatePill.apply {
                accessibilityTraversalBefore = datePillBefore
            }
        }
        // When both capsules show, the new-message capsule is read before the reply capsule.
        if (binding.newMessageCapsule.isShown && binding.newReplyCapsule.isShown) {
            binding.newMessageCapsule.apply {
                accessibilityTraversalBefore = binding.newReplyCapsule.id
            }
        }
        // With the down arrow hidden, the list leads to the XMPP banner, the schedule info or the
        // composer, in that order of preference. A missing composer view gives -1 (View.NO_ID),
        // which sets no successor.
        if (!binding.messageDownArrow.isShown) {
            val listBefore = when {
                binding.xmppBanner.isShown -> {
                    binding.xmppBanner.id
                }
                binding.scheduleMessageInfoContainer.isShown -> {
                    binding.scheduleMessageInfoContainer.id
                }
                else -> {
                    binding.sendMessageLayoutContainer.getMessageView()?.id ?: -1
                }
            }
            binding.messageList.apply {
                accessibilityTraversalBefore = listBefore
            }
        }
        // With the arrow shown and no XMPP banner, the arrow takes the list's place before the
        // schedule info or the composer.
        if (binding.messageDownArrow.isShown && !binding.xmppBanner.isShown) {
            val downArrowBefore = when {
                binding.scheduleMessageInfoContainer.isShown -> {
                    binding.scheduleMessageInfoContainer.id
                }
                else -> {
                    binding.sendMessageLayoutContainer.getMessageView()?.id ?: -1
                }
            }
            binding.messageDownArrow.apply {
                accessibilityTraversalBefore = downArrowBefore
            }
        }
        // The XMPP banner leads straight to the composer when no schedule info sits between them.
        if (binding.xmppBanner.isShown && !binding.scheduleMessageInfoContainer.isShown) {
            binding.xmppBanner.apply {
                accessibilityTraversalBefore =
                    binding.sendMessageLayoutContainer.getMessageView()?.id ?: -1
            }
        }
    }

    /*
     * Runs the message screen: it wires view listeners, meeting-join observers, the pinned-message
     * banner and press-and-hold voice clip recording. A mic press stores a timestamp and schedules a
     * delayed recording start on `handler`. A release before that delay cancels the start, and a very
     * short tap shows a hint instead. Once recording runs, `onTouchEvent` (registered on the message
     * view) sees the finger lift, stops the recorder and stages the file.
     * `messageViewModel.isRecordingInProgress`, `micTouchDiff`, `handler` and `vibrateOnCancel` are
     * the state these paths share.
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here lets `onTouchEvent` see the finger lift anywhere on the message view,
        // which is what ends a recording.
        binding.messageView.onTouchListener.add(this)
       binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so accessibility traversal is applied once
                // after the first layout and not on every later layout change.
                v.removeOnLayoutChangeListener(this)
                applyAccessibilityTraversal()
            }
        })
        setVoiceClipListener()
        hideSend()
        setupTranslation()
        // Only the keyboard opening starts the timer and scrolls the list; hiding it does nothing
        // here.
        keyboardListener = ViewUtils.setKeyboardVisibilityListener(binding.root) { isShow ->
            if (isShow) {
                scrollingTimer.startTime(MessagesListScrollReason.KeyboardChanged)
                takeScrollAction(ScrollingAction.KeyboardOpened)
            }
        }
        // Deleting a recording drops all staged attachments from the view model and hides the send
        // control.
        binding.sendMessageLayoutContainer.setDeleteAudioRecordingClickListener {
            messageViewModel.clearAttachments()
            hideSend()
        }
        binding.sendMessageLayoutContainer.setVoiceClipCancelClickListener {
            if (vibrateOnCancel.not()) {
                vibrateOnCancel = true
                // On Android 13 and later no haptic call is made here.
                if (hasAndroid13().not()) {
                    @Suppress("DEPRECATION")
                    requireActivity().window.decorView.performHapticFeedback(
                        HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                }
            }
            // The elapsed recording length is reported before `endRecording(false)` runs.
            messageViewModel.sendVoiceClipCancel(recordingTimerUtil.totalLength)
            endRecording(false)
        }
        setRecyclerViewAccessibility()
        // Both join observers go through `joinMeetingHelper`. This one always passes "room" as the
        // join type, while the next takes the type from the second element of the pair.
        spaceHeaderViewModel.meetingUrlLiveData.observe(viewLifecycleOwner) { meetingURL ->
            joinMeetingHelper.handleJoinMeeting(
                RequestJoinMeetingParams(
                    meetingLink = meetingURL,
                    origin = "room"
                )
            )
        }
        spaceHeaderViewModel.joinMeetingLiveData.observe(viewLifecycleOwner) { meetingDetails ->
            joinMeetingHelper.handleJoinMeeting(
                RequestJoinMeetingParams(
                    meetingLink = meetingDetails.first,
                    origin = meetingDetails.second
                )
            )
        }
        spaceHeaderViewModel.forceSpaceV1AdhocMeetingFragmentEvent.observe(viewLifecycleOwner) { forcedAdhocFragmentEvent ->
            if (forcedAdhocFragmentEvent) {
                handleForceSpaceV1AdhocMeeting()
            }
        }
        // Null alerts are ignored; any other alert is shown as an OK-only dialog.
        spaceHeaderViewModel.onError.observe(viewLifecycleOwner) { alert ->
            alert?.also {
                WebexAlertDialog.showOkOnlyInfoAlert(
                    requireContext(),
                    it.title,
                    it.message,
                    it.okButtonLabel
                )
            }
        }
        if (isIMC && !isIMCThread)
            setPersistentChatBanner()
        // When opened with a space URI, expanded screens call `subscribeUI` first. The protocol
        // action runs with `spaceUri` in both cases.
        if (isOpenSpaceWithUri) {
            if (deviceInfoManager.isExpandedScreen(requireActivity())) {
                subscribeUI()
                processWebexTeamsProtocolAction(spaceUri)
            } else {
                 processWebexTeamsProtocolAction(spaceUri)
            }
        }
        dualPaneViewModel.resetForwardedMessageItem()
        setStageForIMC()
    }

    private fun setStageForIMC() {
        with(messageViewModel) {
            // When `isIMC` is set, the list is shown right away and the initial-space-open flag is
            // cleared.
            if (isIMC) {
                binding.messageList.showMessageList()
                setInitialSpaceOpen(false)
            }
        }
    }

    private fun setupPinningMessageBanner() {
        pinnedMessageBannerViewModel.pinnedMessageBanner.observe(viewLifecycleOwner) { model ->
            if (model.showBanner && isInvalidUuid(rootMessageId)) {
                binding.pinnedMessageText.text = PinnedMessageUtils.getPinnedMessageBannerText(requireContext(), model, cobrandingColorsHelper.textAccentColor)
                binding.pinnedMessageText.contentDescription = PinnedMessageUtils.getBannerContentDescriptionText(requireContext(), model)
                binding.pinnedMessageText.setOnClickListener {
                    goToPinnedBannerMessage(model.messageId)
                }
                showPinningBanner()

                // The long-press listener is cleared when removal is disabled, so a listener set
                // by an earlier emission does not linger.
                if (model.removeBanner.isEnabled) {
                    binding.pinnedMessageText.setOnLongClickListener {
                        showRemovePinBannerDialog()
                        true
                    }
                } else {
                    binding.pinnedMessageText.setOnLongClickListener(null)
                }
            } else if (binding.pinningMessageBanner.isVisible) {
                hidePinningBanner()
            }
        }
    }

    /**
     * Confirming calls `removeBanner` on the view model; cancelling only dismisses the dialog.
     */
    private fun showRemovePinBannerDialog() {
        WebexAlertDialog.Builder(requireContext())
            .setTitle(R.string.pin_banner_dialog_remove_title)
            .setMessage(R.string.pin_banner_dialog_remove_message)
            .setCancelable(true)
            .setPositiveButton(R.string.pin_banner_dialog_remove_button) { _, _ ->
                pinnedMessageBannerViewModel.removeBanner()
            }.setNegativeButton(R.string.cancel, null).create().show()
    }

    private fun setVoiceClipListener() {
        // The listener returns true, consuming every event. A second `ACTION_DOWN` while a
        // recording runs is ignored, so the recording is not restarted.
        binding.sendMessageLayoutContainer.setVoiceClipListener(messageViewModel.isAutoVoiceClipEnabled) { _: View, motionEvent: MotionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!messageViewModel.isRecordingInProgress) {
                        voiceClipViewActionDown()
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    voiceClipViewActionUp()
                }
            }
            true
        }
    }

    override fun voiceClipViewActionDown() {
        // Without mic permission, the method returns before `micTouchDiff` is updated.
        if (!checkMicPermission()) return
        micTouchDiff = System.currentTimeMillis()
        // Any earlier pending start is dropped before a new handler is created.
        handler?.removeCallbacksAndMessages(null)
        // Recording starts only after the mic has been held down briefly
        handler = Handler(Looper.getMainLooper()).apply {
            // After 350 ms the UI is switched to the recording state and the flag is set before
            // the recorder is asked to start.
            postDelayed({
                binding.sendMessageLayoutContainer.resetMessageView()
                updateDividerColorToRecordingAudio()
                messageViewModel.isRecordingInProgress = true
                setRecordingInProgress(true)
                binding.sendMessageLayoutContainer.startVoiceClipAnimation()
                try {
                    TeamsLogger.debug("AudioRecording", "voice clip recording start")
                    // Proximity pairing is stopped while recording. It is restarted in the catch
                    // block below or in the finally block of `onTouchEvent`.
                    pairingViewModel.stopProximityPairing()
                    // The callback resets `vibrateOnCancel`, hides the compose area and updates
                    // the timer text every 1000 ms.
                    voiceRecorder.startRecording {
                        vibrateOnCancel = false
                        binding.sendMessageLayoutContainer.setComposeContainerVisibility(View.INVISIBLE)
                        recordingTimerUtil.repeatDelayed(RECORDING_TIMER_DELAY) {
                            binding.sendMessageLayoutContainer.setRecordingTimer(recordingTimerUtil.recorderTime())
                        }
                    }
                } catch (e: Exception) {
                    // On failure, pairing resumes, the compose area is shown again, recording
                    // ends, the timer resets to "00:00", and the exception is recorded and logged.
                    pairingViewModel.startProximityPairing()
                    TeamsLogger.debug("AudioRecording", "Failed to start recording ${e.localizedMessage}")
                    binding.sendMessageLayoutContainer.setComposeContainerVisibility(View.VISIBLE)
                    endRecording(false)
                    binding.sendMessageLayoutContainer.setRecordingTimer("00:00")
                    UcfAssert.record(e, e.localizedMessage ?: "")
                    CrashlyticsLogUtils.logException(e, e.localizedMessage)
                }
            }, 350L)
        }
    }

    override fun voiceClipViewActionUp() {
        // A release within 350 ms removes the pending start, so no recording begins.
        handler?.removeCallbacksAndMessages(null)
        // A short tap shows the touch-and-hold hint instead of recording
        if (System.currentTimeMillis() - micTouchDiff < 200L) {
            if (!messageViewModel.isRecordingInProgress) {
                binding.sendMessageLayoutContainer.startVoiceClipTouchAndHoldTextAnimation()
                binding.messageList.isEnabled = true
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent) {
        val action = event.action
        touchLocationX = event.x.toInt()
        touchLocationY = event.y.toInt()
        // Lift or cancel stops the recorder only when a recording is in progress; other events
        // just update the touch location.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (messageViewModel.isRecordingInProgress) {
                try {
                    TeamsLogger.debug("AudioRecording", "voice clip recording end")
                    voiceRecorder.stopRecording()
                    binding.sendMessageLayoutContainer.resetVoiceClipView(recordingTimerUtil.recorderTime())
                    // The file name is read after stopping. The `endRecording` callback then uses
                    // it to stage the voice memo and to show it as ready to send.
                    val fileName = voiceRecorder.getCurrentRecordingFileName()
                    endRecording(false) {
                        messageViewModel.addVoiceMemoToStageFile(
                                fileName,
                                VoiceClipsRecorder.BASE_FILE_NAME + VoiceClipsRecorder.VOICE_CLIP_EXTENSION
                        )
                        binding.sendMessageLayoutContainer.voiceIsReadyToSend(
                                messageViewModel.isAutoVoiceClipEnabled,
                                fileName,
                                requireView(),
                                cobrandingColorsHelper.textAccentColorStates
                        )
                    }
                } catch (e: Exception) {
                    TeamsLogger.debug("AudioRecording", "Failed to stop recording ${e.localizedMessage}")
                    CrashlyticsLogUtils.logException(e, e.localizedMessage)
                    // On failure, `endRecording` is called with true, the only call with true in
                    // this class.
                    endRecording(true)
                } finally {
                    // Pairing resumes whether stopping succeeded or threw.
                    pairingViewModel.startProximityPairing()
                }
            }
        }
        // Every event, whether or not a recording is running, is also passed to the voice clip
        // sheet.
        binding.sendMessageLayoutContainer.handleTouchEventInVoiceClipSheet(event)
    }

    /*
     * Runs the conversation screen's message composer and its back navigation on top of
     * SendMessageUiManager. Callbacks from the send layout container feed messageViewModel: live text,
     * cursor position, mention popup events and scroll requests. The overrides switch the mic, send
     * and scheduling banner views in the binding. Back presses go through handleBackPressed, which
     * cancels an edit, leaves reply mode or calls handleBackNavigation. That method saves or clears
     * the draft, then pops one entry, closes the sliding pane, ends a guest chat or returns to the
     * space list. The lateinit fields must be assigned before initializeUI or endRecording run, or
     * access throws.
     */

    override fun showMessageSchedulingBanner(isBannerVisible: Boolean, scheduledMessageId: UUID) {
        // The container is shown or hidden to match isBannerVisible, and its content is built for
        // scheduledMessageId inside the toolkit theme.
        binding.scheduleMessageInfoContainer.apply {
            isVisible = isBannerVisible
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    messageSchedulingBannerContent(scheduledMessageId, this@MessageFragment, this)
                }
            }
            disposeComposition()
        }
    }

    override fun resetMessageSchedulingBanner() {
        // The scheduled item is reset in the view model before the banner is hidden, so a later
        // show starts from an empty item.
        messageViewModel.scheduleMessageItem.reset()
        binding.scheduleMessageInfoContainer.isVisible = false
    }

    override fun hideMic() {
        binding.sendMessageLayoutContainer.hideMic(cobrandingColorsHelper.textAccentColorStates)
    }

    override fun hideSend() {
        binding.sendMessageLayoutContainer.hideSend()
    }

    override fun resetMessageInput() {
        binding.sendMessageLayoutContainer.resetMessageInputForEdit()
    }

    override fun sendFocusMessageViewAccessibilityEvent() {
        // The focus event is sent only while accessibility is on, and nothing happens if the
        // container has no messageView.
        if (AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            binding.sendMessageLayoutContainer.getMessageView()?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Stops the recording timer, restores the original divider and send layout colours and
     * animates the mic back. [function] runs once that animation has ended.
     * @param hideThis passed on to the closing animation of the send view.
     */
    private fun endRecording(hideThis: Boolean, function: (() -> Unit)? = null) {
        setRecordingInProgress(false)
        // The timer is cancelled before it is reset, so no pending tick can write over the cleared
        // time.
        recordingTimerUtil.cancel()
        recordingTimerUtil.reset()
        updateDividerColorToOriginal()
        updateSendLayoutBgColorToOriginal()
        // A second call made during the animation only makes the compose container visible again
        // and returns without animating.
        if (!hasCalledEndRecording) {
            hasCalledEndRecording = true
            binding.sendMessageLayoutContainer.animateMicOpenEnd(viewLifecycleOwner.lifecycleScope, hideThis) {
                messageViewModel.setRecordingInProgress(false)
                binding.messageList.isEnabled = true
                hasCalledEndRecording = false
                // The timer label goes back to "00:00" only when a callback was passed, after that
                // callback runs.
                function?.let {
                    it.invoke()
                    binding.sendMessageLayoutContainer.setRecordingTimer("00:00")
                }
                binding.sendMessageLayoutContainer.setComposeContainerVisibility(View.VISIBLE)
            }
        } else {
            binding.sendMessageLayoutContainer.setComposeContainerVisibility(View.VISIBLE)
            return
        }
    }

    private fun checkLoadingForMoreMessages() {
        // No paging is requested while the space is first being opened.
        if (!isInitialSpaceOpen()) {

            // First visible position 0 requests loadMoreRowsRequest(true). A last visible position
            // equal to scrollableSize requests false. Any position in between requests nothing.
            if (binding.messageList.findFirstVisibleItemPosition() == 0) {
                messageViewModel.loadMoreRowsRequest(true)
            } else if (binding.messageList.findLastVisibleItemPosition() == getScrollableSize()) {
                messageViewModel.loadMoreRowsRequest(false)
            }
        }
    }

    /**
     * Returns false when the fragment has no arguments or the flag is absent.
     */
    private fun isForwardedFromIMC() = arguments?.getBoolean("isForwardMessageFromIMC", false) ?: false

    private fun processPhotoGalleryContents() {
        // Gallery results are handled only when the gallery's request code equals 211. Any other
        // code leaves the selection untouched.
        if (galleyViewModel.requestCode == 211) {
            val contentUrls = galleyViewModel.selectedEntriesList.map { it.getImageLocation() }
            val listSize = contentUrls.size
            TeamsLogger.debug("FileProcess", "list = $contentUrls, size = $listSize")
            // The selection is cleared before the attachment is created, so a repeated call cannot
            // send the same photos again.
            galleyViewModel.clearSelectedEntries()

            // The send button's state is saved and the button disabled while the attachments are
            // being created.
            val sendButtonLastState = binding.sendMessageLayoutContainer.isSendEnabled()
            binding.sendMessageLayoutContainer.enabledSendView(false)

            try {
                val nonNullUrls: List<String> = contentUrls
                // Telemetry starts only for a non-empty list, but createAttachment is called
                // either way. Exceptions from either are only logged.
                if (nonNullUrls.isNotEmpty()) {
                    PhotoProcessTelemetry.startProcess(nonNullUrls.size)
                }
                messageViewModel.createAttachment(nonNullUrls)
            } catch (ex: Exception) {
                TeamsLogger.debug("FileProcess", "adding file error " + ex.localizedMessage + ", " + ex)
            }

            // Nothing was attached, so restore the send button's previous state
            if (contentUrls.isEmpty()) {
                binding.sendMessageLayoutContainer.enabledSendView(sendButtonLastState)
            }
        }
    }

    override fun handleNavigateUp() {
        UIUtils.hideSoftKeyboard(requireActivity())
        // In edit mode, navigating up cancels the edit and stays on the screen.
        if (messageViewModel.isEditMode) {
            cancelEditMessage()
            return
        }
        super.handleNavigateUp()
    }

    override fun handleBackPressed(callback: OnBackPressedCallback) {
        // Both sheet contents are replaced with fresh instances on every back press, whichever
        // branch follows.
        showMessageActionsSheet = MessageActionsSheetContent()
        showEditReminderSheet = EditReminderSheetContent()
        if (!conversationId.isInvalidUuid()) {
            val parentActivity = activity as? TeamsActivity
            // The message-level back handling runs only when the activity is not a TeamsActivity
            // or its sliding pane is open. Otherwise it falls through to disabling the callback.
            if (parentActivity == null || parentActivity.slidingPaneOpen()) {
                callback?.isEnabled = false
                // The order matters: an edit is cancelled first, then reply mode is left, and only
                // then does the screen size decide between super and handleBackNavigation.
                if (isInEditMode) {
                    cancelEditMessage()
                    return
                }
                if (messageViewModel.isInReplyMode) {
                    messageViewModel.setInReplyFragment(false)
                    handleBackNavigation()
                    return
                }
                if (deviceInfoManager.isExpandedScreen(requireActivity())) {
                    super.handleBackPressed(callback)
                } else {
                    handleBackNavigation()
                }
                return
            }
        }
        // Reached for an invalid conversation id or a closed pane; the callback is disabled and
        // nothing else happens.
        callback?.isEnabled = false
    }

    /* return true if the send message layout holds text, a staged voice clip or a pending attachment,
    *  false otherwise.*/
    private fun isDraftCreated(): Boolean {
        return binding.sendMessageLayoutContainer.getMessageContent().text.isNotEmpty() || messageViewModel.hasStagedVoiceClip() || messageViewModel.hasAttachmentPending()
    }

    /**
     * Saves or clears the draft when not in reply mode, hides the keyboard and then navigates back
     * depending on the previous and current destinations of the navigation back stack.
     */
    override fun handleBackNavigation() {
        if (!messageViewModel.isInReplyMode) {
            if (isDraftCreated()) {
                TeamsLogger.debug("NativeMessage", "Draft being saved")
                messageViewModel.saveDraft(binding.sendMessageLayoutContainer.getMessageContent())
            } else {
                TeamsLogger.debug("NativeMessage", "Draft being cleared")
                messageViewModel.clearDraft()
            }
            dualPaneViewModel.backPressTriggered.postValue(true)
        }
        UIUtils.hideSoftKeyboard(requireActivity())
        val previousBackStackEntry = findNavController().previousBackStackEntry?.destination?.id
        val currentBackStackEntry = this.findNavController().currentBackStackEntry?.destination?.id
        run {
            // The space-list shortcut is taken in two cases. One is when the previous destination
            // is messageFragment, rootMessageId is invalid and isIMC is false. The other is when
            // the previous destination is searchListFragment, the current one is messageFragment
            // and the last message was sent.
            if (previousBackStackEntry != R.id.messageFragment || !rootMessageId.isInvalidUuid() || isIMC) {
                if (previousBackStackEntry != R.id.searchListFragment || currentBackStackEntry != R.id.messageFragment || !messageViewModel.isLastMessageSent) {
                    // A guest whose activity is a TeamsActivity skips this block and closes the
                    // guest chat instead.
                    if (!TeamsApplication.get().isGuest || requireActivity() !is TeamsActivity) {
                        (activity as? TeamsActivity)?.let {
                            if (it.slidingPaneOpen()) {
                                if (isMentionListVisible) {
                                    dismissMentionPopup()
                                }
                                // Leave the reply view before navigating back
                                if (messageViewModel.isInReplyMode) {
                                    findNavController().popBackStack()
                                }
                                // After any user interaction, navigation is handed to
                                // handleUserInteractionAndNavigation. Otherwise this screen is
                                // popped, its content hidden, the pane closed and the dispatchers
                                // cleared.
                                if (hasInteracted()) {
                                    handleUserInteractionAndNavigation()
                                } else {
                                    findNavController().popBackStack()
                                    updateContent(showContent = false)
                                    (activity as? TeamsActivity)?.closePane()
                                    clearDispatchers()
                                }
                                // Every exit path resets isLastMessageSent, so the search-list
                                // shortcut only applies right after a send.
                                messageViewModel.isLastMessageSent = false
                                return
                            }
                        }
                        // Used when the activity is not a TeamsActivity or its sliding pane is
                        // closed.
                        super.handleBackNavigation()
                        messageViewModel.isLastMessageSent = false
                        return
                    }
                    TeamsLogger.debug(
                        "GuestChat",
                        "back pressed on messageFragment opened from guest InCallFragment, calling finish on activity: " +
                            requireActivity()
                    )
                    closeChatForGuest()
                    messageViewModel.isLastMessageSent = false
                    return
                }
            }
            this.findNavController().popBackStack(R.id.spaceListFragment, false)
            updateContent(showContent = false)
            (activity as? TeamsActivity)?.closePane()
            messageViewModel.isLastMessageSent = false
        }
    }

    private fun hasInteracted(): Boolean =
        messageViewModel.hasUserInteraction.value == true || messageActionsViewModel.hasUserInteraction.value == true

    private fun initializeUI() {
        with(binding.sendMessageLayoutContainer) {
            // Each edit posts the live text and cursor start to the view models, then recomputes
            // whether the mic or the send button shows. Smart-reply handling runs only when it is
            // enabled.
            val onTextChanged: (Editable?) -> Unit = { text ->
                if (this@MessageFragment.isSafe()) { // only run this code if this  fragment is in valid state
                    val messageContent = text.toString()
                    messageViewModel.postLiveMessage(messageContent)
                    messageViewModel.messageInputVM.textChanged(
                        messageContent,
                        Selection.getSelectionStart(text),
                    )
                    this@MessageFragment.determineMicOrSendVisibility()
                    if (isSmartReplyEnabled) {
                        this@MessageFragment.handleSmartReplyTextChange(text)
                    }
                }
            }

            val onMessageInputEvent: (MessageInputViewEvent) -> Unit = { event ->
                when (event) {
                    is MessageInputViewEvent.ShowMentionPopup -> {
                        isMentionListVisible = true
                        showMentionList(event.filterText)
                    }
                    MessageInputViewEvent.DismissMentionPopup -> {
                        isMentionListVisible = false
                        dismissMentionPopup()
                    }
                }
            }

            initializeUI(
                attachmentContentAdapter,
                onTextChanged,
                onMessageInputEvent,
                this@MessageFragment,
                viewLifecycleOwner,
            ) {
                // After layout the list scrolls to the bottom, unless a valid UI
                // configuration-change state is held.
                if (!messageViewModel.uiConfigChangedState.isValid()) {
                    takeScrollAction(ScrollingAction.ScrollToBottomModerated)
                }
            }

            updateContentContainer()

            initializeBaseUI(this, conversationId, smsChatId)
            setupExternalUsersBtn()
            setMentionsPopupAnchor(getSendMessageLayout())
        }
        // The gallery grid's span count comes from the photo_grid_column_count integer resource.
        galleyViewModel.setSpanSize(requireContext().resources.getInteger(R.integer.photo_grid_column_count))

        // The observer is registered only if accessibility is on when the UI is built; turning it
        // on later adds no announcements.
        if (AccessibilityUtil.isAccessibilityEnabled(context)) {
            messageViewModel.newIncomingMessagesSenders.observe(viewLifecycleOwner) { sendersPair ->
                binding.root.postDelayed({
                    this@MessageFragment.context?.let {
                        constructAnnouncingNewMessages(sendersPair)?.let { text ->
                            TeamsLogger.debug("NativeMessage", text)
                            AccessibilityUtil.announceForAccessibilityCompat(it, text)
                        }
                    }
                }, 500L)
            }
        }
        galleyViewModel.setFinishChoosingPhoto(false)
    }

    /*
     * Shows a conversation's message list and compose area, and drives draft, scroll-position, focus
     * and cleanup work from the fragment lifecycle callbacks. onStart restores the draft and handles
     * pending shares, GIFs and gallery content, and onResume registers the back callback, sets focus
     * and restores a saved scroll position once the list can scroll. onPause saves or clears the draft
     * and records the scroll position in the message view model, which carries it to the next
     * onResume. onStop caches adaptive card input and clears scheduled-message drafts, and
     * onDestroyView detaches listeners, adapters and observers. Only onDestroyView checks that binding
     * is initialized; the other callbacks assume it is.
     */

    /**
     * Visibility follows showDialog, so the caller opens the dialog by setting it to true.
     */
    @Composable
    fun showExternalParticipantsDialog(
        title: String,
        message: String,
        showDialog: MutableState<Boolean>
    ) {
        // The OK lambda sets showDialog to false, which recomposes the alert as hidden; remember
        // keyed on showDialog keeps the same lambda across recompositions.
        WebexAlertDialog.showOkOnlyInfoAlert(
            visible = showDialog.value,
            onOkClick = remember(showDialog) { { showDialog.value = false } },
            title = title,
            message = message,
            positiveButtonText = getString(R.string.ok)
        )
    }

    /**
     * Construct the announcement text of new messages.
     */
    private fun constructAnnouncingNewMessages(unreadCountInfo: Pair<List<String>, List<String>>?): String? {
        // Returns null for null input; otherwise each non-empty list appends one plural string.
        // For example, first = [A, B] and second = [] gives only the new-message plural for
        // quantity 2, formatted with "[A, B]". Two empty lists give an empty string.
        return unreadCountInfo?.let { pair ->
            var pluralMessage = ""
            val nonReplyUniqueSenders: List<String>? = pair.first
            if (!pair.first.isNullOrEmpty() && nonReplyUniqueSenders != null) {
                pluralMessage += resources.getQuantityString(
                    R.plurals.accessibility_announcing_new_incoming_message,
                    nonReplyUniqueSenders.size, nonReplyUniqueSenders.toString()
                )
            }

            val replyUniqueSenders: List<String>? = pair.second
            if (!pair.second.isNullOrEmpty() && replyUniqueSenders != null) {
                // The reply text is appended after the non-reply text, with no separator added
                // here.
                pluralMessage += resources.getQuantityString(
                    R.plurals.accessibility_announcing_new_incoming_reply_message,
                    replyUniqueSenders.size, replyUniqueSenders.toString()
                )
            }
            pluralMessage
        }

    }

    private fun updateContentContainer() {
        // For example, a count of 0 gives GONE and 2 gives VISIBLE.
        val hasFileAttachments = messageViewModel.pendingAttachmentCount > 0
        val visibility = if (hasFileAttachments) View.VISIBLE else View.GONE
        binding.sendMessageLayoutContainer.setAttachmentListVisibility(visibility)
        // Applies the pending binding changes right away instead of on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Restore local draft if previously set.
     */
    override fun onStart() {
        super.onStart()
        // The draft is restored here unconditionally; onResume restores it again only when the
        // view model reports it as not yet restored.
        callActionsViewModel.handleReturnToApp(requireActivity())
        updateMessageInputFromDraft(binding.sendMessageLayoutContainer)
        handleExternalShare()
        handleGiphy()
        processPhotoGalleryContents()
    }

    /**
     * Removes the back-pressed callback and the dispatcher
     */
    private fun clearDispatchers() {
        // Both are removed so back presses stop reaching this fragment while it is paused;
        // onResume adds the callback again.
        onBackPressedCallback.remove()
        removeDispatcher()
    }

    /**
     * Save local draft.
     */
    override fun onPause() {
        // After sign-out, the draft, attachment, dispatcher, scroll and popup steps are all
        // skipped, but super.onPause still runs.
        if (coreFramework.appLifecycleState == AppLifecycleState.USER_SIGNED_OUT) {
            TeamsLogger.info("NativeMessage", "User is signed out.  Not running onPause()")
            super.onPause()
            return
        }

        // Either saves the current input or clears any stored draft, so a stale draft never
        // outlives empty input.
        if (isDraftCreated()) {
            messageViewModel.saveDraft(binding.sendMessageLayoutContainer.getMessageContent())
        } else {
            messageViewModel.clearDraft()
        }
        // Attachments are cleared after the draft is saved, so only the text content is kept.
        messageViewModel.clearAttachments()
        clearDispatchers()
        saveCurrentScrollState()
        popupMenu.close()
        super.onPause()
    }

    private fun saveCurrentScrollState() {
        // Same condition onResume uses to add the back callback: a valid UUID conversation id and
        // an open sliding pane.
        if (conversationId.isValidUuid() && (activity as? TeamsActivity)?.slidingPaneOpen() == true) {
            val uiConfigChangeState = binding.messageList.getCurrentScrollState()
            // Nothing is saved while the list has nothing to scroll.
            if (getScrollableSize() > 0) {
                // In reply mode the position is always saved; in standard mode it is saved only
                // when the message reference holder's value is not valid.
                if (messageViewModel.isInReplyMode) {
                    TeamsLogger.debug("NativeScroll","Saving current scroll stated for inReplyMode")
                    messageViewModel.setUiConfigChangedState(uiConfigChangeState)
                } else if(!messageViewModel.messageReferenceHolder.get().isValid) {
                    TeamsLogger.debug("NativeScroll","Saving current scroll stated for inStandardMode only.")

                    messageViewModel.setUiConfigChangedState(uiConfigChangeState)
                }
            }
        }
    }

    /**
     * Restore local draft if previously set.
     */
    private fun checkRestoreableDraft() {
        // Skips the restore when the view model reports the draft as already restored, so typed
        // input is not overwritten again.
        if (!messageViewModel.isDraftRestored) {
            updateMessageInputFromDraft(binding.sendMessageLayoutContainer)
        }
    }

    /**
     * Refresh message list if user is coming back from reply fragment.
     */
    private fun handleComingBackFromReply() {
        // takeIf passes only a true flag, so the body runs once per return from the reply
        // fragment.
        justClosedReplyFragment.takeIf { it }?.let {
            binding.messageList.dismissLoadingView()
            justClosedReplyFragment = false
        }
    }

    /**
     * Hide the compose area and show the go-to-space content when the IMC is closed.
     */
    private fun handleImcClosedViews() {
        if (isImcClosed) {
            // INVISIBLE, unlike GONE, keeps the layout space of the hidden views.
            binding.sendMessageLayoutContainer.setSendMessageLayoutVisibility(
                View.INVISIBLE
            )
            binding.sendMessageLayoutContainer.setComposeContainerVisibility(
                View.INVISIBLE
            )
            showGoToSpaceContent()
        }
    }

    /**
     * Restore local draft, add toolbar buttons, set the input focus and
     * restore the saved scroll state.
     */
    override fun onResume() {
        toggleLogoView()

        if (conversationId.isValidUuid() && (activity as? TeamsActivity)?.slidingPaneOpen() == true) {
            // Registered with this fragment as lifecycle owner under the same condition under
            // which onPause saves the scroll state.
            activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
        }

        // The draft check runs before super.onResume.
        checkRestoreableDraft()
        super.onResume()
        // A picture the camera handed back (as the activity comes back, after onStart) is staged.
        processPhotoGalleryContents()
        checkAndTriggerTranslationOnResume()

        if (!isIMC || isIMCThread) {
            initMessageToolbarButtons()
        }

        binding.sendMessageLayoutContainer.sendAccessibilityFocusToMessageView()

        // On ChromeOS the input always gets focus; elsewhere it does only when the right pane is
        // open.
        if (!isMessageViewOnChromeOSDevice()) {
            // If the two-pane view is open, then make sure the messageInputView gets focus
            if ((activity as? TeamsActivity)?.isRightPaneOpen() == true) {
                binding.sendMessageLayoutContainer.setFocusOnMessageInputView()
            }
        } else {
            binding.sendMessageLayoutContainer.setFocusOnMessageInputView()
        }

        // The flag is cleared before the summary runs, so a pending unread summary is handled once
        // and takes priority over forwarded-message handling.
        if (isSummarizeUnread() && !isAIAssistantVisible()) {
            setSummarizeUnread(false)
            handleAiMessageSummary()
        } else {
            handleForwardedMessage()
        }

        handleKeyboardOptions()
        handleComingBackFromReply()
        handleImcClosedViews()

        // Retries after the next layout while the list has nothing to scroll yet
        fun restoreScrollAndRefreshThumbnails(
            uiConfigChangeState: UiConfigChangeState,
            fragmentRef: MessageFragment
        ) {
            // An invalid saved state means there is nothing to restore.
            if (!uiConfigChangeState.isValid) {
                return
            }
            if (fragmentRef.getScrollableSize() <= 0) {
                // doOnNextLayout fires once, so the function calls itself after each layout until
                // the list can scroll.
                fragmentRef.binding.messageList.doOnNextLayout {
                    restoreScrollAndRefreshThumbnails(uiConfigChangeState, fragmentRef)
                }
                return
            }

            with(fragmentRef) {
                // Scrolls first; the posted block then runs after the scroll, so it reads the new
                // visible range.
                takeScrollAction(ScrollingAction.ScrollToConfigChangeMessage(uiConfigChangeState))
                binding.messageList.post {
                    val start = binding.messageList.findFirstVisibleItemPosition()
                    val end = binding.messageList.findLastVisibleItemPosition()
                    // Visible positions are -1 when nothing is shown. For example, start 3 and end
                    // 7 refresh 5 items from position 3.
                    if (start >= 0 && end >= start) {
                        messageAdapter.notifyItemRangeChanged(start, end - start + 1)
                    }
                }
            }
        }

        // The state is read once here, and the first restore attempt is posted so it runs after
        // the current layout pass.
        if (messageViewModel.uiConfigChangedState.isValid) {
            val uiConfigChangeState = messageViewModel.uiConfigChangedState
            val fragmentRef = this
            binding.messageList.post {
                restoreScrollAndRefreshThumbnails(uiConfigChangeState, fragmentRef)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Card inputs are cached after super.onStop while the views still exist.
        cacheAdaptiveCard()

        activity?.let { act ->
            UIUtils.clearExternalShareExtras(act)
        }
        // Clears edit and scheduled-send state so it does not carry over to the next start.
        cleanUpDraftScheduledMessages()
    }

    override fun onDestroyView() {
        // The view-bound teardown is skipped entirely if the binding was never created.
        if (::binding.isInitialized) {
            binding.sendMessageLayoutContainer.cancelAnimation()
            translationScrollListener?.let {
                binding.messageList.removeOnScrollListener(it)
            }
            binding.messageList.adapter = null
            binding.messageList.setMessageScrollMediator(null)
            // Replaces the keyboard listener with a no-op.
            ViewUtils.setKeyboardVisibilityListener(binding.root) { }
            removeEcmBottomSheet()
            binding.unbind()
        }
        keyboardListener?.invoke()
        keyboardListener = null
        toolbarBinding.unbind()
        pairingViewModel.startProximityPairing()
        bannerHandler?.removeCallbacksAndMessages(null)
        // Resets the continue-draft-reply action to a no-op.
        messageViewModel.setContinueDraftReply({})
        messageViewModel.clearNewCapsules()
        callManager.imOnlyShareData.removeObservers(viewLifecycleOwner)
        joinMeetingHelper.teardown()
        // Unregistered, then nulled so a second destroy does nothing here.
        translationStatusObserver?.let { messageAdapter.unregisterAdapterDataObserver(it) }
        translationStatusObserver = null
        super.onDestroyView()
    }

    private fun cleanUpDraftScheduledMessages() {
        // Reset any message being edited with a scheduled send, as opposed to ones saved as drafts.
        binding.sendMessageLayoutContainer.resetMessageInputForEdit()
        // Clear any draft scheduled messages still in the cache.
        messageViewModel.clearDraftScheduledMessage()
    }

    /**
     * Pushes unsaved input of adaptive cards in the visible rows into their adapters; a hidden
     * list is skipped.
     */
    private fun cacheAdaptiveCard() {
        binding.messageList.apply {
            if (visibility == View.VISIBLE) {
                var start = findFirstVisibleItemPosition()
                val end = findLastVisibleItemPosition()
                // Both ends are inclusive: first 2 and last 4 visit positions 2, 3 and 4.
                while (start <= end) {
                    val viewHolder = findViewHolderForAdapterPosition(start)
                    if (viewHolder is MessageAdapter.MessageTextViewHolder) {
                        with(viewHolder) {
                            // Only text rows whose card list uses an adaptive-card adapter have
                            // input to cache.
                            if (binding.messageCardContentList.adapter is MessageAdaptiveCardAdapter) {
                                (binding.messageCardContentList.adapter as MessageAdaptiveCardAdapter).cacheInputValues()
                            }
                        }
                    }
                    start++
                }
            }
        }
    }

    /**
     * Removes the ECM bottom sheet from its container when both have been set up.
     */
    private fun removeEcmBottomSheet() {
        // Both lateinit views are checked, because reading an unassigned one would throw.
        if (isEmbeddedAppsFileSharingPhase1Enabled) {
            if (::ecmBottomSheetContainer.isInitialized && ::ecmBottomSheet.isInitialized) {
                ecmBottomSheetContainer.removeView(ecmBottomSheet)
            }
        }
    }

    /*
     * Connects the message screen's view models and helpers to its UI by observing their live data and
     * turning each emission into a dialog, a navigation, a scroll or a change to the compose area.
     * subscribeUI first passes the conversation id, root message id and binding to subscribeBaseUI,
     * then registers one observer per stream, almost all tied to viewLifecycleOwner. Attachment
     * updates drive the compose container through the attachment adapter, the voice recorder and the
     * mic/send toggle. Many failure streams end in showDialogMessage. The lateinit helpers must be
     * assigned before any observer fires, because the observers read them on every emission.
     */

    private fun subscribeUI() {
        subscribeBaseUI(
                conversationId,
                rootMessageId,
                binding.sendMessageLayoutContainer,
                binding
        )

        // The file-picker redirect is registered only outside UI tests, and its lifecycle owner is
        // the fragment itself.
        if (!TestUtils.isUITest()) {
            ecmOptionsViewModel.redirectToFilePicker.observe(this, { provider: ECMProvider ->
                redirectToContentFragment(provider, EcmConnectionSource.PaperClip)
            })
        }

        messageViewModel.sendTooManyFilesAlert.observe(viewLifecycleOwner, {
            // The limit from getMaximumFileAttachments is formatted into the message text, and the
            // empty action makes the button only close the dialog.
            showDialogMessage(
                    DialogMessage(
                            title = getString(R.string.file_attachments_exceed_limits_title),
                            description = getString(
                                R.string.file_attachments_exceed_limits_message,
                                messageViewModel.getMaximumFileAttachments()
                            ),
                            action = {}
                    )
            )
        })

        messageViewModel.attachmentLiveData.observe(viewLifecycleOwner, {
            // With a voice clip staged, the first map entry is taken as that clip. Its name goes
            // to the recorder and its full path tags the compose view before the preview is shown.
            // The map must be non-empty here, because next() on an empty iterator throws.
            if (messageViewModel.hasStagedVoiceClip()) {
                val file = it.entries.iterator().next().value
                voiceRecorder.setCurrentRecordingFileName(file.fileName)
                binding.sendMessageLayoutContainer.setVoiceClipTag(file.fileFullPath)
                binding.sendMessageLayoutContainer.showVoiceClipPreview(
                        false,
                        requireView(),
                        cobrandingColorsHelper.textAccentColorStates
                )
            } else {
                // Otherwise every staged value, in map iteration order, replaces the adapter's
                // list, and then the container and the mic/send toggle are refreshed.
                attachmentContentAdapter.setAttachmentList(it.values.toList())
                updateContentContainer()
                // The staged files are ready, so Send (turned off while photos are staged) takes them.
                binding.sendMessageLayoutContainer.enabledSendView(true)
                determineMicOrSendVisibility()
            }

            // The moderated scroll to bottom is skipped while uiConfigChangedState is valid.
            if (!messageViewModel.uiConfigChangedState.isValid) {
                takeScrollAction(ScrollingAction.ScrollToBottomModerated)
            }

            // update UI after upload completed
            if (!messageViewModel.hasAttachmentPending()) {
                // On the non-voice path, determineMicOrSendVisibility runs a second time here once
                // no upload is pending, and the compose container is made visible again.
                determineMicOrSendVisibility()
                binding.sendMessageLayoutContainer.setComposeContainerVisibility(View.VISIBLE)
            }

            if (isMessageViewOnChromeOSDevice()) {
                binding.sendMessageLayoutContainer.setFocusOnMessageInputView()
            }
        })

        messageViewModel.liveDialogMessage.observe(viewLifecycleOwner, {
            // For example, when previewResult is true, one dialog is swallowed and the flag goes
            // false, so the dialog after it is shown.
            if (!previewResult) {
                showDialogMessage(it)
            } else {
                previewResult = false
            }
        })

        messageViewModel.isEditMode().observe(viewLifecycleOwner, {
            updateEditMessageItemBackground(it)
        })

        messageActionsViewModel.messageActionFailureLiveData.observe(viewLifecycleOwner, {
            showDialogMessage(it)
        })

        messageActionsViewModel.messageChanged.observe(viewLifecycleOwner) {
            messageViewModel.loadAvailableMessages()
            pinnedMessageBannerViewModel.initialize(conversationId)
        }

        messageActionsViewModel.whiteboardLinkClickActionInfo.observe(viewLifecycleOwner, {
            // Without access nothing navigates, and confirmInfo only supplies the labels and
            // button text of an OK-only alert.
            if (it.hasAccess) {
                navigateToWhiteboardWeb(it.channelUrl)
            } else {
                val confirmInfo = it.confirmInfo
                WebexAlertDialog.showOkOnlyInfoAlert(requireContext(),
                        confirmInfo.primaryLabel,
                        confirmInfo.secondaryLabel,
                        confirmInfo.primaryButton)
            }
        })

        messageViewModel.stagedECMFileCancelEvent.observe(
            viewLifecycleOwner,
            {
                // Each cancel of a staged file completes the FileShare funnel at StagingArea with
                // the Cancel action.
                messageViewModel.messageInputVM.completeTelemetryFunnel(ECMFunnel.FileShare, ECMFunnelStep.StagingArea, ECMFunnelAction.Cancel, true)
            })

        activitiesViewModel.onPrepareShareEvent.observe(viewLifecycleOwner, {
            sharingHelper.handleOnPrepareImOnlyShareEvent(conversationId.toString())
        })

        callManager.imOnlyShareData.observe(viewLifecycleOwner, {
            sharingHelper.handleStartSharingEvent(it)
        })

        messageActionsViewModel.joinSpaceAction.observe(viewLifecycleOwner, {
            openTeamSpace(it)
        })

        // The website the editor hands back (added from the space's activities menu) joins the space's apps.
        childFragmentManager.setFragmentResultListener(EAFUtils.VIEW_EMBEDDED_APP_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            result.getParcelable<SpaceTabActivity>(EAFUtils.VIEW_EMBEDDED_APP_REQUEST_BUNDLE_KEY)?.let { activitiesViewModel.addCustomApp(it.text, it.url, it.favicon) }
        }

        activitiesViewModel.embeddedAppActions.observe(viewLifecycleOwner, {
            // Only ADDED actions are handled. A success with a null app shows nothing, and a
            // failure shows a fixed dialog that the user closes.
            if (it.action == AppActions.ADDED) {
                if (it.success) {
                    it.app?.let { app -> showEmbeddedAppBanner(app) }
                } else {
                    showDialogMessage(
                            DialogMessage(
                                    title = getString(R.string.add_app_failure),
                                    description = getString(R.string.add_app_failure_description),
                                    dismissButtonStringRes = R.string.close
                            )
                    )
                }
            }
        })

        activitiesViewModel.embeddedAppErrorEvent.observe(viewLifecycleOwner) {
            showDialogMessage(it)
        }

        // restores the list position of the recording id handed back through the saved state
        findNavControllerOrNull()?.run {
            // Reads the string under this key from the current back stack entry's saved state. If
            // there is no nav controller or no entry, nothing is observed.
            currentBackStackEntry?.savedStateHandle?.getLiveData<String>("recording_container_id_key")
                    ?.observe(viewLifecycleOwner, {
                        val recordingIndex = messageViewModel.getIndexFromRecordingId(it)
                        // Only positive indexes move the list. A result of 0 or below leaves the
                        // last position unchanged.
                        if (recordingIndex > 0) {
                            messageViewModel.setLastPosition(recordingIndex)
                        }
                    })
        }

        observeNewMessageCapsuleFound()
        observeNewRepliesCapsuleFound()
        observeSmartReplyTrigger()

        markerViewModel.mentions.observe(viewLifecycleOwner, { mentionables ->
            mentionAdapter?.update(mentionables)
            // The popup shows only when an adapter exists and the list is non-empty. For example,
            // a null adapter with three mentionables still hides it.
            handleMentionsPopupVisibility(
                    mentionAdapter != null && mentionables.isNotEmpty()
            )
        })
    }

    /*
     * Drives a conversation's message screen as a fragment that extends the shared send-message UI
     * manager. LiveData observers on messageViewModel start smart-reply generation and show "new
     * message" or "new reply" capsules; tapping a capsule, or finding its target already on screen,
     * scrolls to the message and dismisses the capsule. A single accessibility delegate is shared
     * across the toolbar and message list, so moving focus out of the toolbar lands on the most recent
     * message. Externally shared content is read once from the fragment arguments and then marked as
     * handled. It also opens the web whiteboard, either as a dialog or through navigation.
     */

    private fun observeSmartReplyTrigger() {
        // Each emission replaces the previous job, so only the newest request runs. Launching in
        // the view lifecycle scope also cancels the job when the view is destroyed.
        messageViewModel.shouldGenerateSmartReplies.observe(viewLifecycleOwner) {
            TeamsLogger.debug("SmartReplies", "Smart Reply: shouldShowQuickReplyOptions detected, scheduling generation")
            // Cancel any existing job before scheduling a new one
            smartReplyGenerationJob?.cancel()
            smartReplyGenerationJob = viewLifecycleOwner.lifecycleScope.launch {
                generateSmartReplies()
            }
        }
    }

    private fun navigateToWhiteboardWeb(channelUrl: String) {
        val whiteboardTitle = getString(CommonR.string.LS_Whiteboard)
        val args = WhiteboardWebFragmentArgs.Builder(
            "00000000-0000-0000-0000-000000000000",
            Strings.empty()
        ).setOrigin(WhiteboardCallOrigin.MessageView).apply {
            this.channelUrl = channelUrl
            this.boardName = whiteboardTitle
        }.build().toBundle()

        // In dialog mode the board opens as a full-screen dialog on the activity's fragment
        // manager, and nothing opens if the context cannot be resolved to one. Otherwise the
        // prebuilt args bundle is passed to the navigation action.
        if (isShowAsDialog()) {
            context?.let { UIUtils.getFragmentActivity(it) }?.supportFragmentManager?.let { supportFragmentManager ->
                WhiteboardWebFragment.newInstance(
                    "00000000-0000-0000-0000-000000000000",
                    Strings.empty(),
                    WhiteboardCallOrigin.MessageView,
                    channelUrl,
                    whiteboardTitle,
                    FragmentDialogUtils.DialogSize.FULL_SCREEN
                ).show(supportFragmentManager, "WHITEBOARD_WEB_DIALOG_FRAGMENT")
            }
        } else {
            findNavController().navigateOrCatch(R.id.action_messageFragment_to_whiteboardWebFragment, args)
        }
    }

    /**
     * Walks the tree depth-first and calls processItem on every descendant. A nested group is
     * processed after its own children, and the root passed in is never processed.
     */
    private fun processViewGroupItems(viewGroup: ViewGroup, processItem: (View) -> Unit) {
        viewGroup.children.forEach { view ->
            if (view is ViewGroup) {
                processViewGroupItems(view, processItem)
            }
            processItem(view)
        }
    }

    private fun isMessageViewOnChromeOSDevice(): Boolean {
        // All three checks must hold: ChromeOS, a conversationId that is a valid UUID, and a
        // visible message view.
        return OSUtils.isChromeOS() &&
            conversationId.isValidUuid() &&
            binding.sendMessageLayoutContainer.isMessageViewVisible()
    }

    private fun setRecyclerViewAccessibility() {
        // With accessibility off no delegates are installed, and the views keep their default
        // behaviour.
        if (!AccessibilityUtil.isAccessibilityEnabled(context)) return

        // A snapshot of the toolbar's views taken once, so views added to the toolbar later are
        // not recognised as toolbar content.
        val toolbarContent = ArrayList<View>()
        processViewGroupItems(toolbarBinding.root as ViewGroup) { view ->
            toolbarContent.add(view)
        }

        // When accessibility focus moves from the toolbar into the message list,
        // redirect it to the most recent message.
        val delegate = object : View.AccessibilityDelegate() {
            // Non-null while focus is known to have been in the toolbar. It is cleared once focus
            // is redirected into the list.
            private var lastFocusedViewInToolbar: View? = null

            private fun canFocusOnMostRecentMessage(): Boolean {
                val messagePositionToFocusOn = messageAdapter.messagePositionToFocusOn
                val view = binding.messageList.findViewByPosition(messagePositionToFocusOn)
                if (view != null) {
                    // Goes through this same delegate. lastFocusedViewInToolbar is already null by
                    // this point, so the call falls through to the default action instead of
                    // redirecting again.
                    performAccessibilityAction(view, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, bundleOf())
                    return true
                }
                return false
            }

            private fun isViewInMessageList(view: View): Boolean {
                val layoutManager = binding.messageList.layoutManager ?: return false
                // Only children the layout manager currently has attached are checked, so views
                // that are scrolled off and recycled do not match.
                val childCount = layoutManager.childCount
                for (i in 0 until childCount) {
                    if (view == layoutManager.getChildAt(i)) {
                        return true
                    }
                }
                return false
            }

            private fun isNavigatingFromToolbar(): Boolean {
                return lastFocusedViewInToolbar != null
            }

            override fun onRequestSendAccessibilityEvent(
                host: ViewGroup,
                child: View,
                event: AccessibilityEvent
            ): Boolean {
                // Records the first toolbar view that gains accessibility focus, and only while
                // nothing is recorded yet.
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED &&
                    toolbarContent.contains(child) &&
                    lastFocusedViewInToolbar == null
                ) {
                    lastFocusedViewInToolbar = child
                }
                // Focus leaving a toolbar view updates the record only if navigation from the
                // toolbar is already being tracked.
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED &&
                    toolbarContent.contains(child) &&
                    isNavigatingFromToolbar()
                ) {
                    lastFocusedViewInToolbar = child
                }
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                    // A redirect needs both conditions: focus is leaving the toolbar for a
                    // non-toolbar host, and that host is the list or one of its attached rows.
                    val isComingFromToolbar = !toolbarContent.contains(host) && isNavigatingFromToolbar()
                    val isGoingToMessageList = host == binding.messageList || isViewInMessageList(host)
                    if (isComingFromToolbar && isGoingToMessageList) {
                        lastFocusedViewInToolbar = null
                        if (canFocusOnMostRecentMessage()) {
                            // Returning false here skips the original focus request, because focus
                            // has already been moved to the most recent message. If no such view
                            // is laid out, the request falls through to the default handling.
                            return false
                        }
                    }
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }

        // One delegate instance is shared by the toolbar root, its leaf views, the list and the
        // adapter, so they all read and write the same lastFocusedViewInToolbar.
        toolbarBinding.root.setAccessibilityDelegate(delegate)
        processViewGroupItems(toolbarBinding.root as ViewGroup) { view ->
            if (view !is ViewGroup) {
                view.setAccessibilityDelegate(delegate)
            }
        }
        binding.messageList.setAccessibilityDelegate(delegate)
        messageAdapter.accessibilityDelegate = delegate
    }

    // check if we were previously scrolled by the user such that we were displaying new messages/replies capsules;
    // if so, check if those capsules are now visible WITHOUT issuing a scroll, and dismiss them as needed
    private fun checkNewItemCapsuleVisibility() {
        val tracker = messageViewModel.newMessagesOrReplyCapsuleTracker
        // Returns early unless a capsule is pending, which avoids querying positions on every
        // call.
        if (!tracker.hasUnseenItemButton()) return

        val firstVisiblePosition = binding.messageList.findFirstCompletelyVisibleItemPosition()
        val lastVisiblePosition = binding.messageList.findLastCompletelyVisibleItemPosition()

        // The view model decides from the completely visible range which pending capsule, if any,
        // is now on screen.
        val visibleNewButtonTracker =
            messageViewModel.checkNewItemCapsuleVisibility(
                firstVisiblePosition = firstVisiblePosition,
                lastVisiblePosition = lastVisiblePosition
            )

        visibleNewButtonTracker?.let {
            val capsule = if (it.isReply) {
                binding.newReplyCapsule
            } else {
                binding.newMessageCapsule
            }
            // Reuses the click path, which scrolls to the message and then dismisses the capsule.
            onNewItemCapsuleClick(visibleNewButtonTracker, capsule)
        }

        // Both capsules are refreshed whether or not one was dismissed above.
        messageViewModel.updateNewReplyCapsule()
        messageViewModel.updateNewMessagesCapsule()
    }

    private fun dismissNewItemCapsule(newCapsuleItem: NewButtonTracker, newItemCapsule: AppCompatButton) {
        newItemCapsule.isVisible = false
        // Only the two known capsule ids notify the view model; any other button is just hidden.
        when (newItemCapsule.id) {
            R.id.newMessageCapsule ->
                messageViewModel.dismissNewMessageCapsule(newCapsuleItem)
            R.id.newReplyCapsule ->
                messageViewModel.dismissNewReplyCapsule(newCapsuleItem)
        }
        // Traversal is reapplied because a change in capsule visibility alters the focusable
        // order.
        applyAccessibilityTraversal()
    }

    private fun showNewItemCapsule(button: NewButtonTracker, newItemCapsule: AppCompatButton) {
        val messageId = button.button.messageIdAfterBanner
        newItemCapsule.isVisible = true
        // The click listener captures this tracker, so a later showNewItemCapsule call replaces it
        // with the newer one.
        newItemCapsule.setOnClickListener {
            onNewItemCapsuleClick(button, newItemCapsule)
        }
        newItemCapsule.backgroundTintList = cobrandingColorsHelper.buttonAccentColorStates
        updateNewItemCapsuleIcon(button.button, newItemCapsule)
        applyAccessibilityTraversal()
    }

    private fun onNewItemCapsuleClick(button: NewButtonTracker, newItemCapsule: AppCompatButton) {
        // Steps run in order: reset the initial open state, pick telemetry from the capsule id,
        // scroll to messageIdAfterBanner as a UUID, then dismiss.
        resetInitialSpaceOpenState()

        val telemetry = when (newItemCapsule.id) {
            R.id.newReplyCapsule -> ScrollingActionTelemetry.GO_TO_NEW_REPLY
            R.id.newMessageCapsule -> ScrollingActionTelemetry.GO_TO_NEW_MESSAGE
            else -> ScrollingActionTelemetry.GO_TO_GOD_KNOWS_WHERE // unknown capsule type
        }
        TeamsLogger.debug(
            "NativeMessage",
            "clicked on ${telemetry.name} capsule: for messageId = ${button.button.messageIdAfterBanner}"
        )

        goToSpecificMessage(
            targetMessageId = button.button.messageIdAfterBanner.toUuid(),
            scrollingActionTelemetry = telemetry
        )
        dismissNewItemCapsule(button, newItemCapsule)
    }

    private fun observeNewMessageCapsuleFound() {
        TeamsLogger.debug(
            "NativeMessage",
            "New Message Capsule just arrived"
        )
        messageViewModel.onNewMessageButtonFound.observe(viewLifecycleOwner) {
            val messagePosition = messageViewModel.getMessagePositionById(it.button.messageIdAfterBanner)
            // A new-message capsule appears only when its target row is not completely visible.
            // Reply capsules below are shown unconditionally.
            if (!binding.messageList.isItemViewCompletelyVisible(messagePosition)) {
                showNewItemCapsule(it, binding.newMessageCapsule)
            }
        }
    }

    private fun observeNewRepliesCapsuleFound() {
        messageViewModel.onNewReplyButtonFound.observe(viewLifecycleOwner) {
            TeamsLogger.debug(
                "NativeMessage",
                "observeNewRepliesButtonFound() called with: button = $it"
            )
            showNewItemCapsule(it, binding.newReplyCapsule)
        }
    }

    private fun updateNewItemCapsuleIcon(button: NewButton, newItemCapsule: AppCompatButton) {
        newItemCapsule.setCompoundDrawablesWithIntrinsicBounds(getNewButtonCaretIcon(button), 0, 0, 0)
    }

    @DrawableRes
    private fun getNewButtonCaretIcon(button: NewButton): Int {
        val messagePosition = messageViewModel.getMessagePositionById(button.messageIdAfterBanner)
        // Example: if the target row is above the viewport the caret points up, and if it is below
        // or visible it points down.
        val isScrolledPastTop = binding.messageList.isItemScrolledPastTop(messagePosition)

        return if (isScrolledPastTop) {
            R.drawable.ic_message_arrow_up
        } else {
            R.drawable.ic_arrow_down_16_white
        }
    }

    private fun handleExternalShare() {
        // Content is handled at most once per arguments bundle, because the shared item is removed
        // and replaced with the HadSharedContent marker.
        val sharedContent = getSharedContent()
        if (sharedContent != null) {
            arguments?.remove("SharedContent")
            // Store the flag that we had shared content.
            arguments?.putBoolean("HadSharedContent", true)
            // Process the actual sharing
            updateExternalShare(sharedContent)
        }
    }

    private fun hasSharedContent(): Boolean {
        // The marker is checked first. After handling it keeps this true, while the removed key
        // makes getSharedContent return null.
        if (arguments?.containsKey("HadSharedContent") == true) {
            return true
        }
        return arguments?.containsKey("SharedContent") ?: false
    }

    private fun hadSharedContent(): Boolean {
        // True only after handleExternalShare has consumed a shared item.
        return arguments?.containsKey("HadSharedContent") == true
    }

    @Suppress("DEPRECATION")
    private fun getSharedContent(): SharedContent? {
        if (hasSharedContent()) {
            val arguments = arguments
            if (arguments != null) {
                // Android 13 and later use the typed lookup. Older versions use the deprecated
                // untyped one, where the safe cast turns a value of another type into null.
                return if (hasAndroid13()) {
                    arguments.getParcelable("SharedContent", SharedContent::class.java)
                } else {
                    arguments.getParcelable<Parcelable>("SharedContent") as? SharedContent
                }
            }
        }
        return null
    }

    private fun initMessageToolbarButtons() {
        resetMessageToolbarButtons()
        // The popup menu is set up only outside edit mode, while the toolbar reset always runs.
        if (!isInEditMode) {
            initPopupMenu()
        }
    }

    private fun resetMessageToolbarButtons() {
        // The !! throws if the toolbar layout has no spaceActivity view. Visibility is only
        // written when the view is currently shown.
        toolbarBinding.root.findViewById<View>(R.id.spaceActivity)!!.apply {
            if (isVisible) {
                isVisible = false
            }
        }
    }

    /*
     * Sets up the conversation toolbar's space-activity button and provides Compose call and meeting
     * buttons in cobranded join colors. When smsChatId is a valid UUID, the button opens the
     * conversation info screen. Otherwise it opens a popup menu whose options come from
     * activitiesViewModel and are given accessible labels. An observer on embedded-app logos copies
     * each new image onto matching apps and rebuilds the menu if it is showing. The lateinit helpers
     * must be assigned before the listeners fire or the composables run.
     */

    private fun initPopupMenu() {
        // The button is made visible in both branches, so it always shows once this runs.
        val spaceActivity: ImageButton = toolbarBinding.root.findViewById(R.id.spaceActivity)
        spaceActivity.visibility = View.VISIBLE
        if (isValidUuid(smsChatId)) {
            spaceActivity.setImageDrawable(
                ImageUtils.getDrawable(
                    requireContext(),
                    com.daltadex.teams.palette.R.drawable.ic_info_circle_bold
                )
            )

            // Passes the chat id as its UUID string under the "smsChatId" key. navigateOrCatch
            // handles the navigation call instead of letting it propagate from the click.
            spaceActivity.setOnClickListener {
                val args = Bundle()
                args.putString("smsChatId", smsChatId.toString())
                findNavController().navigateOrCatch(R.id.conversationInfoFragment, args)
            }
        } else {
            spaceActivity.setOnClickListener { view: View ->
                val options: List<WebexPopupMenuOption> =
                    activitiesViewModel.getPopupMenuOptionList(
                        requireContext(),
                        findNavController(),
                        smsChatId = smsChatId,
                        isWebexCalendarEnabled = isWebexCalendarEnabled,
                        mobileSettingsViewModel = mobileSettingsViewModel,
                        conversationInfoViewModel = conversationInfoViewModel,
                        onCloseMenu = {
                            popupMenu.close()
                        },
                        networkConnection = networkConnection,
                        onTranslationError = {
                            translationErrorDialogHelper.showTranslationError()
                        },
                        hasTranslatableMessages = messageViewModel.hasTranslatableMessages(),
                        onShowOriginal = { revertVisibleMessagesToOriginal() },
                        onAddWebsite = {
                            EditEmbeddedAppsFragment.newInstance(true, conversationId.toString(), SpaceTabActivity().apply { type = SpaceTabActivityType.WebsiteApp })
                                .show(childFragmentManager, EditEmbeddedAppsFragment.TAG)
                        }
                    )

                // Options without a content description are announced as buttons
                val fixedOptions: MutableList<WebexPopupMenuOption> = ArrayList()
                // The options are rebuilt on every click, so the labels follow the current
                // view-model state. An option titled "Files" with a null or empty description gets
                // "Files " followed by the localized button-role string; other options pass
                // through unchanged.
                for (option in options) {
                    var fixedOption = option
                    if (fixedOption.contentDescription.isNullOrEmpty()) {
                        // copy leaves the view model's option untouched and only changes what the
                        // menu receives.
                        fixedOption = fixedOption.copy(
                            contentDescription = fixedOption.title + " " + getString(R.string.accessibility_role_button)
                        )
                    }
                    fixedOptions.add(fixedOption)
                }
                // Accessibility focus moves into the menu as it opens at the toolbar anchor.
                popupMenu.showAtToolbar(fixedOptions, view, requestAccessibilityFocus = true)
                // The soft keyboard is hidden each time the menu is shown.
                UIUtils.hideSoftKeyboard(context as Activity)
            }
        }
        // Called after either branch has installed its listener.
        setupSingleClick()

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Every valid app
        // sharing the emitted appId gets the new image, duplicates included. The menu is rebuilt
        // only if it is currently showing.
        activitiesViewModel.embeddedAppLogo.observe(
            viewLifecycleOwner
        ) { embeddedApp ->
            activitiesViewModel.getAllValidEmbeddedApps().filter {
                it.appId == embeddedApp.appId
            }.forEach {
                it.favicon = embeddedApp.image
            }
            if (popupMenu.isShown) {
                popupMenu.updateMenuOptionsList(
                    activitiesViewModel.getPopupMenuOptionList(
                        requireContext(),
                        findNavController(),
                        smsChatId = smsChatId,
                        mobileSettingsViewModel = mobileSettingsViewModel,
                        conversationInfoViewModel = conversationInfoViewModel,
                        onCloseMenu = {
                            popupMenu.close()
                        },
                        hasTranslatableMessages = messageViewModel.hasTranslatableMessages()
                    )
                )
            }
        }
    }

    /**
     * Checks the permission set that matches the call type but always requests the VIDEO_CALL set.
     * Missing permissions record isAudio as the pending call action. If permissionHandler is null,
     * nothing is requested but the pending action is still stored.
     */
    internal fun handleCallWithPermissions(isAudio: Boolean) {
        if (!permissionsHelperV2.hasAllPermissions(if (isAudio) PermissionRequest.AUDIO_CALL else PermissionRequest.VIDEO_CALL)) {
            permissionHandler?.requestUserPermissions(
                PermissionRequest.VIDEO_CALL,
                permissionResult = { permissionCode, _ ->
                    handlePermissionResult(permissionCode)
                })
            callActionsViewModel.setPendingCallAction(isAudio)
        } else {
            // All permissions are present, so the call starts at once. requireActivity throws if
            // the fragment is not attached.
            callActionsViewModel.processSingleClickCall(requireActivity(), isAudio)
        }
    }

    /**
     * Small join-style icon button whose drawable the caller chooses; the label argument carries
     * the video test tag.
     */
    @Composable
    fun VideoIcon(
        @DrawableRes videoIcon: Int,
        contentDescription: String,
        showVideoLabel: Boolean,
        onClick: () -> Unit
    ) {
        WebexButton.JoinIconButton(
            onClick = onClick,
            showLabel = showVideoLabel,
            contentDescription = contentDescription,
            intent = WebexIconButtonSize.SMALL,
            drawableId = videoIcon,
            label = WebexTestTags.videoIconButtonTag,
            buttonColors = cobrandingColorsHelper.getJoinButtonColors(WebexTeamsTheme.colors.buttonJoinColors)
        )
    }

    /**
     * Same small join-style button as VideoIcon but with a fixed handset drawable and the audio
     * test tag.
     */
    @Composable
    fun AudioIcon(
        contentDescription: String,
        showAudioLabel: Boolean,
        onClick: () -> Unit,
    ) {
        WebexButton.JoinIconButton(
            onClick = onClick,
            showLabel = showAudioLabel,
            contentDescription = contentDescription,
            intent = WebexIconButtonSize.SMALL,
            drawableId = com.daltadex.teams.palette.R.drawable.ic_handset_bold,
            label = WebexTestTags.audioIconButtonTag,
            buttonColors = cobrandingColorsHelper.getJoinButtonColors(WebexTeamsTheme.colors.buttonJoinColors)
        )
    }

    /**
     * Medium ghost button tagged "ai_summary_icon"; its content description is the localized
     * assistant title.
     */
    @Composable
    fun AIIcon(
        onClick: () -> Unit,
    ) {
        WebexButton.GhostImageButton(
            onClick = onClick,
            modifier = Modifier.testTag("ai_summary_icon"),
            contentDescription = getString(com.daltadex.teams.wrapper.R.string.LS_WebexAiTitle),
            intent = WebexIconButtonSize.MEDIUM,
            drawableId = R.drawable.ic_webex_assistant_32
        )
    }

    /**
     * The same localized Meet string serves as both the visible title and the accessibility text;
     * the icon shows unless showIcon is false.
     */
    @Composable
    fun LargeMeetButton(
        showIcon: Boolean = true,
        onClick: () -> Unit
    ) {
        WebexButton.JoinButton(
            onClick = onClick,
            title = getString(com.daltadex.teams.wrapper.R.string.LS_Meet),
            joinActionA11yInfo = getString(com.daltadex.teams.wrapper.R.string.LS_Meet),
            buttonColors = cobrandingColorsHelper.getJoinButtonColors(WebexTeamsTheme.colors.buttonJoinColors),
            showIcon = showIcon
        )
    }

    /*
     * Drives the call controls and a banner on a conversation screen. setupSingleClick builds one
     * rendered entity for either the conversation or the SMS chat, initializes the header, call-button
     * and call-action view models with it, and splits the observed call activities into audio and
     * video LiveData. Toolbar call buttons are drawn by Compose inside call_compose_view. The
     * more-meetings button opens a popup whose items map each SpaceHeaderMeetingType to an icon and a
     * click handler. A banner for a newly added embedded app appears in bannerComposeView and is
     * hidden three seconds later by a main-thread Handler kept in bannerHandler.
     */

    @Composable
    fun ActiveMeetingIcon(
        button: SpaceHeaderMeetingButton,
        activeMeetingCount: Int,
        onCallDialClick: () -> Unit,
    ) {
        val context = LocalContext.current
        // The plural form is chosen by activeMeetingCount, so for example 1 and 3 can yield
        // different wording in the accessibility text.
        val quantityString = context.resources.getQuantityString(
            com.daltadex.teams.R.plurals.active_meetings_accessibility_text,
            activeMeetingCount,
            activeMeetingCount
        )
        WebexButton.JoinIconWithBadgeButton(
            onClick = onCallDialClick,
            isEnabled = button.isEnabled,
            contentDescription = if (button.tooltip.isNotEmptyOrBlank()) "${button.tooltip}, $quantityString" else getString(R.string.LS_Meet),
            testTag = WebexTestTags.moreMeetingsIconButtonTag,
            buttonSize = WebexIconButtonSize.SMALL,
            drawableRes = com.daltadex.teams.palette.R.drawable.ic_video_plus_bold,
            colors = cobrandingColorsHelper.getJoinButtonColors(WebexTeamsTheme.colors.buttonJoinColors),
            badgeText = "$activeMeetingCount",
            modifier = Modifier
        )
    }

    private fun setupSingleClick() {
        // Returns only when both IDs fail isInvalidUuid and the code is not running under
        // instrumentation; a single valid ID is enough to continue.
        if (isInvalidUuid(conversationId) && isInvalidUuid(smsChatId) && !TestUtils.isInstrumentation) return
        val renderdEntity = RenderedEntity().apply {
            id = conversationId
            type = RenderedEntityType.Conversation
        }
        // The entity starts as a Conversation and is overwritten here, so a valid SMS chat ID
        // always wins over the conversation ID.
        if (!isInvalidUuid(smsChatId)) {
            renderdEntity.apply {
                id = smsChatId
                type = RenderedEntityType.Sms
            }
        }

        // All three view models get the same entity, so the header and call actions refer to the
        // same conversation or chat.
        spaceHeaderViewModel.initialize(renderdEntity)
        callButtonsViewModel.initialize("", renderdEntity, "pmr_from_html")
        callActionsViewModel.initialize(requireContext(), "", renderdEntity, "pmr_from_html")
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, not
        // when the fragment is.
        callButtonsViewModel.callActivities
            .observe(viewLifecycleOwner, Observer<List<com.daltadex.scf.commonhead.models.Activity>> { activities ->
                var audioActivity: com.daltadex.scf.commonhead.models.Activity? = null
                var videoActivity: com.daltadex.scf.commonhead.models.Activity? = null

                // If the list holds several activities of one type, the last one wins. Other types
                // are ignored.
                for (activity in activities) {
                    when (activity.type) {
                        ActivityType.AudioCall -> {
                            audioActivity = activity
                        }
                        ActivityType.Call -> {
                            videoActivity = activity
                        }
                        else -> {
                        }
                    }
                }
                // Null is posted when no matching activity was found, which clears any earlier
                // audio or video activity. postValue delivers on the main thread later, not at
                // once.
                callButtonsViewModel.audioCallActivity.postValue(audioActivity)
                callButtonsViewModel.videoCallActivity.postValue(videoActivity)
            })
    }

    fun showEmbeddedAppBanner(app: SpaceTabActivity) {
        TeamsLogger.debug("EmbeddedApps",
            "Embedded App addition successful. Showing success banner.")
        binding.bannerComposeView.apply {
            visibility = View.VISIBLE
            // The composition is disposed when the view tree's lifecycle is destroyed, so the
            // banner does not outlive the fragment view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                WebexTeamsTheme(
                    themeType = toolkitThemeType,
                ) {
                    embeddedAppBannerContent(
                        fragment = this@MessageFragment,
                        app = app,
                        composeView = this@apply,
                    )
                }
            }
            // Cancels any hide still pending from an earlier banner; without this, an old timer
            // could hide a new banner before its own three seconds.
            bannerHandler?.removeCallbacksAndMessages(null)
            bannerHandler = Handler(Looper.getMainLooper())
            // 3000 ms after this banner is shown, hideEmbeddedAppBanner runs on the main looper.
            bannerHandler!!.postDelayed({
                hideEmbeddedAppBanner()
            }, 3000)
        }
    }

    fun hideEmbeddedAppBanner() {
        binding.bannerComposeView.visibility = View.GONE
        // Applies pending binding changes at once instead of on the next frame.
        binding.executePendingBindings()
    }

    private fun handleForceSpaceV1AdhocMeeting() {
        // A false result means no existing instant meeting was joined, so the normal join flow
        // runs instead.
        if (!spaceHeaderViewModel.tryJoinInstantMeeting(conversationId)) {
            handleJoinMeeting()
        } else {
            TeamsLogger.debug(
                tag = "Calling",
                message = "isUnifiedSpaceHeaderEnabled is false and" +
                        " joined an existing instant meeting"
            )
        }
    }

    private fun updateCallButtonView() {
        // findViewById may return null; in that case nothing is composed.
        toolbarBinding.root.findViewById<ComposeView?>(com.daltadex.teams.R.id.call_compose_view)?.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                WebexTeamsTheme(
                    themeType = toolkitThemeType,
                ) {
                    callButtonsThemeContent(this@MessageFragment)
                }
            }
        }
    }

    /**
     * Every SpaceHeaderMeetingType has a branch, so the when is exhaustive. Device and Deskphone
     * share one icon, and ShowMoreMeetings uses the same icon as ActiveMeetingIcon.
     */
    @DrawableRes
    internal fun getIconForButtonType(buttonType: SpaceHeaderMeetingType): Int {
        return when (buttonType) {
            SpaceHeaderMeetingType.AudioCall -> {
                com.daltadex.teams.palette.R.drawable.ic_handset_bold
            }

            SpaceHeaderMeetingType.VideoCall -> {
                com.daltadex.teams.palette.R.drawable.ic_video_bold
            }

            SpaceHeaderMeetingType.Device -> {
                com.daltadex.teams.palette.R.drawable.ic_proximity_video_bold
            }

            SpaceHeaderMeetingType.Meet -> com.daltadex.teams.palette.R.drawable.ic_meetings_bold
            SpaceHeaderMeetingType.ShowMoreMeetings -> {
                com.daltadex.teams.palette.R.drawable.ic_video_plus_bold
            }

            SpaceHeaderMeetingType.ShareContent -> {
                com.daltadex.teams.palette.R.drawable.ic_content_share_bold
            }

            SpaceHeaderMeetingType.Deskphone -> {
                com.daltadex.teams.palette.R.drawable.ic_proximity_video_bold
            }
        }
    }

    private fun handleClickActionForButtonType(spaceHeaderMeetingButton: SpaceHeaderMeetingButton) {
        when (spaceHeaderMeetingButton.type) {
            // Only AudioCall passes true; VideoCall and Device both pass false.
            SpaceHeaderMeetingType.AudioCall -> {
                handleCallWithPermissions(true)
            }
            SpaceHeaderMeetingType.VideoCall,
            SpaceHeaderMeetingType.Device -> {
                handleCallWithPermissions(false)
            }
            SpaceHeaderMeetingType.Meet -> {
                spaceHeaderViewModel.action(spaceHeaderMeetingButton.itemId)
            }
            SpaceHeaderMeetingType.ShareContent -> {
                sharingHelper.handleOnPrepareImOnlyShareEvent(conversationId.toString())
            }

            SpaceHeaderMeetingType.Deskphone -> {
            }

            // Nested ShowMoreMeetings entries are expanded into headers by
            // handleMoreMeetingsButtonClick, so they carry no action of their own.
            SpaceHeaderMeetingType.ShowMoreMeetings -> {
            }
        }
    }

    /**
     * Flattens the sub-actions by one level into a popup anchored at call_compose_view. For
     * example, the sub-actions [AudioCall, ShowMoreMeetings "X" with two Meet items] give
     * AudioCall, header X, divider, Meet, Meet, divider: six options. Headers and dividers have
     * empty actions. Every other item closes the popup before it dispatches its click.
     */
    fun handleMoreMeetingsButtonClick(
        showMoreMeetingsButton: SpaceHeaderMeetingButton,
    ) {
        val popupMenu = WebexPopupMenu(requireContext())
        val options = mutableListOf<WebexPopupMenuOption>()
        showMoreMeetingsButton.subActions.forEach {
            if (it.type == SpaceHeaderMeetingType.ShowMoreMeetings) {
                // Group header followed by its sub-actions, framed by dividers
                options.add(
                    WebexPopupMenuOption(
                        title = it.title,
                        clickAction = { }
                    )
                )
                options.add(
                    WebexPopupMenuOption(
                        title = "",
                        itemType = WebexPopupMenuItemType.DIVIDER,
                        clickAction = { }
                    )
                )
                // Only one level is expanded: a ShowMoreMeetings nested inside a group becomes an
                // ordinary item that does nothing when clicked.
                it.subActions.forEach { subButton ->
                    options.add(
                        WebexPopupMenuOption(
                            title = subButton.title,
                            iconRes = getIconForButtonType(buttonType = subButton.type),
                            enabled = subButton.isEnabled,
                            clickAction = {
                                popupMenu.close()
                                handleClickActionForButtonType(subButton)
                            }
                        )
                    )
                }
                options.add(
                    WebexPopupMenuOption(
                        title = "",
                        itemType = WebexPopupMenuItemType.DIVIDER,
                        clickAction = { }
                    )
                )
            } else {
                options.add(
                    WebexPopupMenuOption(
                        title = it.title,
                        iconRes = getIconForButtonType(buttonType = it.type),
                        enabled = it.isEnabled,
                        clickAction = { _ ->
                            popupMenu.close()
                            handleClickActionForButtonType(it)
                        }
                    )
                )
            }
        }
        popupMenu.showAtToolbar(options, toolbarBinding.root.findViewById(com.daltadex.teams.R.id.call_compose_view))
    }

    /**
     * Forwards the result to the same callActionsViewModel that setupSingleClick initializes with
     * the current entity.
     */
    private fun handlePermissionResult(requestCode: PermissionRequest) {
        TeamsLogger.info("NativeMessage", "Single click enabled, handle permission result")
        callActionsViewModel.onRequestPermissionsResult(requireActivity(), requestCode)
    }

    /*
     * Shows the action menu for one message in a conversation's message list. On medium or expanded
     * screens it is a popup anchored at the touched row; on other screens it is a modal bottom sheet,
     * and reminder choices get a sheet of their own. Both menu paths take the enabled actions from
     * messageActionsViewModel and drop the translation actions unless message translation is on, live
     * translation is off and the message supports translation. Taps go to handleMessageAction, or to
     * onEmojiClick for quick reactions. Dismissing a menu clears the row highlight through
     * messageAdapter.
     */

    /**
     * The join value defaults to the conversation id and callId defaults to empty. The helper gets
     * the first try at a room join. If it doesn't handle it, the interstitial activity opens with
     * conversationId and callId, not requestMeetingValue, with "room" as the call origin.
     */
    private fun handleJoinMeeting(requestMeetingValue: String = conversationId.toString(), callId: String = "") {
        val processActionResult = joinMeetingHelper.handleJoinMeeting(
            RequestJoinMeetingParams(
                origin = "room",
                content = requestMeetingValue,
            )
        )

        // When the helper handled the request, this method only logs; nothing else is started.
        if (processActionResult.handled()) {
            // handled by the join meeting helper
            TeamsLogger.debug("Calling", "handleJoinMeeting, origin: room")
        } else {
            TeamsLogger.debug("Calling", "Go to Interstitial page")
            MeetingInterstitialActivity.start(requireContext(),
                MeetingInterstitialFragmentArgs.Builder(conversationId.toString(), callId)
                    .setCallOrigin("room")
                    .build()
            )
        }
    }

    /**
     * Builds the popup options in the order the view model returns the actions, except that the
     * quick-reaction row is moved to the front. Only after the popup is shown is the dismiss
     * listener set that removes the row highlight.
     */
    private fun showPopUpMenu(
        messageItem: MessageItem,
        baseViewHolder: MessageAdapter.BaseViewHolder
    ) {
        val menu = WebexPopupMenu(
            context = requireContext(),
            favoriteEmoji = ReactionsUtils.fetchFavoriteEmoji(perUserSettings)
        )
        val menuOptions = mutableListOf<WebexPopupMenuOption>()

        // Check if the Translation menu option can be shown
        val isMessageTranslationEnabled = mobileSettingsViewModel.isMessageTranslationEnabled()
        val isLiveTranslationEnabled = conversationInfoViewModel.isLiveTranslationEnabled()
        // Translation options are shown only when all three conditions hold. For example,
        // translation enabled, live translation off and a supported message give false, so the
        // options stay. If any one of the three fails, this is true and both translation actions
        // are skipped below.
        val shouldHideTranslationOptions = !(isMessageTranslationEnabled && !isLiveTranslationEnabled &&
                messageItem.isTranslationSupported())

        for (menuItem in messageActionsViewModel.getMessageActionsEnabled(
            messageItem.messageId(),
            rootMessageId.isValidUuid(),
            mobileSettingsViewModel.isCollapsedThreadAllowed())
        ) {
            // Translate and HideTranslation are dropped together, so the menu never shows just one
            // of the pair because of these settings.
            if (shouldHideTranslationOptions && (
                        menuItem.messageActionType == MessageActionType.Translate
                                || menuItem.messageActionType == MessageActionType.HideTranslation)) continue
            when (menuItem.messageActionType) {
                // Inserted at index 0, so the quick-reaction row is always first. A clicked view
                // whose tag is a String is treated as an emoji and toggled as a reaction. Any
                // other view falls through to handleMessageAction. The menu closes in both cases.
                MessageActionType.AddReaction -> menuOptions.add(0,
                    WebexPopupMenuOption(
                        menuItem.title,
                        getMessageActionIcon(menuItem.messageActionType, messageItem.isPinned()),
                        extraObj = messageItem,
                        itemType = WebexPopupMenuItemType.MENU_QUICK_REACTIONS,
                        clickAction = { view ->
                            (view.tag as? String)?.let { emoji ->
                                onEmojiClick(emoji, messageItem)
                            } ?: handleMessageAction(menuItem, messageItem, baseViewHolder)
                            menu.close()
                        }
                    )
                )
                // The item type comes from getReminderMessageActionItemType for this message id.
                // The dismiss listener is replaced with an empty one before closing, so the
                // listener set after showAtView does not run here and the row highlight is not
                // removed on this path.
                MessageActionType.Reminder -> {
                    menuOptions.add(WebexPopupMenuOption(
                        menuItem.title,
                        getMessageActionIcon(menuItem.messageActionType, messageItem.isPinned()),
                        itemType = getReminderMessageActionItemType(messageItem.messageId()),
                        extraObj = messageItem,
                        clickAction = {
                            handleMessageAction(menuItem, messageItem, baseViewHolder)
                            menu.setOnDismissListener {}
                            menu.close()
                        }
                    ))
                }
                else ->                     menuOptions.add(
                    WebexPopupMenuOption(
                        menuItem.title,
                        getMessageActionIcon(menuItem.messageActionType, messageItem.isPinned()),
                        clickAction = {
                            handleMessageAction(menuItem, messageItem, baseViewHolder)
                            menu.close()
                        }))
            }
        }
        // The dismiss listener is attached after showAtView. Any dismissal except the reminder
        // path clears the selected background.
        menu.showAtView(menuOptions, baseViewHolder.itemView, xOffset = touchLocationX)
        menu.setOnDismissListener {
            messageAdapter.removeSelectedBackgroundColor()
        }
    }

    /**
     * Large screens get the popup right away, after the soft keyboard is hidden. Otherwise only
     * showMessageActionsSheet is assigned, with the message and true; no sheet is drawn in this
     * method.
     */
    override fun openMessageActionMenu(messageItem: MessageItem, baseViewHolder: MessageAdapter.BaseViewHolder) {
        // Medium and expanded devices get a popup menu, others the bottom sheet
        if (OSUtils.isMediumOrExpandedDevice(requireContext())) {
            UIUtils.hideSoftKeyboard(requireActivity())
            showPopUpMenu(messageItem, baseViewHolder)
            return
        }
        showMessageActionsSheet = MessageActionsSheetContent(messageItem, true)
    }

    /**
     * Bottom sheet listing the reminder menu items of a message.
     *
     * @param reminders reminder menu items to show
     * @param item message the reminder belongs to
     * @param onDismiss invoked when the sheet is dismissed
     */
    @ExperimentalMaterial3Api
    @Composable
    internal fun EditReminderBottomSheet(
        reminders: List<ReminderMenuItem>,
        item: MessageItem,
        onDismiss: () -> Unit
    ) {
        // Passing true skips the partially expanded state, so this sheet opens fully expanded. The
        // main actions sheet uses the default instead.
        val state = rememberModalBottomSheetState(true)

        WebexBottomSheetDialog.StandardModalBottomSheet(
            modifier = Modifier.testTag("message_action_edit_reminder_bottom_sheet"),
            onDismissRequest = {
                messageAdapter.removeSelectedBackgroundColor()
                onDismiss()
            },
            sheetState = state
        ) {
            // A tap runs the reminder action and then onDismiss. The highlight is cleared only in
            // onDismissRequest, so a tap does not clear it.
            reminders.forEach { reminderMenuItem ->
                MessageActionsSheetListItem(
                    getReminderMenuItemIcon(reminderMenuItem.type),
                    reminderMenuItem.title
                ) {
                    handleEditReminderMenuClickAction(reminderMenuItem, item)
                    onDismiss()
                }
            }
        }
    }

    /**
     * Returns the icon for the [ReminderMenuItemType]: Edit, Delete, or the alert icon otherwise.
     *
     * @param itemType
     */
    @DrawableRes
    fun getReminderMenuItemIcon(itemType: ReminderMenuItemType): Int {
        // Any type other than Edit or Delete gets the alert icon.
        return when (itemType) {
            ReminderMenuItemType.Edit -> com.daltadex.teams.palette.R.drawable.ic_edit_regular
            ReminderMenuItemType.Delete -> com.daltadex.teams.palette.R.drawable.ic_delete_regular
            else -> com.daltadex.teams.palette.R.drawable.ic_alert_regular
        }
    }

    /**
     * The compact-screen counterpart of showPopUpMenu. It builds the same filtered action list,
     * may append a Translate or HideTranslation entry, sorts the list and renders it as sheet
     * rows. Dismissing the sheet clears the highlight and, in edit mode, refreshes the message
     * input.
     */
    @ExperimentalMaterial3Api
    @Composable
    internal fun MessageActionsBottomSheet(
        item: MessageItem,
        onDismiss: () -> Unit
    ) {
        val state = rememberModalBottomSheetState()
        // Read once and kept for as long as this composable stays in the composition.
        val favoriteEmoji = remember { ReactionsUtils.fetchFavoriteEmoji(perUserSettings) }

        val isMessageTranslationEnabled = mobileSettingsViewModel.isMessageTranslationEnabled()
        val isLiveTranslationEnabled = conversationInfoViewModel.isLiveTranslationEnabled()
        val shouldHideTranslationOptions = !(isMessageTranslationEnabled && !isLiveTranslationEnabled && item.isTranslationSupported())

        // Recomputed only when item or shouldHideTranslationOptions changes. Other inputs, such as
        // rootMessageId or the collapsed-thread setting, do not trigger a rebuild.
        val messageActions =
            remember(item, shouldHideTranslationOptions) {
                var acts = messageActionsViewModel
                    .getMessageActionsEnabled(item.messageId(), rootMessageId.isValidUuid(), mobileSettingsViewModel.isCollapsedThreadAllowed()).toMutableList()
                if (shouldHideTranslationOptions) {
                    acts = acts.filter { it.messageActionType != MessageActionType.Translate &&
                            it.messageActionType != MessageActionType.HideTranslation }.toMutableList()
                }
                // At most one extra entry is appended, chosen by the message's translation status.
                // The none checks stop it from duplicating an action the view model already
                // returned.
                if (shouldShowTranslationActionsForMessage(item) && isMessageTranslationEnabled) {
                    // A Translated status offers "Hide translation"; every other status offers
                    // "Translate".
                    val isMessageTranslated = item.messagesListRow.messageDetails.translation.status == TranslationStatus.Translated
                    if (isMessageTranslated) {
                        // Add additional option: "Hide translation"
                        if (acts.none { it.messageActionType == MessageActionType.HideTranslation }) {
                            val messageAction = MessageAction()
                            messageAction.messageActionType = MessageActionType.HideTranslation
                            messageAction.title = getString(R.string.LS_HideTranslation)
                            messageAction.isEnabled = true
                            acts.add(messageAction)
                        }
                    } else {
                        // Add additional option: "Translate"
                        if (acts.none { it.messageActionType == MessageActionType.Translate }) {
                            val translationMessageAction = MessageAction()
                            translationMessageAction.messageActionType = MessageActionType.Translate
                            translationMessageAction.title = getString(R.string.LS_Translate)
                            translationMessageAction.isEnabled = true
                            acts.add(translationMessageAction)
                        }
                    }
                }
                // Sorting by messageActionType puts any appended translation entry in its ordered
                // place rather than at the end. The result is a new list, not the mutable one
                // built above.
                acts.sortedBy { it.messageActionType }
            }
        WebexBottomSheetDialog.StandardModalBottomSheet(
            modifier = Modifier.testTag("message_action_bottom_sheet"),
            onDismissRequest = {
                messageAdapter.removeSelectedBackgroundColor()
                if (messageViewModel.isEditMode) {
                    // Runs only while the view model is in edit mode, before the caller's
                    // onDismiss.
                    messageViewModel.updateMessageInput()
                }
                onDismiss()
            },
            sheetState = state
        ) {
            // AddReaction is drawn as an emoji row. Picking an emoji reacts and dismisses the
            // sheet. The add-emoji button goes to handleMessageAction without dismissing.
            messageActions.forEach { messageAction ->
                if (messageAction.messageActionType == MessageActionType.AddReaction) {
                    MessageActionsSheetEmojiListItem(
                        messageAction,
                        favoriteEmoji,
                        onEmojiClick = { emoji ->
                            onEmojiClick(emoji, item)
                            onDismiss()
                        },
                        onAddEmojiClick = { handleMessageAction(messageAction, item, null) })
                } else {
                    MessageActionsSheetListItem(
                        icon = getMessageActionIcon(
                            messageAction.messageActionType,
                            item.isPinned()
                        ),
                        title = messageAction.title,
                        testTag = messageAction.messageActionType.testTag
                    ) {
                        // The sheet passes no view holder, unlike the popup path.
                        handleMessageAction(messageAction, item, null)
                        onDismiss()
                    }
                }
            }
        }
    }

    /**
     * Reactions are toggled only when the send-emoji-reactions setting is on; otherwise nothing
     * happens here. The popup still closes, because its click action calls close() after this.
     */
    fun onEmojiClick(emoji: String, messageItem: MessageItem) {
        if (mobileSettingsViewModel.isSendEmojiReactionsEnabled()) {

            messageActionsVM.toggleReaction(messageItem.messageId(), emoji)
        }
    }

    /*
     * Handles the message actions of a conversation screen: opening space links, quoting, forwarding,
     * pinning, replying in a thread or privately, reminders, and links found in messages. Most actions
     * ask a view model what is allowed, then move through the Navigation component with
     * navigateOrCatch. The link-opening path goes openMentionSpaceLink, then openTeamSpace, then
     * either quoting within this space, starting a new TeamsActivity during a call, or navigating to
     * this same fragment for another space. The reminder path goes handleReminder, then the direct
     * reminder screen, a popup anchored on the message row, or an edit sheet, depending on whether an
     * Edit entry exists and on screen size.
     */

    override fun openSpaceLink(conversationId: UUID) {
        // The result's flags are checked in order: canJoin first, then isValidTeamSpace, and
        // otherwise the link is only logged.
        val joinActionResult = messageActionsViewModel.checkIfCanJoinTeamSpace(conversationId)
        when {
            joinActionResult.canJoin -> {
                // When an alert is required, the join happens only from the dialog's confirm
                // callback.
                if (joinActionResult.shouldDisplayAlert) {
                    showAlertMessageDialog(joinActionResult.messageAlert, {
                        messageActionsViewModel.joinTeamSpace(conversationId)
                    })
                } else {
                    messageActionsViewModel.joinTeamSpace(conversationId)
                }
            }
            // A real space the user cannot join is shown on the unjoined team space screen, using
            // the current team id.
            joinActionResult.isValidTeamSpace -> openUnjoinedTeamSpaceDetails(conversationId)
            else -> TeamsLogger.debug(
                "NativeMessage",
                "openSpaceLink() called with: conversationId = $conversationId. " +
                        "Invalid teamSpace with: joinActionResult = $joinActionResult")
        }
    }

    private fun openTeamSpace(messagePacket: MessagePacket) {
        val teamSpaceId = messagePacket.conversationId
        val destinationMessageId = messagePacket.messageId

        // A link to this same space with no valid message id needs no action, because the user is
        // already here.
        if (teamSpaceId == conversationId && destinationMessageId.isInvalidUuid()) {
            return
        }

        if (teamSpaceId == conversationId && destinationMessageId.isValidUuid()) {
            // The same message id is passed as both the quoted and the source message, so the list
            // jumps to that message in place.
            goToQuoteMessage(
                spaceId = messagePacket.conversationId,
                quotedMessageId = messagePacket.messageId,
                sourceMessageId = messagePacket.messageId
            )
        } else {
            if (isOpenedFromInCall) {
                try {
                    TeamsLogger.info("Meetings", "open space in meeting")
                    val bundle = bundleOf("conversationId" to teamSpaceId.toString())

                    // During a call the space opens in a new TeamsActivity with the
                    // messageFragment destination, and the conversation id is given as a string
                    // argument.
                    TeamsActivity.startTeamsActivity(requireContext(), R.id.messageFragment, bundle,
                        requireActivity().javaClass.name)
                } catch (e: Exception) {
                    CrashlyticsLogUtils.logException(e)

                    TeamsLogger.debug("Meetings",
                        "attempt to open space in meeting failed with exception: ${e.message}")
                    // Only these two exception types are swallowed, and only outside UI tests.
                    // Every other exception, and these two in UI tests, is logged and then
                    // rethrown.
                    if (e is IllegalArgumentException || e is IllegalStateException) {
                        // Catch unhandled errors in the worst case scenario in order not to crash the app
                        if (!TestUtils.isUITest()) return
                    }
                    throw e
                }
            } else {
                // Another space opens as a new instance of this fragment, with activityId set to
                // the target message id.
                val messageFragment =
                    MessageFragmentDirections.actionMessageFragmentSelf(teamSpaceId.toString())
                        .apply { activityId = destinationMessageId.toString() }
                findNavController().navigateOrCatch(context, messageFragment)
            }
        }
    }

    private fun openUnjoinedTeamSpaceDetails(conversationId: UUID) {
        val action = MessageFragmentDirections.actionMessageFragmentToUnjoinedTeamSpaceFragment(
            conversationInfoViewModel.teamId.toString(),
            conversationId.toString()
        )
        findNavController().navigateOrCatch(context, action)
    }

    private fun quoteMessageAction(messageItem: MessageItem) {
        // The quote is stored on the view model first, and the input bar is updated only when
        // createQuoteMessage returns a non-null quote.
        messageViewModel.currentQuotedMessage = messageViewModel.createQuoteMessage(
            messageItem.messageId())
        messageViewModel.currentQuotedMessage?.also {
            updateQuoteMessageUI(it, binding.sendMessageLayoutContainer)
            // Focus moves to the quote container so screen reader users hear the attached quote.
            binding.sendMessageLayoutContainer.sendAccessibilityFocusToQuoteMessageContainer()
        }
    }

    override fun forwardMessageAction(messageItem: MessageItem) {
        // set forward msg
        val activeConversationId = conversationId
        val messageIdToForward = messageItem.messageId()
        val forwardMessageAction = MessageFragmentDirections
            .actionMessageFragmentToForwardMessageFragment(
                ForwardMessageItem(
                    activeConversationId,
                    messageIdToForward
                )
            )
        findNavController().navigateOrCatch(context,
            forwardMessageAction)
    }

    private fun messageDetailsAction(messageItem: MessageItem) {
        // For example, this copies "SpaceId:<space>\nMsgId:<message>\n" to the clipboard.
        val messageDetails = "SpaceId:${messageItem.spaceId}\n" +
                "MsgId:${messageItem.messageId()}\n"
        copyText(messageDetails)
    }

    private fun toggleMessagePinAction(messageItem: MessageItem, pinAsBanner: Boolean = false) {
        val messageId = messageItem.messageId()
        messageActionsViewModel.toggleMessagePin(messageId, pinAsBanner)

        // The announcement is chosen from the item's state before the toggle, so an unpinned item
        // announces "pinned".
        if (!messageItem.isPinned())
            AccessibilityUtil.announceForAccessibilityCompat(context,
                getString(R.string.accessibility_text_pinned_announcement))
        else
            AccessibilityUtil.announceForAccessibilityCompat(context,
                getString(R.string.accessibility_text_unpinned_announcement))
    }

    private fun messageReplyAction(messageId: String) {
        // The highlights interaction event is sent before navigating, and only when the tracker
        // judges it qualified.
        clickedHighlightsEventTracker.sendInSpaceInteractionEventIfQualified(
            messageId.toUuid(),
            ClickedHighlightsEventTracker.InteractionType.REPLY,
            messageHighlightsViewModel
        )
        val action = MessageFragmentDirections.actionMessageFragmentToMessageFragmentThread(
            conversationId.toString())
            .apply {
                // The thread opens rooted at this message, with the keyboard raised for an
                // immediate reply.
                rootMessageId = messageId
                recipientId = this@MessageFragment.recipientId.toString()
                isMeetingContainerChat = isIMC
                sourceId = this@MessageFragment.sourceId
                isOpenKeyboard = true
            }

        findNavController().navigateOrCatch(context, action)
    }

    private fun replyPrivately(messageItem: MessageItem) {
        messageActionsViewModel.messageAction(messageItem.messageId(),
            MessageActionType.ReplyPrivately,
            MessageActionSourceType.LongPress)
        // The forward item is built before the coroutine starts, while conversationId still refers
        // to the current space and not the one-to-one id that the inner val below shadows.
        val forwardMessageItem = ForwardMessageItem(conversationId, messageItem.messageId())

        // The coroutine is tied to the view lifecycle, so navigation does not happen once the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val personId = messageItem.senderContactId()
            val conversationId = createSpaceViewModel.getOneToOneConversationIdFromContactId(
                personId)
            // The one-to-one space opens as a new instance of this fragment, carrying the original
            // message as forwardMessageItem.
            val action = MessageFragmentDirections.actionMessageFragmentSelf(conversationId)
                .apply {
                    this.forwardMessageItem = forwardMessageItem
                }

            findNavController().navigateOrCatch(context, action)
        }
    }

    private fun handleReminder(
        actionTitle: String,
        messageItem: MessageItem,
        baseViewHolder: MessageAdapter.BaseViewHolder? = null,
    ) {
        val reminderMenuItems = messageActionsViewModel.getReminderMenuItems(messageItem.messageId())

        // An Edit entry means a reminder already exists, so the user picks edit or delete instead
        // of opening the reminder screen directly.
        val hasEditReminderMenuOption =
            reminderMenuItems.firstOrNull {
                it.menuItemType == ReminderMenuItemType.Edit
            } != null

        if (!hasEditReminderMenuOption) {
            // The row highlight is cleared here because no menu will stay open to clear it later.
            messageAdapter.removeSelectedBackgroundColor()
            setReminder(actionTitle, messageItem)
            return
        }

        if (OSUtils.isMediumOrExpandedDevice(requireContext())) {
            // On medium or expanded screens the popup needs the row view as its anchor, and
            // nothing is shown when no view holder is given.
            if (baseViewHolder != null) {
                showEditReminderPopupMenu(reminderMenuItems, messageItem, baseViewHolder)
            }
        } else {
            showEditReminderMenu(reminderMenuItems, messageItem)
        }
    }

    private fun setReminder(actionTitle: String, messageItem: MessageItem) {
        val action = MessageFragmentDirections.actionMessageFragmentToReminderFragment(
            actionTitle,
            messageItem.messageId(),
            conversationId
        )
        findNavController().navigateOrCatch(context, action)
    }

    private fun showEditReminderPopupMenu(
        reminderMenuItems: List<ReminderMenuItem>,
        messageItem: MessageItem,
        baseViewHolder: MessageAdapter.BaseViewHolder,
    ) {
        val menu = WebexPopupMenu(requireContext())

        // Each option closes the popup before handling its click, so the edit or delete runs with
        // the menu already gone.
        val menuOptions = mutableListOf<WebexPopupMenuOption>().apply {
            reminderMenuItems.forEach { reminderMenuItem ->
                add(
                    WebexPopupMenuOption(
                        title = reminderMenuItem.label,
                        itemType = getItemTypeForEditReminderMenu(reminderMenuItem),
                        clickAction = {
                            menu.close()
                            handleEditReminderMenuClickAction(reminderMenuItem, messageItem)
                        }
                    )
                )
            }
        }

        menu.showAtView(
            menuOptions,
            anchorView = baseViewHolder.itemView,
            gravity = Gravity.TOP or Gravity.END)
        // The row highlight is cleared on any dismissal, whether from a click or from tapping
        // outside.
        menu.setOnDismissListener { messageAdapter.removeSelectedBackgroundColor() }
    }

    private fun showEditReminderMenu(
        reminderMenuItems: List<ReminderMenuItem>,
        messageItem: MessageItem,
    ) {
        // On compact screens the choice is shown in a sheet, marked visible at once.
        showEditReminderSheet =
            EditReminderSheetContent(reminderMenuItems, messageItem, showSheet = true)
    }

    private fun getItemTypeForEditReminderMenu(
        reminderMenuItem: ReminderMenuItem,
    ): WebexPopupMenuItemType {
        return when (reminderMenuItem.menuItemType) {
            // Delete is styled as a critical entry, and every other reminder item is styled as a
            // normal entry.
            ReminderMenuItemType.Delete -> WebexPopupMenuItemType.MENU_ENTRY_CRITICAL
            else -> WebexPopupMenuItemType.MENU_ENTRY
        }
    }

    fun handleEditReminderMenuClickAction(
        reminderMenuItem: ReminderMenuItem,
        messageItem: MessageItem,
    ) {
        // Edit sends telemetry and reopens the reminder screen, using the item's label as the
        // title. Delete removes the reminder at once, and any other type is only logged.
        when (reminderMenuItem.menuItemType) {
            ReminderMenuItemType.Edit -> {
                messageActionsViewModel.sendRemindersTelemetry(
                    messageItem.messageId(),
                    ReminderMenuItemType.Edit
                )
                setReminder(reminderMenuItem.label, messageItem)
            }
            ReminderMenuItemType.Delete -> messageActionsViewModel.deleteReminder(messageItem.messageId())
            else -> {
                TeamsLogger.debug("Reminders",
                    "action not supported in edit reminder menu")
            }
        }
    }

    private fun getReminderMessageActionItemType(messageId: UUID): WebexPopupMenuItemType {
        // The entry becomes a nested menu whenever the view model reports one for this message.
        return if (messageActionsViewModel.reminderEntryHasNestedMenu(messageId)) {
            WebexPopupMenuItemType.MENU_ENTRY_NESTED
        } else WebexPopupMenuItemType.MENU_ENTRY
    }

    override fun openWebexMeetingLink(uriString: String) {
        handlePMRLinkClicked(uriString)
    }

    override fun processWebexTeamsProtocolAction(uriString: String) {
        messageActionsViewModel.processWebexTeamsProtocolAction(uriString)
    }

    override fun openMentionSpaceLink(conversationId: UUID) {
        // A mention link carries only a conversation id, so it goes through the same space-opening
        // rules as other links.
        openTeamSpace(MessagePacket(conversationId))
    }

    override fun openLinkPreview(uriString: String) {
        // Ordinary links leave the app through launchIntent, and only VidCast links stay in the
        // app in an embedded webview.
        if (!VidCastClient.isVidCastLink(uriString)) {
            launchIntent(uriString)
            return
        }
        findNavController().navigateOrCatch(context,
            MessageFragmentDirections.actionMessageToVidCastEmbeddedWebview(uriString))
    }

    override fun playAudioFile(messageId: UUID) {
        // Only playback metrics are recorded here, through the message list view model.
        messageViewModel.messagesListVM.sendPlayAudioFileMetrics(messageId)
    }

    /*
     * Routes actions from a message view to other screens: contact cards, meeting recap or content,
     * in-meeting chat, meeting details, recordings, read-receipt lists, ECM, Giphy and conversation
     * info. On medium or expanded devices, contact cards and ack lists open as dialogs on the
     * activity's fragment manager. Otherwise they are pushed through the navigation graph with
     * navigateOrCatch. Jumps to a specific message start a ScrollingTelemetryTimer whose callback logs
     * scroll metrics. The private flags isIMC, isIMCThread, isFoldValue and rootMessageId feed the
     * contact-card arguments and decide the toolbar's back button and layout.
     */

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
                ContactCardFragment.newInstance(contactId, showDialog = true, fromIMC = isIMC, sourceId = sourceId)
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
                "conversationId" to conversationId.toString(),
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

    /*
     * Hosts the conversation screen's wiring for sharing content, opening meeting links, acknowledging
     * read position, recoloring parts of the layout and choosing the toolbar title. The paperclip flow
     * either builds a Compose bottom sheet or shows a menu dialog, and both end by navigating to a
     * storage-provider destination or starting a file pick. Meeting links in messages go through a
     * fixed chain: the join helper first, then cross launch, then an interstitial screen, and the
     * browser last. Changing the conversation id rewrites the fragment's own arguments and navigates
     * back to the same destination so that it rebuilds with the new id.
     */

    /**
     * Chooses one of two sheets from the feature flag; on the menu path, taps reach
     * handleShareOptionBottomSheetMenuClick directly.
     */
    override fun createShareContentBottomSheet() {
        if (isEmbeddedAppsFileSharingPhase1Enabled) {
            // The viewModels delegate scopes this view model to the fragment, so repeated calls
            // reuse one instance and the app list requested below stays with it.
            val paperClipBottomSheetDialogViewModel: PaperClipBottomSheetDialogViewModel by viewModels()
            paperClipBottomSheetDialogViewModel.loadEcmAppList()
            // create compose view
            val fileShareOptions =  messageViewModel.messageInput.value?.paperClipMenu?.fileShareButtons.orEmpty()
            // Only the option values are handed to the composable; the button wrappers from the
            // input view model are dropped.
            val fileShareOptionsList = fileShareOptions.map { it.fileShareOption }
            ecmBottomSheet = ComposeView(ecmBottomSheetContainer.context).apply {
                setContent {
                    // Recomposition can happen after the fragment is detached, and the theme and
                    // activity lookups below need an attached fragment, so nothing is drawn then.
                    if (!isAdded) return@setContent
                    WebexTeamsTheme(themeType = toolkitThemeType) {
                        ShareContentBottomSheetContent(
                            fileShareOptions = fileShareOptionsList,
                            paperclipVisibility = {
                                (activity as TeamsActivity).setPaperclipBottomSheetVisible(it)
                            },
                            ecmBottomSheetVisibilityListener = this@MessageFragment,
                            paperClipBottomSheetDialogViewModel = paperClipBottomSheetDialogViewModel
                        )
                    }
                }
            }
            (activity as TeamsActivity).setPaperclipBottomSheetVisible(true)
            // Every call builds a new ComposeView and adds it to the container; the paperclip
            // visibility is set to true just before this.
            ecmBottomSheetContainer.addView(ecmBottomSheet)
        } else {
            // The PopupMenu is never shown; it serves only as a Menu that holds the inflated
            // items, which setupOptionForShareContentBottomSheet then adjusts for this
            // conversation.
            val popup = PopupMenu(requireContext(), binding.root)
            MenuInflater(context).inflate(R.menu.menu_share_content, popup.menu)
            setupOptionForShareContentBottomSheet(messageViewModel = messageViewModel, menu = popup)
            BottomSheetMenuDialog(requireContext(), popup.menu, false, listener = object : BottomSheetMenuDialog.BottomSheetMenuListener {
                override fun onItemClick(menuItem: MenuItem) {
                    handleShareOptionBottomSheetMenuClick(menuItem.itemId)
                }

                // Dismissing the dialog without choosing an item leaves everything unchanged.
                override fun onDismiss() {}

            }).show()
        }
    }

    /**
     * The "share_from" and "connect_to" ids of each provider share one branch, so the account
     * check decides the destination, not the item tapped; ids that match no branch do nothing.
     */
    fun handleShareOptionBottomSheetMenuClick(itemId: Int) {
        when (itemId) {
            R.id.share_from_onedrive, R.id.connect_to_onedrive -> {
                // Accounts are tried in a fixed order: ECMOneDriveForBusiness, then
                // ECMOneDrivePersonal, then ECMSharepoint. For example, a user with only a
                // Sharepoint account opens the content browser for ECMSharepoint, and a user with
                // none of the three is sent to login for the business provider.
                val action = conversationFilesViewModel.hasEcmAccount(ContentType.ECMOneDriveForBusiness).let { ecmBusinessAccountAvailable ->
                    if (ecmBusinessAccountAvailable) {
                        MessageFragmentDirections.actionMessageFragmentToEcmContentFragment(EcmConnectionSource.PaperClip, ContentType.ECMOneDriveForBusiness).also {
                            it.setConversationId(conversationId.toString())
                        }
                    } else {
                        if (conversationFilesViewModel.hasEcmAccount(ContentType.ECMOneDrivePersonal)) {
                            MessageFragmentDirections.actionMessageFragmentToEcmContentFragment(EcmConnectionSource.PaperClip, ContentType.ECMOneDrivePersonal).also {
                                it.setConversationId(conversationId.toString())
                            }
                        } else {
                            if (conversationFilesViewModel.hasEcmAccount(ContentType.ECMSharepoint)) {
                                MessageFragmentDirections.actionMessageFragmentToEcmContentFragment(EcmConnectionSource.PaperClip, ContentType.ECMSharepoint).also {
                                    it.setConversationId(conversationId.toString())
                                }
                            } else {
                                // The login route gets the conversation and message ids as
                                // arguments, whereas the content routes get only the conversation
                                // id through a setter.
                                MessageFragmentDirections.actionMessageFragmentToEcmLogin(ECMTelemetryUtils.getEcmProvider(ContentType.ECMOneDriveForBusiness), EcmConnectionSource.PaperClip, null, null, true, ECMFunnelSource.PaperClip, conversationId.toString(), messageId.toString())
                            }
                        }
                    }
                }
                // navigateOrCatch is used because a tap can arrive after navigation has already
                // left this destination.
                findNavController().navigateOrCatch(context, action)
            }

            R.id.share_from_googledrive, R.id.connect_to_googledrive -> {
                val action = conversationFilesViewModel.hasEcmAccount(ContentType.ECMGoogleDrive).let { exists ->
                    if (exists) {
                        MessageFragmentDirections.actionMessageFragmentToEcmContentFragment(EcmConnectionSource.PaperClip, ContentType.ECMGoogleDrive).also {
                            it.setConversationId(conversationId.toString())
                        }
                    } else {
                        MessageFragmentDirections.actionMessageFragmentToEcmLogin(ECMTelemetryUtils.getEcmProvider(ContentType.ECMGoogleDrive), EcmConnectionSource.PaperClip, null, null, true, ECMFunnelSource.PaperClip, conversationId.toString(), messageId.toString())
                    }
                }
                findNavController().navigateOrCatch(context, action)
            }

            R.id.share_from_box, R.id.connect_to_box -> {
                val action = conversationFilesViewModel.hasEcmAccount(ContentType.ECMBox).let { exists ->
                    if (exists) {
                        MessageFragmentDirections.actionMessageFragmentToEcmContentFragment(EcmConnectionSource.PaperClip, ContentType.ECMBox).also {
                            it.setConversationId(conversationId.toString())
                        }
                    } else {
                        MessageFragmentDirections.actionMessageFragmentToEcmLogin(ECMTelemetryUtils.getEcmProvider(ContentType.ECMBox), EcmConnectionSource.PaperClip, null, null, true, ECMFunnelSource.PaperClip, conversationId.toString(), messageId.toString())
                    }
                }
                findNavController().navigateOrCatch(context, action)
            }

            R.id.browse -> {
                // Upload permission is checked before the picker opens, so a user who may not
                // upload gets the error and no file chooser.
                if (messageViewModel.canUploadFiles()) {
                    chooseFile()
                } else {
                    showFileUploadError()
                }
            }

        }
    }

    /**
     * If the fragment has no arguments, only the id and the logo change and no navigation happens.
     * For a direct chat the pop back to nav_direct_chat is not inclusive, so the graph root stays
     * and re-entering with new arguments does not stack another copy of the screen.
     */
    override fun updateConversationId(conversationId: UUID)  {
        // Update the fragment's conversationId & make sure arguments are also updated with new conversationId before navigation
        setConversationId(conversationId)
        toggleLogoView()
        this.arguments?.let { args ->
            args.putString("conversationId", conversationId.toString())

            when (this@MessageFragment) {
                is DirectChatFragment -> navigateOrCatch(findNavController(), R.id.directChatFragment, args, NavOptions.Builder().setPopUpTo(R.id.nav_direct_chat, false).build())
                else -> navigateOrCatch(findNavController(), R.id.messageFragment, args)
            }
        }
    }

    override fun updateDividerColorRes(colorRes: Int) {
        // The resource id is resolved against the current context, so this needs an attached
        // fragment; updateDividerColor takes a color that is already resolved.
        binding.dividerColor =  ContextCompat.getColor(requireContext(), colorRes)
    }

    override fun updateDividerColor(color: Int) {
        binding.dividerColor = color
    }

    override fun updateSendLayoutBgColor(background: Int) {
        binding.sendMessageLayoutContainer.setComposeContainerBackground(background)
    }

    override fun showXMPPBanner() {
        binding.xmppBanner.visibility = View.VISIBLE
    }

    /**
     * Dispatches by chat kind, and each branch acknowledges only while the message list is
     * scrolled to the bottom.
     */
    private fun ackConversationIfAtBottom() {
        if (isLegacyWebexChat()) ackLegacyWebexConversation() else ackSpaceConversation()
    }

    private fun ackSpaceConversation() {
        // A peeked conversation is never acknowledged; the legacy path below has no peek check.
        if (!isMessagePeek() && binding.messageList.isScrolledToBottom()) {
            messageViewModel.ackConversation()
        }
    }

    private fun ackLegacyWebexConversation() {
        if (isLegacyWebexChat() && binding.messageList.isScrolledToBottom()) {
            callingViewModel.markLegacyWebexConversationAsRead(conversationId.toString(), LegacyWebexMessageGroupType.Everyone, "00000000-0000-0000-0000-000000000000")
        }
    }

    /**
     * The PMR address is extracted from the link once; the join helper and the browser fallbacks
     * get the raw url, while cross launch gets the extracted address. A link that none of the
     * three checks recognizes goes straight to the browser.
     */
    private fun handlePMRLinkClicked(url: String) {
        val extractedMeetingURL = MeetingUtils.extractPMRAddress(url)
        if (MeetingUtils.isPMRMeetingLink(extractedMeetingURL) || requestJoinMeetingViewModel.isWebexMeetingLink(url) || requestJoinMeetingViewModel.isWebexSipAddress(url)) {

            val result = joinMeetingHelper
                .handleJoinMeeting(
                    RequestJoinMeetingParams(meetingLink = url, origin = "pmr_from_html")
                )

            // Once the join helper reports the link handled, no later handler runs, so a link is
            // never opened twice.
            if (result.handled()) {
                TeamsLogger.debug("Calling", "handleJoinMeeting, origin: pmr_from_html")
                return
            }
            if (coreFramework.isWebExCrossLaunchEnabled() && scfWebexCrossLaunchViewModel.isWebexCrossLaunchSupportedForUrl(extractedMeetingURL)) {
                TeamsLogger.debug("Calling", "handled by cross launch")
                scfWebexCrossLaunchViewModel.joinWebexMeetingWithUrl(extractedMeetingURL, WebexMeetingEntryPoint.ChatMessage)
            } else {
                TeamsLogger.debug("Calling", "go to IS page.")
                // When handlePMRLink returns a valid UUID, the interstitial screen opens for that
                // meeting; any other result falls back to the browser.
                var meetingId = messageActionsViewModel.handlePMRLink(url)
                if (meetingId.isValidUuid()) {
                    val args =
                        MeetingInterstitialFragmentArgs.Builder(
                            "",
                            meetingId.toString()
                        ).build()
                    MeetingInterstitialActivity.start(requireContext(), args)
                } else {
                    launchIntent(url)
                }
            }
        } else {
            launchIntent(url)
        }
    }

    private fun launchIntent(url: String) = openLinkWithBrowser(url)

    /**
     * Branch order sets precedence: edit mode beats thread, and thread beats the conversation
     * name. For example, editing inside a reply thread of a one-to-one chat shows the edit-message
     * title, not the other person's name.
     */
    override fun getToolbarTitle(conversationInfo: ConversationInfo, isReplyThread: Boolean, isEditMode: Boolean): String = when{
        isEditMode -> getString(R.string.edit_message)
        isReplyThread -> getString(R.string.thread)
        conversationInfo.isOneToOne -> conversationInfo.oneToOneInfo.otherFullName
        else -> conversationInfo.roomInfo.title
    }

    /*
     * Shows one conversation's messages and keeps the toolbar, the message input and the attachment
     * pickers in step with the current mode. updateToolbar is the entry point for the toolbar: legacy
     * chats take the base legacy path, while initToolbar picks the IMC toolbar or the standard one,
     * then adds a back arrow and edit-mode handling. Editing a message and cancelling an edit share
     * one reset path, which clears the view model and the input view together. The isIMC, isIMCThread
     * and isFoldValue flags are read by several toolbar methods, so they must be set before any
     * toolbar update runs.
     */

    override fun updateToolbar(
        conversationInfo: ConversationInfo,
        isReplyThread: Boolean,
        isEditMode: Boolean
    ) {
        // The legacy path skips initToolbar, so it adds no IMC title, back arrow or edit-mode
        // icon.
        if (isLegacyWebexChat) {
            super.updateToolbarForLegacyWebexChat()
        } else {
            initToolbar(conversationInfo, isReplyThread, isEditMode)
        }
        // A meeting's chat that the core reports closed (its meeting is over) shows the closed chat's
        // footer; an in-call direct chat closes instead.
        if (isIMC && !isIMCThread && this !is DirectChatFragment && !conversationInfo.roomInfo.imcRoomInfo.isOpen) {
            isImcClosed = true
            setUpClosedConversationLayout()
        }
    }

    private fun initToolbar(
        conversationInfo: ConversationInfo,
        isReplyThread: Boolean,
        isEditMode: Boolean
    ) {
        if (isIMC && !isIMCThread) {
            updateIMCToolbar(conversationInfo, isReplyThread, isEditMode)
        } else {
            super.updateToolbar(conversationInfo, isReplyThread, isEditMode)
            initMessageToolbarButtons()
        }

        // This only adds the back arrow. Nothing here removes an arrow that an earlier call set.
        if (deviceInfoManager.shouldShowBackButton(
                requireActivity(),
                isFoldValue
            ) || isForwardedFromIMC()
        ) {
            updateNavigationIcon()
        }

        // Show back button for edit mode
        if (isEditMode) {
            updateToolbarIconForEdit(isEditMode)
        }
    }

    protected fun updateIMCToolbar(
        conversationInfo: ConversationInfo,
        isReplyThread: Boolean,
        isEditMode: Boolean
    ) {
        // Execution continues after finish(), so the toolbar below is still filled in for the
        // closing screen.
        if (shouldCloseChatForGuest(conversationInfo)) {
            TeamsLogger.debug("GuestChat", "meeting done, closing activity for guest user")
            closeChatForGuest()
        }

        // Captured once per update, so the click listener keeps these values until
        // updateIMCToolbar runs again with newer conversation info.
        val backingSpaceId = conversationInfo.roomInfo.imcRoomInfo.backingSpaceId
        val isOpen = conversationInfo.roomInfo.imcRoomInfo.isOpen

        toolbarBinding.apply {
            root.findViewById<AppCompatTextView>(R.id.toolbarTitle).text =
                getToolbarTitle(
                    conversationInfo,
                    isReplyThread,
                    isEditMode
                )

            root.findViewById<AppCompatTextView>(R.id.toolbarSubtitle).text =
                getIMCToolbarSubtitle(conversationInfo)

            root.findViewById<ConstraintLayout>(R.id.titleLayout).setOnClickListener {
                val navController = NavHostFragment.findNavController(this@MessageFragment)
                val previousBackStackEntry = navController.previousBackStackEntry

                // if we are already in content, hit back to it.
                if (previousBackStackEntry != null && previousBackStackEntry.destination?.id == R.id.meetingContentFragment) {
                    navController.popBackStack()
                } else {
                    (this@MessageFragment).openMeetingContent(
                        containerId!!,
                        backingSpaceId,
                        !isOpen
                    )
                }
            }
        }
    }

    /**
     * The checks run in order, so one-to-one wins: a one-to-one room that is also open gets
     * LS_Messages, not LS_Chat.
     */
    private fun getIMCToolbarSubtitle(conversationInfo: ConversationInfo): String {
        return getString(
            when {
                conversationInfo.isOneToOne -> WrapperR.string.LS_Messages
                conversationInfo.roomInfo.imcRoomInfo.isOpen -> WrapperR.string.LS_Chat
                else -> WrapperR.string.LS_ChatMessages
            }
        )
    }

    /**
     * All three must hold: the IMC room is closed, the user is a guest, and the device is compact.
     * On a medium or expanded device a guest keeps the chat.
     */
    fun shouldCloseChatForGuest(conversationInfo: ConversationInfo) = !conversationInfo.roomInfo.imcRoomInfo.isOpen && TeamsApplication.get().isGuest && !OSUtils.isMediumOrExpandedDevice(
        requireContext()
    )

    /**
     * Moves the guest to the call screen for the active call, then ends the current activity.
     */
    private fun closeChatForGuest() {
        InCallActivity.start(requireContext(), callManager.activeCallId)
        requireActivity().finish()
    }

    /**
     * The input is reset first so the draft returned for the edited item replaces, rather than
     * joins, the previous input. Focus then moves to the message view for accessibility.
     */
    private fun updateEditMessageUI(messageItem: MessageItem) {
        resetMessageInputForEdit()
        val draft = messageViewModel.editMessage(messageItem)

        updateMessageInput(binding.sendMessageLayoutContainer, draft)
        binding.sendMessageLayoutContainer.sendAccessibilityFocusToMessageView()
    }

    /**
     * Reverses editing in the same order (reset, then cancel in the view model) and rebuilds the
     * navigation icon for non-edit mode.
     */
    override fun cancelEditMessage() {
        resetMessageInputForEdit()
        messageViewModel.editMessageCancel()
        updateToolbarIconForEdit(false)
    }

    private fun updateToolbarIconForEdit(isEditMode: Boolean) {
        // A compact, non-folded device only gets the back arrow here and returns early, leaving
        // the action bar and any click listener unchanged.
        if (!isFoldValue && OSUtils.isMediumOrExpandedDevice(requireContext()).not()) {
            updateNavigationIcon()
            return
        }

        // The toolbar is re-registered as the support action bar on each call so
        // setDisplayHomeAsUpEnabled applies to it.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbarBinding.toolbar)
        // Edit mode or IMC always forces the arrow. Otherwise it uses the same rule as
        // initToolbar.
        val shouldShowBackButton = when {
            // Show back button on edit message or IMC
            isEditMode || isIMC -> true
            else -> deviceInfoManager.shouldShowBackButton(
                requireActivity(),
                isFoldValue
            ) || isForwardedFromIMC()
        }
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(shouldShowBackButton)
        // Edit mode takes precedence, so the arrow cancels the edit instead of navigating back.
        if (isEditMode) {
            updateNavigationIcon()
            toolbarBinding.toolbar.setNavigationOnClickListener { cancelEditMessage() }
        } else if (shouldShowBackButton) {
            updateNavigationIcon()
            toolbarBinding.toolbar.setNavigationOnClickListener { handleBackNavigation() }
        } else {
            // Clears both the icon and its listener so a stale handler can't fire from an icon
            // that is no longer shown.
            toolbarBinding.toolbar.navigationIcon = null
            toolbarBinding.toolbar.setNavigationOnClickListener(null)
        }
    }

    private fun resetMessageInputForEdit() {
        messageViewModel.resetMessageInputForEdit()
        binding.sendMessageLayoutContainer.resetMessageInputForEdit()
    }

    protected fun updateNavigationIcon() {
        toolbarBinding.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_back_arrow_thin)
        toolbarBinding.toolbar.navigationContentDescription = getNavigationIconContentDescription()
    }

    private fun getNavigationIconContentDescription(): String {
        return getString(R.string.back_button_accessibility)
    }

    private fun showDialogMessage(dialogMessage: DialogMessage) {
        // Falls back to R.string.ok when the message names no dismiss label.
        val dismissButtonResId = dialogMessage.dismissButtonStringRes ?: R.string.ok
        val dialog =
            WebexAlertDialog.Builder(requireContext()).setTitle(dialogMessage.title).setMessage(
                dialogMessage.description
            ).setPositiveButton(dismissButtonResId) { _, _ ->
                if (hasSpaceUriFailedToResolve()) {
                    handleBackNavigation()
                }
            }.create()
        // Touching outside can't dismiss the dialog, so the positive button is the only way out
        // through the dialog, and it navigates back only when a space URI failed to resolve.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun hasSpaceUriFailedToResolve(): Boolean {
        // True only when all three hold: spaceUri matches a space URI, the screen was opened with
        // that URI, and conversationId is still not a valid UUID.
        return spaceUri.isWebexSpaceUri() && isOpenSpaceWithUri && conversationId.isInvalidUuid()
    }

    private fun shouldSendScrollingTelemetry(): Boolean {
        return scrollingTimer.reason != null
    }

    private fun updateEditMessageItemBackground(messageUnderEdit: MessageUnderEdit) {
        // For example, rowIndex 3 rebinds row 3 to refresh its edit background, while -1 is
        // skipped.
        if (messageUnderEdit.rowIndex > noPosition) {
            messageAdapter.notifyItemChanged(messageUnderEdit.rowIndex)
        }
    }

    override fun onImeBack(editText: AutoCompleteEditText) {
        binding.sendMessageLayoutContainer.clearMessageViewFocus()
        // Keeps the keyboard flag in sync when the IME is dismissed with back.
        isShowingKeyboard = false
    }

    override fun openCamera() {
        UIUtils.hideSoftKeyboard(requireActivity())
        // The gallery state is reset to the full album before the camera opens. The album list is
        // posted as a new ArrayList copy so observers receive a separate list instance.
        galleyViewModel.requestCode = 211
        galleyViewModel.currentAlbum = galleyViewModel.allEntry
        galleyViewModel.currentAlbumBucketID = -9999999
        galleyViewModel.onPhotoAdapterChanged.postValue(ArrayList(galleyViewModel.currentAlbum))
        dualPaneViewModel.checkAttachmentFromCamera = true

        // The camera pop-up can only be started from these two activity types. Any other host
        // shows an error toast instead.
        when (val activity = requireActivity()) {
            is InCallActivity, is TeamsActivity -> {
                (activity as BaseActivity).startPopUpActivity(Navigator.Camera(mapOf("conversationId" to conversationId.toString())))
            }
            else -> {
                Toaster.showShort(activity, R.string.camera_error_opening)
            }
        }
    }

    override fun openGallery() {
        UIUtils.hideSoftKeyboard(requireActivity())
        // Sets the same request code as openCamera before choosing a picker.
        galleyViewModel.requestCode = 211

        photoPicker()
    }

    /**
     * Launches the system photo picker when it is available, falling back to the document picker
     * when it is missing or fails to launch.
     */
    private fun photoPicker() {
        // Picker choice has three tiers: the library availability check, then the Android 10
        // intent query, then the document picker. Each branch returns after launching so only one
        // picker opens. A failed launch is logged and falls back to the document picker.
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            try {
                pickMultipleMedia.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageAndVideo
                    )
                )
                return
            } catch (e: Exception) {
                CrashlyticsLogUtils.logException(
                    e,
                    "Unable to launch Google Photo Picker intent on Android 11+ device"
                )
                openMultipleDocuments.launch(arrayOf("image/*", "video/*"))
                return
            }
        } else if (isPhotoPickerAvailable(requireContext())) {
            try {
                pickMultipleMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                return
            } catch (e: Exception) {
                CrashlyticsLogUtils.logException(
                    e,
                    "Unable to launch Google Photo Picker intent on Android 10 device"
                )
                openMultipleDocuments.launch(arrayOf("image/*", "video/*"))
                return
            }
        } else {
            // Reached only when neither check finds a picker. The assertion records this before
            // the document picker opens anyway.
            UcfAssert.assert(
                false,
                "Android device does not have the Photo Picker installed, hasAndroid11=true, isMsintuneBuild=${MsintuneWebexUtils.isMsintuneBuild()}"
            )
            openMultipleDocuments.launch(arrayOf("image/*", "video/*"))
        }
    }

    /**
     * Checks for a photo picker on Android 10 through an open-document intent for images and videos.
     */
    private fun isPhotoPickerAvailable(context: Context): Boolean {
        // The type is the wildcard and EXTRA_MIME_TYPES narrows it to images and videos.
        // CATEGORY_OPENABLE asks only for openable documents, and IntentUtils decides whether
        // something can handle the intent.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        val mimeTypes =
            arrayOf("image/*", "video/*")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        return IntentUtils.queryIntentResultForOpenDocumentOS10(context, intent)
    }

    override fun reloadFromGallery() {
        galleyViewModel.loadImageFromGallery()
    }

    override fun hasEcmAccount(contentType: ContentType): Boolean {
        return conversationFilesViewModel.hasEcmAccount(contentType)
    }

    override fun shouldHideMic(): Boolean {
        // Any one condition hides the mic. For example, with voice clips enabled, no pending
        // attachment, blank text, the quote container gone and a non-IMC chat, this is false and
        // the send button is hidden instead.
        return !messageViewModel.isVoiceClipEnabled ||
            messageViewModel.hasAttachmentPending() ||
            !binding.sendMessageLayoutContainer.isMessageBlank() ||
            binding.sendMessageLayoutContainer.getQuoteMessageContainerVisibility() != View.GONE ||
            isIMC
    }

    override fun determineMicOrSendVisibility() {
        // Exactly one of the two controls is hidden on each call.
        if (shouldHideMic()) {
            hideMic()
        } else {
            hideSend()
        }
    }

    private fun buildWelcomeMessageActionEvent(): List<WelcomeMessageAction> {
        val actions = mutableListOf<WelcomeMessageAction>()
        // Walks the enum in declaration order, so the actions list keeps that order.
        for (btnType in WelcomeMessageDetailsButtonType.values()) {
            val action = WelcomeMessageAction(btnType)

            when (btnType) {
                WelcomeMessageDetailsButtonType.Gif -> {
                    action.setClickHandler { handleSelectGiphy() }
                }
                WelcomeMessageDetailsButtonType.File -> {
                    action.setClickHandler { handleSelectShareFile() }
                }
                WelcomeMessageDetailsButtonType.AddPeople -> {
                    action.setClickHandler {
                        val args =
                            PeopleRosterFragmentArgs.Builder(conversationId.toString(), "").build()
                        findNavController().navigateOrCatch(
                            R.id.openPeopleRosterFragment,
                            args.toBundle()
                        )
                    }
                }
                // continue skips the append below, so these three types get no action in the list.
                WelcomeMessageDetailsButtonType.MakeAnAudioCall, WelcomeMessageDetailsButtonType.MakeAVideoCall, WelcomeMessageDetailsButtonType.ScheduleMeeting -> continue
            }

            actions += action
        }

        return actions
    }

    /*
     * Turns user actions in a message stream into navigation, playback and translation work. Reply
     * handling records a scroll reference before opening the reply screen. Meeting recording callbacks
     * either open the recap screen, when the meeting summary setting is on, or fall back to the media
     * player or a recordings bottom sheet. Message translation tries on-device translation first and
     * watches the translate view model's state flow for this message. It falls back to the server
     * translation action when the language is unsupported, on-device translation is off, or a non-live
     * request fails.
     */

    private final fun handleReplyToMessage(messageItem: MessageItem) {
        messageViewModel.setInReplyFragment(true)
        // Set to true each time a reply is opened from this method.
        justClosedReplyFragment = true
        // When the list sits at the bottom, the scroll reference is the last message rather than
        // the tapped one, so returning from the reply restores the bottom of the stream.
        val id = if (binding.messageList.isScrolledToBottom()) {
            messageViewModel.getLastMessageId()
        } else {
            messageItem.messageId()
        }
        val messagePosition = messageViewModel.getMessagePositionById(id)
        // The pixel offset of that item's view is stored with the space and message ids, so the
        // list can later go back to the same scroll position.
        val currentOffsetPosition = binding.messageList.getItemViewScrollOffset(messagePosition)
        messageViewModel.getMessageReferenceHolder().init(
            messageItem.getSpaceId(),
            messageItem.messageId(),
            currentOffsetPosition,
            ScrollingActionTelemetry.GO_TO_SOURCE_MESSAGE,
        )
        // The reply action is keyed by the parent message id as a string, not by the tapped
        // message's own id.
        with(messageItem.parentMessageId().toString()) {
            messageReplyAction(this)
        }
    }

    /**
     * Returns the fixed strings "one_to_one" or "group" that the long-press translate telemetry
     * expects.
     */
    private final fun getConversationTypeForTelemetry(): String {
        return if (getConversationInfoViewModel().isOneOnOne()) {
            "one_to_one"
        } else {
            "group"
        }
    }

    /**
     * With the meeting summary setting on, this navigates to the recap screen with the recording
     * tab preselected. Otherwise it starts the media player directly for the tapped recording.
     */
    public override fun onRecordingClicked(meetingContainer: MeetingContainerInfo, recording: Recording) {
        if (getMobileSettingsViewModel().isAndroidMeetingSummaryEnabled()) {
            val params = bundleOf(
                "gotoTab" to MeetingRecapTab.RecordingTab.tab,
                "conversationId" to meetingContainer.backingSpaceId,
                "containerId" to meetingContainer.containerId,
                "isImcClosed" to true,
            )
            // The return stops the player from also being launched after navigating to the recap
            // screen.
            displayMasterDetailLayout(this, R.id.meetingRecapFragment, params)
            return
        }
        val payload = RecordingVideoPlayerPayload(recording.recordingId, meetingContainer.containerId, meetingContainer.containerTitle)
        startActivitySafely(requireContext(), MediaPlayerActivity.getIntent(requireContext(), payload))
    }

    /**
     * This works like onRecordingClicked, but gotoTab may be null, in which case the bundle
     * carries a null tab. Without the summary setting it shows the recordings bottom sheet instead
     * of a player.
     */
    public override fun openMeetingContent(meetingContainer: MeetingContainerInfo, gotoTab: MeetingRecapTab?) {
        if (getMobileSettingsViewModel().isAndroidMeetingSummaryEnabled()) {
            val params = bundleOf(
                "gotoTab" to gotoTab?.tab,
                "conversationId" to meetingContainer.backingSpaceId,
                "containerId" to meetingContainer.containerId,
                "isImcClosed" to true,
            )
            displayMasterDetailLayout(this, R.id.meetingRecapFragment, params)
            return
        }
        RecordingsBottomSheetFragment.show(childFragmentManager, meetingContainer, this)
    }

    public override fun onRecordingOptionClicked(option: MeetingRecordingsAdapter.MeetingContainerOptions, meetingContainer: MeetingContainerInfo) {
        // Options from the recordings bottom sheet are handled here. SHOW_IN_CONVERSATION leads to
        // no action in this branch.
        when (option) {
            MeetingRecordingsAdapter.MeetingContainerOptions.SHARE_RECORDING -> {
                shareRecordingContainer(meetingContainer)
            }
            MeetingRecordingsAdapter.MeetingContainerOptions.OPEN_IN_BROWSER -> {
                openInBrowser(meetingContainer)
            }
            MeetingRecordingsAdapter.MeetingContainerOptions.SHOW_IN_CONVERSATION -> {
            }
        }
    }

    private final fun shareRecordingContainer(meetingContainerInfo: MeetingContainerInfo) {
        // Passes an empty duration, so the shared label becomes the title followed by a single
        // space, for example "Standup" gives "Standup ".
        shareRecordingContainer(
            meetingContainerInfo.containerTitle,
            "",
            meetingContainerInfo.containerId,
        )
    }

    private final fun shareRecordingContainer(recordingTitle: String, recordingDuration: String, containerId: UUID) {
        TeamsLogger.debug("NativeMessage", "selected share recording container with id $containerId")
        val items = ForwardRecordingContainerItem(
            containerId,
            "$recordingTitle $recordingDuration",
            CreatorOrigin.MessageStream,
        )
        // Under tests the nav controller is found from the root view instead of through the
        // fragment. Both paths go to the same destination with the same bundle.
        if (TestUtils.isTest()) {
            navigateOrCatch(Navigation.findNavController(requireView()), R.id.forwardRecordingContainerFragment, bundleOf("forwardRecordingContainerItem" to items))
        } else {
            navigateOrCatch(
                findNavController(),
                R.id.forwardRecordingContainerFragment,
                bundleOf("forwardRecordingContainerItem" to items),
            )
        }
    }

    /**
     * Uses the first recording in the container, so recordings must not be empty, together with
     * the container's id and title.
     */
    private final fun openInBrowser(meetingContainerInfo: MeetingContainerInfo) {
        openRecordingVideoPlayer(
            meetingContainerInfo.recordings[0].recordingId,
            meetingContainerInfo.containerId,
            meetingContainerInfo.containerTitle,
        )
    }

    private final fun openRecordingVideoPlayer(recordingId: String, containerId: UUID, title: String) {
        val payload = RecordingVideoPlayerPayload(
            recordingId,
            containerId,
            title,
        )
        startActivitySafely(requireContext(), MediaPlayerActivity.getIntent(requireContext(), payload))
    }

    /**
     * The live-translation flag changes only how Loading is shown and whether an on-device error
     * falls back to the server.
     */
    private final fun handleMessageTranslate(messageId: UUID, messageText: String, isLiveTranslation: Boolean = false) {
        val isOnDeviceTranslationEnabled = getMobileSettingsViewModel().isMobileOnDeviceTranslationEnabled()
        val languageCode = getMobileSettingsViewModel().getCurrentTranslationLanguageCode()
        // A null mapping means the chosen language has no on-device equivalent.
        val mlKitLanguage = LanguageMapper.toMlKitLanguage(languageCode)
        // Fall back to server translation if on-device translation is disabled or language is not supported
        if (mlKitLanguage == null || !isOnDeviceTranslationEnabled) {
            // The unsupported-language event and log are sent only when on-device translation is
            // enabled. If the setting is off, the code goes to the server quietly.
            if (mlKitLanguage == null && isOnDeviceTranslationEnabled) {
                OnDeviceAiTranslationMetrics.sendTranslationLanguageNotSupportedEvent(languageCode)
                TeamsLogger.info("NativeMessage", "Language $languageCode not supported by ML Kit, using server. isOnDeviceTranslationEnabled: $isOnDeviceTranslationEnabled")
            }
            translateFallback(messageId, isLiveTranslation)
            return
        }
        // The collector is launched in the view lifecycle scope before translate is requested
        // below, so the states produced for this request reach it. Collection ends when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            translateViewModel.translateUiState.collect(
                MessageTranslateCollector(languageCode, isLiveTranslation, this@MessageFragment, messageId)
            )
        }

        // Use on-device translation
        translateViewModel.translate(mlKitLanguage, messageText, messageId.toString())
    }

    /**
     * This path is also used directly as the fallback from handleMessageTranslate. Whatever the
     * flags, it ends by sending a Translate message action with the LongPress source.
     */
    public fun translateFallback(messageId: UUID, isLiveTranslation: Boolean = false) {
        // Long-press telemetry is skipped for live translation, because that request does not come
        // from a long press.
        if (!isLiveTranslation) {
            // Track fallback to server translation to telemetry
            MessageTranslationTelemetry.trackLongPressTranslate(
                conversationType = getConversationTypeForTelemetry(),
                messageCount = 1,
                languageCode = getMobileSettingsViewModel().getCurrentTranslationLanguageCode(),
                spaceId = getConversationInfoViewModel().getConversationDetails().conversationId.toString(),
            )
        }
        // Send translation_fallback_to_server event to metrics when on-device translation is enabled
        if (getMobileSettingsViewModel().isMobileOnDeviceTranslationEnabled()) {
            // The language is read again from settings instead of being passed in. It is the same
            // code that handleMessageTranslate resolved, unless the setting changed in between.
            val languageCode = getMobileSettingsViewModel().getCurrentTranslationLanguageCode()
            // For example, if on-device translation is on but the language cannot be mapped, this
            // event is sent after the language-not-supported event. If on-device translation is
            // off, neither event is sent.
            OnDeviceAiTranslationMetrics.sendTranslationFallbackToServerEvent(languageCode, isLiveTranslation)
        }
        // Perform server action
        messageActionsViewModel.messageAction(
            messageId,
            MessageActionType.Translate,
            MessageActionSourceType.LongPress,
        )
    }

    /*
     * Turns message actions chosen on a conversation's message list into work, and sets up message
     * translation for that list. handleMessageAction first drops types the actions view model does not
     * support. It then maps each remaining type to a deferred lambda and runs that lambda either at
     * once or from the positive button of a confirmation dialog. Most lambdas end in
     * messageActionsViewModel.messageAction, tagged with a source type. Translation relies on
     * setupTranslation having run: it assigns the lateinit translationState, which the Translate
     * action reads. It also registers an adapter observer that reports failed translations once per
     * message and refreshes the translatable-messages state when rows are inserted.
     */

    /**
     * Handles the given message action, asking for confirmation first when the action requires it.
     */
    private fun handleMessageAction(
        messageAction: MessageAction,
        messageItem: MessageItem,
        baseViewHolder: MessageAdapter.BaseViewHolder?
    ) {
        // The action type drives everything below: the support check, the pin special case and
        // which lambda is built.
        val messageActionType: MessageActionType = messageAction.messageActionType

        // An unsupported type is only logged, so no dialog appears and nothing runs, even when the
        // action asks for confirmation.
        if (!messageActionsViewModel.supportedMessageActions.contains(messageActionType)) {
            TeamsLogger.warn(
                "NativeMessage",
                "Received $messageActionType for message ID ${messageItem.messageId()} but this type is not supported by the view model."
            )
            return
        }

        val requiresConfirmation = messageAction.requiresConfirmation
        // True only when the alert carries an option that is not hidden; the null check comes
        // first, so a missing option never reaches the isHidden read.
        val showOption: Boolean =
            messageAction.confirmationAlert.option != null && !messageAction.confirmationAlert.option.isHidden

        // This branch catches a pin that needs confirmation and has a visible option, and it
        // returns before the when below. The pin is then run with the checkbox result, for example
        // showAsBanner = true when the user leaves the box ticked. A pin without a visible option
        // falls through to the plain TogglePin case.
        if (messageActionType == MessageActionType.TogglePin && requiresConfirmation && showOption) {
            /** Show the alert only in case of Banner Pin */
            handleConfirmationDialogWithCheckbox(
                requireContext(),
                messageAction.confirmationAlert
            ) { showAsBanner ->
                toggleMessagePinAction(messageItem, showAsBanner)
            }
            return
        }

        // The when covers every enum value, so adding a MessageActionType forces a choice here.
        // Each branch either yields a lambda to run later, or returns at once and skips both
        // execution and confirmation.
        val function: () -> Unit = when (messageActionType) {
            MessageActionType.CopyText -> {
                { copyText(messageItem.copyOfMessageText()) }
            }

            MessageActionType.Edit -> {
                { updateEditMessageUI(messageItem) }
            }

            MessageActionType.Delete,
            MessageActionType.CancelSending,
            MessageActionType.Resend -> {
                {
                    // Delete, CancelSending and Resend share this call, with the chosen type
                    // passed through unchanged and the source set to Unknown.
                    messageActionsViewModel.messageAction(
                        messageItem.messageId(),
                        messageActionType,
                        MessageActionSourceType.Unknown
                    )
                }
            }

            MessageActionType.Reply -> {
                { handleReplyToMessage(messageItem) }
            }

            MessageActionType.Forward -> {
                { forwardMessageAction(messageItem) }
            }

            MessageActionType.Quote -> {
                { quoteMessageAction(messageItem) }
            }

            MessageActionType.MarkUnread -> {
                { markAsUnread(messageItem) }
            }

            MessageActionType.ReplyPrivately -> {
                { replyPrivately(messageItem) }
            }

            MessageActionType.Reminder -> {
                {
                    // The action title and the view holder are handed on together with the item.
                    handleReminder(
                        messageAction.title, messageItem,
                        baseViewHolder
                    )
                }
            }

            MessageActionType.AddReaction -> {
                { openReactionsPicker(messageItem) }
            }

            MessageActionType.Translate -> {
                {
                    // Connectivity is checked before the language preference, so when offline the
                    // user sees the translation error even if no language has been chosen yet.
                    if (!networkConnection.isConnected()) {
                        TeamsLogger.warn("NativeMessage", "Translation failed: No network connection")
                        translationErrorDialogHelper.showTranslationError()
                    } else {
                        val translationSettingPreferences =
                            mobileSettingsViewModel.translationSettingPreferences
                        // With no target language chosen, the item goes to translationState, whose
                        // navigation callback from setupTranslation opens the language settings
                        // with a pending message id. Otherwise the message id and a copy of its
                        // text are sent straight to handleMessageTranslate.
                        if (translationSettingPreferences.isLanguageNotSelected(requireContext())) {
                            translationState.showTranslationLanguageSelection(messageItem)
                        } else {
                            handleMessageTranslate(messageItem.messageId(), messageItem.copyOfMessageText())
                        }
                    }
                }
            }

            MessageActionType.HideTranslation -> {
                {
                    // Telemetry is recorded before the action is dispatched, and it always counts
                    // one translated message for this long-press path.
                    val conversationTypeForTelemetry = getConversationTypeForTelemetry()
                    val spaceId =
                        conversationInfoViewModel.conversationDetails.conversationId.toString()

                    MessageTranslationTelemetry.trackShowOriginalMessage(
                        triggerSource = "long_press_action",
                        conversationType = conversationTypeForTelemetry,
                        messageCount = 1,
                        spaceId = spaceId
                    )

                    // Unlike most branches, this one tags the source as RightClickMenu rather than
                    // Unknown or LongPress.
                    messageActionsViewModel.messageAction(
                        messageId = messageItem.messageId(),
                        action = messageActionType,
                        messageActionSourceType = MessageActionSourceType.RightClickMenu
                    )
                }
            }

            MessageActionType.ToggleFlag -> {
                {
                    // The text is picked from the state the button shows before the toggle: On
                    // announces the unflag string and Off the flag string. Any other state gives
                    // an empty announcement.
                    val buttonState: ButtonState = messageAction.buttonState
                    val announcement = when (buttonState) {
                        ButtonState.On -> getString(R.string.accessibility_message_action_unflag)
                        ButtonState.Off -> getString(R.string.accessibility_message_action_flag)
                        else -> ""
                    }

                    messageActionsViewModel.messageAction(
                        messageItem.messageId(),
                        messageActionType,
                        MessageActionSourceType.Unknown
                    )
                    // The announcement is made after the flag action is dispatched, using the text
                    // picked before it.
                    AccessibilityUtil.announceForAccessibilityCompat(context, announcement)
                }
            }

            MessageActionType.CopyLink -> {
                // Returning here leaves handleMessageAction completely, so no lambda is built and
                // no confirmation dialog is shown.
                return
            }

            MessageActionType.MessageDetails -> {
                { messageDetailsAction(messageItem) }
            }

            MessageActionType.TogglePin -> {
                { toggleMessagePinAction(messageItem) }
            }

            MessageActionType.CopyCodeBlock -> {
                return
            }

            // Summaries work on the thread, so the parent message id is passed rather than the
            // item's own id.
            MessageActionType.SummarizeThread -> {
                { handleAiMessageSummary(messageItem.parentMessageId(), true) }
            }

            MessageActionType.DownloadFile,
            MessageActionType.MarkRead,
            MessageActionType.Attachments,
            MessageActionType.SeenBy,
            MessageActionType.Unknown,
            MessageActionType.OpenLink,
            MessageActionType.AddContact,
            MessageActionType.CopyPhoneNumber,
            MessageActionType.CopyInformationalMessage,
            MessageActionType.SendPositiveFeedback,
            MessageActionType.SendNegativeFeedback,
            MessageActionType.ShareContent,
            MessageActionType.DeleteScheduledMessage,
            MessageActionType.EditScheduledMessage,
            MessageActionType.SendNow,
            MessageActionType.ScheduleSend,
            MessageActionType.RetryScheduledMessage,
            MessageActionType.ExpandScheduledMessages,
            MessageActionType.CollapseScheduledMessages,
            MessageActionType.Top1FavEmoji,
            MessageActionType.Top2FavEmoji,
            MessageActionType.Top3FavEmoji,
            MessageActionType.OpenMeetingContainer,
            MessageActionType.OpenMeetingContainerViaSummary,
            MessageActionType.OpenMeetingContainerViaTranscript,
            MessageActionType.OpenMeetingContainerViaChatMessages,
            MessageActionType.OpenMeetingContainerViaSingleRecording,
            MessageActionType.OpenMeetingContainerViaMultipleRecordings -> {
                // No-op
                return
            }

            // A separate type from CopyLink, which returns without doing anything.
            MessageActionType.CopyMessageLink -> {
                { copyMessageLink(messageItem) }
            }

            MessageActionType.CollapseThread,
            MessageActionType.ExpandThread -> {
                { expandOrCollapseThread(messageItem, messageActionType) }
            }

            MessageActionType.ShareRecording -> {
                {
                    // Both recording actions read the same meeting container info from the row's
                    // message details.
                    val meetingContainerInfo =
                        messageItem.messagesListRow.messageDetails.meetingContainerInfo
                    shareRecordingContainer(meetingContainerInfo)
                }
            }

            MessageActionType.OpenInBrowser -> {
                {
                    val meetingContainerInfo =
                        messageItem.messagesListRow.messageDetails.meetingContainerInfo
                    openInBrowser(meetingContainerInfo)
                }
            }
        }

        // When confirmation is required, the lambda is handed to the dialog and runs only if the
        // positive button is pressed; cancelling or dismissing drops the action.
        if (requiresConfirmation) {
            handleConfirmationDialog(requireContext(), messageAction.confirmationAlert, function)
        } else {
            function()
        }
    }

    /**
     * Open the emoji picker on the message item.
     * @param messageItem For the specified message item.
     */
    internal fun openReactionsPicker(messageItem: MessageItem) {
        // When emoji reactions are disabled in settings the call does nothing, with no log and no
        // feedback.
        if (mobileSettingsViewModel.isSendEmojiReactionsEnabled()) {
            // The picker takes the actions sheet's place.
            showMessageActionsSheet = MessageActionsSheetContent()
            EmojiPickerBottomSheet.createEmojiPicker(messageItem)
                .show(childFragmentManager, "EMOJI_BOTTOM_SHEET_TAG")
        }
    }

    private fun expandOrCollapseThread(
        messageItem: MessageItem,
        messageActionType: MessageActionType
    ) {
        // Inline handling applies when the setting is on, and collapsing is always inline. For a
        // reply the parent id is used, so both work on the whole thread. For example, ExpandThread
        // on a reply with parent P and the inline setting off goes to expandThread, which opens
        // the thread for P.
        if (mobileSettingsViewModel.isExpandMessageThreadsInline() || messageActionType == MessageActionType.CollapseThread) {
            val messageId: UUID = if (messageItem.isMessageReply())
                messageItem.parentMessageId()
            else messageItem.messageId()
            messageActionsViewModel.messageAction(
                messageId, messageActionType, MessageActionSourceType.LongPress
            )
        } else {
            expandThread(messageItem)
        }
    }

    override fun expandThread(messageItem: MessageItem) {
        // Opens the thread by the parent message id as a string, whatever message in the thread
        // was picked.
        messageReplyAction(messageItem.parentMessageId().toString())
    }

    private fun markAsUnread(messageItem: MessageItem) {
        // The flag is set on messageViewModel before the mark-unread action is dispatched.
        messageViewModel.setMarkUnreadCalled(true)
        val messageActionType = MessageActionType.MarkUnread
        messageActionsViewModel.messageAction(
            messageItem.messageId(), messageActionType,
            MessageActionSourceType.Unknown
        )
    }

    /**
     * Shows a confirmation dialog; the cancel button is added for OkCancel alerts.
     */
    private fun handleConfirmationDialog(
        context: Context,
        messageAlert: MessageAlertWithOption,
        positiveButtonClick: () -> Unit
    ) {
        // The lambda runs only from the positive button.
        val confirmationDialogBuilder = WebexAlertDialog.Builder(context)
            .setTitle(messageAlert.title)
            .setMessage(messageAlert.message)
            .setPositiveButton(messageAlert.okButtonLabel) { _: DialogInterface?, _: Int ->
                positiveButtonClick()
            }
        // The negative button is added only for OkCancel alerts and has no listener, so it just
        // closes the dialog. Other alert types show only the positive button.
        if (messageAlert.messageAlertType == MessageAlertType.OkCancel) {
            confirmationDialogBuilder.setNegativeButton(messageAlert.cancelButtonLabel, null)
        }
        confirmationDialogBuilder.show()
    }

    /**
     * Only reached from the TogglePin branch, after that branch has checked that the option exists
     * and is not hidden. This is why the option fields are read here without a null check.
     */
    private fun handleConfirmationDialogWithCheckbox(
        context: Context,
        messageAlert: MessageAlertWithOption,
        positiveButtonClick: (showAsBanner: Boolean) -> Unit
    ) {
        val view = View.inflate(context, R.layout.dialog_alert_with_checkbox, null)
        val messageTextView = view.findViewById<TextView>(R.id.message)
        val checkBoxView = view.findViewById<CheckBox>(R.id.checkbox)
        messageTextView.text = messageAlert.message
        checkBoxView.text = messageAlert.option.text
        checkBoxView.isEnabled = messageAlert.option.isEnabled
        // The checkbox starts ticked only when the option's button state is On.
        checkBoxView.isChecked = messageAlert.option.buttonState === ButtonState.On
        checkBoxView.contentDescription = messageAlert.option.tooltip
        checkBoxView.buttonTintList = cobrandingColorsHelper.textAccentColorStates
        // The checkbox state is read when the positive button is clicked, not when the dialog is
        // built, so any change the user makes is passed to the callback.
        val confirmationDialogBuilder = WebexAlertDialog.Builder(context).setView(view)
            .setTitle(messageAlert.title)
            .setPositiveButton(
                messageAlert.okButtonLabel
            ) { _: DialogInterface?, _: Int ->
                positiveButtonClick(checkBoxView.isChecked)
            }
        if (messageAlert.messageAlertType == MessageAlertType.OkCancel) {
            confirmationDialogBuilder.setNegativeButton(messageAlert.cancelButtonLabel, null)
        }
        confirmationDialogBuilder.show()
    }

    /**
     * Checks if translation actions should be shown for the given message item in the message action list.
     * Verify the combined conditions to enable translation support in the message list.
     *
     * @param messageItem The message item to check
     * @return true if translation actions should be shown, false otherwise
     */
    private fun shouldShowTranslationActionsForMessage(messageItem: MessageItem): Boolean {
        // Check feature toggle
        if (!mobileSettingsViewModel.isMessageTranslationEnabled()) {
            // The checks run in order and the first failure returns false. Each one is a feature,
            // setting or message property that rules translation out.
            return false
        }

        if (!mobileSettingsViewModel.translationSettingPreferences.enabled) {
            return false
        }

        // When live translation is on for the conversation, translation actions are hidden for
        // each message.
        if (conversationInfoViewModel.isLiveTranslationEnabled()) {
            return false
        }

        val messageDetails = messageItem.messagesListRow.messageDetails

        if (messageDetails.messageActivityType != MessageDetailsActivityType.NormalMessage) {
            return false
        }

        if (messageDetails.isEdit) {
            return false
        }

        if (!messageItem.isTranslationSupported()) {
            return false
        }

        // Every earlier check passed, so the answer rests on the text alone: null or empty text
        // gives false.
        return !messageItem.copyOfMessageText().isNullOrEmpty()
    }

    /**
     * Sets up translation functionality state and compose action handling.
     * Initializes the translation state and registers for translation status changes.
     */
    private fun setupTranslation() {
        // The navigation callback adds the pending message id under the "pending_message_id" key
        // to the action's arguments. navigateOrCatch then handles any navigation failure.
        translationState = TranslationState(
            navigateToTranslationSettings = { pendingMessageId ->
                val action = MessageFragmentDirections
                    .actionMessageFragmentToMessageTranslationLanguageSettingsFragment()
                val bundle = action.arguments.apply {
                    putString("pending_message_id", pendingMessageId)
                }
                findNavController().navigateOrCatch(action.actionId, bundle, null)
            }
        )

        // translationState is assigned before the observers start.
        initializeTranslationObservers()
    }

    /**
     * Initializes translation-related observers and data observers.
     */
    private fun initializeTranslationObservers() {
        observeTranslationRequests()
        setupScrollBasedTranslation()
        observeTranslationStatusChanges()
    }

    /**
     * Sets up observer for RecyclerView adapter data changes to detect translation failures.
     * Shows error dialog when translation status changes to failed.
     */
    private fun observeTranslationStatusChanges() {
        // The set lives inside the observer's closure, so it lasts as long as the observer.
        // Because of it, each failed message id causes at most one error dialog, even when its row
        // is rebound many times.
        val processedFailures = mutableSetOf<String>()

        translationStatusObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                // The range is half-open: a positionStart of 3 with itemCount 3 visits positions
                // 3, 4 and 5.
                for (position in positionStart until positionStart + itemCount) {
                    val item = messageAdapter.getItem(position)
                    // Only message rows are checked; rows of any other type, and null items, are
                    // skipped.
                    if (item?.type == MessagesListRowType.Message) {
                        val messageDetails = item.messageDetails
                        val translationStatus = messageDetails.translation.status
                        val messageId = messageDetails.messageId.toString()

                        if (translationStatus == TranslationStatus.Failed &&
                            messageId !in processedFailures) {

                            processedFailures.add(messageId)
                            // A failure is shown as a dialog only for single-message translation.
                            // When live translation is on for the conversation, the failure is
                            // only logged at info level.
                            if (!conversationInfoViewModel.isLiveTranslationEnabled()) {
                                TeamsLogger.warn("NativeMessage", "Single message translation failed for: $messageId")
                                translationErrorDialogHelper.showTranslationError()
                            } else {
                                TeamsLogger.info("NativeMessage", "Space translation failed for: $messageId (red icon available)")
                            }
                        }
                    }
                }
            }

            // Newly inserted rows may include translatable messages, so the state is recomputed on
            // every insert.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                updateHasTranslatableMessagesState()
            }
        }

        // The non-null assertion holds because the field was assigned just above, and the initial
        // update below runs after registration.
        messageAdapter.registerAdapterDataObserver(translationStatusObserver!!)

        // Initial state update
        updateHasTranslatableMessagesState()
    }

    /*
     * Drives message translation for a conversation list, covering single-message and space-wide
     * requests, live translation of on-screen rows as the user scrolls or returns, and reverting
     * visible translations. Scroll callbacks feed a state flow and an idle-state hook that are handed
     * to helper calls while the view is at least STARTED, and both are gated by
     * shouldTranslateOnScroll. The visible-range methods read first and last positions from the
     * LinearLayoutManager, fetch adapter items, filter them, then issue translate or hide-translation
     * actions. Every method uses viewLifecycleOwner or binding, so all of them must run while the
     * fragment has a view.
     */

    /**
     * Copies the message view model's answer into the conversation info view model so both agree
     * on whether any translatable message exists.
     */
    private fun updateHasTranslatableMessagesState() {
        val hasTranslatable = messageViewModel.hasTranslatableMessages()
        conversationInfoViewModel.setHasTranslatableMessages(hasTranslatable)
    }

    private fun observeTranslationRequests() {
        // The coroutine belongs to the view's lifecycle, and repeatOnLifecycle cancels collection
        // when the view stops and starts a fresh collector each time it returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            // The repeatOnLifecycle block will only collect the flow when the view is in the STARTED state
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectTranslationRequests(this@MessageFragment)
            }
        }
    }

    /**
     * Launching in the view's scope cancels the request if the view is destroyed, and
     * viewLifecycleOwner throws if there is no view at call time.
     */
    fun handleSpaceTranslationRequest(languageCode: String) {
        // This uses viewLifecycleOwner for lifecycle-aware coroutine launch
        viewLifecycleOwner.lifecycleScope.launch {
            translateSpaceRequest(languageCode, this@MessageFragment)
        }
    }

    fun handleSingleMessageTranslation(messageId: String, languageCode: String) {
        // The offline check runs before any lookup, so no translation is attempted and only the
        // error dialog appears.
        if (!networkConnection.isConnected) {
            TeamsLogger.warn("NativeMessage", "Translation failed: No network connection")
            translationErrorDialogHelper.showTranslationError()
            return
        }
        val messageUuid = messageId.toUuid()
        val position = messageViewModel.getMessagePositionById(messageUuid)

        // An id not in the list yields NO_POSITION and the request is dropped without feedback, as
        // is a message whose text turns out empty.
        if (position != RecyclerView.NO_POSITION) {
            val item = messageAdapter.getItem(position)
            // Missing row, details or text falls back to an empty string
            val messageText = item?.messageDetails?.messageText.orEmpty()

            if (messageText.isNotEmpty()) {
                handleMessageTranslate(messageUuid, messageText)
            }
        }
    }

    private fun setupScrollBasedTranslation() {
        // Seeded with a zero-delta event, and because a StateFlow holds only its latest value, a
        // collector slower than the scrolling sees the newest event rather than a backlog.
        val scrollEvents = MutableStateFlow(ScrollEvent(0, 0, System.currentTimeMillis()))
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle ensures the flow is collected only when the view is visible
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectScrollEvents(scrollEvents, this@MessageFragment)
            }
        }

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Deltas are published only while live translation is allowed, so with it off the
                // flow keeps its last value.
                if (shouldTranslateOnScroll()) {
                    scrollEvents.value = ScrollEvent(dx, dy, System.currentTimeMillis())
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each settle to idle launches its own coroutine, so several quick stops can each
                // start a pass.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && shouldTranslateOnScroll()) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        scrollStateTranslation(this@MessageFragment)
                    }
                }
            }
        }

        translationScrollListener = scrollListener
        binding.messageList.addOnScrollListener(scrollListener)
    }

    fun shouldTranslateOnScroll(): Boolean {
        val translationSettings = mobileSettingsViewModel.getTranslationSettingPreferences()
        // All four conditions must hold, and because && short-circuits, requireContext, which
        // throws when detached, is reached only after both settings checks pass.
        return mobileSettingsViewModel.isMessageTranslationEnabled()
            && translationSettings.enabled
            && !isLanguageNotSelected(translationSettings, requireContext())
            && conversationInfoViewModel.isLiveTranslationEnabled()
    }

    private fun translateVisibleMessages() {
        // Any other layout manager makes this a no-op.
        val layoutManager = binding.messageList.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // NO_POSITION at either end means no rows are laid out, for example an empty list, so
        // nothing is sent.
        if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
            val messagesToTranslate = mutableListOf<Pair<UUID, String>>()

            // The range is inclusive, so first 3 and last 7 scan five rows.
            for (position in firstVisible..lastVisible) {
                val item = messageAdapter.getItem(position)
                // Headers and other non-message row types are skipped.
                if (item != null && item.type == MessagesListRowType.Message) {
                    val messageDetails = item.messageDetails

                    // Only untranslated, unedited plain text messages without cards
                    if (messageDetails.translation.status == TranslationStatus.Translated ||
                        !messageDetails.isTranslationSupported ||
                        messageDetails.messageActivityType != MessageDetailsActivityType.NormalMessage ||
                        messageDetails.isEdit ||
                        messageDetails.cards.isNotEmpty() ||
                        messageDetails.messageText.isNullOrEmpty() ||
                        HtmlUtils.hasOnlyCodeBlocks(messageDetails.messageText) ||
                        HtmlUtils.containsOnlyLinks(messageDetails.messageText)
                    ) {
                        continue
                    }

                    // Survivors are queued as id and raw text, and requests go out only after the
                    // whole range is scanned, each flagged as live translation.
                    messagesToTranslate.add(messageDetails.messageId to messageDetails.messageText)
                }
            }

            messagesToTranslate.forEach { (messageId, messageText) ->
                handleMessageTranslate(messageId, messageText, isLiveTranslation = true)
            }
        }
    }

    /**
     * Only rows whose status is Translated are reverted, each through a HideTranslation action
     * tagged with the LongPress source, the same call path as a user's menu action.
     */
    fun revertVisibleMessagesToOriginal() {
        val layoutManager = binding.messageList.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
            val messagesToRevert = mutableListOf<UUID>()

            for (position in firstVisible..lastVisible) {
                val adapterItem = messageAdapter.getItem(position)
                if (adapterItem != null && adapterItem.type == MessagesListRowType.Message) {
                    val messageDetails = adapterItem.messageDetails
                    if (messageDetails.translation.status == TranslationStatus.Translated) {
                        messagesToRevert.add(messageDetails.messageId)
                    }
                }
            }

            messagesToRevert.forEach { messageId ->
                messageActionsViewModel.messageAction(
                    messageId,
                    MessageActionType.HideTranslation,
                    MessageActionSourceType.LongPress
                )
            }

            // Logs only when at least one row was reverted.
            if (messagesToRevert.isNotEmpty()) {
                TeamsLogger.info("NativeMessage", "Reverting ${messagesToRevert.size} translated messages")
            }
        }
    }

    private fun checkAndTriggerTranslationOnResume() {
        // This gate matches shouldTranslateOnScroll except that it does not consult
        // isMessageTranslationEnabled.
        viewLifecycleOwner.lifecycleScope.launch {
            // Wait 100ms for layout to settle
            delay(100)

            val settings = mobileSettingsViewModel.getTranslationSettingPreferences()
            val isLiveTranslationEnabled =
                conversationInfoViewModel.isLiveTranslationEnabled()
            val isLanguageNotSelected = isLanguageNotSelected(settings, requireContext())

            // Check all conditions
            val shouldTranslate = isLiveTranslationEnabled &&
                !isLanguageNotSelected && settings.enabled

            if (shouldTranslate) {
                translateVisibleMessagesWithRetry()
            }
        }
    }

    /**
     * Each attempt that finds no visible rows waits 200 ms shifted left by the attempt index, and
     * the first attempt with a visible range translates once and returns from the whole function.
     * With the default of 3, a layout that never settles waits 200 + 400 + 800 = 1400 ms after the
     * caller's 100 ms and then ends without translating.
     */
    private suspend fun translateVisibleMessagesWithRetry(
        maxRetries: Int = 3,
    ) {
        repeat(maxRetries) { attempt ->
            val layoutManager = binding.messageList.layoutManager as? LinearLayoutManager
            val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
            val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

            // If layout hasn't settled, wait and retry
            if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) {
                delay(200L * (1 shl attempt)) // Exponential backoff: 200ms, 400ms, 800ms
                // return@repeat ends only this iteration, acting as continue, while the plain
                // return below leaves the function.
                return@repeat
            }

            // Layout is ready, translate
            translateVisibleMessages()
            return // Exit after successful translation
        }
    }

    /*
     * Renders parts of a chat screen with Jetpack Compose and supplies a colour for mention
     * highlights. PersistentChatBanner observes bannerViewModel.bannerAlert as Compose state, so each
     * new alert recomposes it, and its close button calls dismissPersistentChatBanner.
     * getMentionSpanColor reads cobrandingColorsHelper, which must be assigned before that call. The
     * footer draws a themed background behind a centred column of title, text and button.
     */

    /**
     * Gives the cobranding text accent colour only when the helper reports that colours should be
     * updated, and null otherwise, so no custom colour is supplied.
     */
    override fun getMentionSpanColor(): Int? =
        if (cobrandingColorsHelper.shouldUpdateColors()) {
            cobrandingColorsHelper.getTextAccentColor()
        } else {
            null
        }

    @Composable
    fun PersistentChatBanner() {
        // observeAsState yields null until the LiveData holds a value, and let then skips
        // everything, so nothing is drawn before the first alert.
        bannerViewModel.bannerAlert.observeAsState().value?.let {
            val shouldShow = !it.isHidden

            // A hidden alert emits no composable at all, so it takes no space in the layout.
            if (shouldShow) {
                // mergeDescendants makes the banner's children one accessibility node, and
                // maxLines = 2 caps the header's height.
                WebexBanner.CustomizeIndicatorIconBanner(
                    Modifier
                        .padding(
                            horizontal = 12.dp,
                            vertical = 2.dp,
                        )
                        .semantics(
                            mergeDescendants = true,
                        ) {
                        },
                    BannerType.ANNOUNCEMENT,
                    it.header,
                    true,
                    iconResId = com.daltadex.teams.palette.R.drawable.ic_info_circle_regular,
                    iconContentDescription = getString(R.string.imc_banner_close_banner_accessibility),
                    maxLines = 2,
                    onIconClick = {
                        dismissPersistentChatBanner()
                    },
                )
            }
        }
    }

    @Composable
    private fun ContinueConversationFooter() {
        // Box draws children in order, so the Spacer is painted first and sits behind the column.
        Box(contentAlignment = Alignment.TopStart) {
            // matchParentSize takes the box's size without adding to it, so the column alone sets
            // the footer's size and the Spacer only fills it with the theme colour.
            Spacer(
                modifier =
                    Modifier
                        .matchParentSize()
                        .background(
                            Color(
                                color =
                                    getColorFromAttr(
                                        fragment = this@MessageFragment,
                                        attr = com.daltadex.teams.palette.R.attr.theme_background_solid_tertiary_normal,
                                    ),
                            ),
                        ),
            )
            // Result is not used; the column below is only padded.
            Modifier.fillMaxWidth()
            // The 17dp padding on every side sets the footer's inner margin, and the text paddings
            // below add the gaps between title, text and button.
            Column(
                modifier =
                    Modifier
                        .padding(17.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                WebexText.PrimaryText(
                    text = getString(R.string.imc_footer_title),
                    modifier = Modifier.padding(top = 7.dp),
                )
                // Centring the text keeps wrapped lines in line with the column's horizontally
                // centred content.
                WebexText.SecondaryText(
                    text = getString(R.string.imc_footer_text),
                    fontSize = FontSize.MEDIUM,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
                )
                WebexButton.PrimaryButton(
                    onClick = {
                    },
                    text = getString(R.string.imc_continue_the_conversation),
                    buttonPrimaryColors = getButtonPrimaryColors(),
                )
            }
        }
    }

    /*
     * Extends the message composer screen with a footer for closed interop conversations, reaction
     * toggling, scheduled-message actions and a test idling resource. The footer composables read
     * cobranded colors and, when tapped, read the conversation info view model to navigate to the
     * backing space. Editing a scheduled message reports a synthetic successful send, marks the
     * schedule item as editing, loads the stored draft into the input and refreshes the input action
     * menu. The idling resource is created once and shared with the message view model.
     */

    /**
     * Primary button with vertical padding and cobranded colors; by default a tap opens the
     * backing space.
     */
    @Composable
    private fun GoToSpaceButton(onClick: () -> Unit = { openBackingSpace() }) {
        WebexButton.PrimaryButton(
            onClick = onClick,
            text = stringResource(R.string.imc_go_to_space),
            modifier = Modifier.padding(vertical = 16.dp),
            buttonPrimaryColors = getButtonPrimaryColors()
        )
    }

    // Footer explaining why the conversation is closed, optionally with a button to the backing space.
    @Composable
    internal fun GoToSpaceFooter(onClick: () -> Unit = { openBackingSpace() }, isBackingSpace: Boolean = false) {
        // Marked focusable so the footer can take focus as one element.
        Column(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .focusable(enabled = true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WebexText.SecondaryText(
                text = stringResource(R.string.conversation_close_reason),
                modifier = Modifier.padding(bottom = 16.dp),
                fontSize = FontSize.MEDIUM
            )
            // isBackingSpace defaults to false, so the footer installed by setupExternalUsersBtn
            // shows only the close-reason text.
            if (isBackingSpace) {
                WebexButton.PrimaryButton(
                    onClick = onClick,
                    text = stringResource(R.string.imc_go_to_space)
                )
            }
        }
    }

    /**
     * Passes the theme's default primary button colors to the cobranding helper and uses the
     * colors it returns.
     */
    @Composable
    private fun getButtonPrimaryColors(): ButtonPrimaryColors =
        cobrandingColorsHelper.getPrimaryButtonColors(WebexTeamsTheme.colors.buttonPrimaryColors)

    private fun openBackingSpace() {
        // If the conversation info has no value yet, nothing happens.
        getConversationInfoViewModel().getConversationInfo().value?.let {
            val backingSpaceId = it.roomInfo.imcRoomInfo.backingSpaceId
            // Targets this same fragment with the backing space id as its argument, so the backing
            // space opens as a new message screen.
            val action = MessageFragmentDirections.actionMessageFragmentSelf(backingSpaceId)
            findNavController().navigateOrCatch(context, action)
        }
    }

    /**
     * The resource is created on the first call only. Every later call returns that same instance,
     * and the view model receives it just once.
     */
    fun getIdlingResource(): IdlingResource {
        if (idlingResource == null) {
            // The second argument turns on debug counting in Espresso's CountingIdlingResource.
            idlingResource = CountingIdlingResource("messageFragmentIdlingResource", true)
            getMessageViewModel().setIdlingResource(idlingResource!!)
        }
        return idlingResource!!
    }

    override fun setupExternalUsersBtn() {
        if (isIMC) {
            binding.alertDialogComposeView.setContent {
                WebexTeamsTheme(themeType = getToolkitThemeType()) {
                    GoToSpaceFooter()
                }
            }
        }
    }

    /**
     * Returns false while the message input has no value.
     */
    override fun hasRestrictedUsers(): Boolean =
        getMessageViewModel().messageInput.value?.hasExternalParticipant ?: false

    /**
     * The picker gives the message id as a string, so it is converted to a UUID before the view
     * model call.
     */
    override fun onReaction(reactionResult: EmojiPickerBottomSheet.ReactionResult) {
        messageActionsVM.toggleReaction(
            messageId = reactionResult.messageId.toUuid(),
            emoji = reactionResult.emoji
        )
    }

    override fun scheduledMessageActions(messageId: UUID, messageActionType: MessageActionType) {
        scheduledMessagesActionsViewModel.takeActionOnScheduledMessage(
            messageId,
            messageActionType
        )
    }

    override fun editScheduledMessage(scheduledMessageDetails: ScheduledMessageDetails) {

        // A Success validation result is passed through onMessageSentResult before any edit state
        // is set.
        val messageResult = MessageSendValidationResult()
        messageResult.validationResult = MessageSendValidationResultType.Success
        onMessageSentResult(messageResult)

        // The edit flag and draft id are set before the draft is read, and the same
        // scheduledMessageId is used both times.
        getMessageViewModel().scheduleMessageItem.setEditScheduledMessage(true)
        getMessageViewModel().scheduleMessageItem.setDraftId(scheduledMessageDetails.scheduledMessageId)
        val scheduledMessageDraft =
            getMessageViewModel().getDraftInfo(scheduledMessageDetails.scheduledMessageId)
        // Mentions are prepared from the draft before its content fills the send layout.
        getMessageViewModel().prepareMentions(scheduledMessageDraft)
        updateMessageInput(binding.sendMessageLayoutContainer, scheduledMessageDraft)
        // The action list is fetched after edit mode is on and then given to the input action menu
        // adapter.
        messageInputActionMenuAdapter.submitList(getMessageViewModel().getMessageInputActions())

    }

    /*
     * Scrolls the native message list and handles the results of sending a message on the conversation
     * screen. The list notifications onNotifyAddition, onNotifyUpdate and onNotifyRemove first update
     * the adapter. They then choose a ScrollingAction, and takeScrollAction turns it into scroll calls
     * on binding.messageList. A jump to a specific message goes through goToSpecificMessage. If the
     * target is already loaded, the list scrolls to it at once. Otherwise the target is stored in the
     * view model's messageReferenceHolder and messages are loaded around it, and the next addition
     * notification finishes the scroll and resets the holder. A saved uiConfigChangedState takes
     * priority over every other scroll decision until it is cleared back to EMPTY.
     */

    /**
     * On Success, clears the input and edit state and does a moderated scroll, which stays at the
     * bottom only if the list was already there. It then refreshes share shortcuts and input
     * actions and drops the smart reply chips and state. Any other result shows the alert's title
     * and message in an error dialog.
     */
    override fun onMessageSentResult(messageSendValidationResult: MessageSendValidationResult) {
        if (messageSendValidationResult.validationResult == MessageSendValidationResultType.Success) {
            binding.sendMessageLayoutContainer.resetMessageInputForEdit()
            resetMessageSchedulingBanner()
            takeScrollAction(ScrollingAction.ScrollToBottomModerated)
            updateShareShortcuts()
            messageInputActionMenuAdapter.submitList(messageViewModel.messageInputActions)
            updateToolbarIconForEdit(false)
            if (isSmartReplyEnabled) {
            // Writing this Compose state hides the chips before the smart reply conversation and
            // state are cleared.
            shouldShowSmartReplyChips.value = false
                smartReplyViewModel.clearConversation()
                smartReplyViewModel.clearState()
            }
        } else {
            messageSendValidationResult.messageAlert.let { messageAlert ->
                messageViewModel.showMessageInputErrorDialog(
                    messageAlert.title,
                    messageAlert.message
                )
            }
        }
    }

    /**
     * Shows the scheduling banner for the given scheduled message id.
     */
    override fun updateScheduledMessageTime(scheduledMessageId: UUID) {
        showMessageSchedulingBanner(scheduledMessageId = scheduledMessageId)
    }

    override val screenInfo: DeviceInfoManager
        get() = deviceInfoManager

    /**
     * Maps each ScrollingAction to calls on binding.messageList. Several branches check
     * uiConfigChangedState first, because a position saved across a configuration change or
     * navigation must win over the default scroll to the bottom.
     */
    override fun takeScrollAction(scrollingAction: ScrollingAction) {
        when (scrollingAction) {
            is ScrollingAction.InitialScroll -> {
                // Skipped while a saved state is valid, so the restore in
                // ScrollToConfigChangeMessage is not overridden by a jump to the bottom.
                // showMessageList reveals the list only after it has been scrolled.
                if (!messageViewModel.uiConfigChangedState.isValid()) {
                    // Start the scrolling timer when the messages are rendered first time
                    scrollingTimer.startTime(MessagesListScrollReason.Initialized)
                    binding.messageList.scrollToBottom()
                    binding.messageList.showMessageList()
                }
            }

            is ScrollingAction.KeyboardOpened -> {
                binding.messageList.scrollToBottom()
            }

            is ScrollingAction.ScrollToOverseasMessage -> {
                // The position comes from getMessagePositionById and is passed to
                // scrollAndHighlight without a range check here.
                val overseasMessagePosition = scrollingAction.overseasMessagePosition
                binding.messageList.scrollAndHighlight(overseasMessagePosition)
                binding.messageList.showMessageList()
            }


            is ScrollingAction.KeyboardClosed -> {
                // Nothing to do when the keyboard closes
            }
            // The forced variant scrolls even when the user has moved away from the bottom.
            ScrollingAction.ScrollToBottomForced -> binding.messageList.scrollToBottom()
            is ScrollingAction.ScrollToBottomModerated -> {
                // The moderated variant follows new content only when the list is already at the
                // bottom and no saved state is pending, so reading older messages is not
                // interrupted.
                if (messageViewModel.uiConfigChangedState.isValid().not() && binding.messageList.isScrolledToBottom()) {
                    binding.messageList.scrollToBottom()
                }
            }

            is ScrollingAction.ScrollToPinnedMessage,
                is ScrollingAction.ScrollToNewReplyMessage,
                    is ScrollingAction.ScrollToNewMessage,
                        is ScrollingAction.ScrollToQuotedMessage -> {
                // The cast relies on each of these four actions implementing
                // IScrollToTargetMessage. The highlight marks the jumped-to row, and the
                // initial-open state is reset after an explicit jump.
                binding.messageList.scrollAndHighlight((scrollingAction as IScrollToTargetMessage).targetPosition)
                resetInitialSpaceOpenState()
            }

            is ScrollingAction.ScrollToSourceMessage -> {
                // Read before the reset below. Its scrollOffset places the source message at its
                // saved distance from the list edge.
                val overseasMessageInfo = messageViewModel.messageReferenceHolder.get()
                val targetMessagePosition = scrollingAction.sourceMessagePosition

                if (targetMessagePosition.isValidMessagePosition()) { //already loaded, just adjust offset
                    binding.messageList.scrollToPositionWithOffset(
                        targetMessagePosition,
                        overseasMessageInfo.scrollOffset
                    )
                } else { // not loaded yet, act once the list is about to be drawn

                    // Waits until the list is next about to draw, then falls back to a moderated
                    // scroll to the bottom.
                    OneShotPreDrawListener.add(binding.messageList) {
                        takeScrollAction(ScrollingAction.ScrollToBottomModerated)
                    }

                }

                // Reset on both paths, so the stored reference is used only once, whether or not
                // the source row was found.
                messageViewModel.messageReferenceHolder.reset()

            }

            is ScrollingAction.ScrollToConfigChangeMessage -> {
                val configChangedState = scrollingAction.uiConfigChangeState
                // An invalid saved state is cleared and nothing scrolls.
                if (!configChangedState.isValid()) {
                    messageViewModel.setUiConfigChangedState(UiConfigChangeState.EMPTY)
                    return
                }
                // With no rows there is nothing to restore yet. The state stays saved, so a later
                // onNotifyAddition retries through its first branch.
                if (getScrollableSize() <= 0) return

                binding.messageList.showMessageList()

                if (configChangedState.isScrolledToBottom()) {
                    binding.messageList.scrollToBottom()
                } else {
                    val totalItemCount = getScrollableSize()
                    val lastMessagePosition = configChangedState.lastMessagePosition
                    val offset = configChangedState.scrollOffset
                    // Example: with 40 rows, a saved position of null, -1 or 40 falls back to the
                    // bottom. Position 12 with offset 80 scrolls row 12 to that offset, and
                    // position 12 with a null offset uses a plain scrollToPosition.
                    if (lastMessagePosition == null || lastMessagePosition < 0 || lastMessagePosition >= totalItemCount) {
                        binding.messageList.scrollToBottom()
                    } else {
                        if (offset != null) {
                            binding.messageList.scrollToPositionWithOffset(
                                lastMessagePosition,
                                offset
                            )
                        } else {
                            binding.messageList.scrollToPosition(lastMessagePosition)
                        }
                    }
                }
                // Clear the saved state again once the list has settled
                binding.messageList.postDelayed({
                    messageViewModel.setUiConfigChangedState(UiConfigChangeState.EMPTY)
                }, SCROLL_STATE_CLEAR_DELAY_MS)

                // The immediate clear stops onNotifyAddition from re-entering this branch for
                // every insertion that follows.
                messageViewModel.setUiConfigChangedState(UiConfigChangeState.EMPTY)
            }
        }
    }

    /**
     * Captures the list's current position into uiConfigChangedState. The next onNotifyAddition
     * replays it through ScrollToConfigChangeMessage.
     */
    override fun saveScrollStateBeforeNavigation() {
        // Save scrolling state so it is restored after returning to messages activity
        binding.messageList.getCurrentScrollState().let {
            messageViewModel.setUiConfigChangedState(it)
        }
    }

    /**
     * Checks whether the reference change to [messageId] was confirmed;
     * an unconfirmed change resets the reference holder.
     **/

    override fun onNotifyReferenceUpdate(messageId: UUID) {
        // A confirmed change is only logged; the holder is left in place for onNotifyAddition to
        // consume.
        if (!messageViewModel.messageReferenceHolder.get().isReferenceChangeConfirmed(messageId)){
            TeamsLogger.debug(
                "NativeScroll",
                "A mismatch in NewReferencePoint indicates somethings has gone wrong for messageId ${messageId} to ${messageViewModel.messageReferenceHolder.get().scrollingActionTelemetry.name}"
            )
            messageViewModel.messageReferenceHolder.reset()
        }else {
            TeamsLogger.debug(
                "NativeScroll",
                "A NewReferencePoint arrival confirmed for messageId: $messageId to ${messageViewModel.messageReferenceHolder.get().scrollingActionTelemetry.name}"
            )

        }
    }

    /**
     * Calls showMessageList after every item change, as well as notifying the adapter.
     */
    override fun onNotifyUpdate(index: Int) {
        messageAdapter.notifyItemChanged(index)
        binding.messageList.showMessageList()
    }

    /**
     * Only notifies the adapter; no scroll follows a removal.
     */
    override fun onNotifyRemove(index: Int) {
        messageAdapter.notifyItemRemoved(index)
    }

    /**
     * Notifies the adapter, then chooses exactly one follow-up in priority order: a saved
     * config-change state, a requested messageId, a pending reference jump, the initial open of
     * the space, and otherwise a moderated scroll to the bottom.
     */
    override fun onNotifyAddition(index: Int) {
        messageAdapter.notifyItemInserted(index)
        when {
            messageViewModel.uiConfigChangedState.isValid() -> {
                takeScrollAction(
                    ScrollingAction.ScrollToConfigChangeMessage(messageViewModel.uiConfigChangedState)
                )
            }
            // A specific message was requested: scroll to it after the next layout
            messageId.isValidUuid() -> {
                TeamsLogger.debug("NativeScroll", "Handling overseas messages request addition")
                // The listener removes itself on its first call, so it fires once. The position is
                // looked up at that point, after layout has placed the inserted rows.
                binding.messageList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        takeScrollAction(
                            ScrollingAction.ScrollToOverseasMessage(
                                messageViewModel.getMessagePositionById(
                                    messageId
                                )
                            )
                        )

                        // Resets the holder only when its reference matches this messageId, so an
                        // unrelated pending jump is left intact.
                        if(messageViewModel.messageReferenceHolder.get().isReferenceChangeConfirmed(messageId)) {

                            messageViewModel.messageReferenceHolder.reset()
                        }

                    }

                })
            }
            messageViewModel.messageReferenceHolder.get().isValid() -> { // if scroll destination was changed to another message
                // A source jump goes through ScrollToSourceMessage, which handles a missing
                // position itself. Other jumps return early while the target is still absent.
                if(messageViewModel.messageReferenceHolder.get().scrollingActionTelemetry == ScrollingActionTelemetry.GO_TO_SOURCE_MESSAGE ) {
                    val messagePosition = messageViewModel.getMessagePositionById(messageId = messageViewModel.messageReferenceHolder.get().newReferenceId)
                    takeScrollAction(ScrollingAction.ScrollToSourceMessage(messagePosition))
                } else {
                    //get position from list
                    val messagePosition =
                        messageViewModel.getMessagePositionById(messageId = messageViewModel.messageReferenceHolder.get().newReferenceId)

                    // The target is not in the list yet. The holder stays valid, so a later
                    // addition can retry.
                    if (!messagePosition.isValidMessagePosition()) return


                    takeScrollAction(ScrollingAction.ScrollToQuotedMessage(messagePosition))
                    // After the next layout, report telemetry and reset the reference once the target is visible

                    binding.messageList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)

                            // Telemetry and the reset happen only once the target row is visible
                            // after layout. If it is not visible, the holder remains for a later
                            // addition.
                            if (messageViewModel.messageReferenceHolder.get().isValid() &&
                                binding.messageList.isItemViewVisible(messagePosition)
                            ) {
                                TeamsLogger.debug(
                                    "NativeScroll",
                                    "A new referenceId arrival confirmed, scrolled to & displayed for messageId: ${messageViewModel.messageReferenceHolder.get().newReferenceId}" +
                                            " to ${messageViewModel.messageReferenceHolder.get().scrollingActionTelemetry.name}"
                                )

                                messageViewModel.messageReferenceHolder.get().scrollingActionTelemetry.let {
                                    // messagePosition was captured before the listener was added,
                                    // so the telemetry reports the row that was scrolled to.
                                    handleGoToSpecificMessageTelemetry(it, messagePosition)
                                }

                                messageViewModel.messageReferenceHolder.reset()

                            }
                        }

                    })

                }
            }
            isInitialSpaceOpen() -> takeScrollAction(ScrollingAction.InitialScroll)
            else -> takeScrollAction(ScrollingAction.ScrollToBottomModerated)
        }
    }

    override fun onNotifyOverseasMessageRequest(messageId: UUID) {
       // Sends the request to goToSpecificMessage in the current conversation, tagged with
       // overseas telemetry.
       goToSpecificMessage(conversationId, targetMessageId = messageId, scrollingActionTelemetry = ScrollingActionTelemetry.GO_TO_OVERSEAS_MESSAGE)
    }

    override fun getScrollableSize(): Int {
        // The row count from the view model is the upper bound when restoring saved positions.
        return messageViewModel.getMessageListRowSize()
    }

    /**
     * Looks up the target's position. If the target is loaded, it records telemetry and issues the
     * scroll action that matches the telemetry type. If the target is not loaded and
     * canGoToMessage allows it, it stores the target in messageReferenceHolder, requests the
     * scroll and loads messages, and onNotifyAddition later finishes the jump.
     */
    private fun goToSpecificMessage(spaceId : UUID = conversationId, targetMessageId: UUID, targetSourceMessageId : UUID = NULL_UUID, scrollingActionTelemetry: ScrollingActionTelemetry) : Unit {
        val messagePosition = messageViewModel.getMessagePositionById(messageId = targetMessageId)
        val isScrollIntermediateScrollNeeded = !messagePosition.isValidMessagePosition()


        if (!isScrollIntermediateScrollNeeded) {

            handleGoToSpecificMessageTelemetry(scrollingActionTelemetry, messagePosition)

            TeamsLogger.debug(
                "NativeScroll",
                "A NewReferencePoint already loaded (change request unnecessary) for messageId: $targetMessageId to ${scrollingActionTelemetry.name}"
            )

            // no intermediate loads are need just scroll/positioning adjustments
            when(scrollingActionTelemetry){
                ScrollingActionTelemetry.GO_TO_QUOTED_MESSAGE -> takeScrollAction(
                    ScrollingAction.ScrollToQuotedMessage(messagePosition) )
                ScrollingActionTelemetry.GO_TO_PINNED_MESSAGE -> takeScrollAction(
                    ScrollingAction.ScrollToPinnedMessage(messagePosition) )
                ScrollingActionTelemetry.GO_TO_NEW_MESSAGE -> takeScrollAction(
                    ScrollingAction.ScrollToNewMessage(messagePosition) )
                ScrollingActionTelemetry.GO_TO_NEW_REPLY -> takeScrollAction(
                    ScrollingAction.ScrollToNewReplyMessage(messagePosition) )
                ScrollingActionTelemetry.GO_TO_OVERSEAS_MESSAGE -> takeScrollAction(
                    ScrollingAction.ScrollToOverseasMessage(messagePosition) )
                ScrollingActionTelemetry.GO_TO_SOURCE_MESSAGE -> takeScrollAction(
                    ScrollingAction.ScrollToSourceMessage(messagePosition) )
                // No scroll is issued here for config-change telemetry; that restore runs through
                // onNotifyAddition.
                ScrollingActionTelemetry.GO_TO_CONFIG_CHANGE_MESSAGE -> {
                }
                // This telemetry type only writes an info log.
                ScrollingActionTelemetry.GO_TO_GOD_KNOWS_WHERE -> {
                    TeamsLogger.info("NativeScroll", "Action not defined for ${scrollingActionTelemetry.name}")
                }
            }
        } else {
            if (!messagePosition.isValidMessagePosition()) {

                // When the jump is not allowed, nothing is stored or loaded and only a debug line
                // is written.
                if (messageActionsViewModel.canGoToMessage(spaceId, targetMessageId, targetSourceMessageId)) {
                    // The holder must be set before loading, so the onNotifyAddition that follows
                    // sees a valid reference and takes the reference-jump branch.
                    messageViewModel.messageReferenceHolder.init(pointerId = spaceId, newReferenceId = targetMessageId, scrollingActionTelemetry = scrollingActionTelemetry)
                    TeamsLogger.debug(
                        "NativeScroll",
                        "A NewReferencePoint change is requested for messageId: $targetMessageId to ${scrollingActionTelemetry.name}"
                    )
                    messageViewModel.requestToScrollToMessage(targetMessageId)
                    messageViewModel.loadAvailableMessages() // contextual loading from location
                }
                else {
                    TeamsLogger.debug(
                        "NativeScroll",
                        "A NewReferencePoint change not allowed to be placed for messageId: $targetMessageId to ${scrollingActionTelemetry.name}"

                    )

                }
            }
        }
    }

    override fun handleAiMessageSummary(
        parentMessageUUID: UUID,
        shouldStartSummaryAutomatically: Boolean
    ) {
        // The mobile setting chooses between the AI assistant summary and the AI actions summary;
        // both receive the same arguments.
        if (mobileSettingsViewModel.isMobileAiMessageSummaryEnabled()) {
            handleAIAssistantMessageSummary(parentMessageUUID, shouldStartSummaryAutomatically)
        } else {
            handleAIActionsMessageSummary(parentMessageUUID, shouldStartSummaryAutomatically)
        }
    }

    /**
     * Logs the call and records a button-click metric. It shows the smart writer options only when
     * the input has text; empty input gets a long toast instead.
     */
    override fun handleSmartWriterSuggestions() {
        TeamsLogger.debug("AISmartWritingAssistance", "handleSmartWriterSuggestions called")
        // Message Compose Options click
        OnDeviceAIMetrics.sendSmartWriterButtonClickedEvent("compose_smart_writer_button_clicked")
        //Show Smart Options Layout as per text input
        val text = binding.sendMessageLayoutContainer.getMessageContent().text
        if (text.isEmpty()) {
            Toast.makeText(context, context?.getString(R.string.ai_rewrite_invalid_input), Toast.LENGTH_LONG).show()
        } else {
            showSmartWriterOptions = true
        }
    }

    private fun isAIAssistantVisible(): Boolean {
        // On medium or expanded screens the assistant is looked up as a side sheet, otherwise as a
        // full-screen bottom sheet, both in childFragmentManager.
        return if (OSUtils.isMediumOrExpandedDevice(requireContext())) {
            SideSheetDialogFragment.isVisible(childFragmentManager)
        } else {
            FullScreenBottomSheetFragment.isVisible(childFragmentManager)
        }
    }

    /*
     * Opens AI summary and assistant sheets for a conversation or thread, sends recent messages to a
     * smart reply model, and builds argument bundles for opening this fragment. Both summary paths
     * pick a thread root and a thread flag, store the root on messageAssistantViewModel, then hand a
     * built args bundle to openAISummaryFragment. Smart replies start from
     * messageViewModel.messageListRow, pass context messages to smartReplyViewModel in list order, and
     * end by setting shouldShowSmartReplyChips. The companion's two makeBundle overloads share one key
     * layout, and the UUID overload delegates to the String one.
     */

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
    data class EditReminderSheetContent(
        val reminderMenuItems: List<ReminderMenuItem> = emptyList(),
        val messageItem: MessageItem? = null,
        val showSheet: Boolean = false
    )

    /*
     * Holds the message-list fragment's sheet state types and a timer that measures how long the
     * message list takes to scroll and reports it as telemetry. A caller starts the timer with a
     * scroll reason and, for index-based reasons, a target index; later `sendTelemetry` works out the
     * elapsed time, whether the user caused the scroll and whether the list landed where intended. It
     * then passes these to `messageViewModel.messagesListVM` and clears the timer. The timer's reason,
     * start time and target index are shared state, and both public methods change them under a lock
     * on the timer instance.
     */

    /** Hands each finished on-device translation to its message's row. */
    private suspend fun collectTranslationRequests(fragment: MessageFragment) {
        fragment.translateViewModel.translateUiState.collect { state ->
            if (state is TranslateUiState.Success && state.key.isNotEmpty()) {
                fragment.messageViewModel.updateMessageUiState(state.key, MessageItemState.Success(state.translatedText))
            }
        }
    }

    /** Translates the messages in view into [languageCode]. */
    private fun translateSpaceRequest(languageCode: String, fragment: MessageFragment) {
        val list = fragment.binding.messageList
        val first = list.findFirstVisibleItemPosition()
        val last = list.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return
        (first..last).mapNotNull { fragment.messageViewModel.messageListRow.getOrNull(it) }
            .filter { it.type == MessagesListRowType.Message && it.messageDetails.isTranslationSupported && it.messageDetails.translation.status != TranslationStatus.Translated }
            .forEach { fragment.handleSingleMessageTranslation(it.messageDetails.messageId.toString(), languageCode) }
    }

    /**
     * While live translation is on, each scroll step translates what came into view, as does a layout that changes
     * the rows in view (a message that arrived; the list reports it as a step of no distance).
     */
    private suspend fun collectScrollEvents(scrollEvents: MutableStateFlow<ScrollEvent>, fragment: MessageFragment) {
        scrollEvents.collect {
            // A step the list reports from within its layout is translated once the layout is done.
            fragment.binding.messageList.post { if (fragment.shouldTranslateOnScroll()) scrollStateTranslation(fragment) }
        }
    }

    /** The list has settled: the messages in view are translated into the chosen language. */
    private fun scrollStateTranslation(fragment: MessageFragment) {
        translateSpaceRequest(fragment.mobileSettingsViewModel.getCurrentTranslationLanguageCode(), fragment)
    }

    /**
     * One scroll step: the horizontal and vertical offsets and the time they were recorded.
     */
    private data class ScrollEvent(val dx: Int, val dy: Int, val timestamp: Long)

    /**
     * The default values describe a hidden sheet with no message, so a default instance means the
     * sheet is closed.
     */
    data class MessageActionsSheetContent(
        val messageItem: MessageItem? = null,
        val showSheet: Boolean = false
    )

    /**
     * Times a scroll of the message list and reports its duration as telemetry.
     *
     * Only one timer runs at a time; starting it again replaces the running reason.
     */
    inner class ScrollingTelemetryTimer {
        /**
         * Non-null while a timing is in progress. It is set only by `startTime` and cleared by
         * `reset`.
         */
        var reason: MessagesListScrollReason? = null
            private set

        /**
         * Stays null until `startTime` runs; `sendTelemetry` relies on a null here to detect that
         * the timer was never started.
         */
        private var startTime: Long? = null

        /**
         * Index expected to be fully visible once the scroll is done.
         * Defaults to [noPosition] when no index was given.
         */
        var expectedIndex: Int = noPosition
            private set

        /**
         * Start timing the scroll.
         *
         * Does nothing for [MessagesListScrollReason] values that this class does not support.
         *
         * Logs a warning if the timer was already started for another reason.
         *
         * @param [reason] The reason why the list is being scrolled.
         * @param [expectedIndex] The index that is expected to be fully visible when the scroll
         * succeeds, for index-based reasons.
         *
         * @see [MessagesListScrollReason].
         */
        fun startTime(
            reason: MessagesListScrollReason,
            expectedIndex: Int = noPosition
        ) {
            // This check runs before the lock. An unsupported reason such as MessageSent therefore
            // leaves a running timing, for example one for KeyboardChanged, with its original
            // reason and start time.
            if (!isSupportedReason(reason)) {
                return
            }

            // Shares the timer's lock with `sendTelemetry`, so reason, index and start time always
            // change together as one set.
            synchronized(this) {
                val oldScrollReason = this.reason

                // The earlier timing is overwritten without being sent, so only the latest start
                // is measured.
                if (oldScrollReason != null) {
                    TeamsLogger.warn(
                        "NativeScrollTelemetry",
                        "Starting scroll timer for reason $reason but it was already " +
                                "started for reason $oldScrollReason."
                    )
                }

                TeamsLogger.debug("NativeScrollTelemetry", "Starting scrolling timer for " +
                        "$reason")
                this.reason = reason
                this.expectedIndex = expectedIndex
                // Wall-clock milliseconds; the duration is the difference between two readings of
                // this clock.
                startTime = System.currentTimeMillis()
            }
        }

        /**
         * Stop timing the scroll and send the latency data.
         *
         * Clears the timer after sending.
         */
        fun sendTelemetry() {
            synchronized(this) {
                val oldReason = reason

                if (oldReason != null) {
                    // If a reason is set but there is no start time, nothing is sent and the timer
                    // is cleared.
                    val cachedStartTime = startTime ?: run {
                        TeamsLogger.warn(
                            "NativeScrollTelemetry",
                            "Attempting to send scroll telemetry but the timer was never started."
                        )

                        //Timer was never started, can't calculate elapsed time.
                        reset()
                        return
                    }
                    val currentTime = System.currentTimeMillis()

                    // Example: a start at 1000 ms and a send at 1350 ms give a duration of 350.
                    val duration = currentTime - cachedStartTime
                    val userInit = isUserInitiated()
                    // Reads the list's position at the moment of sending, so this call only gives
                    // a meaningful answer once the scroll has settled.
                    val isExpectedResult = isScrollingAtExpectedPosition()

                    TeamsLogger.debug(
                        "NativeScrollTelemetry",
                        "sendTelemetry: duration=$duration, userInit=$userInit, " +
                                "reason=$oldReason, isExpectedResult=$isExpectedResult"
                    )

                    // Scrolls measured by this timer are always reported with isSwipeLatency set
                    // to false.
                    messageViewModel.messagesListVM.sendScrollingMetrics(
                        scrollReason = oldReason,
                        isUserInitiated = userInit,
                        isSwipeLatency = false,
                        duration = duration,
                        isExpectedResult = isExpectedResult
                    )
                } else {
                    // Sending without a running timing only logs a warning; the reset below still
                    // runs.
                    TeamsLogger.warn(
                        "NativeScrollTelemetry",
                        "Attempting to send scroll telemetry but no " +
                                "MessagesListScrollReason was set."
                    )
                }

                // Clearing after every send lets the next `startTime` begin without the "already
                // started" warning.
                reset()
            }
        }

        /**
         * Returns true if the telemetry is for a scroll that was initiated by user input.
         */
        private fun isUserInitiated(): Boolean {
            // The `when` covers every enum value plus null, so a new scroll reason must be added
            // here. MessageSent and EditMessage count as user-initiated but are rejected by
            // `isSupportedReason`, so this branch never sees them.
            return when (reason) {
                MessagesListScrollReason.KeyboardChanged,
                MessagesListScrollReason.NewMessageButtonPressed,
                MessagesListScrollReason.NewReplyButtonPressed,
                MessagesListScrollReason.ScrollToBottomButtonPressed,
                MessagesListScrollReason.MessageSent,
                MessagesListScrollReason.PinnedBannerPressed,
                MessagesListScrollReason.GoToQuoteMessagePressed,
                MessagesListScrollReason.EditMessage -> true

                MessagesListScrollReason.Initialized,
                MessagesListScrollReason.RowsChanged,
                MessagesListScrollReason.SizeChanged,
                MessagesListScrollReason.ViewPopped,
                MessagesListScrollReason.HighlightedMessageChanged,
                MessagesListScrollReason.GoToActivity,
                null -> false
            }
        }

        /**
         * Returns true if [reason] is supported by this class. The timer does not start for
         * unsupported reasons.
         */
        private fun isSupportedReason(reason: MessagesListScrollReason): Boolean {
            // Initialized is timed even though `isUserInitiated` reports it as not user-initiated.
            // That makes it the only supported reason that is sent with isUserInitiated false.
            return when (reason) {
                MessagesListScrollReason.KeyboardChanged,
                MessagesListScrollReason.NewMessageButtonPressed,
                MessagesListScrollReason.NewReplyButtonPressed,
                MessagesListScrollReason.ScrollToBottomButtonPressed,
                MessagesListScrollReason.PinnedBannerPressed,
                MessagesListScrollReason.GoToQuoteMessagePressed,
                MessagesListScrollReason.Initialized -> true

                MessagesListScrollReason.MessageSent,
                MessagesListScrollReason.EditMessage,
                MessagesListScrollReason.RowsChanged,
                MessagesListScrollReason.SizeChanged,
                MessagesListScrollReason.ViewPopped,
                MessagesListScrollReason.HighlightedMessageChanged,
                MessagesListScrollReason.GoToActivity -> false
            }
        }

        /**
         * Returns true if the list ended up where the scroll for [reason] was meant to land:
         * at the bottom, or with [expectedIndex] fully visible.
         */
        private fun isScrollingAtExpectedPosition(): Boolean {
            // Example: NewMessageButtonPressed started with the default index equal to noPosition
            // gives false, whatever the list shows.
            return when (reason) {
                MessagesListScrollReason.KeyboardChanged,
                MessagesListScrollReason.ScrollToBottomButtonPressed,
                MessagesListScrollReason.Initialized -> binding.messageList.isScrolledToBottom()

                MessagesListScrollReason.NewMessageButtonPressed,
                MessagesListScrollReason.NewReplyButtonPressed,
                MessagesListScrollReason.PinnedBannerPressed,
                MessagesListScrollReason.GoToQuoteMessagePressed ->
                    expectedIndex > noPosition &&
                    binding.messageList.isItemViewCompletelyVisible(expectedIndex)

                MessagesListScrollReason.MessageSent,
                MessagesListScrollReason.EditMessage,
                MessagesListScrollReason.RowsChanged,
                MessagesListScrollReason.SizeChanged,
                MessagesListScrollReason.ViewPopped,
                MessagesListScrollReason.HighlightedMessageChanged,
                MessagesListScrollReason.GoToActivity,
                null -> false
            }
        }

        /**
         * Has no lock of its own; its only callers are inside `sendTelemetry`'s synchronized
         * block.
         */
        private fun reset() {
            startTime = null
            reason = null
            expectedIndex = noPosition
        }
    }
}
