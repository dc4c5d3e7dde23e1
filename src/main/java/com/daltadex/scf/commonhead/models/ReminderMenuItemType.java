/*
 * The kinds of reminder menu item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ReminderMenuItemType {
    Edit,
    Delete
}
