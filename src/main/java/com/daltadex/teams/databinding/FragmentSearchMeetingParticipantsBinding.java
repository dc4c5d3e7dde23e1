/*
 * Binds the fragment_search_meeting_participants layout, a FrameLayout root holding the ComposeView
 * R.id.composeView that draws the search. inflate creates the views and hands them to bind, which
 * returns the holder only when that child exists.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

/**
 * Gives typed access to the participant search layout: callers reach the Compose host through
 * composeView and the frame through getRoot.
 */
public final class FragmentSearchMeetingParticipantsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentSearchMeetingParticipantsBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMeetingParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout parameters. addView then attaches the view
    // by hand when asked, so bind runs the same way in both cases.
    View root = inflater.inflate(R.layout.fragment_search_meeting_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMeetingParticipantsBinding bind(@NonNull View rootView) {
    int id = R.id.composeView;
    // findChildViewById looks only below rootView, so the root's own id would not match. A miss
    // turns into a NullPointerException carrying the id's full resource name.
    ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
    if (composeView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Requires the root to be a FrameLayout, otherwise the cast throws ClassCastException.
    return new FragmentSearchMeetingParticipantsBinding((FrameLayout) rootView, composeView);
  }
}
