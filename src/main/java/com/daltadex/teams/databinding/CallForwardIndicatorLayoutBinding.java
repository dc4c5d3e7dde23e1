/*
 * Binds the note that the call is forwarded (layout call_forward_indicator_layout), which the in-call screen's layout includes: it holds the included
 * layout's root, the only view of it that its caller reaches. bind fails on a missing root.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CallForwardIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CallForwardIndicatorLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CallForwardIndicatorLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CallForwardIndicatorLayoutBinding(rootView);
  }
}
