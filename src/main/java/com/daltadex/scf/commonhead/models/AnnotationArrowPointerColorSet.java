/*
 * Pairs a fill color and a border color for an annotation arrow pointer, both kept as strings, and
 * moves them through Android Parcels. Fill is written and read before border, so swapping the
 * order on only one side would swap the colors on the receiving end.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class AnnotationArrowPointerColorSet implements Parcelable {
  public String fillColor = "";
  public String borderColor = "";
  public AnnotationArrowPointerColorSet() {
    this(true);
  }

  /**
   * False leaves both colors at their empty-string initializers, the same as passing true.
   */
  public AnnotationArrowPointerColorSet(boolean callCtor) {
    if (!callCtor) {
      return;
    }

    this.fillColor = "";
    this.borderColor = "";
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (object == null || getClass() != object.getClass()) {
      return false;
    }

    AnnotationArrowPointerColorSet s = (AnnotationArrowPointerColorSet) object;

    // Both colors must match, though toString still shows only the fill color.
    return Objects.equals(fillColor, s.fillColor) &&
        Objects.equals(borderColor, s.borderColor);
  }

  @Override
  public int hashCode() {
    int result = 7;
    // Because fill is folded in first and then multiplied by 31, swapping the two colors usually
    // changes the hash.
    result = 31 * result + Objects.hash(fillColor);
    result = 31 * result + Objects.hash(borderColor);
    return result;
  }

  @Override
  public String toString() {
    return String.format("AnnotationArrowPointerColorSet{" +
        "fillColor=%s" + "}",
      LogHelper.debugStringValue("fillColor", this.fillColor));
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.fillColor);
    dest.writeValue(this.borderColor);
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AnnotationArrowPointerColorSet> CREATOR = new Parcelable.Creator<AnnotationArrowPointerColorSet>() {
      public AnnotationArrowPointerColorSet createFromParcel(Parcel source) {
        return new AnnotationArrowPointerColorSet(source);
    }

    public AnnotationArrowPointerColorSet[] newArray(int size) {
        return new AnnotationArrowPointerColorSet[size];
    }
  };

  public AnnotationArrowPointerColorSet(Parcel in) {
    // The loader is passed to readValue even though both values here are plain strings.
    ClassLoader loader = getClass().getClassLoader();

    this.fillColor = (String) in.readValue(loader);
    this.borderColor = (String) in.readValue(loader);
  }

}
