/*
 * The kinds of context menu item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ContextMenuItemType {
    MarkGroupAsAllRead,
    RemoveGroup,
    StartMeeting
}
