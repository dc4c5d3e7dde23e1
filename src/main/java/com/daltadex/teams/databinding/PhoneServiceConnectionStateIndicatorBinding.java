/*
 * Binds the phone service banner's layout, a <merge> inflated into its parent (the banner view):
 * the warning area with its icon, its text and the close icon.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

/**
 * Unlike the other bindings here, the root is a plain View: the parent passed to inflate, which
 * receives the layout's children.
 */
public final class PhoneServiceConnectionStateIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout warningArea;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView closeIcon;

  private PhoneServiceConnectionStateIndicatorBinding(@NonNull View rootView, @NonNull LinearLayout warningArea,
      @NonNull ImageView warningIcon, @NonNull TextView errorText, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.warningArea = warningArea;
    this.warningIcon = warningIcon;
    this.errorText = errorText;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the caller's parent view, not a view the layout created.
    return rootView;
  }

  @NonNull
  public static PhoneServiceConnectionStateIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent
    // itself for the four ids.
    inflater.inflate(R.layout.phone_service_connection_state_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static PhoneServiceConnectionStateIndicatorBinding bind(@NonNull View rootView) {
    // Lookups run in order: warning_area, warning_icon, error_text, close_icon. id keeps the last
    // one tried, so the message after the nested checks names the first view missing.
    int id = R.id.warning_area;
    LinearLayout warningArea = ViewBindings.findChildViewById(rootView, id);
    if (warningArea != null) {
      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon != null) {
        id = R.id.error_text;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText != null) {
          id = R.id.close_icon;
          ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
          if (closeIcon != null) {
            // rootView is stored without a cast, so any View that contains the four children can
            // be bound.
            return new PhoneServiceConnectionStateIndicatorBinding(rootView, warningArea, warningIcon, errorText, closeIcon);
          }
        }
      }
    }
    // The lookup reached here only when a view was null; id is that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
