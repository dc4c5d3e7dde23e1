/*
 * Provides the message composer bar as one view: it inflates a single layout binding and exposes
 * methods the host calls to switch between typing text, recording a voice clip and previewing it,
 * and to show badges, a quote preview and mentions. Almost every method reaches a child view
 * through the shared binding, and the only other state is the map of running fade animators. The
 * host wires the editor with initializeUI and initMessageView before input is expected, and calls
 * setVoiceClipListener before recording starts. A recorded clip's file path travels on the record
 * view's tag: voiceIsReadyToSend or setVoiceClipTag store it, and playVoiceClip reads it back.
 */
package com.daltadex.teams.ui.messages.nativemessages.sendmessage

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.daltadex.scf.commonhead.models.ConversationClassificationLevel
import com.daltadex.scf.commonhead.models.MarkerSearchListItem
import com.daltadex.scf.commonhead.models.MessageContent
import com.daltadex.scf.commonhead.models.MessageInput
import com.daltadex.scf.commonhead.models.MessageInputMention
import com.daltadex.scf.commonhead.models.QuoteMessage
import com.daltadex.scf.commonhead.viewmodels.IMessageInputViewModel
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.databinding.SendMessageBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.mediaplayer.WebexMediaPlayerViewListener
import com.daltadex.teams.ui.messages.MarkerViewModel
import com.daltadex.teams.ui.messages.MessageInputActionMenuAdapter
import com.daltadex.teams.ui.messages.nativemessages.AttachmentContentAdapter
import com.daltadex.teams.ui.messages.nativemessages.MessagesViewModel
import com.daltadex.teams.ui.views.AutoCompleteEditText
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.ui.views.CreateInputConnectionListener
import com.daltadex.teams.ui.views.MentionSpan
import com.daltadex.teams.ui.views.compose.MessageInputViewEvent
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.updateAlphaAnimation
import com.daltadex.teams.util.ViewUtils

import kotlinx.coroutines.flow.SharedFlow

import com.daltadex.teams.util.sendAccessibilityEventWithDelay

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner

class SendMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    companion object {
        /**
         * These keys name the two fade groups in the animators map. Reusing a key replaces the
         * stored reference to the older animator.
         */
        private const val HIDE_MIC_ANIMATOR_GROUP_1_TAG = "HideMicAnimatorGroup1"
        private const val HIDE_MIC_ANIMATOR_GROUP_2_TAG = "HideMicAnimatorGroup2"
        /**
         * Log tag used when the mention button inserts an "@".
         */
        private const val MESSAGE_PIN_LOG_TAG = "MessagePins"
    }

    /**
     * Attaching to this FrameLayout makes the inflated layout its only content. All later lookups
     * go through this binding.
     */
    private val binding = SendMessageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Only the two preview fade groups are stored here, so cancelAnimation can stop them. Each
     * group's end callback removes its own entry.
     */
    private val animators = HashMap<String, Animator>()

    /**
     * This listener is attached to the record view in setVoiceClipListener, so the record view's
     * play button ends up in playVoiceClip.
     */
    private val voiceClipRecordViewListener = object : WebexMediaPlayerViewListener() {
        override fun prepareAndPlayButtonClicked() {
            playVoiceClip()
        }
    }

    fun playVoiceClip() {
        binding.voiceClipSheetHolder.recordView.run {
            (tag as? String)?.let {
                play(it)
            }
        }
    }

    fun setSpanColor(spanColor: Int?) {
        binding.message.setSpanColor(spanColor)
    }

    internal fun setInputActionMenuAdapter(messageInputActionMenuAdapter: MessageInputActionMenuAdapter) {
        binding.messageInputActionMenu.adapter = messageInputActionMenuAdapter
    }

    fun disableAutoVoiceClip() {
        binding.voiceClipSheet.apply {
            setTimerToCenter()
            setAutoSendDisabled()
        }
    }

    fun getMessageView(): AutoCompleteEditText = binding.message

    /**
     * Replaces the whole draft and puts the cursor after the last character. For example, a
     * 12-character rewrite gives selection 12, and focusing then keeps typing at the end.
     */
    fun updateRewrittenText(text: String) {
        binding.message.apply {
            setText(text)
            setSelection(text.length)
            requestFocus()
        }
    }

    /**
     * Exactly one of the send button and its spinner is visible at a time, so the user cannot tap
     * send while a send is in progress.
     */
    fun toggleSendProgressBar(enable: Boolean) {
        if (enable) {
            binding.send.visibility = View.GONE
            binding.sendProgress.visibility = View.VISIBLE
        } else {
            binding.send.visibility = View.VISIBLE
            binding.sendProgress.visibility = View.GONE
        }
    }

    fun clearMessageViewFocusAndHideKeyboard() {
        binding.run {
            message.clearFocus()
            UIUtils.hideSoftKeyboard(context, message)
        }
    }

    /**
     * A null adapter counts as zero items, and then the attachment list is left untouched in both
     * cases. Opening the popup hides the attachments and the quote preview to make room. Closing
     * it brings back only the attachments; the quote container keeps whatever visibility it has.
     */
    fun handleMentionsPopupVisibility(isMentionsMenuPopupOpen: Boolean, isQuoteMessageVisible: Boolean) {
        val isAttachmentListNotEmpty = (binding.attachmentList.adapter?.itemCount ?: 0) > 0

        when (isMentionsMenuPopupOpen) {
            true -> {
                if (isAttachmentListNotEmpty) {
                    binding.attachmentList.visibility = GONE
                }
                if (isQuoteMessageVisible) {
                    binding.quoteMessageLayout.quoteMessageContainer.visibility = GONE
                }
            }
            false -> if (isAttachmentListNotEmpty) {
                binding.attachmentList.visibility = VISIBLE
            }
        }
    }

    fun setDeleteAudioRecordingClickListener(onClicked: () -> Unit) {
        binding.voiceClipSheetHolder.deleteAudioRecording.setOnClickListener {
            // Releases the record view's player before the text compose area is shown again, then
            // hands control to the caller.
            binding.voiceClipSheetHolder.recordView.release()
            binding.composeContainer.visibility = View.VISIBLE
            onClicked()
        }
    }

    fun setVoiceClipCancelClickListener(onClicked: () -> Unit) {
        binding.voiceClipSheet.setOnCancelListener {
            binding.composeContainer.visibility = View.VISIBLE
            // Resets the timer label so the next recording starts from a zeroed display.
            binding.voiceClipSheet.recordingTimer.text = "00:00"
            onClicked()
        }
    }

    /**
     * The spoken description of the mic depends on whether swiping left sends the clip
     * automatically. The mic's touch listener comes from the caller, which drives the recording
     * gesture. This view only supplies the UI hooks.
     */
    fun setVoiceClipListener(isSwipeLeftForAutoVoiceClipSend: Boolean, micListener: OnTouchListener) {
        binding.mic.contentDescription = if (isSwipeLeftForAutoVoiceClipSend) {
            context.getString(R.string.accessibility_record_voice_clip_swipe_left)
        } else {
            context.getString(R.string.accessibility_record_voice_clip)
        }
        binding.voiceClipSheetHolder.recordView.viewListener = voiceClipRecordViewListener
        binding.voiceClipSheet.recordingTimer.text = "00:00"
        binding.mic.setOnTouchListener(micListener)
    }

    fun resetMessageView() {
        binding.message.apply {
            setText("")
            clearFocus()
        }
    }

    fun startVoiceClipAnimation() {
        binding.voiceClipSheet.animateMicOpenInitial()
    }

    fun setComposeContainerVisibility(visibility: Int) {
        binding.composeContainer.visibility = visibility
    }

    fun setRecordingTimer(timer: String) {
        binding.voiceClipSheet.recordingTimer.text = timer
    }

    fun startVoiceClipTouchAndHoldTextAnimation() {
        binding.voiceClipSheet.animateTouchAndHoldText()
    }

    fun resetVoiceClipView(time: String) {
        binding.voiceClipSheetHolder.recordView.resetVoiceClipView(time)
    }

    /**
     * The file path is stored before anything else so playback can find it. In auto mode the clip
     * is sent at once by clicking send and no preview is shown. Otherwise the animated preview
     * appears.
     */
    fun voiceIsReadyToSend(isAutoVoiceClipEnabled: Boolean, file: String, rootView: View, textAccentColorStates: ColorStateList) {
        binding.voiceClipSheetHolder.recordView.tag = file
        binding.send.isEnabled = true
        if (isAutoVoiceClipEnabled) {
            binding.send.performClick()
        } else {
            showVoiceClipPreview(true, rootView, textAccentColorStates)
        }
    }

    fun setVoiceClipTag(file: String) {
        binding.voiceClipSheetHolder.recordView.tag = file
    }

    /**
     * Hides the keyboard first so the preview is not covered. Both branches reach the same final
     * state: send, overlay, delete button and record view visible, and the mic gone. The animated
     * branch gets there through fades.
     */
    fun showVoiceClipPreview(withAnimation: Boolean, rootView: View, textAccentColorStates: ColorStateList) {
        UIUtils.hideSoftKeyboard(context, rootView)

        if (withAnimation) {
            // Send is made visible but fully transparent so that the last fade can bring it in
            // without a jump in layout.
            binding.send.alpha = 0f
            binding.send.visibility = VISIBLE
            binding.composeContainer.visibility = View.VISIBLE
            binding.send.imageTintList = textAccentColorStates
            binding.audioOverlay.visibility = View.VISIBLE
            binding.voiceClipSheetHolder.also {
                it.deleteAudioRecording.visibility = View.VISIBLE
                it.recordView.visibility = View.VISIBLE
                it.recordView.hideHintButton()
                it.voiceClipComposeContainer.visibility = View.VISIBLE
            }

            // Group 1 fades the overlay, the delete button and the record view from 0 to 1 over
            // 200 ms. It runs alongside group 2.
            animators[HIDE_MIC_ANIMATOR_GROUP_1_TAG] = updateAlphaAnimation(context.contentResolver,
                arrayListOf(binding.audioOverlay, binding.voiceClipSheetHolder.deleteAudioRecording, binding.voiceClipSheetHolder.recordView),
                startAlpha = 0f,
                endAlpha = 1f,
                onAnimationEnd = {
                    animators.remove(HIDE_MIC_ANIMATOR_GROUP_1_TAG)
                },
                duration = 200)

            // Fade the mic out, then fade the send button in.
            animators[HIDE_MIC_ANIMATOR_GROUP_2_TAG] = updateAlphaAnimation(context.contentResolver,
                arrayListOf(binding.mic),
                startAlpha = 1f,
                endAlpha = 0f,
                onAnimationEnd = {
                    binding.mic.visibility = View.GONE
                    binding.mic.alpha = 1f
                    updateAlphaAnimation(context.contentResolver,
                        arrayListOf(binding.send),
                        startAlpha = 0f,
                        endAlpha = 1f,
                        onAnimationEnd = {},
                        duration = 100)
                    animators.remove(HIDE_MIC_ANIMATOR_GROUP_2_TAG)
                },
                duration = 200)
        } else {
            // Without animation, the same end state as the faded path is set right away.
            binding.voiceClipSheetHolder.voiceClipComposeContainer.visibility = View.VISIBLE
            binding.composeContainer.visibility = View.VISIBLE
            binding.send.visibility = View.VISIBLE
            binding.send.imageTintList = textAccentColorStates
            binding.audioOverlay.visibility = View.VISIBLE
            binding.voiceClipSheetHolder.apply {
                deleteAudioRecording.visibility = View.VISIBLE
                recordView.visibility = View.VISIBLE
                recordView.hideHintButton()
            }
            // Only the mic is hidden here, because every other view in the preview is visible.
            binding.mic.visibility = View.GONE
        }
    }

    /**
     * Listeners are removed before cancelling because cancelling an Animator notifies its
     * listeners' end callbacks. Any callback registered that way would otherwise remove map
     * entries during this forEach and hide the mic. Entries stay in the map after this. The 100 ms
     * send fade is never stored, so it is not stopped here.
     */
    fun cancelAnimation() {
        binding.voiceClipSheet.cancelAnimation()
        animators.forEach {
            it.value.removeAllListeners()
            it.value.cancel()
        }
    }

    fun setFocusOnMessageInputView() {
        binding.message.apply {
            requestFocus()
            // Moves the cursor to the end of the existing text, for example 5 for "hello", so that
            // focusing does not drop the caret at the start.
            setSelection(text.length)
        }
    }

    fun isMessageViewVisible() = binding.message.visibility == VISIBLE

    fun sendAccessibilityFocusToMessageView() {
        binding.message.sendAccessibilityFocusToView()
    }

    fun sendAccessibilityFocusToQuoteMessageContainer() {
        binding.quoteMessageLayout.quoteMessageContainer.sendAccessibilityFocusToView()
    }

    /**
     * With a positive timeout the focus event goes through the delayed helper. The default 0 sends
     * TYPE_VIEW_FOCUSED right away.
     */
    private fun View.sendAccessibilityFocusToView(timeout: Long = 0) {
        if (timeout > 0) {
            sendAccessibilityEventWithDelay(AccessibilityEvent.TYPE_VIEW_FOCUSED, timeout)
        } else {
            this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    fun handleTouchEventInVoiceClipSheet(event: MotionEvent) {
        binding.voiceClipSheet.handleTouchEvent(event)
    }

    fun performSend() {
        binding.send.performClick()
    }

    /**
     * Text-ready state: all voice clip views and the mic are hidden and send is shown with the
     * accent tint. hideSend is its mirror image.
     */
    fun hideMic(textAccentColorStates: ColorStateList) {
        binding.voiceClipSheetHolder.voiceClipComposeContainer.visibility = GONE
        binding.send.visibility = View.VISIBLE
        binding.audioOverlay.visibility = GONE
        binding.voiceClipSheetHolder.deleteAudioRecording.visibility = GONE
        binding.voiceClipSheetHolder.recordView.visibility = GONE
        binding.mic.visibility = GONE
        binding.send.imageTintList = textAccentColorStates
    }

    /**
     * Idle state: only the mic remains, for starting a recording. The send tint is left as it was.
     */
    fun hideSend() {
        binding.voiceClipSheetHolder.voiceClipComposeContainer.visibility = GONE
        binding.send.visibility = GONE
        binding.audioOverlay.visibility = GONE
        binding.voiceClipSheetHolder.deleteAudioRecording.visibility = GONE
        binding.voiceClipSheetHolder.recordView.visibility = GONE
        binding.mic.visibility = View.VISIBLE
    }

    fun animateMicOpenEnd(lifecycleScope: LifecycleCoroutineScope, disableMicOnComplete: Boolean, completion: () -> Unit) {
        binding.voiceClipSheet.animateMicOpenEnd(lifecycleScope, disableMicOnComplete, completion)
    }

    fun getMessageContent(): MessageContent {
        return binding.message.getMessageContent()
    }

    /**
     * Needs to run once, before the user types. It sets up the attachment list and the editor with
     * the caller's callbacks.
     */
    fun initializeUI(
        attachmentContentAdapter: AttachmentContentAdapter,
        textChanged: (s: Editable?) -> Unit,
        messageInputViewEvent: (state: MessageInputViewEvent) -> Unit,
        messageBackPressedListener: BackPressedListener,
        lifecycleOwner: LifecycleOwner,
        scrollAction: () -> Unit
    ) {
        // Attachment view.
        binding.attachmentList.apply {
            // Fixed size lets the RecyclerView skip relayout of itself when items change. The
            // Flexbox manager places attachments left to right and wraps them onto new rows.
            setHasFixedSize(true)
            setAdapter(attachmentContentAdapter)
            layoutManager = FlexboxLayoutManager(context).apply {
                justifyContent = JustifyContent.FLEX_START
                flexDirection = FlexDirection.ROW
            }
        }

        // Compose message view.
        binding.message.apply {
            addTextWatcher(textChanged)
            setLiveMentionsPopupState(messageInputViewEvent)
            clearFocus()
            setBackPressListener(messageBackPressedListener)
            // The observer is tied to lifecycleOwner, so the scroll callback stops once that owner
            // is destroyed. It fires whenever the editor reports a height change.
            getHeightChangeObserver().observe(lifecycleOwner) {
                scrollAction()
            }
        }
    }

    fun getSendMessageLayout(): View = binding.sendMessageLayout

    fun setAttachmentListVisibility(visibility: Int) {
        binding.attachmentList.visibility = visibility
    }

    fun setSendMessageLayoutVisibility(visibility: Int) {
        binding.sendMessageLayout.visibility = visibility
    }

    fun setComposeContainerBackground(resource: Int) {
        binding.composeContainer.setBackgroundResource(resource)
    }

    /**
     * Prepares the composer for editing a message: the editor's own reset clears its state, and
     * any quote preview is hidden.
     */
    fun resetMessageInputForEdit() {
        binding.message.reset()
        binding.quoteMessageLayout.quoteMessageContainer.visibility = GONE
    }

    fun clearMessageViewFocus() {
        binding.message.clearFocus()
    }

    fun isMessageBlank(): Boolean {
        // Whitespace-only text such as "   " counts as blank.
        return binding.message.text.isBlank()
    }

    fun getQuoteMessageContainerVisibility(): Int {
        return binding.quoteMessageLayout.quoteMessageContainer.visibility
    }

    fun setExternalParticipantIconClickListener(clickEvent: () -> Unit) {
        binding.externalParticipantIcon.setOnClickListener {
            clickEvent.invoke()
        }
    }

    fun isSendEnabled() = binding.send.isEnabled

    fun enabledSendView(enabled: Boolean) {
        binding.send.isEnabled = enabled
    }

    /** Puts back into the editor a message that failed to send, cursor at its end. */
    fun unsentMessageInput(message: String) {
        binding.message.setText(message)
        binding.message.setSelection(message.length)
    }

    fun setMessage(message: String, buffer: TextView.BufferType) {
        binding.message.setText(message, buffer)
    }

    /**
     * Each call replaces the cancel button's listener. Cancelling hides the preview before the
     * caller is told.
     */
    fun updateQuoteMessageUI(quotedMessage: QuoteMessage, cancelQuoteClicked: () -> Unit) {
        binding.quoteMessageLayout.apply {
            quoteAuthor.text = quotedMessage.senderName
            quoteMessage.text = quotedMessage.messageToDisplay
            quoteMessageContainer.visibility = VISIBLE
            cancelQuote.setOnClickListener {
                quoteMessageContainer.visibility = GONE
                cancelQuoteClicked()
            }
        }
    }

    /**
     * Badges appear only when the conversation accepts input; a null messageInput or read-only
     * mode hides all of them. In the visible branch publicSpaceIcon changes only through
     * handleMeetingClassification. The SMS badge depends on smsChatId being a valid UUID, and the
     * blocked badge appears whenever presenceBlocked is not hidden.
     */
    fun updateBadgeIconsVisibility(messageInput: MessageInput?, readOnly: Boolean, isMessagePeek: Boolean, showExternalParticipantIcon: Boolean) {
        if (!readOnly && messageInput != null) {
            binding.run {
                inPeekModeIcon.visibility = if (isMessagePeek) VISIBLE else GONE
                externalParticipantIcon.visibility = if (showExternalParticipantIcon) VISIBLE else GONE
                dataClassificationIcon.visibility = if (messageInput.classificationInfo.showClassificationIndicator) VISIBLE else GONE
                announcementIcon.visibility = if (messageInput.showAnnouncementIcon) VISIBLE else GONE
                blockedPresenceIcon.visibility = if (messageInput.presenceBlocked.isHidden.not()) VISIBLE else GONE
                smsIcon.visibility = if (isValidUuid(messageInput.smsChatId)) VISIBLE else GONE
            }

            if (messageInput.classificationInfo.showClassificationIndicator) {
                handleMeetingClassification(messageInput.classificationInfo.level)
            }
        } else {
            binding.run {
                inPeekModeIcon.visibility = GONE
                externalParticipantIcon.visibility = GONE
                dataClassificationIcon.visibility = GONE
                announcementIcon.visibility = GONE
                blockedPresenceIcon.visibility = GONE
                publicSpaceIcon.visibility = GONE
                smsIcon.visibility = GONE
            }
        }
    }

    /**
     * Level None swaps the classification badge for the public-space badge. Low, Medium, High and
     * VeryHigh each tint the classification badge with their own color. Any other level shows the
     * badge but leaves its tint as it was.
     */
    private fun handleMeetingClassification(meetingClassificationLevel: ConversationClassificationLevel) {
        when (meetingClassificationLevel) {
            ConversationClassificationLevel.None -> {
                binding.dataClassificationIcon.visibility = GONE
                binding.publicSpaceIcon.visibility = VISIBLE
            }
            else -> {
                binding.run {
                    dataClassificationIcon.visibility = VISIBLE
                    publicSpaceIcon.visibility = GONE
                }
                val dataClassificationIconColor = when (meetingClassificationLevel) {
                    ConversationClassificationLevel.Low -> R.color.banner_success_text_ldt
                    ConversationClassificationLevel.Medium -> R.color.avatar_color_avatar_background_gold_ldt
                    ConversationClassificationLevel.High -> R.color.avatar_chat_bubble_icon_normal_ldt
                    ConversationClassificationLevel.VeryHigh -> R.color.theme_text_team_pink_normal_ldt
                    else -> null
                }
                dataClassificationIconColor?.let { color ->
                    context?.getColor(color)?.let { iconColor ->
                        binding.dataClassificationIcon.imageTintList = ColorStateList.valueOf(iconColor)
                    }
                }
            }
        }
    }

    /**
     * A null messageInput, or one that allows neither mentions nor space linking, does nothing.
     * The "@" is inserted only when showKeyboard reports that the keyboard opened.
     */
    fun insertAtMark(messageInput: MessageInput?) {
        val isAllowMention = messageInput?.allowMentions == true || messageInput?.isSpaceLinkingEnabled == true
        if (isAllowMention) {
            binding.message.apply {
                val isSoftKeyboardOpened = ViewUtils.showKeyboard(this)
                if (isSoftKeyboardOpened) {
                    TeamsLogger.info(MESSAGE_PIN_LOG_TAG, "Soft keyboard opened with mentions @ button")
                    // Inserts at selectionStart. With a range selected, the "@" goes before the
                    // selection and does not replace it.
                    text.insert(selectionStart, "@")
                }
            }
        }
    }

    fun setSendViewClickListener(clickEvent: () -> Unit) {
        binding.send.setOnClickListener {
            clickEvent()
        }
    }

    fun setSendViewLongClickListener(clickEvent: () -> Unit) {
        binding.send.setOnLongClickListener {
            clickEvent()
            // Returning true consumes the long press, so no normal click follows it.
            true
        }
    }

    fun setSendVoiceClipBtnClickListener() {
        binding.voiceClipSheetHolder.sendVoiceClipBtn.setOnClickListener {
            // The typed text is cleared first, so the send click that follows runs with an empty
            // editor. callOnClick invokes the listener without the click sound or accessibility
            // event that performClick adds.
            binding.message.text.clear()
            binding.send.callOnClick()
        }
    }

    /**
     * Only ACTION_DOWN of Enter without Shift sends, so one key press sends once. Shift+Enter, the
     * key-up and all other keys return false and reach the editor.
     */
    fun addKeyListener() {
        // Enter sends the message; Shift+Enter is left to the editor.
        binding.message.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER && event.isShiftPressed.not()) {
                binding.send.performClick()
                true
            } else {
                false
            }
        }
    }

    /**
     * Makes the keyboard show a send action. setRawInputType changes what the keyboard is told
     * without changing the view's own input type.
     */
    fun setReturnAsSendKey() {
        binding.message.run {
            imeOptions = EditorInfo.IME_ACTION_SEND
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            // Sends when actionId is IME_ACTION_SEND, or when a key-up of Enter without Shift
            // comes in. For example, actionId NEXT with a null event is consumed without sending,
            // so focus does not move. Any other action returns false for default handling.
            setOnEditorActionListener { _, actionId, event ->
                if ((actionId != EditorInfo.IME_ACTION_SEND)
                    && (event?.action != KeyEvent.ACTION_UP || event.keyCode != KeyEvent.KEYCODE_ENTER || event.isShiftPressed)) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                        TeamsLogger.debug("Message", "action:$actionId is triggered")
                        return@setOnEditorActionListener true
                    } else {
                        return@setOnEditorActionListener false
                    }
                } else {
                    binding.send.performClick()
                    true
                }
            }
        }
    }

    /**
     * Used instead of setReturnAsSendKey when return should not send. Next and previous are
     * consumed so focus stays in the editor, and every other action falls through.
     */
    fun setEditorActionListener() {
        binding.message.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                TeamsLogger.debug("Message", "action:$actionId is triggered")
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
    }

    fun setDragListener(listener: OnDragListener) {
        binding.message.setOnDragListener(listener)
    }

    fun setDataClassificationIconClickListener(clickEvent: () -> Unit) {
        binding.dataClassificationIcon.setOnClickListener {
            clickEvent()
        }
    }

    fun setBlockedPresenceIconClickListener(clickEvent: () -> Unit) {
        binding.blockedPresenceIcon.setOnClickListener {
            clickEvent()
        }
    }

    fun setInPeekModeIconClickListener(clickEvent: () -> Unit) {
        binding.inPeekModeIcon.setOnClickListener {
            clickEvent()
        }
    }

    fun setPublicSpaceIconClickListener(clickEvent: () -> Unit) {
        binding.publicSpaceIcon.setOnClickListener {
            clickEvent()
        }
    }

    fun setSmsIconClickListener(clickEvent: () -> Unit) {
        binding.smsIcon.setOnClickListener {
            clickEvent()
        }
    }

    /**
     * Gives the editor everything it needs for mentions and markers: the input connection hook,
     * both view models, and the selected-mention flow, collected for the life of
     * viewLifecycleOwner.
     */
    fun initMessageView(
        messagesViewModel: MessagesViewModel,
        markerViewModel: MarkerViewModel,
        connectionListener: CreateInputConnectionListener,
        viewLifecycleOwner: LifecycleOwner,
        selectedMentionItem: SharedFlow<MarkerSearchListItem?>
    ) {
        binding.message.apply {
            setCreateInputConnectionListener(connectionListener)
            setMarkerVM(markerViewModel)
            setMessageVM(messagesViewModel)
            observeSelectedMentionState(viewLifecycleOwner, selectedMentionItem)
        }
    }

    fun setSendViewTintList(tintList: ColorStateList) {
        binding.send.imageTintList = tintList
    }

    fun setVoiceClipSheetHolderTintList(tintList: ColorStateList) {
        binding.voiceClipSheetHolder.sendVoiceClipBtn.imageTintList = tintList
    }

    fun setExternalParticipantIconDes(des: String) {
        binding.externalParticipantIcon.contentDescription = des
    }

    fun setMessageMention(mention: MessageInputMention, textBubbleNormalColor: Int?) {
        val text = binding.message.text.subSequence(mention.start.toInt(), mention.end.toInt()).toString()
        binding.message.text.setSpan(
            MentionSpan(context, mention, text, spanColor = textBubbleNormalColor),
            mention.start.toInt(),
            mention.end.toInt(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Delegates to the editor, which uses the view model to show space links by their titles.
     */
    fun replaceSpaceLinksWithTitle(text: String, messageInputVm: IMessageInputViewModel) {
        binding.message.replaceSpaceLinksWithTitle(text, messageInputVm)
    }

    fun setExternalParticipantIconVisibility(visible: Boolean) {
        binding.externalParticipantIcon.visibility = if (visible) VISIBLE else GONE
    }

    fun setExternalParticipantIconImage(drawable: Int) {
        binding.externalParticipantIcon.setImageResource(drawable)
    }

    fun removeExternalParticipantIconClickListener() {
        // Passing null detaches the handler, so taps on the external participant badge do nothing.
        binding.externalParticipantIcon.setOnClickListener(null)
    }

}
