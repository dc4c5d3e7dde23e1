/*
 * A button that opens a web address: Button's fields and the address, written to a Parcel after
 * Button's own fields and read back in the same order.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class HyperlinkButton extends Button implements Parcelable {
  public String url;

  public HyperlinkButton() {
    this(true);
  }

  public HyperlinkButton(boolean initialize) {
    if (initialize) {
      this.url = "";
    }
  }

  public HyperlinkButton(Parcel in) {
    super(in);
    this.url = (String) in.readValue(getClass().getClassLoader());
  }

  @Override
  public boolean equals(Object object) {
    return super.equals(object) && Objects.equals(url, ((HyperlinkButton) object).url);
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + Objects.hash(url);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeValue(this.url);
  }

  public static final Parcelable.Creator<HyperlinkButton> CREATOR = new Parcelable.Creator<HyperlinkButton>() {
    public HyperlinkButton createFromParcel(Parcel source) {
      return new HyperlinkButton(source);
    }

    public HyperlinkButton[] newArray(int size) {
      return new HyperlinkButton[size];
    }
  };
}
