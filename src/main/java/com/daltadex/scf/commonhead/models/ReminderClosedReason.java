/*
 * The kinds of reminder closed reason that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ReminderClosedReason {
    GoToMessage
}
