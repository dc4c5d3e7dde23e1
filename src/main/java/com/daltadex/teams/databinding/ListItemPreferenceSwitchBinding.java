/*
 * Gives typed access to a switch-row layout: three view references plus four bindable values (name
 * text, description text, selected state and click listener). The setters are abstract, so a
 * subclass must push each value into the views. Callers get an instance from inflate, which
 * creates list_item_preference_switch, or from bind, which wraps a view already built from that
 * layout. They then call the setters, and the subclass applies the values on its next rebind.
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

public abstract class ListItemPreferenceSwitchBinding extends ViewDataBinding {
  /**
   * The view references are assigned once in the constructor and never change. The subclass takes
   * them from the mapped layout.
   */
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MaterialSwitch switchButton;

  /**
   * Only the subclass setters write these backing fields. Each getter therefore returns the value
   * last set, or null if that setter was never called.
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
   * _localFieldCount is the number of observable fields the binding watches. The subclass passes
   * zero.
   */
  protected ListItemPreferenceSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, AppCompatTextView name, MaterialSwitch switchButton) {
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
   * The type is Boolean rather than boolean so that null can be stored. The subclass turns null
   * into an unchecked switch when it binds.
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
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ListItemPreferenceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPreferenceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPreferenceSwitchBinding>inflateInternal(inflater, R.layout.list_item_preference_switch, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ListItemPreferenceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPreferenceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPreferenceSwitchBinding>inflateInternal(inflater, R.layout.list_item_preference_switch, null, false, component);
  }

  /**
   * The view must have been inflated from list_item_preference_switch, because that layout id is
   * what the lookup below is keyed on.
   */
  public static ListItemPreferenceSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPreferenceSwitchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemPreferenceSwitchBinding)bind(component, view, R.layout.list_item_preference_switch);
  }
}
