/*
 * The kinds of rendered entity type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum RenderedEntityType {
    Conversation,
    Sms
}
