/*
 * The entries of the context menus the core builds.
 */
package com.daltadex.scf.commonhead.models;

public enum ContextMenuItemType {
    Chat, StartMeeting, ShowPresence, HidePresence, MakeCohost, RemoveCohost, RemoveFromMeeting, DeleteRoom,
    MarkGroupAsAllRead, RemoveGroup, RenameGroup
}
