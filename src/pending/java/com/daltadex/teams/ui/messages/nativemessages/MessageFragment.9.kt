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
package com.daltadex.teams.ui.messages.nativemessages

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.AppLifecycleState
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.databinding.FragmentMessageBinding
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.nativemessages.model.UiConfigChangeState
import com.daltadex.teams.ui.popupmenu.WebexPopupMenu
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.uitoolkit.components.dialog.WebexAlertDialog
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.ViewUtils
import kotlin.Pair

/**
 * The primary class used to display messages
 */
open class MessageFragment : SendMessageUiManager(),
        BackPressedListener,
    HandleTouchEvent,
    MeetingRecordingActions,
    ReactionEvent,
    IMessageScrollMediator {

    /**
     * Closed in onPause, so it must be assigned before the first pause or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var popupMenu: WebexPopupMenu
    /**
     * onDestroyView checks isInitialized before touching it; every other callback reads it
     * unguarded.
     */
    protected lateinit var binding: FragmentMessageBinding
    /**
     * When true, onResume hides the compose area and shows the go-to-space content.
     */
    private var isImcClosed = false
    /**
     * Toolbar buttons are added in onResume unless this is set and isIMCThread is not.
     */
    private var isIMC = false
    private var isIMCThread = false
    /**
     * One-shot flag: handleComingBackFromReply dismisses the loading view once and resets it to
     * false.
     */
    private var justClosedReplyFragment = false

    /**
     * Removed from ecmBottomSheetContainer in onDestroyView only when both are initialized and the
     * feature flag is on.
     */
    private lateinit var ecmBottomSheet: ComposeView
    internal lateinit var ecmBottomSheetContainer: ViewGroup

    /**
     * Unregistered from the message list in onDestroyView when set.
     */
    private var translationScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Unregistered from the message adapter in onDestroyView, then set to null.
     */
    private var translationStatusObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * Its pending callbacks are all removed in onDestroyView.
     */
    private var bannerHandler: Handler? = null
    /**
     * Invoked once in onDestroyView and then cleared, so whatever it holds runs as teardown.
     */
    private var keyboardListener: (() -> Unit)? = null

    /**
     * Only gates the removal of the ECM bottom sheet in onDestroyView.
     */
    private val isEmbeddedAppsFileSharingPhase1Enabled: Boolean
    /**
     * Added to the activity's dispatcher in onResume and removed in onPause through
     * clearDispatchers.
     */
    private val onBackPressedCallback: OnBackPressedCallback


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
            TeamsLogger.INSTANCE.info("NativeMessage", "User is signed out.  Not running onPause()")
            super.onPause()
            return
        }

        // Either saves the current input or clears any stored draft, so a stale draft never
        // outlives empty input.
        if (isDraftCreated()) {
            messageViewModel.saveDraft(binding.sendMessageLayoutContainer.messageContent)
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
        if (getConversationId().isValidUuid() && (activity as? TeamsActivity)?.slidingPaneOpen() == true) {
            val uiConfigChangeState = binding.messageList.getCurrentScrollState()
            // Nothing is saved while the list has nothing to scroll.
            if (getScrollableSize() > 0) {
                // In reply mode the position is always saved; in standard mode it is saved only
                // when the message reference holder's value is not valid.
                if (messageViewModel.isInReplyMode) {
                    TeamsLogger.INSTANCE.debug("NativeScroll","Saving current scroll stated for inReplyMode")
                    messageViewModel.setUiConfigChangedState(uiConfigChangeState)
                } else if(!messageViewModel.messageReferenceHolder.get().isValid) {
                    TeamsLogger.INSTANCE.debug("NativeScroll","Saving current scroll stated for inStandardMode only.")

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

        if (getConversationId().isValidUuid() && (activity as? TeamsActivity)?.slidingPaneOpen() == true) {
            // Registered with this fragment as lifecycle owner under the same condition under
            // which onPause saves the scroll state.
            activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
        }

        // The draft check runs before super.onResume.
        checkRestoreableDraft()
        super.onResume()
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
            handleAiMessageSummary(isKeyboardOpen = true)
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
                        getMessageAdapter().notifyItemRangeChanged(start, end - start + 1)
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
        translationStatusObserver?.let { getMessageAdapter().unregisterAdapterDataObserver(it) }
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
}
