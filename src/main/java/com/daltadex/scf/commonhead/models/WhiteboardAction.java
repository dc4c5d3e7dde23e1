/*
 * The kinds of whiteboard action that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum WhiteboardAction {
    None
}
