/*
 * Binds the call control bar (layout call_control_bar2), which the in-call screen's layout includes: it holds the included
 * layout's root, the only view of it that its caller reaches. bind fails on a missing root.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CallControlBar2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CallControlBar2Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CallControlBar2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CallControlBar2Binding(rootView);
  }
}
