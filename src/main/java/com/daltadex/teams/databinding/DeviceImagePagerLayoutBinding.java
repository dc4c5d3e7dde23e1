/*
 * Binds the device image pager layout, a FrameLayout root holding one required ImageView,
 * pagerImageView. inflate creates the layout and passes it to bind. bind looks up the image view
 * and returns the binding, or throws NullPointerException with the resource name when the view is
 * absent.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class DeviceImagePagerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pagerImageView;

  /**
   * Private; bind is the only caller, after the image view lookup has succeeded.
   */
  private DeviceImagePagerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView pagerImageView) {
    this.rootView = rootView;
    this.pagerImageView = pagerImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceImagePagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless and unattached; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceImagePagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.device_image_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceImagePagerLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.pagerImageView;
      ImageView pagerImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagerImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException.
      return new DeviceImagePagerLayoutBinding((FrameLayout) rootView, pagerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
