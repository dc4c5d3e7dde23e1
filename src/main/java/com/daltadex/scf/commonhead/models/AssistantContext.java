/*
 * The assistant context model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

public class AssistantContext implements Parcelable {

    public static final Creator<AssistantContext> CREATOR = new Creator<AssistantContext>() {
        @Override
        public AssistantContext createFromParcel(Parcel in) {
            return new AssistantContext(in);
        }

        @Override
        public AssistantContext[] newArray(int size) {
            return new AssistantContext[size];
        }
    };

    public AssistantContextType type;
    public UUID id;

    public AssistantContext(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.type = (AssistantContextType) in.readValue(classLoader);
        this.id = (UUID) in.readValue(classLoader);
    }

    public AssistantContext() {
        this(true);
    }

    public AssistantContext(boolean initialize) {
        if (initialize) {
            this.type = AssistantContextType.values()[0];
            this.id = ModelConstants.EMPTY_UUID;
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
        AssistantContext that = (AssistantContext) object;
        return Objects.equals(this.type, that.type) &&
                Objects.equals(this.id, that.id);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.type));
        result = 31 * result + (Objects.hash(this.id));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "AssistantContext{type=%s, id=%s}",
                LogHelper.debugStringValue("type", this.type),
                LogHelper.debugStringValue("id", this.id)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.type);
        dest.writeValue(this.id);
    }
}
