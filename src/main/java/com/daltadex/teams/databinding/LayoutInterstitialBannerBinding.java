/*
 * View binding of the meeting interstitial's banner area: the column the page's banners stand in.
 * The root is the whole binding.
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

/**
 * Wraps only the root, as the layout exposes no children to bind; callers work with the column
 * through getRoot.
 */
public final class LayoutInterstitialBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutInterstitialBannerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInterstitialBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout parameters, then attaches by hand when
    // asked.
    View root = inflater.inflate(R.layout.layout_interstitial_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterstitialBannerBinding bind(@NonNull View rootView) {
    // The explicit check makes a null view fail with a NullPointerException naming rootView,
    // before the cast. A non-null view that is not a LinearLayout throws ClassCastException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutInterstitialBannerBinding((LinearLayout) rootView);
  }
}
