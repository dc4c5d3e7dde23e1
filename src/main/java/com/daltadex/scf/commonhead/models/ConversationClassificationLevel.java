/*
 * The kinds of conversation classification level that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ConversationClassificationLevel {
    None,
    Low,
    Medium,
    High,
    VeryHigh
}
