/*
 * Wraps the call recording summary item, whose inflated root is itself a ComposeView exposed as
 * callRecordingSummary. bind does no child lookups: it rejects a null root, casts it, and stores
 * the same view in both fields.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.daltadex.teams.R;

public final class ItemCallRecordingSummaryBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView callRecordingSummary;

  private ItemCallRecordingSummaryBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView callRecordingSummary) {
    this.rootView = rootView;
    this.callRecordingSummary = callRecordingSummary;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallRecordingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallRecordingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_recording_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallRecordingSummaryBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds; without it, a null root would produce a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ComposeView throws ClassCastException here, so the layout's top-level
    // element must stay a ComposeView.
    ComposeView callRecordingSummary = (ComposeView) rootView;

    return new ItemCallRecordingSummaryBinding((ComposeView) rootView, callRecordingSummary);
  }
}
