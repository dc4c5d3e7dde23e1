/*
 * The message action model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class MessageAction implements Parcelable {

    public static final Creator<MessageAction> CREATOR = new Creator<MessageAction>() {
        @Override
        public MessageAction createFromParcel(Parcel in) {
            return new MessageAction(in);
        }

        @Override
        public MessageAction[] newArray(int size) {
            return new MessageAction[size];
        }
    };

    public MessageActionType messageActionType;

    public MessageAction(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.messageActionType = (MessageActionType) in.readValue(classLoader);
    }

    public MessageAction() {
        this(true);
    }

    public MessageAction(boolean initialize) {
        if (initialize) {
            this.messageActionType = MessageActionType.values()[0];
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
        MessageAction that = (MessageAction) object;
        return Objects.equals(this.messageActionType, that.messageActionType);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.messageActionType));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "MessageAction{messageActionType=%s}",
                LogHelper.debugStringValue("messageActionType", this.messageActionType)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.messageActionType);
    }
}
