/*
 * Binds the fragment_lazy_loading_override layout, a ConstraintLayout holding two TextInputLayout
 * wrappers, each with a TextInputEditText input, one pair for page number and one for page size.
 * inflate inflates the layout, optionally adds it to a parent and passes the root to bind. bind
 * looks up the four views by ID and builds the binding only if all of them exist; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daltadex.teams.R;

public final class FragmentLazyLoadingOverrideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capitalized form of the ID it is bound from, LazyLoadingPageNumberLayout.
   */
  @NonNull
  public final TextInputLayout LazyLoadingPageNumberLayout;

  @NonNull
  public final TextInputEditText lazyLoadingPageNumberValue;

  @NonNull
  public final TextInputLayout lazyLoadingPageSizeLayout;

  @NonNull
  public final TextInputEditText lazyLoadingPageSizeValue;

  private FragmentLazyLoadingOverrideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout LazyLoadingPageNumberLayout,
      @NonNull TextInputEditText lazyLoadingPageNumberValue,
      @NonNull TextInputLayout lazyLoadingPageSizeLayout,
      @NonNull TextInputEditText lazyLoadingPageSizeValue) {
    this.rootView = rootView;
    this.LazyLoadingPageNumberLayout = LazyLoadingPageNumberLayout;
    this.lazyLoadingPageNumberValue = lazyLoadingPageNumberValue;
    this.lazyLoadingPageSizeLayout = lazyLoadingPageSizeLayout;
    this.lazyLoadingPageSizeValue = lazyLoadingPageSizeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLazyLoadingOverrideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLazyLoadingOverrideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than parent; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lazy_loading_override, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLazyLoadingOverrideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in field order, so if both layout wrappers are missing, the exception names
      // only LazyLoadingPageNumberLayout.
      id = R.id.LazyLoadingPageNumberLayout;
      TextInputLayout LazyLoadingPageNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (LazyLoadingPageNumberLayout == null) {
        break missingId;
      }

      id = R.id.lazyLoadingPageNumberValue;
      TextInputEditText lazyLoadingPageNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (lazyLoadingPageNumberValue == null) {
        break missingId;
      }

      id = R.id.lazyLoadingPageSizeLayout;
      TextInputLayout lazyLoadingPageSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lazyLoadingPageSizeLayout == null) {
        break missingId;
      }

      id = R.id.lazyLoadingPageSizeValue;
      TextInputEditText lazyLoadingPageSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (lazyLoadingPageSizeValue == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new FragmentLazyLoadingOverrideBinding((ConstraintLayout) rootView,
          LazyLoadingPageNumberLayout, lazyLoadingPageNumberValue, lazyLoadingPageSizeLayout,
          lazyLoadingPageSizeValue);
    }
    // The integer ID is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
