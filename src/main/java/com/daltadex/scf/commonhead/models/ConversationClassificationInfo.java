/*
 * The data classification of a conversation that the core reports with its message input: whether
 * the compose bar shows the classification badge, and the level it shows.
 */
package com.daltadex.scf.commonhead.models;

public class ConversationClassificationInfo {
    public boolean showClassificationIndicator;
    public ConversationClassificationLevel level = ConversationClassificationLevel.None;

    public ConversationClassificationInfo() {
    }
}
