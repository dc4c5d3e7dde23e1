/*
 * The kinds of whiteboard filter that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum WhiteboardFilter {
    None
}
