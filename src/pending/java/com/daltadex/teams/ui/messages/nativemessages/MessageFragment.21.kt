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
package com.daltadex.teams.ui.messages.nativemessages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.MessageActionSourceType
import com.daltadex.scf.commonhead.models.MessageActionType
import com.daltadex.scf.commonhead.models.MessageDetailsActivityType
import com.daltadex.scf.commonhead.models.MessagesListRowType
import com.daltadex.scf.commonhead.models.TranslationStatus
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.util.HtmlUtils
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class MessageFragment :
    SendMessageUiManager(),
    BackPressedListener,
    HandleTouchEvent,
    MeetingRecordingActions,
    ReactionEvent,
    IMessageScrollMediator {

    /**
     * Set only by setupScrollBasedTranslation to the listener it attaches to the message list, and
     * null before that runs.
     */
    private var translationScrollListener: RecyclerView.OnScrollListener? = null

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
}
