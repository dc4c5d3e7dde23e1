/*
 * Binds the dialog layout used to enter a number to block, holding its root LinearLayout, the text
 * field and the input layout around it. Both inflate overloads end in bind, which finds each
 * required child by id and throws if any is absent.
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

public final class FragmentDialogAddBlockNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberHint;

  private FragmentDialogAddBlockNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText phoneNumber, @NonNull TextInputLayout phoneNumberHint) {
    this.rootView = rootView;
    this.phoneNumber = phoneNumber;
    this.phoneNumberHint = phoneNumberHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAddBlockNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAddBlockNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the root by hand. This keeps root as the
    // layout's own view, not the parent that inflate would return when attaching, so bind gets the
    // right view. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_add_block_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAddBlockNumberBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block with id still holding the id that was not
    // found. For example, if phone_number_hint is absent, its resource name ends up in the
    // exception message.
    missingId: {
      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_hint;
      TextInputLayout phoneNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberHint == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout at the root of this layout.
      return new FragmentDialogAddBlockNumberBinding((LinearLayout) rootView, phoneNumber,
          phoneNumberHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
