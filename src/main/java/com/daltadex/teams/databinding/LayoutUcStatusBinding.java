/*
 * Binds the status area of the phone service screen (apply button, progress circle, error row).
 * inflate creates the views and hands them to bind, which finds each view by its id and throws
 * NullPointerException naming a missing one.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

/**
 * Typed handles to the views of layout_uc_status. The root LinearLayout is held twice, as rootView
 * (returned by getRoot) and as statusLayout. Each of the other four fields is a child found by id
 * in bind.
 */
public final class LayoutUcStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextView errorInfo;

  @NonNull
  public final LinearLayout errorInfoLayout;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutUcStatusBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton, @NonNull TextView errorInfo, @NonNull LinearLayout errorInfoLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    // statusLayout is the same object as the root, not a child looked up by id, so work done
    // through either reference changes one view.
    this.statusLayout = rootView;
    this.applyButton = applyButton;
    this.errorInfo = errorInfo;
    this.errorInfoLayout = errorInfoLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUcStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false gives a detached tree; with no parent,
    // LayoutInflater does not build layout params from the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUcStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The views are inflated without attaching and added afterwards, so root is always the
    // layout's own root, which bind casts to LinearLayout. attachToParent true requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_uc_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUcStatusBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the code after the labeled block can name the view that was
    // missing.
    int id;
    // Lookups run in order: apply_button, error_info, error_info_layout, progress_bar. The first
    // null breaks out with id still set to that view's id, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }
      id = R.id.error_info;
      TextView errorInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorInfo == null) {
        break missingId;
      }
      id = R.id.error_info_layout;
      LinearLayout errorInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoLayout == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All four children were found. The cast throws ClassCastException if the inflated root is
      // not a LinearLayout.
      return new LayoutUcStatusBinding((LinearLayout) rootView, applyButton, errorInfo, errorInfoLayout, progressBar);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
