/*
 * The badge of one of the user's phone lines: its label and the line's id (1 for the first line).
 */
package com.daltadex.scf.commonhead.models;

public class LineLabel extends Label {
    public int lineId;

    @Override
    public boolean equals(Object object) {
        return super.equals(object) && lineId == ((LineLabel) object).lineId;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + lineId;
    }
}
