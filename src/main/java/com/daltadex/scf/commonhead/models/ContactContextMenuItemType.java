/*
 * The kinds of contact context menu item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ContactContextMenuItemType {
    HidePresence,
    ShowPresence,
    RemoveContact
}
