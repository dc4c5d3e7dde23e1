/*
 * Binds the smart audio settings screen's layout: its root and the Compose view that draws the
 * screen. bind throws with the missing id's name when the Compose view is not there.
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
 * An instance exists only once the Compose host has been found, so both fields come from a view
 * tree that was already checked.
 */
public final class FragmentSmartAudioSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView smartAudioSettingsView;

  private FragmentSmartAudioSettingsBinding(@NonNull FrameLayout rootView, @NonNull ComposeView smartAudioSettingsView) {
    this.rootView = rootView;
    this.smartAudioSettingsView = smartAudioSettingsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartAudioSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built unattached and added by hand. Parent's layout parameters therefore apply
    // even when attachToParent is false, and bind always gets the new view.
    View root = inflater.inflate(R.layout.fragment_smart_audio_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartAudioSettingsBinding bind(@NonNull View rootView) {
    int id = R.id.smart_audio_settings_view;
    ComposeView smartAudioSettingsView = ViewBindings.findChildViewById(rootView, id);
    if (smartAudioSettingsView == null) {
      // Failure path: getResourceName turns the int id into its package:type/entry name. The
      // exception then says which view the layout lacks instead of giving a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout; a different root type fails the cast with
    // ClassCastException.
    return new FragmentSmartAudioSettingsBinding((FrameLayout) rootView, smartAudioSettingsView);
  }
}
