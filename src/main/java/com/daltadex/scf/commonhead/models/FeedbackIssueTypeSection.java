/*
 * The issue types the user can pick and the one picked.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds the list of issue types offered, the one picked, the header text and the section's
 * visibility, and parcels them in that order.
 */
public class FeedbackIssueTypeSection implements Parcelable {

    /**
     * Parcel finds this public static CREATOR by name when readValue rebuilds a section.
     */
    public static final Creator<FeedbackIssueTypeSection> CREATOR = new Creator<FeedbackIssueTypeSection>() {
        @Override
        public FeedbackIssueTypeSection createFromParcel(Parcel in) {
            return new FeedbackIssueTypeSection(in);
        }

        @Override
        public FeedbackIssueTypeSection[] newArray(int size) {
            return new FeedbackIssueTypeSection[size];
        }
    };

    /**
     * Order in the list matters, because List.equals and List.hashCode compare and combine
     * elements in sequence.
     */
    public List<IssueTypeInfo> issueTypeInfos;
    /**
     * Not tied to the list by reference or index: it is parceled as its own value, so after a
     * round trip it is a separate object even if it was one of the list's entries.
     */
    public IssueTypeInfo selectedIssue;
    public FeedbackTextItem issueTypeHeader;
    public FeedbackItemVisibility itemVisibility;

    public FeedbackIssueTypeSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readArrayList reads the count that writeList wrote and then each element through
        // readValue, and a list written as null comes back null; the assignment is unchecked, so
        // nothing here confirms that the elements are IssueTypeInfo.
        this.issueTypeInfos = in.readArrayList(classLoader);
        // The remaining reads follow the write order: selection, header, visibility.
        this.selectedIssue = (IssueTypeInfo) in.readValue(classLoader);
        this.issueTypeHeader = (FeedbackTextItem) in.readValue(classLoader);
        this.itemVisibility = (FeedbackItemVisibility) in.readValue(classLoader);
    }

    public FeedbackIssueTypeSection() {
        this(true);
    }

    /**
     * By default the list is empty, the selection and the header are new objects, and the
     * visibility is Hide, the first FeedbackItemVisibility constant.
     */
    public FeedbackIssueTypeSection(boolean initialize) {
        if (initialize) {
            this.issueTypeInfos = new ArrayList<>();
            this.selectedIssue = new IssueTypeInfo();
            this.issueTypeHeader = new FeedbackTextItem();
            this.itemVisibility = FeedbackItemVisibility.values()[0];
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
        FeedbackIssueTypeSection that = (FeedbackIssueTypeSection) object;
        // The lists are equal only when they hold equal elements in the same order, on top of
        // matching selection, header and visibility.
        return Objects.equals(this.issueTypeInfos, that.issueTypeInfos) &&
                Objects.equals(this.selectedIssue, that.selectedIssue) &&
                Objects.equals(this.issueTypeHeader, that.issueTypeHeader) &&
                Objects.equals(this.itemVisibility, that.itemVisibility);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash wraps the list in a one-element array, so the list adds 31 +
        // list.hashCode(); an empty list has hashCode 1, which gives 31*7 + 32 = 249.
        result = 31 * result + (Objects.hash(this.issueTypeInfos));
        result = 31 * result + (Objects.hash(this.selectedIssue));
        result = 31 * result + (Objects.hash(this.issueTypeHeader));
        // itemVisibility hashes by the identity of its enum constant, so the total can differ
        // between processes.
        result = 31 * result + (Objects.hash(this.itemVisibility));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "FeedbackIssueTypeSection{issueTypeInfos=%s, selectedIssue=%s, issueTypeHeader=%s, itemVisibility=%s}",
                LogHelper.debugStringValue("issueTypeInfos", this.issueTypeInfos),
                LogHelper.debugStringValue("selectedIssue", this.selectedIssue),
                LogHelper.debugStringValue("issueTypeHeader", this.issueTypeHeader),
                LogHelper.debugStringValue("itemVisibility", this.itemVisibility)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the size and then each element through writeValue, which matches
        // readArrayList in the Parcel constructor.
        dest.writeList(this.issueTypeInfos);
        dest.writeValue(this.selectedIssue);
        dest.writeValue(this.issueTypeHeader);
        dest.writeValue(this.itemVisibility);
    }
}
