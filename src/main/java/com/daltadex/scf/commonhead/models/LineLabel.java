/*
 * The badge of one of the user's phone lines: its label and the line's id (1 for the first line).
 */
package com.daltadex.scf.commonhead.models;

public class LineLabel extends Label {
    public int lineId;
}
