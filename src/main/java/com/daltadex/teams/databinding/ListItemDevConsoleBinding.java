/*
 * Declares the binding type for the list_item_dev_console layout: a constraint layout holding an
 * option name, a description and a MaterialSwitch. It also carries five bindable values:
 * description, name, a checked-change listener, a click listener and a boolean state. The getters
 * read the protected fields directly, while the setters are abstract, so storing a value and
 * scheduling the view update are left to a concrete subclass. The static inflate and bind
 * overloads go through DataBindingUtil's default component into the ViewDataBinding helpers, using
 * this layout's resource id.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.daltadex.teams.R;

public abstract class ListItemDevConsoleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout devConstraintLayout;

  @NonNull
  public final TextView devOptionDesc;

  @NonNull
  public final TextView devOptionName;

  @NonNull
  public final MaterialSwitch devOptionSwitch;

  @Bindable
  protected String mDescription;

  @Bindable
  protected String mName;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * As a primitive, mState starts as false, so getState returns false until setState is called.
   */
  @Bindable
  protected boolean mState;

  /**
   * A concrete subclass passes in the four views after locating them in the inflated layout, and
   * these final fields never change afterwards.
   */
  protected ListItemDevConsoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout devConstraintLayout, TextView devOptionDesc, TextView devOptionName,
      MaterialSwitch devOptionSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devConstraintLayout = devConstraintLayout;
    this.devOptionDesc = devOptionDesc;
    this.devOptionName = devOptionName;
    this.devOptionSwitch = devOptionSwitch;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setOnCheckedChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
    return mOnCheckedChangeListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * The parameter is a primitive boolean, so unlike the other setters this one cannot receive
   * null.
   */
  public abstract void setState(boolean state);

  public boolean getState() {
    return mState;
  }

  @NonNull
  public static ListItemDevConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemDevConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. The binding is returned in both
    // cases.
    return ViewDataBinding.<ListItemDevConsoleBinding>inflateInternal(inflater, R.layout.list_item_dev_console, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDevConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemDevConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, leaving the returned root detached for
    // the caller to add.
    return ViewDataBinding.<ListItemDevConsoleBinding>inflateInternal(inflater, R.layout.list_item_dev_console, null, false, component);
  }

  public static ListItemDevConsoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemDevConsoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create, and the result is cast to this
    // type.
    return (ListItemDevConsoleBinding)bind(component, view, R.layout.list_item_dev_console);
  }
}
