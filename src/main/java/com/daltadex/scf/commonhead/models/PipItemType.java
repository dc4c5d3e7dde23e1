/*
 * The kinds of pip item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum PipItemType {
    None,
    RemoteShare,
    Whiteboard
}
