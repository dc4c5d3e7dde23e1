/*
 * Binds the hunt group layout, which holds a switch for the hunt group state and a text view for
 * the phone service indicator, under a root LinearLayout. Both inflate overloads lead to bind,
 * which requires both children and throws naming the first one it cannot find.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.daltadex.teams.R;

public final class FragmentHuntGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialSwitch huntGroupStateToggle;

  @NonNull
  public final TextView phoneServiceIndicator;

  private FragmentHuntGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialSwitch huntGroupStateToggle, @NonNull TextView phoneServiceIndicator) {
    this.rootView = rootView;
    this.huntGroupStateToggle = huntGroupStateToggle;
    this.phoneServiceIndicator = phoneServiceIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuntGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuntGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. It is added to parent afterwards, which must
    // then be non-null, so bind sees the layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_hunt_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHuntGroupBinding bind(@NonNull View rootView) {
    int id;
    // The switch is looked up before the indicator. If both are missing, the message names
    // hunt_group_state_toggle.
    missingId: {
      id = R.id.hunt_group_state_toggle;
      MaterialSwitch huntGroupStateToggle = ViewBindings.findChildViewById(rootView, id);
      if (huntGroupStateToggle == null) {
        break missingId;
      }

      id = R.id.phoneServiceIndicator;
      TextView phoneServiceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (phoneServiceIndicator == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast expects the layout's root to be a
      // LinearLayout.
      return new FragmentHuntGroupBinding((LinearLayout) rootView, huntGroupStateToggle,
          phoneServiceIndicator);
    }
    // getResourceName gives the full resource name for the id that failed, so the message can be
    // traced to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
