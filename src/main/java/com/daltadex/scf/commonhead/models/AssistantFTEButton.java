/*
 * Extends Button with one extra field, the assistant FTE button type, and builds on Button's
 * Parcel, equality and hash behavior. writeToParcel lets Button write first and then appends the
 * type. The Parcel constructor mirrors this by calling super(in) before reading the type, so both
 * must keep that order.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class AssistantFTEButton extends Button implements Parcelable {
  public AssistantFTEButtonType assistantFTEButtonType;
  public AssistantFTEButton() {
    this(true);
  }

  /**
   * The implicit Button constructor still runs when false is passed; only the type assignment is
   * skipped, which leaves the type null.
   */
  public AssistantFTEButton(boolean callCtor) {
    if (!callCtor) {
      return;
    }

    this.assistantFTEButtonType = AssistantFTEButtonType.values()[0];
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (object == null || getClass() != object.getClass()) {
      return false;
    }

    AssistantFTEButton s = (AssistantFTEButton) object;

    // Equality requires Button's own check to pass as well as a matching type.
    return super.equals(object) &&
        Objects.equals(assistantFTEButtonType, s.assistantFTEButtonType);
  }

  @Override
  public int hashCode() {
    // Starts from Button's hash so the inherited fields still count.
    int result = super.hashCode();
    result = 31 * result + Objects.hash(assistantFTEButtonType);
    return result;
  }

  @Override
  public String toString() {
    return String.format("AssistantFTEButton{" +
        "assistantFTEButtonType=%s" + "}",
      LogHelper.debugStringValue("assistantFTEButtonType", this.assistantFTEButtonType));
  }

  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeValue(this.assistantFTEButtonType);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AssistantFTEButton> CREATOR = new Parcelable.Creator<AssistantFTEButton>() {
      public AssistantFTEButton createFromParcel(Parcel source) {
        return new AssistantFTEButton(source);
    }

    public AssistantFTEButton[] newArray(int size) {
        return new AssistantFTEButton[size];
    }
  };

  public AssistantFTEButton(Parcel in) {
    super(in);

    ClassLoader loader = getClass().getClassLoader();

    this.assistantFTEButtonType = (com.daltadex.scf.commonhead.models.AssistantFTEButtonType) in.readValue(loader);
  }

}
