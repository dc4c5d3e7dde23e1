/*
 * What the assistant works on: a meeting (by its call) or a conversation (by its id, with when the
 * user last read it), and for which client.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.UUID;
import java.util.Objects;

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

    /**
     * type and config default to InMeeting and Mobile; every field is boxed or an object, so any
     * of them can be null after a read.
     */
    public AssistantContextType type = AssistantContextType.InMeeting;
    public UUID id = new UUID(0L, 0L);
    public Long conversationUnreadDate = 0L;
    public AssistantConfig config = AssistantConfig.Mobile;

    public AssistantContext(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Four reads in the same order as the four writes in writeToParcel.
        this.type = (AssistantContextType) in.readValue(classLoader);
        this.id = (UUID) in.readValue(classLoader);
        // The Long is written with its own type tag, while the two enums and the UUID go through
        // Java serialization; the casts depend on each slot holding the matching type.
        this.conversationUnreadDate = (Long) in.readValue(classLoader);
        this.config = (AssistantConfig) in.readValue(classLoader);
    }

    public AssistantContext() {
        // Delegates to the empty flag constructor, so the initializers give the defaults.
        this(true);
    }

    public AssistantContext(boolean initialize) {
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
        // All four fields take part, each compared null-safely.
        return Objects.equals(this.type, that.type)
                && Objects.equals(this.id, that.id)
                && Objects.equals(this.conversationUnreadDate, that.conversationUnreadDate)
                && Objects.equals(this.config, that.config);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal contexts hash alike.
        return Objects.hash(type, id, conversationUnreadDate, config);
    }

    @Override
    public String toString() {
        return "AssistantContext{" + "type=" + type + ", " + "id=" + id + ", " + "conversationUnreadDate=" + conversationUnreadDate + ", " + "config=" + config + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor when adding or removing a field.
        dest.writeValue(this.type);
        dest.writeValue(this.id);
        dest.writeValue(this.conversationUnreadDate);
        dest.writeValue(this.config);
    }
}
