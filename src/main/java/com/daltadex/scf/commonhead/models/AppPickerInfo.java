/*
 * Describes one app entry in an app picker: id, menu group and type, name, logo, extra info, tag
 * line and three flags for in-development, favourite and disabled state. The class travels through
 * Android Parcels, so writeToParcel and the Parcel constructor must keep the same ten-field order,
 * with tagLine last in both. equals and hashCode cover all ten fields, while toString reports only
 * the app id.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class AppPickerInfo implements Parcelable {
  public String appId = "";
  public MenuGroup menuGroup;
  public MenuType menuType;
  public String name = "";
  public String logo = "";
  public String moreInfo = "";
  /**
   * The constructors never set the three flags, so a new instance starts with all of them false.
   */
  public boolean isInDevelopment = false;
  public boolean isFavourite = false;
  public boolean isDisabled = false;
  public String tagLine = "";
  public AppPickerInfo() {
    this(true);
  }

  public AppPickerInfo(boolean callCtor) {
    if (!callCtor) {
      return;
    }

    this.appId = "";
    // The default group and type are the first declared constants of MenuGroup and MenuType.
    this.menuGroup = MenuGroup.values()[0];
    this.menuType = MenuType.values()[0];
    this.name = "";
    this.logo = "";
    this.moreInfo = "";
    this.tagLine = "";
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (object == null || getClass() != object.getClass()) {
      return false;
    }

    AppPickerInfo s = (AppPickerInfo) object;

    // Fields that are null on both sides count as equal through Objects.equals.
    return Objects.equals(appId, s.appId) &&
        Objects.equals(menuGroup, s.menuGroup) &&
        Objects.equals(menuType, s.menuType) &&
        Objects.equals(name, s.name) &&
        Objects.equals(logo, s.logo) &&
        Objects.equals(moreInfo, s.moreInfo) &&
        Objects.equals(isInDevelopment, s.isInDevelopment) &&
        Objects.equals(isFavourite, s.isFavourite) &&
        Objects.equals(isDisabled, s.isDisabled) &&
        Objects.equals(tagLine, s.tagLine);
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds Objects.hash of one field, which is 31 plus that field's
    // hash. With appId "a" (hash 97), the first step gives 31*7 + 128 = 345.
    int result = 7;
    result = 31 * result + Objects.hash(appId);
    result = 31 * result + Objects.hash(menuGroup);
    result = 31 * result + Objects.hash(menuType);
    result = 31 * result + Objects.hash(name);
    result = 31 * result + Objects.hash(logo);
    result = 31 * result + Objects.hash(moreInfo);
    result = 31 * result + Objects.hash(isInDevelopment);
    result = 31 * result + Objects.hash(isFavourite);
    result = 31 * result + Objects.hash(isDisabled);
    result = 31 * result + Objects.hash(tagLine);
    return result;
  }

  @Override
  public String toString() {
    return String.format("AppPickerInfo{" +
        "appId=%s" + "}",
      LogHelper.debugStringValue("appId", this.appId));
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.appId);
    dest.writeValue(this.menuGroup);
    dest.writeValue(this.menuType);
    dest.writeValue(this.name);
    dest.writeValue(this.logo);
    dest.writeValue(this.moreInfo);
    // The booleans go in as boxed values and come back as Boolean objects, which the reads at the
    // matching positions unbox.
    dest.writeValue(this.isInDevelopment);
    dest.writeValue(this.isFavourite);
    dest.writeValue(this.isDisabled);
    dest.writeValue(this.tagLine);
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AppPickerInfo> CREATOR = new Parcelable.Creator<AppPickerInfo>() {
      public AppPickerInfo createFromParcel(Parcel source) {
        return new AppPickerInfo(source);
    }

    public AppPickerInfo[] newArray(int size) {
        return new AppPickerInfo[size];
    }
  };

  public AppPickerInfo(Parcel in) {
    // Reads must follow the write order exactly; reading menuType before menuGroup would throw
    // ClassCastException on the enum casts.
    ClassLoader loader = getClass().getClassLoader();

    this.appId = (String) in.readValue(loader);
    this.menuGroup = (com.daltadex.scf.commonhead.models.MenuGroup) in.readValue(loader);
    this.menuType = (com.daltadex.scf.commonhead.models.MenuType) in.readValue(loader);
    this.name = (String) in.readValue(loader);
    this.logo = (String) in.readValue(loader);
    this.moreInfo = (String) in.readValue(loader);
    this.isInDevelopment = (Boolean) in.readValue(loader);
    this.isFavourite = (Boolean) in.readValue(loader);
    this.isDisabled = (Boolean) in.readValue(loader);
    this.tagLine = (String) in.readValue(loader);
  }

}
