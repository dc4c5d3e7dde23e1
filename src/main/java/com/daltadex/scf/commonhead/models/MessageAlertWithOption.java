/*
 * The message alert with option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

/**
 * An alert like MessageAlert with one extra option button. Its six values cross a Parcel with the
 * four strings first, then the alert type, then the option.
 */
public class MessageAlertWithOption implements Parcelable {

    public static final Creator<MessageAlertWithOption> CREATOR = new Creator<MessageAlertWithOption>() {
        @Override
        public MessageAlertWithOption createFromParcel(Parcel in) {
            return new MessageAlertWithOption(in);
        }

        @Override
        public MessageAlertWithOption[] newArray(int size) {
            return new MessageAlertWithOption[size];
        }
    };

    public String title;
    public String message;
    public String okButtonLabel;
    public String cancelButtonLabel;
    public MessageAlertType messageAlertType;
    public Button option;

    /**
     * Must read in writeToParcel's order: title, message, OK label, cancel label, type, option.
     * The class loader lets readValue rebuild the enum and the option button from this app's
     * classes, and any null that was written comes back as null.
     */
    public MessageAlertWithOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.message = (String) in.readValue(classLoader);
        this.okButtonLabel = (String) in.readValue(classLoader);
        this.cancelButtonLabel = (String) in.readValue(classLoader);
        this.messageAlertType = (MessageAlertType) in.readValue(classLoader);
        this.option = (Button) in.readValue(classLoader);
    }

    public MessageAlertWithOption() {
        this(true);
    }

    /**
     * With initialize true, the strings are empty, the type is None (the first MessageAlertType
     * constant) and option is a new Button. With false, every field stays null, since none has an
     * initializer.
     */
    public MessageAlertWithOption(boolean initialize) {
        if (initialize) {
            this.title = "";
            this.message = "";
            this.okButtonLabel = "";
            this.cancelButtonLabel = "";
            this.messageAlertType = MessageAlertType.values()[0];
            this.option = new Button();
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
        MessageAlertWithOption that = (MessageAlertWithOption) object;
        // Every field takes part; the option is compared with Button's own equals, and two null
        // options count as equal.
        return Objects.equals(this.title, that.title) &&
                Objects.equals(this.message, that.message) &&
                Objects.equals(this.okButtonLabel, that.okButtonLabel) &&
                Objects.equals(this.cancelButtonLabel, that.cancelButtonLabel) &&
                Objects.equals(this.messageAlertType, that.messageAlertType) &&
                Objects.equals(this.option, that.option);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.message));
        result = 31 * result + (Objects.hash(this.okButtonLabel));
        result = 31 * result + (Objects.hash(this.cancelButtonLabel));
        result = 31 * result + (Objects.hash(this.messageAlertType));
        // Each step multiplies by 31 and adds Objects.hash of one field, which is 31 plus that
        // field's hash; a null option therefore adds exactly 31.
        result = 31 * result + (Objects.hash(this.option));
        return result;
    }

    @Override
    public String toString() {
        // Passes each field with its name through LogHelper.debugStringValue, one argument per %s
        // in the declared order; a missing argument would make String.format throw.
        return String.format(
                "MessageAlertWithOption{title=%s, message=%s, okButtonLabel=%s, cancelButtonLabel=%s, messageAlertType=%s, option=%s}",
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("message", this.message),
                LogHelper.debugStringValue("okButtonLabel", this.okButtonLabel),
                LogHelper.debugStringValue("cancelButtonLabel", this.cancelButtonLabel),
                LogHelper.debugStringValue("messageAlertType", this.messageAlertType),
                LogHelper.debugStringValue("option", this.option)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.message);
        dest.writeValue(this.okButtonLabel);
        dest.writeValue(this.cancelButtonLabel);
        dest.writeValue(this.messageAlertType);
        dest.writeValue(this.option);
    }
}
