/*
 * Keeps the state of a message compose bar and exposes it to a Compose UI as StateFlows. Text
 * edits from handleMessageChange or handleMentionAction go through inputChanged. inputChanged runs
 * findMessageDelta against the stored inputState to track plain text, mentions and cursor, then
 * publishes a rebuilt annotated TextFieldValue in composeViewUiState. Attachments, quote, options
 * and voice clip each have their own flow, which its update method replaces whole.
 * getSpaceIndicators turns a MessageInput into the list of icons shown beside the input, resolving
 * theme colors through the Context held by Koin's global container.
 */
package com.daltadex.teams.ui.messages

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltadex.scf.commonhead.models.ConversationClassificationLevel
import com.daltadex.scf.commonhead.models.MessageInput
import com.daltadex.scf.commonhead.models.MessageInputAction
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.appshared.utils.resolveAttribute
import com.daltadex.teams.palette.R
import com.daltadex.teams.ui.messages.nativemessages.composeview.ComposeAttachment
import com.daltadex.teams.ui.messages.nativemessages.composeview.ComposeQuote
import com.daltadex.teams.ui.messages.nativemessages.composeview.ComposeViewOption
import com.daltadex.teams.ui.messages.nativemessages.composeview.MessageInputState
import com.daltadex.teams.ui.messages.nativemessages.composeview.SpaceIndicator
import com.daltadex.teams.ui.messages.nativemessages.composeview.SpaceIndicatorType
import com.daltadex.teams.ui.messages.nativemessages.composeview.VoiceClip
import com.daltadex.teams.ui.messages.nativemessages.composeview.buildAnnotatedMessage
import com.daltadex.teams.ui.messages.nativemessages.composeview.findMessageDelta
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.context.GlobalContext
import com.daltadex.teams.R as CoreR

abstract class ComposeUiViewModel : ViewModel() {
    protected var spaceIndicatorJob: Job? = null
    /**
     * ARGB color int used to highlight mentions; inputChanged wraps it in a Compose Color, and
     * while it is null buildAnnotatedMessage gets a null span color.
     */
    var spanColor: Int? = null

    var isPeekMode: Boolean = true

    /** Input state definitions */

    private var inputState: MessageInputState = MessageInputState()

    private val _composeViewUiState: MutableStateFlow<ComposeViewUiState> =
        MutableStateFlow(ComposeViewUiState())
    internal val composeViewUiState: StateFlow<ComposeViewUiState> = _composeViewUiState

    /**
     * Replaces the whole UI state, messageText included, without touching inputState, so the shown
     * text and the tracked text can differ until the next inputChanged.
     */
    internal fun updateUiState(uiState: ComposeViewUiState) {
        _composeViewUiState.update {
            uiState
        }
    }

    private val _composeAttachmentState: MutableStateFlow<List<ComposeAttachment>?> =
        MutableStateFlow(null)
    internal val composeAttachmentState: StateFlow<List<ComposeAttachment>?> =
        _composeAttachmentState

    private val _composeQuoteState: MutableStateFlow<ComposeQuote?> =
        MutableStateFlow(null)
    internal val composeQuoteState: StateFlow<ComposeQuote?> = _composeQuoteState

    private val optionListVersion = AtomicInteger()

    private val _composeOptionListState: MutableStateFlow<List<ComposeViewOption>?> =
        MutableStateFlow(null)
    internal val composeOptionListState: StateFlow<List<ComposeViewOption>?> =
        _composeOptionListState

    private val _composeVoiceClipState: MutableStateFlow<VoiceClip?> =
        MutableStateFlow(null)
    internal val composeVoiceClipState: StateFlow<VoiceClip?> = _composeVoiceClipState

    /**
     * Builds a fresh VoiceClip on each call, so any argument left out becomes null rather than
     * keeping its earlier value.
     */
    internal fun updateVoiceClip(
        inProgress: Boolean? = null,
        voiceClipFile: String? = null,
        animationEnded: (() -> Unit)? = null,
        isAutoVoiceClipEnabled: Boolean
    ) {
        _composeVoiceClipState.update {
            VoiceClip(inProgress, voiceClipFile, animationEnded, isAutoVoiceClipEnabled)
        }
    }

    /**
     * Catches and drops every exception from the edit coroutines; if findMessageDelta throws,
     * inputState and the displayed text stay as they were.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Flips only isOptionPanelOpen; update applies the flip to the current value, so two quick
     * calls leave the panel as it started.
     */
    internal fun toggleOptionPanel() {
        _composeViewUiState.update {
            it.copy(isOptionPanelOpen = !it.isOptionPanelOpen)
        }
    }

    /**
     * Inserts an '@' at the cursor so the delta logic sees a new mention trigger; runs on the
     * given dispatcher or on IO by default.
     */
    internal fun handleMentionAction(dispatchers: CoroutineDispatcher? = null) {
        viewModelScope.launch((dispatchers ?: Dispatchers.IO) + exceptionHandler) {
            synchronized(this@ComposeUiViewModel) {
            val currentCursor = inputState.currentCursor
            val plainText = inputState.plainText
            // Clamps the insert position to the text bounds so a stale cursor can't throw from
            // StringBuilder.insert. The new cursor below still starts from the unclamped value.
            val insertAt = currentCursor.coerceIn(0, plainText.length)
            // Example: text "hi" with cursor 2 has 'i' before the cursor, so " @" is inserted,
            // giving "hi @" with cursor 4. With cursor 0 the test fails at once and only "@" goes
            // in, giving cursor 1.
            val shouldAddSpace =
                currentCursor > 0 && plainText.isNotEmpty() && plainText.getOrNull(currentCursor - 1) != ' '
            // prefix a space before the '@' unless the previous character already is one
            val insertText = if (shouldAddSpace) " @" else "@"
            val newText = StringBuilder(plainText)

            newText.insert(insertAt, insertText)

            // Places the cursor just after the inserted text and routes through inputChanged, so
            // inputState and the annotated text update together.
            inputChanged(
                newText = newText.toString(),
                currentCursor = currentCursor + insertText.length
            )
            }
        }
    }

    internal fun handleMessageChange(
        newValue: TextFieldValue,
        dispatchers: CoroutineDispatcher? = null
    ) {
        // Uses selection.start as the cursor, so with a range selected the delta is computed from
        // the start of the range.
        viewModelScope.launch((dispatchers ?: Dispatchers.IO) + exceptionHandler) {
            inputChanged(
                newText = newValue.text,
                currentCursor = newValue.selection.start
            )
        }
    }

    /**
     * Runs on the caller's thread and reads, then replaces, inputState. The resulting text and
     * cursor come from findMessageDelta, not straight from the arguments.
     */
    @Synchronized
    internal fun inputChanged(
        newText: String,
        currentCursor: Int
    ) {
        // Compares the new text with the previously tracked text so existing mentions can be
        // carried over, shifted or removed along with the edit.
        inputState = findMessageDelta(
            currentCursor = currentCursor,
            newText = newText,
            oldText = inputState.plainText,
            mentions = inputState.mentions
        )

        // The selection is a collapsed range at the cursor that findMessageDelta returned, so any
        // cursor move made by the delta logic reaches the text field.
        val newTextFieldValue = TextFieldValue(
            annotatedString = buildAnnotatedMessage(
                fullString = inputState.plainText,
                spanColor = spanColor?.let { Color(it) },
                mentions = inputState.mentions
            ),
            selection = TextRange(inputState.currentCursor)
        )

        // Copies the existing state so fields other than messageText, such as isOptionPanelOpen,
        // are kept.
        _composeViewUiState.update {
            it.copy(
                message = newTextFieldValue
            )
        }
    }

    /**
     * Replaces the whole list; callers pass the complete set of attachments each time.
     */
    internal fun updateComposeAttachmentState(
        newState: List<ComposeAttachment>
    ) {
        _composeAttachmentState.update {
            newState
        }
    }

    /**
     * Passing null clears the quote.
     */
    internal fun updateComposeQuoteState(
        newState: ComposeQuote?
    ) {
        _composeQuoteState.update {
            newState
        }
    }

    /**
     * Builds the option list off the main thread. Actions for which ComposeViewOption.from returns
     * null are dropped, and order is kept.
     */
    internal fun updateComposeOptionListState(
        newList: List<MessageInputAction>,
        isScheduleSendInSpaceEnabled: Boolean
    ) {
        val version = optionListVersion.incrementAndGet()
        viewModelScope.launch(Dispatchers.IO) {
            val tempList = newList.mapNotNull { action ->
                ComposeViewOption.from(action)
            }.toMutableList<ComposeViewOption>()
            // ScheduleSend is always appended last, after the mapped actions.
            if (isScheduleSendInSpaceEnabled) {
                tempList.add(ComposeViewOption.ScheduleSend)
            }
            _composeOptionListState.update {
                if (version == optionListVersion.get()) tempList else it
            }
        }
    }

    /**
     * Builds the indicators in a fixed order: blocked, classification, announcement, peek, SMS,
     * external participant, public space. Returns null rather than an empty list when none apply.
     */
    internal fun getSpaceIndicators(
        input: MessageInput,
        isMessagePeek: Boolean,
        isOneToOne: Boolean,
    ): List<SpaceIndicator>? {
        // Fetches the application Context from Koin's global container to resolve theme attributes
        // into colors; Koin must already be started or this call fails.
        val appContext = GlobalContext.get().get<Context>()
        val spaceIndicatorList: MutableList<SpaceIndicator> = mutableListOf()
        input.apply {
            // The blocked icon shows whenever the blocked presence is not hidden.
            if (!presenceBlocked.isHidden) {
                spaceIndicatorList.add(
                    SpaceIndicator(
                        type = SpaceIndicatorType.Blocked,
                        iconResId = R.drawable.ic_blocked_bold,
                        contentDescription = CoreR.string.accessibility_block_contact,
                        tint = Color(
                            resolveAttribute(
                                appContext,
                                R.attr.theme_text_secondary_normal
                            )
                        )
                    )
                )
            }

            // The classification icon is tinted with the error color. When the level is None, the
            // public space indicator further down is added as well.
            if (classificationInfo.showClassificationIndicator) {
                spaceIndicatorList.add(
                    SpaceIndicator(
                        type = SpaceIndicatorType.DataClassification,
                        iconResId = R.drawable.ic_shield_bold,
                        contentDescription = CoreR.string.space_policy_classification,
                        tint = Color(
                            resolveAttribute(
                                appContext,
                                R.attr.theme_text_error_normal
                            )
                        )
                    )
                )
            }

            if (showAnnouncementIcon) {
                spaceIndicatorList.add(
                    SpaceIndicator(
                        type = SpaceIndicatorType.AnnouncementIcon,
                        iconResId = R.drawable.ic_announcement_bold,
                        contentDescription = CoreR.string.announcement_mode,
                        tint = Color(
                            resolveAttribute(
                                appContext,
                                R.attr.theme_text_secondary_normal
                            )
                        )
                    )
                )
            }

            // Depends on the isMessagePeek argument, not on the isPeekMode field.
            if (isMessagePeek) {
                spaceIndicatorList.add(
                    SpaceIndicator(
                        type = SpaceIndicatorType.InPeekMode,
                        iconResId = CoreR.drawable.ic_hide,
                        contentDescription = CoreR.string.accessibility_peek_mode_icon,
                        tint = Color(
                            resolveAttribute(
                                appContext,
                                R.attr.theme_text_secondary_normal
                            )
                        )
                    )
                )
            }

            // The SMS icon is added only when smsChatId passes isValidUuid.
            if (isValidUuid(smsChatId)) {
                spaceIndicatorList.add(
                    SpaceIndicator(
                        type = SpaceIndicatorType.Sms,
                        iconResId = R.drawable.ic_sms_message_bold,
                        contentDescription = CoreR.string.accessibility_sms_icon,
                        tint = Color(
                            resolveAttribute(
                                appContext,
                                R.attr.theme_text_secondary_normal
                            )
                        )
                    )
                )
            }

            if (hasExternalParticipant) {
                spaceIndicatorList.add(
                    SpaceIndicator(
                        type = SpaceIndicatorType.ExternalParticipant,
                        iconResId = R.drawable.ic_external_user_bold,
                        contentDescription = if (isOneToOne) {
                            CoreR.string.external_user_present_direct_chat
                        } else {
                            CoreR.string.external_users_present
                        },
                        tint = Color(
                            resolveAttribute(
                                appContext,
                                R.attr.theme_text_warning_normal
                            )
                        )
                    )
                )
            }

            // Needs both conditions, so a space can show both the classification and the public
            // space indicators at once.
            if (classificationInfo.showClassificationIndicator
                && classificationInfo.level == ConversationClassificationLevel.None
            ) {
                spaceIndicatorList.add(
                    SpaceIndicator(
                        type = SpaceIndicatorType.PublicSpace,
                        iconResId = R.drawable.ic_contact_group_bold,
                        contentDescription = CoreR.string.accessibility_public_space_input_icon,
                        tint = Color(
                            resolveAttribute(
                                appContext,
                                R.attr.theme_text_accent_normal
                            )
                        )
                    )
                )
            }
        }
        // Turns an empty list into null, so callers can test for null instead of checking the
        // size.
        return spaceIndicatorList.ifEmpty {
            null
        }
    }
}
