/*
 * The badge of one of the user's phone lines: its label and the line's id (1 for the first line).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;

public class LineLabel extends Label {

    /**
     * Rebuilds a LineLabel through the Parcel constructor below, which reads the base fields first
     * and then lineId.
     */
    public static final Creator<LineLabel> CREATOR = new Creator<LineLabel>() {
        @Override
        public LineLabel createFromParcel(Parcel in) {
            return new LineLabel(in);
        }

        @Override
        public LineLabel[] newArray(int size) {
            return new LineLabel[size];
        }
    };

    public int lineId;

    public LineLabel(Parcel in) {
        super(in);
        // Read after the base fields because writeToParcel writes lineId after them; the two
        // orders must stay the same or each value lands in the wrong field.
        this.lineId = in.readInt();
    }

    public LineLabel() {
        super();
    }

    @Override
    public boolean equals(Object object) {
        // The cast is reached only after super.equals has returned true, since && stops at the
        // first false.
        return super.equals(object) && lineId == ((LineLabel) object).lineId;
    }

    @Override
    public int hashCode() {
        // Mixes the base hash with lineId; for example, a base hash of 5 and lineId 2 give 31 * 5
        // + 2 = 157.
        return 31 * super.hashCode() + lineId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.lineId);
    }
}
