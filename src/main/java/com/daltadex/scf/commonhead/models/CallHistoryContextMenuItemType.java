/*
 * The kinds of call history context menu item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallHistoryContextMenuItemType {
    Chat
}
