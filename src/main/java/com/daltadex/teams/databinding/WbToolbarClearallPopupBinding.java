/*
 * Binds the wb_toolbar_clearall_popup layout, a RelativeLayout root with one TextView at
 * R.id.eraserClearAll. inflate creates the views and hands them to bind, which returns the holder
 * only when that child exists.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class WbToolbarClearallPopupBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; eraserClearAll is a descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eraserClearAll;

  private WbToolbarClearallPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eraserClearAll) {
    this.rootView = rootView;
    this.eraserClearAll = eraserClearAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbToolbarClearallPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbToolbarClearallPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView below does, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.wb_toolbar_clearall_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbToolbarClearallPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.eraserClearAll;
      TextView eraserClearAll = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, a failure here always reports eraserClearAll in the exception
      // message.
      if (eraserClearAll == null) {
        break missingId;
      }

      // The root cast to RelativeLayout must succeed; any other root type throws
      // ClassCastException.
      return new WbToolbarClearallPopupBinding((RelativeLayout) rootView, eraserClearAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
