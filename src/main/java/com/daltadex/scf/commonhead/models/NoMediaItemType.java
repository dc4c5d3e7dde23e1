/*
 * The kinds of no media item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum NoMediaItemType {
    WaitingForOthers,
    InviteGuest
}
