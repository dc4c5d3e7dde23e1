/*
 * Holds the message-list fragment's sheet state types and a timer that measures how long the
 * message list takes to scroll and reports it as telemetry. A caller starts the timer with a
 * scroll reason and, for index-based reasons, a target index; later `sendTelemetry` works out the
 * elapsed time, whether the user caused the scroll and whether the list landed where intended. It
 * then passes these to `messageViewModel.messagesListVM` and clears the timer. The timer's reason,
 * start time and target index are shared state, and both public methods change them under a lock
 * on the timer instance.
 */
package com.daltadex.teams.ui.messages.nativemessages

import com.daltadex.scf.commonhead.models.MessagesListScrollReason
import com.daltadex.scf.commonhead.models.ReminderMenuItem
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.ui.views.BackPressedListener

open class MessageFragment : SendMessageUiManager(), BackPressedListener,
    HandleTouchEvent, MeetingRecordingActions, ReactionEvent, IMessageScrollMediator {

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
     * The defaults give a closed sheet with an empty reminder list and no message.
     */
    data class EditReminderSheetContent(
        val reminderMenuItems: List<ReminderMenuItem> = listOf(),
        val messageItem: MessageItem? = null,
        val showSheet: Boolean = false
    )

    /**
     * Marks "no index". The position check treats any expectedIndex at or below this value as
     * having no target.
     */
    private val noPosition: Int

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
                MessagesListScrollReason.HighlightedMessageChanged -> false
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
