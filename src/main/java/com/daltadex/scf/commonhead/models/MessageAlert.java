/*
 * An alert that the core asks the app to show: its kind, title, message and the labels of its OK
 * and cancel buttons.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Five values cross a Parcel in the order type, title, message, OK label, cancel label.
 * MessageAlertWithOption puts the type fifth instead, so each class's reader matches only its own
 * writer.
 */
public class MessageAlert implements Parcelable {

    public static final Creator<MessageAlert> CREATOR = new Creator<MessageAlert>() {
        @Override
        public MessageAlert createFromParcel(Parcel in) {
            return new MessageAlert(in);
        }

        @Override
        public MessageAlert[] newArray(int size) {
            return new MessageAlert[size];
        }
    };

    public MessageAlertType messageAlertType;
    public String title = "";
    public String message = "";
    public String okButtonLabel = "";
    public String cancelButtonLabel = "";

    public MessageAlert(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The enum was written by writeValue in its Serializable form and is read back with this
        // class loader; a null type that was written comes back as null.
        this.messageAlertType = (MessageAlertType) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.message = (String) in.readValue(classLoader);
        this.okButtonLabel = (String) in.readValue(classLoader);
        this.cancelButtonLabel = (String) in.readValue(classLoader);
    }

    public MessageAlert() {
        this(true);
    }

    /**
     * values()[0] is None, the first constant MessageAlertType declares, so a default alert has
     * type None. With initialize false the type stays null while the four strings keep their empty
     * initializers.
     */
    public MessageAlert(boolean initialize) {
        if (initialize) {
            this.messageAlertType = MessageAlertType.values()[0];
            this.title = "";
            this.message = "";
            this.okButtonLabel = "";
            this.cancelButtonLabel = "";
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
        MessageAlert that = (MessageAlert) object;
        // All five fields take part, and Objects.equals lets a null field compare equal to a null
        // field on the other side.
        return Objects.equals(this.messageAlertType, that.messageAlertType) &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.message, that.message) &&
                Objects.equals(this.okButtonLabel, that.okButtonLabel) &&
                Objects.equals(this.cancelButtonLabel, that.cancelButtonLabel);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash of one value is 31 plus its hash, so an empty title (hash 0) adds 31 after
        // the multiply; because each step multiplies by 31, the result depends on the order of the
        // fields.
        result = 31 * result + (Objects.hash(this.messageAlertType));
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.message));
        result = 31 * result + (Objects.hash(this.okButtonLabel));
        result = 31 * result + (Objects.hash(this.cancelButtonLabel));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "MessageAlert{messageAlertType=%s, title=%s, message=%s, okButtonLabel=%s, cancelButtonLabel=%s}",
                LogHelper.debugStringValue("messageAlertType", this.messageAlertType),
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("message", this.message),
                LogHelper.debugStringValue("okButtonLabel", this.okButtonLabel),
                LogHelper.debugStringValue("cancelButtonLabel", this.cancelButtonLabel)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.messageAlertType);
        dest.writeValue(this.title);
        dest.writeValue(this.message);
        dest.writeValue(this.okButtonLabel);
        dest.writeValue(this.cancelButtonLabel);
    }
}
