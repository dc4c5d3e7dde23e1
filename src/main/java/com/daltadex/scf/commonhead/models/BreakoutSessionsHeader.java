/*
 * The header of the breakout sessions list, moved through a Parcel field by field: the title and
 * the add-session and more buttons.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutSessionsHeader implements Parcelable {

    /**
     * Android finds this CREATOR when a parcelled header is read back, also when it sits nested
     * inside BreakoutSessionsInfo; newArray backs typed arrays.
     */
    public static final Creator<BreakoutSessionsHeader> CREATOR = new Creator<BreakoutSessionsHeader>() {
        @Override
        public BreakoutSessionsHeader createFromParcel(Parcel in) {
            return new BreakoutSessionsHeader(in);
        }

        @Override
        public BreakoutSessionsHeader[] newArray(int size) {
            return new BreakoutSessionsHeader[size];
        }
    };

    /**
     * The field initializers give these defaults, so a header made by either non-Parcel
     * constructor holds no null here; only the Parcel constructor can bring back null, when null
     * was written.
     */
    public String title = "";
    public BreakoutActionButton addSessionButton = new BreakoutActionButton();
    public BreakoutActionButton moreButton = new BreakoutActionButton();

    /**
     * Reads title, addSessionButton and moreButton in the order writeToParcel writes them, so
     * changing the order on only one side breaks the casts. The class loader lets readValue
     * rebuild the nested buttons.
     */
    @SuppressWarnings("unchecked")
    public BreakoutSessionsHeader(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.addSessionButton = (BreakoutActionButton) in.readValue(classLoader);
        this.moreButton = (BreakoutActionButton) in.readValue(classLoader);
    }

    public BreakoutSessionsHeader() {
        this(true);
    }

    /**
     * Sets nothing whatever the flag, so both this and the no-argument constructor leave the
     * field-initializer defaults in place.
     */
    public BreakoutSessionsHeader(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two headers are equal only when their classes match exactly and all three fields match, with
     * null equal to null; hashCode mixes the same three fields, so equal headers hash alike.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BreakoutSessionsHeader that = (BreakoutSessionsHeader) object;
        return java.util.Objects.equals(title, that.title) && java.util.Objects.equals(addSessionButton, that.addSessionButton) && java.util.Objects.equals(moreButton, that.moreButton);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(title, addSessionButton, moreButton);
    }

    @Override
    public String toString() {
        return "BreakoutSessionsHeader{" + "title=" + title + ", " + "addSessionButton=" + addSessionButton + ", " + "moreButton=" + moreButton + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.addSessionButton);
        dest.writeValue(this.moreButton);
    }
}
