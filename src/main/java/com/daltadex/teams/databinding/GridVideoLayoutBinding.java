/*
 * Inflates or wraps the grid video layout and holds a typed reference to its one required child, a
 * VideoStreamLayout, beside the FrameLayout root. Both inflate overloads lead into bind. bind
 * looks the child up by id and either builds the binding or throws an exception naming the missing
 * id. The constructor is private, so inflate or bind is the only way to get an instance.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.calls.incall.videolayout.VideoStreamLayout;

public final class GridVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoStreamLayout videoStreamLayout;

  private GridVideoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull VideoStreamLayout videoStreamLayout) {
    this.rootView = rootView;
    this.videoStreamLayout = videoStreamLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params to the root.
    // Attaching is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grid_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridVideoLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.video_stream_layout;
      VideoStreamLayout videoStreamLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoStreamLayout == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new GridVideoLayoutBinding((FrameLayout) rootView, videoStreamLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
