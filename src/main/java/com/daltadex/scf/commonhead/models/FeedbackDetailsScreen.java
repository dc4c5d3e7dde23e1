/*
 * The send-feedback screen: its sections, and whether it is loading or failed.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Aggregates nine feedback sections and three state flags into one object, which is parceled,
 * compared and hashed field by field in the same declared order.
 */
public class FeedbackDetailsScreen implements Parcelable {

    public static final Creator<FeedbackDetailsScreen> CREATOR = new Creator<FeedbackDetailsScreen>() {
        @Override
        public FeedbackDetailsScreen createFromParcel(Parcel in) {
            return new FeedbackDetailsScreen(in);
        }

        @Override
        public FeedbackDetailsScreen[] newArray(int size) {
            return new FeedbackDetailsScreen[size];
        }
    };

    public FeedbackHeaderSection headerSection;
    public FeedbackProductAreaSection productAreaSection;
    public FeedbackIssueTypeSection issueTypeSection;
    public FeedbackDescriptionSection descriptionSection;
    public FeedbackAttachmentSection attachmentSection;
    public FeedbackSendCEDSection sendCEDSection;
    public FeedbackFooterSection footerSection;
    public FeedbackDiscardSection discardSection;
    public FeedbackSendReportErrorSection sendReportErrorSection;
    /**
     * The three flags (logs failed to send, file attachment error, loading) are plain booleans
     * that default to false.
     */
    public boolean errorWhileSendingLogs;
    public boolean showFileAttachmentError;
    public boolean showLoading;

    /**
     * Reads the twelve values in exactly the order writeToParcel writes them. The section types
     * must be loadable through this class's class loader for readValue to rebuild them.
     */
    public FeedbackDetailsScreen(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.headerSection = (FeedbackHeaderSection) in.readValue(classLoader);
        this.productAreaSection = (FeedbackProductAreaSection) in.readValue(classLoader);
        this.issueTypeSection = (FeedbackIssueTypeSection) in.readValue(classLoader);
        this.descriptionSection = (FeedbackDescriptionSection) in.readValue(classLoader);
        this.attachmentSection = (FeedbackAttachmentSection) in.readValue(classLoader);
        this.sendCEDSection = (FeedbackSendCEDSection) in.readValue(classLoader);
        this.footerSection = (FeedbackFooterSection) in.readValue(classLoader);
        this.discardSection = (FeedbackDiscardSection) in.readValue(classLoader);
        this.sendReportErrorSection = (FeedbackSendReportErrorSection) in.readValue(classLoader);
        // Each flag is cast to Boolean and unboxed. This class's writer always writes a non-null
        // boxed value, but a null in these places would throw NullPointerException.
        this.errorWhileSendingLogs = (Boolean) in.readValue(classLoader);
        this.showFileAttachmentError = (Boolean) in.readValue(classLoader);
        this.showLoading = (Boolean) in.readValue(classLoader);
    }

    public FeedbackDetailsScreen() {
        this(true);
    }

    /**
     * With true, each section is built with its own default constructor, so the attachment
     * section, for example, starts with the first visibility constant and an empty file list. With
     * false, every section stays null and the flags keep Java's default of false.
     */
    public FeedbackDetailsScreen(boolean initialize) {
        if (initialize) {
            this.headerSection = new FeedbackHeaderSection();
            this.productAreaSection = new FeedbackProductAreaSection();
            this.issueTypeSection = new FeedbackIssueTypeSection();
            this.descriptionSection = new FeedbackDescriptionSection();
            this.attachmentSection = new FeedbackAttachmentSection();
            this.sendCEDSection = new FeedbackSendCEDSection();
            this.footerSection = new FeedbackFooterSection();
            this.discardSection = new FeedbackDiscardSection();
            this.sendReportErrorSection = new FeedbackSendReportErrorSection();
            this.errorWhileSendingLogs = false;
            this.showFileAttachmentError = false;
            this.showLoading = false;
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
        FeedbackDetailsScreen that = (FeedbackDetailsScreen) object;
        // Equality goes deep through each section's own equals, and the flags are boxed and
        // compared by value.
        return Objects.equals(this.headerSection, that.headerSection) &&
                Objects.equals(this.productAreaSection, that.productAreaSection) &&
                Objects.equals(this.issueTypeSection, that.issueTypeSection) &&
                Objects.equals(this.descriptionSection, that.descriptionSection) &&
                Objects.equals(this.attachmentSection, that.attachmentSection) &&
                Objects.equals(this.sendCEDSection, that.sendCEDSection) &&
                Objects.equals(this.footerSection, that.footerSection) &&
                Objects.equals(this.discardSection, that.discardSection) &&
                Objects.equals(this.sendReportErrorSection, that.sendReportErrorSection) &&
                Objects.equals(this.errorWhileSendingLogs, that.errorWhileSendingLogs) &&
                Objects.equals(this.showFileAttachmentError, that.showFileAttachmentError) &&
                Objects.equals(this.showLoading, that.showLoading);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // The chain starts at 7 and, for each field in declared order, multiplies by 31 and adds
        // Objects.hash of that field, so reordering fields changes the result.
        result = 31 * result + (Objects.hash(this.headerSection));
        result = 31 * result + (Objects.hash(this.productAreaSection));
        result = 31 * result + (Objects.hash(this.issueTypeSection));
        result = 31 * result + (Objects.hash(this.descriptionSection));
        result = 31 * result + (Objects.hash(this.attachmentSection));
        result = 31 * result + (Objects.hash(this.sendCEDSection));
        result = 31 * result + (Objects.hash(this.footerSection));
        result = 31 * result + (Objects.hash(this.discardSection));
        result = 31 * result + (Objects.hash(this.sendReportErrorSection));
        // For a flag, Objects.hash(false) is 31 + 1237 = 1268 and Objects.hash(true) is 31 + 1231
        // = 1262.
        result = 31 * result + (Objects.hash(this.errorWhileSendingLogs));
        result = 31 * result + (Objects.hash(this.showFileAttachmentError));
        result = 31 * result + (Objects.hash(this.showLoading));
        return result;
    }

    @Override
    public String toString() {
        // Passes all twelve fields with their names to LogHelper.debugStringValue, in declared
        // order, to fill the twelve %s slots.
        return String.format(
                "FeedbackDetailsScreen{headerSection=%s, productAreaSection=%s, issueTypeSection=%s, descriptionSection=%s, attachmentSection=%s, sendCEDSection=%s, footerSection=%s, discardSection=%s, sendReportErrorSection=%s, errorWhileSendingLogs=%s, showFileAttachmentError=%s, showLoading=%s}",
                LogHelper.debugStringValue("headerSection", this.headerSection),
                LogHelper.debugStringValue("productAreaSection", this.productAreaSection),
                LogHelper.debugStringValue("issueTypeSection", this.issueTypeSection),
                LogHelper.debugStringValue("descriptionSection", this.descriptionSection),
                LogHelper.debugStringValue("attachmentSection", this.attachmentSection),
                LogHelper.debugStringValue("sendCEDSection", this.sendCEDSection),
                LogHelper.debugStringValue("footerSection", this.footerSection),
                LogHelper.debugStringValue("discardSection", this.discardSection),
                LogHelper.debugStringValue("sendReportErrorSection", this.sendReportErrorSection),
                LogHelper.debugStringValue("errorWhileSendingLogs", this.errorWhileSendingLogs),
                LogHelper.debugStringValue("showFileAttachmentError", this.showFileAttachmentError),
                LogHelper.debugStringValue("showLoading", this.showLoading)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the sections first, in declared order. The shown attachment and description
        // sections are Parcelable, so writeValue records their class and calls their own
        // writeToParcel, which readValue later reverses.
        dest.writeValue(this.headerSection);
        dest.writeValue(this.productAreaSection);
        dest.writeValue(this.issueTypeSection);
        dest.writeValue(this.descriptionSection);
        dest.writeValue(this.attachmentSection);
        dest.writeValue(this.sendCEDSection);
        dest.writeValue(this.footerSection);
        dest.writeValue(this.discardSection);
        dest.writeValue(this.sendReportErrorSection);
        // The flags go last as boxed Booleans, which the constructor reads back and unboxes.
        dest.writeValue(this.errorWhileSendingLogs);
        dest.writeValue(this.showFileAttachmentError);
        dest.writeValue(this.showLoading);
    }
}
