/*
 * The header of the people in no breakout session, moved through a Parcel field by field: the
 * title, the select-all label and state, and the move-to button.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MainSessionInfoHeader implements Parcelable {

    public static final Creator<MainSessionInfoHeader> CREATOR = new Creator<MainSessionInfoHeader>() {
        @Override
        public MainSessionInfoHeader createFromParcel(Parcel in) {
            return new MainSessionInfoHeader(in);
        }

        @Override
        public MainSessionInfoHeader[] newArray(int size) {
            return new MainSessionInfoHeader[size];
        }
    };

    /**
     * Defaults come from these initializers, since the boolean constructor sets nothing: empty
     * texts, both flags false and a fresh BreakoutActionButton.
     */
    public String title = "";
    public String selectAllLabel = "";
    public boolean enableSelectAll;
    public boolean checkedSelectAll;
    public BreakoutActionButton moveToSessionButton = new BreakoutActionButton();

    @SuppressWarnings("unchecked")
    public MainSessionInfoHeader(Parcel in) {
        // The class loader lets readValue resolve the class of moveToSessionButton.
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.selectAllLabel = (String) in.readValue(classLoader);
        // The two flags are unboxed from Boolean, so a null in either slot throws
        // NullPointerException.
        this.enableSelectAll = (Boolean) in.readValue(classLoader);
        this.checkedSelectAll = (Boolean) in.readValue(classLoader);
        // Read last, as writeToParcel writes it last; a value of another type in this slot makes
        // the cast throw ClassCastException.
        this.moveToSessionButton = (BreakoutActionButton) in.readValue(classLoader);
    }

    public MainSessionInfoHeader() {
        this(true);
    }

    public MainSessionInfoHeader(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MainSessionInfoHeader that = (MainSessionInfoHeader) object;
        // The button is compared through its own equals; the booleans are boxed for
        // Objects.equals, which matches ==.
        return java.util.Objects.equals(title, that.title) && java.util.Objects.equals(selectAllLabel, that.selectAllLabel) && java.util.Objects.equals(enableSelectAll, that.enableSelectAll) && java.util.Objects.equals(checkedSelectAll, that.checkedSelectAll) && java.util.Objects.equals(moveToSessionButton, that.moveToSessionButton);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal headers hash alike.
        return java.util.Objects.hash(title, selectAllLabel, enableSelectAll, checkedSelectAll, moveToSessionButton);
    }

    @Override
    public String toString() {
        return "MainSessionInfoHeader{" + "title=" + title + ", " + "selectAllLabel=" + selectAllLabel + ", " + "enableSelectAll=" + enableSelectAll + ", " + "checkedSelectAll=" + checkedSelectAll + ", " + "moveToSessionButton=" + moveToSessionButton + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these five writes is the layout the Parcel constructor reads; both must
        // change together.
        dest.writeValue(this.title);
        dest.writeValue(this.selectAllLabel);
        dest.writeValue(this.enableSelectAll);
        dest.writeValue(this.checkedSelectAll);
        dest.writeValue(this.moveToSessionButton);
    }
}
