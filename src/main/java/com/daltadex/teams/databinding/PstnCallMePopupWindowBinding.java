/*
 * Binds the pop-up of the call-me audio (the phone calls the user) (layout pstn_call_me_popup_window), which the in-call screen's layout includes: it holds the included
 * layout's root, the only view of it that its caller reaches. bind fails on a missing root.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PstnCallMePopupWindowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PstnCallMePopupWindowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PstnCallMePopupWindowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PstnCallMePopupWindowBinding(rootView);
  }
}
