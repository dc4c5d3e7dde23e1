/*
 * The SMS error info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * Pairs a contact UUID with a phone number string and moves them through a Parcel as two tagged
 * values, contactId first and then phoneNumber. The Parcel constructor, called by CREATOR, reads
 * them back in that order. The default constructor sets ModelConstants.EMPTY_UUID and an empty
 * number, while passing false leaves both fields null, which equals and hashCode then compare and
 * hash as nulls.
 */
public class SMSErrorInfo implements Parcelable {

    public static final Creator<SMSErrorInfo> CREATOR = new Creator<SMSErrorInfo>() {
        @Override
        public SMSErrorInfo createFromParcel(Parcel in) {
            return new SMSErrorInfo(in);
        }

        @Override
        public SMSErrorInfo[] newArray(int size) {
            return new SMSErrorInfo[size];
        }
    };

    public UUID contactId;
    public String phoneNumber;

    public SMSErrorInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // contactId comes first here because writeToParcel writes it first; UUID is Serializable,
        // so writeValue stores it through Java serialization.
        this.contactId = (UUID) in.readValue(classLoader);
        this.phoneNumber = (String) in.readValue(classLoader);
    }

    public SMSErrorInfo() {
        this(true);
    }

    public SMSErrorInfo(boolean initialize) {
        if (initialize) {
            this.contactId = ModelConstants.EMPTY_UUID;
            this.phoneNumber = "";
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
        SMSErrorInfo that = (SMSErrorInfo) object;
        return Objects.equals(this.contactId, that.contactId) &&
                Objects.equals(this.phoneNumber, that.phoneNumber);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // With contactId and phoneNumber both null, this gives 31*7+31 = 248 and then 31*248+31 =
        // 7719.
        result = 31 * result + (Objects.hash(this.contactId));
        result = 31 * result + (Objects.hash(this.phoneNumber));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "SMSErrorInfo{contactId=%s, phoneNumber=%s}",
                LogHelper.debugStringValue("contactId", this.contactId),
                LogHelper.debugStringValue("phoneNumber", this.phoneNumber)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.contactId);
        dest.writeValue(this.phoneNumber);
    }
}
