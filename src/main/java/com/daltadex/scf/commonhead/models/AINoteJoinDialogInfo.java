/*
 * Holds the three strings for an AI note join dialog and passes them through Android Parcels. The
 * Parcel constructor reads the strings back in the order writeToParcel wrote them, so adding or
 * moving a field means changing both. equals and hashCode use all three strings, and toString
 * shows only the description.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class AINoteJoinDialogInfo implements Parcelable {
  public String aiNoteDescription = "";
  public String defaultMeetingTitle = "";
  public String buttonText = "";
  public AINoteJoinDialogInfo() {
    this(true);
  }

  /**
   * With false, the fields keep their empty-string initializers, so the result matches the
   * no-argument constructor.
   */
  public AINoteJoinDialogInfo(boolean callCtor) {
    if (!callCtor) {
      return;
    }

    this.aiNoteDescription = "";
    this.defaultMeetingTitle = "";
    this.buttonText = "";
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (object == null || getClass() != object.getClass()) {
      return false;
    }

    AINoteJoinDialogInfo s = (AINoteJoinDialogInfo) object;

    // Null fields compare equal to each other through Objects.equals.
    return Objects.equals(aiNoteDescription, s.aiNoteDescription) &&
        Objects.equals(defaultMeetingTitle, s.defaultMeetingTitle) &&
        Objects.equals(buttonText, s.buttonText);
  }

  @Override
  public int hashCode() {
    // Starting from 7 and folding each field in with 31 makes the result depend on field order,
    // and equal objects always hash alike.
    int result = 7;
    result = 31 * result + Objects.hash(aiNoteDescription);
    result = 31 * result + Objects.hash(defaultMeetingTitle);
    result = 31 * result + Objects.hash(buttonText);
    return result;
  }

  @Override
  public String toString() {
    return String.format("AINoteJoinDialogInfo{" +
        "aiNoteDescription=%s" + "}",
      LogHelper.debugStringValue("aiNoteDescription", this.aiNoteDescription));
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.aiNoteDescription);
    dest.writeValue(this.defaultMeetingTitle);
    dest.writeValue(this.buttonText);
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AINoteJoinDialogInfo> CREATOR = new Parcelable.Creator<AINoteJoinDialogInfo>() {
      public AINoteJoinDialogInfo createFromParcel(Parcel source) {
        return new AINoteJoinDialogInfo(source);
    }

    public AINoteJoinDialogInfo[] newArray(int size) {
        return new AINoteJoinDialogInfo[size];
    }
  };

  public AINoteJoinDialogInfo(Parcel in) {
    ClassLoader loader = getClass().getClassLoader();

    // Each read is cast to String, so a parcel with another type in this position throws
    // ClassCastException here.
    this.aiNoteDescription = (String) in.readValue(loader);
    this.defaultMeetingTitle = (String) in.readValue(loader);
    this.buttonText = (String) in.readValue(loader);
  }

}
