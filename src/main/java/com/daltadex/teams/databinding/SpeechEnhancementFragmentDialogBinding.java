/*
 * Binds the speech enhancement picker's layout: its toolbar (with the title view inside) and the
 * ComposeView that holds the list of choices. bind throws naming the first id it does not find.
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

/**
 * Holds the root LinearLayout and its two required children. The constructor is private, so an
 * instance only comes from bind, after both lookups have succeeded.
 */
public final class SpeechEnhancementFragmentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeContent;

  @NonNull
  public final Toolbar toolbar;

  private SpeechEnhancementFragmentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.composeContent = composeContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeechEnhancementFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeechEnhancementFragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the view is added by hand only when asked.
    // Passing the parent still lets the inflater build the root's layout params for that parent
    // type.
    View root = inflater.inflate(R.layout.speech_enhancement_fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeechEnhancementFragmentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the lookup that
    // failed. The message below therefore names the first missing view, with composeContent
    // checked before toolbar.
    missingId: {
      id = R.id.composeContent;
      ComposeView composeContent = ViewBindings.findChildViewById(rootView, id);
      if (composeContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws a
      // ClassCastException here rather than the missing-view error.
      return new SpeechEnhancementFragmentDialogBinding((LinearLayout) rootView, composeContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
