/*
 * Binds the progress of moving a call into a meeting (layout escalation_progress_indicator), which the in-call screen's layout includes: it holds the included
 * layout's root, the only view of it that its caller reaches. bind fails on a missing root.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EscalationProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private EscalationProgressIndicatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EscalationProgressIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new EscalationProgressIndicatorBinding(rootView);
  }
}
