/*
 * The scrolls the conversation's message list takes: to the bottom (forced, or only when already
 * there), at its first showing, when the keyboard opens or closes, back to a position saved before
 * a configuration change, and to a target message (pinned, quoted, new message or reply, a message
 * from elsewhere, or a reply's source). ScrollingActionTelemetry names why a jump to a message was
 * asked for, which the scroll metrics report.
 */
package com.daltadex.teams.ui.messages.nativemessages

import com.daltadex.teams.ui.messages.nativemessages.model.UiConfigChangeState

/** A scroll that ends on one message of the list, highlighted. */
interface IScrollToTargetMessage {
    val targetPosition: Int
}

sealed class ScrollingAction {
    object InitialScroll : ScrollingAction()
    object KeyboardOpened : ScrollingAction()
    object KeyboardClosed : ScrollingAction()
    object ScrollToBottomForced : ScrollingAction()
    object ScrollToBottomModerated : ScrollingAction()
    data class ScrollToOverseasMessage(val overseasMessagePosition: Int) : ScrollingAction()
    data class ScrollToSourceMessage(val sourceMessagePosition: Int) : ScrollingAction()
    data class ScrollToConfigChangeMessage(val uiConfigChangeState: UiConfigChangeState) : ScrollingAction()
    data class ScrollToPinnedMessage(override val targetPosition: Int) : ScrollingAction(), IScrollToTargetMessage
    data class ScrollToQuotedMessage(override val targetPosition: Int) : ScrollingAction(), IScrollToTargetMessage
    data class ScrollToNewMessage(override val targetPosition: Int) : ScrollingAction(), IScrollToTargetMessage
    data class ScrollToNewReplyMessage(override val targetPosition: Int) : ScrollingAction(), IScrollToTargetMessage
}

enum class ScrollingActionTelemetry {
    GO_TO_QUOTED_MESSAGE,
    GO_TO_PINNED_MESSAGE,
    GO_TO_NEW_MESSAGE,
    GO_TO_NEW_REPLY,
    GO_TO_OVERSEAS_MESSAGE,
    GO_TO_SOURCE_MESSAGE,
    GO_TO_CONFIG_CHANGE_MESSAGE,
    GO_TO_GOD_KNOWS_WHERE,
}
