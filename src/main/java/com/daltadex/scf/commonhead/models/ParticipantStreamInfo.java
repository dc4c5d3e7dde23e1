/*
 * Extends ParticipantDevice with per-stream display state. That state covers speaking, sharing and
 * mute flags, sign-language roles, raise-hand and step-away controls and a stereo-view icon, plus
 * a type label, audio state, pronouns and a subtitle. Equality and hashing both start from the
 * ParticipantDevice result before adding the sixteen fields here. The parcel form writes the
 * superclass block first and then these fields, and the Parcel constructor consumes them in the
 * same sequence.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class ParticipantStreamInfo extends ParticipantDevice implements Parcelable {

    public boolean isActiveSpeaker = false;
    public boolean isSharing = false;
    public boolean isAudioMuted = false;
    public boolean isSignLanguageSubscriber = false;
    public boolean isSignLanguageInterpreter = false;
    public boolean showRaiseHandButton = false;
    public boolean raiseHandButtonEnabled = false;
    public boolean showsStepAwayMask = false;
    public boolean showsStepAwayResumeButton = false;
    public boolean showsStepAwayButton = false;
    public boolean showStereoViewIcon = false;
    public String raiseHandSkinTone = "";
    public LabelWithIcon participantTypeLabel;
    public ParticipantAudioState audioState;
    public Label pronouns;
    public String subTitle = "";

    /**
     * The superclass part is built by its no-arg constructor through the implicit super() call.
     * With true, both labels are created fresh and audioState takes the first
     * ParticipantAudioState constant. With false, participantTypeLabel, audioState and pronouns
     * stay null.
     */
    public ParticipantStreamInfo(boolean allowInitialization) {
        if (allowInitialization) {
            raiseHandSkinTone = "";
            participantTypeLabel = new LabelWithIcon();
            audioState = ParticipantAudioState.values()[0];
            pronouns = new Label();
            subTitle = "";
        }
    }

    public ParticipantStreamInfo() {
        this(true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of this getClass check, a plain ParticipantDevice never equals a
        // ParticipantStreamInfo, even when the shared fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ParticipantStreamInfo other = (ParticipantStreamInfo)o;
        // super.equals runs first and short-circuits, so a mismatch in the superclass fields
        // returns false before any field here is compared.
        return (
            super.equals(other) &&
            Objects.equals(this.isActiveSpeaker, other.isActiveSpeaker) &&
            Objects.equals(this.isSharing, other.isSharing) &&
            Objects.equals(this.isAudioMuted, other.isAudioMuted) &&
            Objects.equals(this.isSignLanguageSubscriber, other.isSignLanguageSubscriber) &&
            Objects.equals(this.isSignLanguageInterpreter, other.isSignLanguageInterpreter) &&
            Objects.equals(this.showRaiseHandButton, other.showRaiseHandButton) &&
            Objects.equals(this.raiseHandButtonEnabled, other.raiseHandButtonEnabled) &&
            Objects.equals(this.showsStepAwayMask, other.showsStepAwayMask) &&
            Objects.equals(this.showsStepAwayResumeButton, other.showsStepAwayResumeButton) &&
            Objects.equals(this.showsStepAwayButton, other.showsStepAwayButton) &&
            Objects.equals(this.showStereoViewIcon, other.showStereoViewIcon) &&
            Objects.equals(this.raiseHandSkinTone, other.raiseHandSkinTone) &&
            Objects.equals(this.participantTypeLabel, other.participantTypeLabel) &&
            Objects.equals(this.audioState, other.audioState) &&
            Objects.equals(this.pronouns, other.pronouns) &&
            Objects.equals(this.subTitle, other.subTitle)
        );
    }

    @Override
    public int hashCode() {
        // Seeding with super.hashCode() keeps the hash consistent with equals, which also includes
        // super.equals. Each of the sixteen fields is then folded in with multiplier 31, in
        // declaration order.
        int hash = super.hashCode();
        hash = 31 * hash + Objects.hash(isActiveSpeaker);
        hash = 31 * hash + Objects.hash(isSharing);
        hash = 31 * hash + Objects.hash(isAudioMuted);
        hash = 31 * hash + Objects.hash(isSignLanguageSubscriber);
        hash = 31 * hash + Objects.hash(isSignLanguageInterpreter);
        hash = 31 * hash + Objects.hash(showRaiseHandButton);
        hash = 31 * hash + Objects.hash(raiseHandButtonEnabled);
        hash = 31 * hash + Objects.hash(showsStepAwayMask);
        hash = 31 * hash + Objects.hash(showsStepAwayResumeButton);
        hash = 31 * hash + Objects.hash(showsStepAwayButton);
        hash = 31 * hash + Objects.hash(showStereoViewIcon);
        hash = 31 * hash + Objects.hash(raiseHandSkinTone);
        hash = 31 * hash + Objects.hash(participantTypeLabel);
        hash = 31 * hash + Objects.hash(audioState);
        hash = 31 * hash + Objects.hash(pronouns);
        hash = 31 * hash + Objects.hash(subTitle);
        return hash;
    }

    @Override
    public String toString() {
        // Only isActiveSpeaker is shown; the other fields and the superclass state are left out.
        return String.format(
                "ParticipantStreamInfo{"
                + "isActiveSpeaker=%s"
                + "}",
                LogHelper.debugStringValue("isActiveSpeaker", isActiveSpeaker)
        );
    }

    public ParticipantStreamInfo(Parcel in) {
        // This call must come first, because writeToParcel writes the superclass fields before its
        // own. After super(in), the parcel is positioned at isActiveSpeaker.
        super(in);
        ClassLoader loader = this.getClass().getClassLoader();
        // The eleven flags are always written as boxed Booleans, so these casts and unboxings
        // match; the sequence below follows writeToParcel line by line.
        isActiveSpeaker = (Boolean)in.readValue(loader);
        isSharing = (Boolean)in.readValue(loader);
        isAudioMuted = (Boolean)in.readValue(loader);
        isSignLanguageSubscriber = (Boolean)in.readValue(loader);
        isSignLanguageInterpreter = (Boolean)in.readValue(loader);
        showRaiseHandButton = (Boolean)in.readValue(loader);
        raiseHandButtonEnabled = (Boolean)in.readValue(loader);
        showsStepAwayMask = (Boolean)in.readValue(loader);
        showsStepAwayResumeButton = (Boolean)in.readValue(loader);
        showsStepAwayButton = (Boolean)in.readValue(loader);
        showStereoViewIcon = (Boolean)in.readValue(loader);
        raiseHandSkinTone = (String)in.readValue(loader);
        // participantTypeLabel, audioState and pronouns go through Parcel's generic value
        // encoding. The class loader obtained above is what lets these nested types be resolved
        // when they are rebuilt.
        participantTypeLabel = (LabelWithIcon)in.readValue(loader);
        audioState = (ParticipantAudioState)in.readValue(loader);
        pronouns = (Label)in.readValue(loader);
        subTitle = (String)in.readValue(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass block goes first so that super(in) in the Parcel constructor reads the
        // same block. A new field must be inserted at the same position in both methods.
        super.writeToParcel(dest, flags);
        dest.writeValue(isActiveSpeaker);
        dest.writeValue(isSharing);
        dest.writeValue(isAudioMuted);
        dest.writeValue(isSignLanguageSubscriber);
        dest.writeValue(isSignLanguageInterpreter);
        dest.writeValue(showRaiseHandButton);
        dest.writeValue(raiseHandButtonEnabled);
        dest.writeValue(showsStepAwayMask);
        dest.writeValue(showsStepAwayResumeButton);
        dest.writeValue(showsStepAwayButton);
        dest.writeValue(showStereoViewIcon);
        dest.writeValue(raiseHandSkinTone);
        dest.writeValue(participantTypeLabel);
        dest.writeValue(audioState);
        dest.writeValue(pronouns);
        dest.writeValue(subTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParticipantStreamInfo> CREATOR = new Creator<ParticipantStreamInfo>() {

        @Override
        public ParticipantStreamInfo createFromParcel(Parcel in) {
            return new ParticipantStreamInfo(in);
        }

        @Override
        public ParticipantStreamInfo[] newArray(int size) {
            return new ParticipantStreamInfo[size];
        }
    };
}
