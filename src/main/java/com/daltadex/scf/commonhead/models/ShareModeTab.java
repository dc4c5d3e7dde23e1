/*
 * Groups the screen-sharing options shown on one settings tab and passes them as a single
 * Parcelable. These are hardware acceleration, classic capture, frame-rate limit, individual
 * window, floating window, screen, a picker button, optimization, general share options and
 * maximum resolution. writeToParcel writes the ten fields and the Parcel constructor reads them in
 * the same order, so adding or moving a field means editing both methods, plus equals and
 * hashCode, together. The no-argument constructor gives a fully populated tab, while the boolean
 * constructor with false leaves every field null.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;

import java.util.Objects;

public class ShareModeTab implements Parcelable {
    public ShareHWAccelerationOption shareHWAccelerationOption;

    public RevertToClassicCaptureOption revertToClassicCaptureOption;

    public LimitHighFpsSharingOption limitShareFpsOption;

    public ShareIndividualWindowOption shareIndividualWindowOption;

    public ShareLocalFloatingWindowOption shareLocalFloatingWindowOption;

    public ShareScreenOption shareScreenOption;

    public Button enableApplePickerOption;

    public ShareOptimizeOption shareOptimizeOption;

    public ShareOptions shareOptions;

    public ShareMaxResolutionOption maxResolutionOption;

    /**
     * Each readValue result is cast to the type expected at that position. If the write order and
     * this read order drift apart, a type mismatch at a position throws ClassCastException during
     * unmarshalling.
     */
    public ShareModeTab(Parcel in) {
        ClassLoader classLoader = getClass().getClassLoader();
        shareHWAccelerationOption = (ShareHWAccelerationOption) in.readValue(classLoader);
        revertToClassicCaptureOption = (RevertToClassicCaptureOption) in.readValue(classLoader);
        limitShareFpsOption = (LimitHighFpsSharingOption) in.readValue(classLoader);
        shareIndividualWindowOption = (ShareIndividualWindowOption) in.readValue(classLoader);
        shareLocalFloatingWindowOption = (ShareLocalFloatingWindowOption) in.readValue(classLoader);
        shareScreenOption = (ShareScreenOption) in.readValue(classLoader);
        enableApplePickerOption = (Button) in.readValue(classLoader);
        shareOptimizeOption = (ShareOptimizeOption) in.readValue(classLoader);
        shareOptions = (ShareOptions) in.readValue(classLoader);
        maxResolutionOption = (ShareMaxResolutionOption) in.readValue(classLoader);
    }

    /**
     * Android looks up this public static field by name to rebuild instances, and newArray sizes
     * arrays of them.
     */
    public static final Creator<ShareModeTab> CREATOR = new Creator<ShareModeTab>() {
        @Override
        public ShareModeTab createFromParcel(Parcel in) {
            return new ShareModeTab(in);
        }

        @Override
        public ShareModeTab[] newArray(int size) {
            return new ShareModeTab[size];
        }
    };

    public ShareModeTab() {
        this(true);
    }
    public ShareModeTab(boolean defaults) {
        if (defaults) {
            shareHWAccelerationOption = new ShareHWAccelerationOption();
            revertToClassicCaptureOption = new RevertToClassicCaptureOption();
            limitShareFpsOption = new LimitHighFpsSharingOption();
            shareIndividualWindowOption = new ShareIndividualWindowOption();
            shareLocalFloatingWindowOption = new ShareLocalFloatingWindowOption();
            shareScreenOption = new ShareScreenOption();
            // Reuses the shared ModelConstants.EMPTY_BUTTON instance rather than creating a new
            // object, so all default tabs hold the same reference for this field.
            enableApplePickerOption = ModelConstants.EMPTY_BUTTON;
            shareOptimizeOption = new ShareOptimizeOption();
            shareOptions = new ShareOptions();
            maxResolutionOption = new ShareMaxResolutionOption();
        }
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a ShareModeTab.
     * Each field is compared null-safely through Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShareModeTab item = (ShareModeTab) o;
        return Objects.equals(shareHWAccelerationOption, item.shareHWAccelerationOption) && Objects.equals(revertToClassicCaptureOption, item.revertToClassicCaptureOption) && Objects.equals(limitShareFpsOption, item.limitShareFpsOption) && Objects.equals(shareIndividualWindowOption, item.shareIndividualWindowOption) && Objects.equals(shareLocalFloatingWindowOption, item.shareLocalFloatingWindowOption) && Objects.equals(shareScreenOption, item.shareScreenOption) && Objects.equals(enableApplePickerOption, item.enableApplePickerOption) && Objects.equals(shareOptimizeOption, item.shareOptimizeOption) && Objects.equals(shareOptions, item.shareOptions) && Objects.equals(maxResolutionOption, item.maxResolutionOption);
    }

    /**
     * Each step multiplies the running total by 31 and adds Objects.hash of one field, which is 31
     * plus the field's hashCode, or 31 for null; int overflow simply wraps around. For a tab built
     * with false, every field is null, so every such tab ends with the same fixed value after all
     * ten steps.
     */
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + Objects.hash(shareHWAccelerationOption);
        result = 31 * result + Objects.hash(revertToClassicCaptureOption);
        result = 31 * result + Objects.hash(limitShareFpsOption);
        result = 31 * result + Objects.hash(shareIndividualWindowOption);
        result = 31 * result + Objects.hash(shareLocalFloatingWindowOption);
        result = 31 * result + Objects.hash(shareScreenOption);
        result = 31 * result + Objects.hash(enableApplePickerOption);
        result = 31 * result + Objects.hash(shareOptimizeOption);
        result = 31 * result + Objects.hash(shareOptions);
        result = 31 * result + Objects.hash(maxResolutionOption);
        return result;
    }

    /**
     * Only the hardware-acceleration option is formatted, through LogHelper.debugStringValue; the
     * other nine fields are left out of the text.
     */
    @Override
    public String toString() {
        return String.format("ShareModeTab{shareHWAccelerationOption=%s}",
                LogHelper.debugStringValue("shareHWAccelerationOption", shareHWAccelerationOption));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(shareHWAccelerationOption);
        out.writeValue(revertToClassicCaptureOption);
        out.writeValue(limitShareFpsOption);
        out.writeValue(shareIndividualWindowOption);
        out.writeValue(shareLocalFloatingWindowOption);
        out.writeValue(shareScreenOption);
        out.writeValue(enableApplePickerOption);
        out.writeValue(shareOptimizeOption);
        out.writeValue(shareOptions);
        out.writeValue(maxResolutionOption);
    }
}
