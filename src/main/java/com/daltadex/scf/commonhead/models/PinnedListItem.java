/*
 * A pinned message of a conversation as the core's pinned list reports it: the message and the
 * name of the person who pinned it.
 */
package com.daltadex.scf.commonhead.models;

public class PinnedListItem {
    public MessageDetails message = new MessageDetails();
    public String pinnedByName = "";
}
