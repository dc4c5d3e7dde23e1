/*
 * Binds a layout whose root is itself a MaterialSwitch, so there are no children to find and bind
 * has no missing-id case to report.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.daltadex.teams.R;

public final class SwitchPreferenceItemBinding implements ViewBinding {
  @NonNull
  private final MaterialSwitch rootView;

  @NonNull
  public final MaterialSwitch switchWidget;

  private SwitchPreferenceItemBinding(@NonNull MaterialSwitch rootView,
      @NonNull MaterialSwitch switchWidget) {
    this.rootView = rootView;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public MaterialSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchPreferenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchPreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.switch_preference_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchPreferenceItemBinding bind(@NonNull View rootView) {
    // Throws NullPointerException naming rootView before the cast, since no id lookup exists that
    // could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // switchWidget and the private root are the same object; a root of any other type throws
    // ClassCastException here.
    MaterialSwitch switchWidget = (MaterialSwitch) rootView;

    return new SwitchPreferenceItemBinding((MaterialSwitch) rootView, switchWidget);
  }
}
