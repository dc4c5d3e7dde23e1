/*
 * Describes one running app instance for a picker: its UUID, app id, resource URL, menu type,
 * name, title and whether the local user started it. Data crosses process boundaries through
 * Android Parcels, with writeToParcel and the Parcel constructor handling the seven fields in the
 * same order. equals and hashCode compare all seven fields, while toString reports only the
 * instance id.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;

import java.util.Objects;
import java.util.UUID;

public class AppInstancePickerInfo implements Parcelable {
  public UUID instanceId;
  public String appId = "";
  public String resourceUrl = "";
  public MenuType menuType;
  public String name = "";
  public String title = "";
  /**
   * Neither constructor touches this flag, so it stays false unless assigned or read from a
   * Parcel.
   */
  public boolean isSelfInitiator = false;
  public AppInstancePickerInfo() {
    this(true);
  }

  public AppInstancePickerInfo(boolean callCtor) {
    if (!callCtor) {
      return;
    }

    // Defaults to the shared ModelConstants.EMPTY_UUID rather than null.
    this.instanceId = ModelConstants.EMPTY_UUID;
    this.appId = "";
    this.resourceUrl = "";
    // The first declared MenuType constant is the default.
    this.menuType = MenuType.values()[0];
    this.name = "";
    this.title = "";
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (object == null || getClass() != object.getClass()) {
      return false;
    }

    AppInstancePickerInfo s = (AppInstancePickerInfo) object;

    return Objects.equals(instanceId, s.instanceId) &&
        Objects.equals(appId, s.appId) &&
        Objects.equals(resourceUrl, s.resourceUrl) &&
        Objects.equals(menuType, s.menuType) &&
        Objects.equals(name, s.name) &&
        Objects.equals(title, s.title) &&
        Objects.equals(isSelfInitiator, s.isSelfInitiator);
  }

  @Override
  public int hashCode() {
    int result = 7;
    result = 31 * result + Objects.hash(instanceId);
    result = 31 * result + Objects.hash(appId);
    result = 31 * result + Objects.hash(resourceUrl);
    result = 31 * result + Objects.hash(menuType);
    result = 31 * result + Objects.hash(name);
    result = 31 * result + Objects.hash(title);
    result = 31 * result + Objects.hash(isSelfInitiator);
    return result;
  }

  @Override
  public String toString() {
    return String.format("AppInstancePickerInfo{" +
        "instanceId=%s" + "}",
      LogHelper.debugStringValue("instanceId", this.instanceId));
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.instanceId);
    dest.writeValue(this.appId);
    dest.writeValue(this.resourceUrl);
    dest.writeValue(this.menuType);
    dest.writeValue(this.name);
    dest.writeValue(this.title);
    // writeValue boxes the primitive as a Boolean, which the matching read at the end of the
    // Parcel constructor unboxes.
    dest.writeValue(this.isSelfInitiator);
  }

  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AppInstancePickerInfo> CREATOR = new Parcelable.Creator<AppInstancePickerInfo>() {
      public AppInstancePickerInfo createFromParcel(Parcel source) {
        return new AppInstancePickerInfo(source);
    }

    public AppInstancePickerInfo[] newArray(int size) {
        return new AppInstancePickerInfo[size];
    }
  };

  public AppInstancePickerInfo(Parcel in) {
    ClassLoader loader = getClass().getClassLoader();

    // readValue with the class loader restores the UUID, and a different type at this position
    // throws ClassCastException.
    this.instanceId = (java.util.UUID) in.readValue(loader);
    this.appId = (String) in.readValue(loader);
    this.resourceUrl = (String) in.readValue(loader);
    this.menuType = (com.daltadex.scf.commonhead.models.MenuType) in.readValue(loader);
    this.name = (String) in.readValue(loader);
    this.title = (String) in.readValue(loader);
    // Unboxing throws NullPointerException if this slot holds null, which writeToParcel never
    // writes for a primitive.
    this.isSelfInitiator = (Boolean) in.readValue(loader);
  }

}
