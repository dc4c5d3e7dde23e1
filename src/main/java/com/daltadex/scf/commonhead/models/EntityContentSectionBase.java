/*
 * Models one section of entity content for the UI layer and carries it across a Parcel. A section
 * holds an identifier, type, state, times, texts, author, provider, links and an availability
 * flag. The Parcel constructor reads values in the exact order writeToParcel writes them, so the
 * two must be edited together. equals and hashCode draw on the same field list, which keeps equal
 * instances hashing alike, and toString reports only the id.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

/**
 * Exposes fixed properties and actions of {@link EntityContentSectionBase} to UI layer.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class EntityContentSectionBase implements Parcelable {

    /**
     * Creator object defined by the {@link Parcelable} interface.
     */
    public static final Creator<EntityContentSectionBase> CREATOR = new Creator<EntityContentSectionBase>() {
        @Override
        public EntityContentSectionBase createFromParcel(Parcel in) {
            // Called by Android through the public CREATOR field to rebuild an instance from a
            // Parcel.
            return new EntityContentSectionBase(in);
        }

        @Override
        public EntityContentSectionBase[] newArray(int size) {
            // Allocates a null-filled array of the given length for the platform to fill.
            return new EntityContentSectionBase[size];
        }
    };

    /**
     * The identifier of this entity
     */
    public String id = "";

    /**
     * The type of this entity
     */
    public EntityContentSectionType type;

    /**
     * State of the entity
     */
    public EntityContentState state;

    /**
     * Full length formatted timestamp
     */
    public String formatedTime = "";

    /**
     * Start time of the entity
     */
    public String startTime = "";

    /**
     * Duration of the entity
     */
    public String duration = "";

    /**
     * Optional index
     */
    public String index = "";

    /**
     * Optional title
     */
    public String title = "";

    /**
     * Content string or brief string
     */
    public String content = "";

    /**
     * Entity author name or alias
     */
    public String author = "";

    /**
     * Full length formatted last updated timestamp
     */
    public String lastUpdatedTime = "";

    /**
     * Information of the content provider
     */
    public EntityContentProvider provider;

    /**
     * Tool tip
     */
    public String tooltip = "";

    /**
     * Hyperlink of the entity
     */
    public String hyperlink = "";

    /**
     * Participant email address
     */
    public String email = "";

    /**
     * Id of the meeting container
     */
    public String meetingContainerId = "";

    /**
     * Sentence description for accessibility screen reader
     */
    public String accessibleText = "";

    /**
     * One optional thumbnail
     */
    public Image thumbnail;

    /**
     * Availability flag
     */
    public boolean available = true;

    /**
     * Link to source index
     */
    public String sourceIndex = "";

    /**
     * Intended for internal use only.
     */
    public EntityContentSectionBase(Parcel in) {
        // Passing this class's loader lets readValue resolve nested Parcelable types, such as
        // EntityContentProvider, from the class names in the stream.
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Order matters: the nineteen reads line up with the nineteen writes, and since most are
        // Strings, swapping two String reads would silently exchange values such as title and
        // content rather than fail.
        this.id = (String) in.readValue(classLoader);
        this.type = (EntityContentSectionType) in.readValue(classLoader);
        this.state = (EntityContentState) in.readValue(classLoader);
        this.formatedTime = (String) in.readValue(classLoader);
        this.startTime = (String) in.readValue(classLoader);
        this.duration = (String) in.readValue(classLoader);
        this.index = (String) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.content = (String) in.readValue(classLoader);
        this.author = (String) in.readValue(classLoader);
        this.lastUpdatedTime = (String) in.readValue(classLoader);
        this.provider = (EntityContentProvider) in.readValue(classLoader);
        this.tooltip = (String) in.readValue(classLoader);
        this.hyperlink = (String) in.readValue(classLoader);
        this.email = (String) in.readValue(classLoader);
        this.meetingContainerId = (String) in.readValue(classLoader);
        this.accessibleText = (String) in.readValue(classLoader);
        // available is written as a boxed Boolean, which readValue returns as a Boolean, so the
        // cast result is then unboxed into the primitive field.
        this.available = (Boolean) in.readValue(classLoader);
        this.sourceIndex = (String) in.readValue(classLoader);
        this.thumbnail = (Image) in.readValue(classLoader);
    }

    /**
     * Constructor intended for creation by client UI layers.
     */
    public EntityContentSectionBase() {
        // Delegates with true so every enum field and the provider start non-null.
        this(true);
    }

    /**
     * Constructor allowing optional properties initialization.
     *
     * @param initialize True if properties should be initialized, false to skip
     */
    public EntityContentSectionBase(boolean initialize) {
        // With false, type, state and provider stay null, while the strings keep "" and available
        // keeps true from their field initializers.
        if (initialize) {
            this.id = "";
            // values()[0] takes the first declared constant of each enum, so the default type and
            // state follow declaration order.
            this.type = EntityContentSectionType.values()[0];
            this.state = EntityContentState.values()[0];
            this.formatedTime = "";
            this.startTime = "";
            this.duration = "";
            this.index = "";
            this.title = "";
            this.content = "";
            this.author = "";
            this.lastUpdatedTime = "";
            // Each instance gets a fresh EntityContentProvider, so two sections never share a
            // provider object.
            this.provider = new EntityContentProvider();
            this.tooltip = "";
            this.hyperlink = "";
            this.email = "";
            this.meetingContainerId = "";
            this.accessibleText = "";
            // Assigning null here is the same as leaving the field alone; the thumbnail is the one
            // object field with no default instance.
            this.thumbnail = null;
            this.sourceIndex = "";
        }
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        // The identity check skips the nineteen field comparisons.
        if (this == object) {
            return true;
        }
        // Using getClass means a subclass instance never equals a base instance, even when every
        // field matches.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EntityContentSectionBase that = (EntityContentSectionBase) object;
        // Objects.equals compares the boxed available values and treats null fields on both sides
        // as equal.
        return  Objects.equals(this.id, that.id) &&
                Objects.equals(this.type, that.type) &&
                Objects.equals(this.state, that.state) &&
                Objects.equals(this.formatedTime, that.formatedTime) &&
                Objects.equals(this.startTime, that.startTime) &&
                Objects.equals(this.duration, that.duration) &&
                Objects.equals(this.index, that.index) &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.content, that.content) &&
                Objects.equals(this.author, that.author) &&
                Objects.equals(this.lastUpdatedTime, that.lastUpdatedTime) &&
                Objects.equals(this.provider, that.provider) &&
                Objects.equals(this.tooltip, that.tooltip) &&
                Objects.equals(this.hyperlink, that.hyperlink) &&
                Objects.equals(this.email, that.email) &&
                Objects.equals(this.meetingContainerId, that.meetingContainerId) &&
                Objects.equals(this.accessibleText, that.accessibleText) &&
                Objects.equals(this.available, that.available) &&
                Objects.equals(this.sourceIndex, that.sourceIndex) &&
                Objects.equals(this.thumbnail, that.thumbnail);
    }

    @Override
    public int hashCode() {
        // Objects.hash(x) is 31 plus x's hash, so a field equal to "" adds 31: starting from 7, an
        // empty id gives 31*7+31 = 248. Each later step multiplies by 31 before adding, and
        // overflow wraps silently.
        int result = 7;
        result = 31 * result + (Objects.hash(this.id));
        result = 31 * result + (Objects.hash(this.type));
        result = 31 * result + (Objects.hash(this.state));
        result = 31 * result + (Objects.hash(this.formatedTime));
        result = 31 * result + (Objects.hash(this.startTime));
        result = 31 * result + (Objects.hash(this.duration));
        result = 31 * result + (Objects.hash(this.index));
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.content));
        result = 31 * result + (Objects.hash(this.author));
        result = 31 * result + (Objects.hash(this.lastUpdatedTime));
        result = 31 * result + (Objects.hash(this.provider));
        result = 31 * result + (Objects.hash(this.tooltip));
        result = 31 * result + (Objects.hash(this.hyperlink));
        result = 31 * result + (Objects.hash(this.email));
        result = 31 * result + (Objects.hash(this.meetingContainerId));
        result = 31 * result + (Objects.hash(this.accessibleText));
        result = 31 * result + (Objects.hash(this.available));
        result = 31 * result + (Objects.hash(this.sourceIndex));
        result = 31 * result + (Objects.hash(this.thumbnail));
        return result;
    }

    @Override
    public String toString() {
        // Only id goes into the text, through LogHelper.debugStringValue.
        return String.format(
                "EntityContentSectionBase{" +
                "id=%s}",
                LogHelper.debugStringValue("id", this.id)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order below is the wire order the Parcel constructor expects, so a new field
        // needs a read at the matching position.
        dest.writeValue(this.id);
        dest.writeValue(this.type);
        dest.writeValue(this.state);
        dest.writeValue(this.formatedTime);
        dest.writeValue(this.startTime);
        dest.writeValue(this.duration);
        dest.writeValue(this.index);
        dest.writeValue(this.title);
        dest.writeValue(this.content);
        dest.writeValue(this.author);
        dest.writeValue(this.lastUpdatedTime);
        dest.writeValue(this.provider);
        dest.writeValue(this.tooltip);
        dest.writeValue(this.hyperlink);
        dest.writeValue(this.email);
        dest.writeValue(this.meetingContainerId);
        dest.writeValue(this.accessibleText);
        dest.writeValue(this.available);
        dest.writeValue(this.sourceIndex);
        dest.writeValue(this.thumbnail);
    }
}
