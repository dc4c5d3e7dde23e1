/*
 * The control model of the core, moved through a Parcel field by field. In a call's control list
 * it is a CallControlButton that may be hidden.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Its parcel form is a single boxed Boolean, isHidden.
 */
public class Control extends CallControlButton implements Parcelable {

    public static final Creator<Control> CREATOR = new Creator<Control>() {
        @Override
        public Control createFromParcel(Parcel in) {
            return new Control(in);
        }

        @Override
        public Control[] newArray(int size) {
            return new Control[size];
        }
    };

    public boolean isHidden;

    public Control(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The cast and unboxing need a non-null Boolean. writeToParcel boxes the primitive field,
        // so a parcel it wrote always holds one.
        this.isHidden = (Boolean) in.readValue(classLoader);
    }

    public Control() {
        this(true);
    }

    /**
     * With false, isHidden keeps the Java default, which is also false, so both choices start not
     * hidden.
     */
    public Control(boolean initialize) {
        if (initialize) {
            this.isHidden = false;
        }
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
        Control that = (Control) object;
        return Objects.equals(this.isHidden, that.isHidden);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash(isHidden) is 31 plus Boolean's hash, which is 1237 for false and 1231 for
        // true, so the results are 1485 and 1479.
        result = 31 * result + (Objects.hash(this.isHidden));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "Control{isHidden=%s}",
                LogHelper.debugStringValue("isHidden", this.isHidden)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag ahead of the value, and readValue in the Parcel constructor
        // uses it to rebuild the Boolean.
        dest.writeValue(this.isHidden);
    }
}
