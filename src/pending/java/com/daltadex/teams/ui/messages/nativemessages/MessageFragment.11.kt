/*
 * Drives a conversation's message screen as a fragment that extends the shared send-message UI
 * manager. LiveData observers on messageViewModel start smart-reply generation and show "new
 * message" or "new reply" capsules; tapping a capsule, or finding its target already on screen,
 * scrolls to the message and dismisses the capsule. A single accessibility delegate is shared
 * across the toolbar and message list, so moving focus out of the toolbar lands on the most recent
 * message. Externally shared content is read once from the fragment arguments and then marked as
 * handled. It also opens the web whiteboard, either as a dialog or through navigation.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.NewButton
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.appshared.utils.Strings
import com.daltadex.teams.appshared.utils.hasAndroid13
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.nativemessages.model.NewButtonTracker
import com.daltadex.teams.ui.sharing.SharedContent
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.ui.whiteboard.WhiteboardCallOrigin
import com.daltadex.teams.ui.whiteboard.WhiteboardWebFragment
import com.daltadex.teams.ui.whiteboard.WhiteboardWebFragmentArgs
import com.daltadex.teams.util.FragmentDialogUtils
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.wrapper.R as CommonR
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class MessageFragment :
    SendMessageUiManager(),
    BackPressedListener,
    HandleTouchEvent,
    MeetingRecordingActions,
    ReactionEvent,
    IMessageScrollMediator {

    /**
     * Read when a capsule is shown; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper

    /**
     * Holds the latest smart-reply coroutine, so that a new trigger can cancel a run that is still
     * in progress.
     */
    private var smartReplyGenerationJob: Job? = null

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
        return OSUtils.isChromeOS &&
            conversationId.isValidUuid() &&
            binding.sendMessageLayoutContainer.isMessageViewVisible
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
                val layoutManager = binding.messageList.layoutManager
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
            messageId = button.button.messageIdAfterBanner.toUuid(),
            scrollingTelemetry = telemetry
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
}
