/*
 * Binds the general meeting preference layout, whose only child of interest is the RecyclerView
 * that lists the sections, under a root LinearLayout. inflate creates the tree and bind finds that
 * list or throws.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class FragmentGeneralMeetingPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView generalSections;

  private FragmentGeneralMeetingPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView generalSections) {
    this.rootView = rootView;
    this.generalSections = generalSections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralMeetingPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralMeetingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and attaching is done afterwards with
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_general_meeting_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralMeetingPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the labelled block has one exit, and the error path always
    // reports general_sections.
    missingId: {
      id = R.id.general_sections;
      RecyclerView generalSections = ViewBindings.findChildViewById(rootView, id);
      if (generalSections == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, which is the type getRoot returns.
      return new FragmentGeneralMeetingPreferenceBinding((LinearLayout) rootView, generalSections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
