/*
 * Binds the offer to join the meeting a call was moved to (layout call_escalate_meeting_join_now), which the in-call screen's layout includes: it holds the included
 * layout's root, the only view of it that its caller reaches. bind fails on a missing root.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CallEscalateMeetingJoinNowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CallEscalateMeetingJoinNowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CallEscalateMeetingJoinNowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CallEscalateMeetingJoinNowBinding(rootView);
  }
}
