/*
 * The kinds of whiteboard sort order that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum WhiteboardSortOrder {
    None
}
