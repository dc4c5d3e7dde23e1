/*
 * The kinds of whiteboard hub sort type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum WhiteboardHubSortType {
    Alphabetical,
    RecentlyCreated,
    RecentlyModified
}
