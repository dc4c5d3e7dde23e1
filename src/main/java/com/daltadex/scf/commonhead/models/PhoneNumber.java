/*
 * The phone number model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

/**
 * Holds a phone entry, a name, number, number type and an isAdd flag, and moves those four by
 * Parcel, written and then read back through CREATOR in declaration order. Three further string
 * fields declared after the constructors are set only by their initializers. They take no part in
 * parcelling, equality, hashing or toString.
 */
public class PhoneNumber implements Parcelable {

    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in);
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };

    public String name;
    public String number;
    public PhoneNumberType phoneNumberType;
    public boolean isAdd;

    /**
     * The four reads follow writeToParcel's order. isAdd was written as a boxed Boolean, so its
     * cast and unboxing succeed while that order holds.
     */
    public PhoneNumber(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.name = (String) in.readValue(classLoader);
        this.number = (String) in.readValue(classLoader);
        this.phoneNumberType = (PhoneNumberType) in.readValue(classLoader);
        this.isAdd = (Boolean) in.readValue(classLoader);
    }

    public PhoneNumber() {
        this(true);
    }

    /**
     * With true, phoneNumberType takes the first constant of PhoneNumberType. With false, name,
     * number and the type stay null and isAdd stays false.
     */
    public PhoneNumber(boolean initialize) {
        if (initialize) {
            this.name = "";
            this.number = "";
            this.phoneNumberType = PhoneNumberType.values()[0];
            this.isAdd = false;
        }
    }

    /**
     * Field initializers run in every constructor, so after unparcelling this field and the two
     * below hold empty strings, whatever the sender had set.
     */
    public String phoneNumber = "";

    public String formattedPhoneNumberWithCountryCode = "";

    public String formattedCountryCode = "";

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
        PhoneNumber that = (PhoneNumber) object;
        return Objects.equals(this.name, that.name) &&
                Objects.equals(this.number, that.number) &&
                Objects.equals(this.phoneNumberType, that.phoneNumberType) &&
                Objects.equals(this.isAdd, that.isAdd);
    }

    @Override
    public int hashCode() {
        // With an empty name and number, both steps add 31: 31*7+31 = 248, then 31*248+31 = 7719.
        // The type and isAdd are folded in after that.
        int result = 7;
        result = 31 * result + (Objects.hash(this.name));
        result = 31 * result + (Objects.hash(this.number));
        result = 31 * result + (Objects.hash(this.phoneNumberType));
        result = 31 * result + (Objects.hash(this.isAdd));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "PhoneNumber{name=%s, number=%s, phoneNumberType=%s, isAdd=%s}",
                LogHelper.debugStringValue("name", this.name),
                LogHelper.debugStringValue("number", this.number),
                LogHelper.debugStringValue("phoneNumberType", this.phoneNumberType),
                LogHelper.debugStringValue("isAdd", this.isAdd)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.name);
        dest.writeValue(this.number);
        dest.writeValue(this.phoneNumberType);
        dest.writeValue(this.isAdd);
    }
}
