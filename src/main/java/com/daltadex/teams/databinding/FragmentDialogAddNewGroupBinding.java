/*
 * Binds the dialog layout for naming a new group, exposing the group name field and the input
 * layout that wraps it, next to the root LinearLayout. Inflation always ends in bind, which checks
 * that both children exist before any binding is built.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daltadex.teams.R;

public final class FragmentDialogAddNewGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText groupName;

  @NonNull
  public final TextInputLayout tileGroupName;

  private FragmentDialogAddNewGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText groupName, @NonNull TextInputLayout tileGroupName) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.tileGroupName = tileGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAddNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAddNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets bind receive the inflated root
    // rather than parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_add_new_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAddNewGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when one fails the code after the block knows which
    // view was missing. If group_name is absent, tile_group_name is never looked up.
    missingId: {
      id = R.id.group_name;
      TextInputEditText groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tile_group_name;
      TextInputLayout tileGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tileGroupName == null) {
        break missingId;
      }

      // The binding is built only once both lookups succeed, so its fields are never null.
      return new FragmentDialogAddNewGroupBinding((LinearLayout) rootView, groupName, tileGroupName);
    }
    // Turns the numeric id into its resource name so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
