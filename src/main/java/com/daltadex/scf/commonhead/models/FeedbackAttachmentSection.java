/*
 * The files attached to the feedback.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps the visibility of the attachment area and the files chosen for it; FeedbackDetailsScreen
 * holds one as its attachmentSection.
 */
public class FeedbackAttachmentSection implements Parcelable {

    public static final Creator<FeedbackAttachmentSection> CREATOR = new Creator<FeedbackAttachmentSection>() {
        @Override
        public FeedbackAttachmentSection createFromParcel(Parcel in) {
            return new FeedbackAttachmentSection(in);
        }

        @Override
        public FeedbackAttachmentSection[] newArray(int size) {
            return new FeedbackAttachmentSection[size];
        }
    };

    public FeedbackItemVisibility itemVisibility;
    public List<FeedbackFileDetail> selectedFiles;

    /**
     * Reads visibility and then the file list, in the order writeToParcel writes them. The list is
     * a raw ArrayList of whatever types the sender wrote.
     */
    public FeedbackAttachmentSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.itemVisibility = (FeedbackItemVisibility) in.readValue(classLoader);
        this.selectedFiles = in.readArrayList(classLoader);
    }

    public FeedbackAttachmentSection() {
        this(true);
    }

    /**
     * With false, both fields stay null. Objects.equals and Objects.hash accept that, and
     * writeList writes a null list that readArrayList returns as null.
     */
    public FeedbackAttachmentSection(boolean initialize) {
        if (initialize) {
            // Defaults to the first declared constant of FeedbackItemVisibility and to an empty
            // file list.
            this.itemVisibility = FeedbackItemVisibility.values()[0];
            this.selectedFiles = new ArrayList<>();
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
        FeedbackAttachmentSection that = (FeedbackAttachmentSection) object;
        return Objects.equals(this.itemVisibility, that.itemVisibility) &&
                Objects.equals(this.selectedFiles, that.selectedFiles);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash of one value is 31 plus that value's hash (31 when null), so the chain is
        // 31*(31*7 + Objects.hash(itemVisibility)) + Objects.hash(selectedFiles).
        result = 31 * result + (Objects.hash(this.itemVisibility));
        result = 31 * result + (Objects.hash(this.selectedFiles));
        return result;
    }

    @Override
    public String toString() {
        // Passes each field and its name to LogHelper.debugStringValue and fills the format's %s
        // slots with what it returns.
        return String.format(
                "FeedbackAttachmentSection{itemVisibility=%s, selectedFiles=%s}",
                LogHelper.debugStringValue("itemVisibility", this.itemVisibility),
                LogHelper.debugStringValue("selectedFiles", this.selectedFiles)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.itemVisibility);
        dest.writeList(this.selectedFiles);
    }
}
