/*
 * The kinds of whiteboard hub order type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum WhiteboardHubOrderType {
    Ascending,
    Descending
}
