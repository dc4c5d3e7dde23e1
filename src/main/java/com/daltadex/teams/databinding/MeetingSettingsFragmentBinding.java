/*
 * Gives typed access to the views of the meeting options layout: its toolbar and the Compose view
 * of the options list. inflate builds the layout and hands its root to bind, which finds each view
 * by id and throws, naming the id, when one is missing.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class MeetingSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView meetingOptions;

  @NonNull
  public final Toolbar toolbar;

  private MeetingSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView meetingOptions, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.meetingOptions = meetingOptions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingSettingsFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.meeting_options;
    ComposeView meetingOptions = ViewBindings.findChildViewById(rootView, id);
    if (meetingOptions != null) {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar != null) {
        return new MeetingSettingsFragmentBinding((LinearLayout) rootView, meetingOptions, toolbar);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
