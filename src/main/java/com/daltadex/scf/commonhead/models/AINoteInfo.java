/*
 * Carries the data for an AI note view (titles, a call timer, pages, control buttons and a meeting
 * info type) and moves it across Android Parcels. writeToParcel and the Parcel constructor must
 * handle the six fields in the same order, because readValue returns values strictly in sequence.
 * equals and hashCode cover all six fields, while toString shows only the title.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AINoteInfo implements Parcelable {
  public String meetingTitle = "";
  public String subTitle = "";
  public CallTimer callTimer;
  public List<AINotePage> pages;
  public List<CallControlButton> aiNoteControlButtons;
  public MeetingInfoType meetingInfoType;
  public AINoteInfo() {
    this(true);
  }

  /**
   * Passing false skips all setup, leaving the two titles as empty strings from their initializers
   * and the other four fields null.
   */
  public AINoteInfo(boolean callCtor) {
    if (!callCtor) {
      return;
    }

    this.meetingTitle = "";
    this.subTitle = "";
    this.callTimer = new CallTimer();
    // Starts with empty lists so callers can add pages and buttons without a null check.
    this.pages = new ArrayList<AINotePage>(0);
    this.aiNoteControlButtons = new ArrayList<CallControlButton>(0);
    // Picks the first declared MeetingInfoType constant as the default, so reordering that enum
    // changes it.
    this.meetingInfoType = MeetingInfoType.values()[0];
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (object == null || getClass() != object.getClass()) {
      return false;
    }

    AINoteInfo s = (AINoteInfo) object;

    // Objects.equals treats two null fields as equal, and the lists compare element by element
    // through List.equals.
    return Objects.equals(meetingTitle, s.meetingTitle) &&
        Objects.equals(subTitle, s.subTitle) &&
        Objects.equals(callTimer, s.callTimer) &&
        Objects.equals(pages, s.pages) &&
        Objects.equals(aiNoteControlButtons, s.aiNoteControlButtons) &&
        Objects.equals(meetingInfoType, s.meetingInfoType);
  }

  @Override
  public int hashCode() {
    int result = 7;
    // Objects.hash on one value gives 31 plus that value's hash, or 31 for null, so even a null
    // field shifts the result.
    result = 31 * result + Objects.hash(meetingTitle);
    result = 31 * result + Objects.hash(subTitle);
    result = 31 * result + Objects.hash(callTimer);
    result = 31 * result + Objects.hash(pages);
    result = 31 * result + Objects.hash(aiNoteControlButtons);
    result = 31 * result + Objects.hash(meetingInfoType);
    return result;
  }

  @Override
  public String toString() {
    return String.format("AINoteInfo{" +
        "meetingTitle=%s" + "}",
      LogHelper.debugStringValue("meetingTitle", this.meetingTitle));
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.meetingTitle);
    dest.writeValue(this.subTitle);
    dest.writeValue(this.callTimer);
    dest.writeValue(this.pages);
    dest.writeValue(this.aiNoteControlButtons);
    dest.writeValue(this.meetingInfoType);
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AINoteInfo> CREATOR = new Parcelable.Creator<AINoteInfo>() {
      public AINoteInfo createFromParcel(Parcel source) {
        return new AINoteInfo(source);
    }

    public AINoteInfo[] newArray(int size) {
        return new AINoteInfo[size];
    }
  };

  public AINoteInfo(Parcel in) {
    // The class's own loader lets readValue rebuild the nested timer, list items and enum.
    ClassLoader loader = getClass().getClassLoader();

    this.meetingTitle = (String) in.readValue(loader);
    this.subTitle = (String) in.readValue(loader);
    this.callTimer = (CallTimer) in.readValue(loader);
    this.pages = (List<AINotePage>) in.readValue(loader);
    this.aiNoteControlButtons = (List<CallControlButton>) in.readValue(loader);
    this.meetingInfoType = (com.daltadex.scf.commonhead.models.MeetingInfoType) in.readValue(loader);
  }

}
