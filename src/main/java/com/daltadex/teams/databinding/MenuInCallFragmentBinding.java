/*
 * Binds the in-call toolbar's participants button: its container and the new-participant badge. The root is the participantContainer itself (the
 * include in incall_toolbar gives it the include's id), and bind looks up the participantBadge in it,
 * throwing with the missing id's name when it is not there.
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

public final class MenuInCallFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout participantContainer;

  @NonNull
  public final View participantBadge;

  private MenuInCallFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout participantContainer, @NonNull View participantBadge) {
    this.rootView = rootView;
    this.participantContainer = participantContainer;
    this.participantBadge = participantBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuInCallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuInCallFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_in_call_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuInCallFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout participantContainer = (FrameLayout) rootView;

      id = R.id.participant_badge;
      View participantBadge = ViewBindings.findChildViewById(rootView, id);
      if (participantBadge == null) {
        break missingId;
      }

      return new MenuInCallFragmentBinding((FrameLayout) rootView, participantContainer, participantBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
