/*
 * The kinds of whiteboard hub sort menu item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum WhiteboardHubSortMenuItemType {
    OrderByAsc,
    OrderByDesc,
    SortByAlphabet,
    SortByDate,
    SortByEdit,
    Header,
    None
}
