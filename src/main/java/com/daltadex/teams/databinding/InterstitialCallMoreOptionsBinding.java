/*
 * Wraps the more-options layout, whose root LinearLayout is the only view it exposes, both as
 * getRoot() and as moreOptions. With no child lookups, bind cannot fail on a missing id. It fails
 * only on a null root or one that is not a LinearLayout.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltadex.teams.R;

public final class InterstitialCallMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreOptions;

  private InterstitialCallMoreOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreOptions) {
    this.rootView = rootView;
    this.moreOptions = moreOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialCallMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterstitialCallMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. When attachToParent is true the root is
    // added to parent afterward, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.interstitial_call_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterstitialCallMoreOptionsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and no child lookup touches rootView. Without this check, a
    // null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout moreOptions = (LinearLayout) rootView;

    return new InterstitialCallMoreOptionsBinding((LinearLayout) rootView, moreOptions);
  }
}
