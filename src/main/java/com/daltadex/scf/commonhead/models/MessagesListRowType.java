/*
 * The kinds of messages list row type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MessagesListRowType {
    Message,
    DateBanner,
    ScheduledMessage
}
