/*
 * The kinds of assistant feedback type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AssistantFeedbackType {
    ThumbsUp,
    ThumbsDown,
    TooShort,
    TooLong,
    Irrelevant,
    Incorrect,
    Offensive,
    Harmful
}
