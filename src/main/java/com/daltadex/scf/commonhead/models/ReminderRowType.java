/*
 * The kinds of reminder row type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ReminderRowType {
    Pending_Header,
    Overdue_Header,
    Reminder
}
