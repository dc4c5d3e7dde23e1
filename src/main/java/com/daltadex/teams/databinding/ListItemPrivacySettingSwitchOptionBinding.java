/*
 * Exposes a privacy-setting switch row as typed views (name, description, switch) plus four
 * bindable inputs: name text, description text, a nullable selected flag and a row click listener.
 * Setters are abstract and the getters return the stored fields. The static inflate methods create
 * list_item_privacy_setting_switch_option. The bind methods wrap a view already inflated from it.
 * Values set on the returned binding reach the views when the subclass next rebinds.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.daltadex.teams.R;

public abstract class ListItemPrivacySettingSwitchOptionBinding extends ViewDataBinding {
  /**
   * The three view references are fixed at construction and are non-null for the binding's
   * lifetime.
   */
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MaterialSwitch switchButton;

  /**
   * The backing fields are written only by subclass setters. Each getter returns the last assigned
   * value, or null if that setter was never called.
   */
  @Bindable
  protected String mNameText;

  @Bindable
  protected String mDescriptionText;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount counts the observable fields watched for changes. The subclass passes zero.
   */
  protected ListItemPrivacySettingSwitchOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description, AppCompatTextView name,
      MaterialSwitch switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.name = name;
    this.switchButton = switchButton;
  }

  public abstract void setNameText(@Nullable String nameText);

  @Nullable
  public String getNameText() {
    return mNameText;
  }

  public abstract void setDescriptionText(@Nullable String descriptionText);

  @Nullable
  public String getDescriptionText() {
    return mDescriptionText;
  }

  /**
   * A nullable Boolean allows an unset state. The subclass binds null as unchecked.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters, and the caller is responsible
   * for adding the returned root view.
   */
  @NonNull
  public static ListItemPrivacySettingSwitchOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPrivacySettingSwitchOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPrivacySettingSwitchOptionBinding>inflateInternal(inflater, R.layout.list_item_privacy_setting_switch_option, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the root view has no container layout
   * parameters.
   */
  @NonNull
  public static ListItemPrivacySettingSwitchOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPrivacySettingSwitchOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPrivacySettingSwitchOptionBinding>inflateInternal(inflater, R.layout.list_item_privacy_setting_switch_option, null, false, component);
  }

  /**
   * The view must come from list_item_privacy_setting_switch_option, since that layout id drives
   * the lookup below.
   */
  public static ListItemPrivacySettingSwitchOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPrivacySettingSwitchOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemPrivacySettingSwitchOptionBinding)bind(component, view, R.layout.list_item_privacy_setting_switch_option);
  }
}
