/*
 * The kinds of messages list scroll reason that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MessagesListScrollReason {
    KeyboardChanged,
    NewMessageButtonPressed,
    NewReplyButtonPressed,
    ScrollToBottomButtonPressed,
    MessageSent,
    PinnedBannerPressed,
    GoToQuoteMessagePressed,
    EditMessage,
    Initialized,
    RowsChanged,
    SizeChanged,
    ViewPopped,
    HighlightedMessageChanged,
    GoToActivity
}
