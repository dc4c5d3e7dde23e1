/*
 * Records the saved values behind the sharing settings tab as one Parcelable: nine toggles stored
 * as SavedToggleValue, an optimization choice and a maximum resolution. writeToParcel writes the
 * eleven fields in declaration order, and the Parcel constructor reads them back in that order.
 * Because nine fields share the SavedToggleValue type, swapping two of them on one side would not
 * fail a cast; it would silently put toggle values into the wrong fields. The default constructor
 * fills every field with a fresh instance, while the boolean constructor with false leaves them
 * all null.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class ShareModeTabSaveState implements Parcelable {
    public SavedToggleValue shareHWAcceleration;

    public SavedToggleValue revertToClassicShare;

    public SavedToggleValue limitShareFps;

    public SavedToggleValue shareIndividualWindow;

    public SavedToggleValue showShareLocalFloatingWindow;

    public SavedToggleValue includeWebexWhenSharing;

    public SavedToggleValue enableApplePicker;

    public SavedShareOptimizeValue shareOptimizeType;

    public SavedToggleValue enableImmersiveShare;

    public SavedToggleValue enableShareAudio;

    public SavedShareMaxResolution shareMaxResolution;

    /**
     * A field comes back null wherever null was written, so code reading a restored state cannot
     * count on the defaults set by the other constructors.
     */
    public ShareModeTabSaveState(Parcel in) {
        ClassLoader classLoader = getClass().getClassLoader();
        shareHWAcceleration = (SavedToggleValue) in.readValue(classLoader);
        revertToClassicShare = (SavedToggleValue) in.readValue(classLoader);
        limitShareFps = (SavedToggleValue) in.readValue(classLoader);
        shareIndividualWindow = (SavedToggleValue) in.readValue(classLoader);
        showShareLocalFloatingWindow = (SavedToggleValue) in.readValue(classLoader);
        includeWebexWhenSharing = (SavedToggleValue) in.readValue(classLoader);
        enableApplePicker = (SavedToggleValue) in.readValue(classLoader);
        shareOptimizeType = (SavedShareOptimizeValue) in.readValue(classLoader);
        enableImmersiveShare = (SavedToggleValue) in.readValue(classLoader);
        enableShareAudio = (SavedToggleValue) in.readValue(classLoader);
        shareMaxResolution = (SavedShareMaxResolution) in.readValue(classLoader);
    }

    public static final Creator<ShareModeTabSaveState> CREATOR = new Creator<ShareModeTabSaveState>() {
        @Override
        public ShareModeTabSaveState createFromParcel(Parcel in) {
            return new ShareModeTabSaveState(in);
        }

        @Override
        public ShareModeTabSaveState[] newArray(int size) {
            return new ShareModeTabSaveState[size];
        }
    };

    /**
     * Delegates to the boolean constructor so that the fresh instances are created in one place.
     */
    public ShareModeTabSaveState() {
        this(true);
    }
    public ShareModeTabSaveState(boolean defaults) {
        if (defaults) {
            shareHWAcceleration = new SavedToggleValue();
            revertToClassicShare = new SavedToggleValue();
            limitShareFps = new SavedToggleValue();
            shareIndividualWindow = new SavedToggleValue();
            showShareLocalFloatingWindow = new SavedToggleValue();
            includeWebexWhenSharing = new SavedToggleValue();
            // Each toggle gets its own SavedToggleValue rather than a shared one, so changing one
            // toggle object never affects another.
            enableApplePicker = new SavedToggleValue();
            shareOptimizeType = new SavedShareOptimizeValue();
            enableImmersiveShare = new SavedToggleValue();
            enableShareAudio = new SavedToggleValue();
            shareMaxResolution = new SavedShareMaxResolution();
        }
    }

    /**
     * An exact class match is required, and all eleven fields must match under Objects.equals,
     * which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShareModeTabSaveState item = (ShareModeTabSaveState) o;
        return Objects.equals(shareHWAcceleration, item.shareHWAcceleration) && Objects.equals(revertToClassicShare, item.revertToClassicShare) && Objects.equals(limitShareFps, item.limitShareFps) && Objects.equals(shareIndividualWindow, item.shareIndividualWindow) && Objects.equals(showShareLocalFloatingWindow, item.showShareLocalFloatingWindow) && Objects.equals(includeWebexWhenSharing, item.includeWebexWhenSharing) && Objects.equals(enableApplePicker, item.enableApplePicker) && Objects.equals(shareOptimizeType, item.shareOptimizeType) && Objects.equals(enableImmersiveShare, item.enableImmersiveShare) && Objects.equals(enableShareAudio, item.enableShareAudio) && Objects.equals(shareMaxResolution, item.shareMaxResolution);
    }

    /**
     * Objects.hash of one field is 31 plus its hashCode, or 31 for null. Starting from 7, the
     * first step gives 7*31+31 = 248 when shareHWAcceleration is null, and each later field
     * multiplies by 31 again, with int wraparound. The fields hashed here are the same ones equals
     * compares, so equal states always get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + Objects.hash(shareHWAcceleration);
        result = 31 * result + Objects.hash(revertToClassicShare);
        result = 31 * result + Objects.hash(limitShareFps);
        result = 31 * result + Objects.hash(shareIndividualWindow);
        result = 31 * result + Objects.hash(showShareLocalFloatingWindow);
        result = 31 * result + Objects.hash(includeWebexWhenSharing);
        result = 31 * result + Objects.hash(enableApplePicker);
        result = 31 * result + Objects.hash(shareOptimizeType);
        result = 31 * result + Objects.hash(enableImmersiveShare);
        result = 31 * result + Objects.hash(enableShareAudio);
        result = 31 * result + Objects.hash(shareMaxResolution);
        return result;
    }

    /**
     * Shows only shareHWAcceleration, passed through LogHelper.debugStringValue; the remaining ten
     * saved values never appear in the string.
     */
    @Override
    public String toString() {
        return String.format("ShareModeTabSaveState{shareHWAcceleration=%s}",
                LogHelper.debugStringValue("shareHWAcceleration", shareHWAcceleration));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format, so a new field must go at the same position in this
     * method and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(shareHWAcceleration);
        out.writeValue(revertToClassicShare);
        out.writeValue(limitShareFps);
        out.writeValue(shareIndividualWindow);
        out.writeValue(showShareLocalFloatingWindow);
        out.writeValue(includeWebexWhenSharing);
        out.writeValue(enableApplePicker);
        out.writeValue(shareOptimizeType);
        out.writeValue(enableImmersiveShare);
        out.writeValue(enableShareAudio);
        out.writeValue(shareMaxResolution);
    }
}
