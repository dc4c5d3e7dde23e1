/*
 * Binds the breakout session dialog's custom title layout. Its root is itself the only TextView,
 * so no child lookup is needed. The rootView and embeddedAppDialog fields both point at the same
 * view, and bind only checks for null and casts.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltadex.teams.R;

public final class BreakoutSessionDialogCustomTitleViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView embeddedAppDialog;

  private BreakoutSessionDialogCustomTitleViewBinding(@NonNull TextView rootView,
      @NonNull TextView embeddedAppDialog) {
    this.rootView = rootView;
    this.embeddedAppDialog = embeddedAppDialog;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BreakoutSessionDialogCustomTitleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreakoutSessionDialogCustomTitleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.breakout_session_dialog_custom_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreakoutSessionDialogCustomTitleViewBinding bind(@NonNull View rootView) {
    // The explicit check ignores the @NonNull annotation. A null root therefore fails here with
    // the message rootView, instead of passing through the cast and producing a binding that holds
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView embeddedAppDialog = (TextView) rootView;

    return new BreakoutSessionDialogCustomTitleViewBinding((TextView) rootView, embeddedAppDialog);
  }
}
