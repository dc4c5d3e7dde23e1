/*
 * Binds the announcement_block layout, a ConstraintLayout root with the group R.id.announcementGroup
 * that shows or hides the block's views together. bind returns the holder only when that group is
 * in the tree.
 */
package com.daltadex.teams.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class AnnouncementBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group announcementGroup;

  private AnnouncementBlockBinding(@NonNull ConstraintLayout rootView, @NonNull Group announcementGroup) {
    this.rootView = rootView;
    this.announcementGroup = announcementGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementBlockBinding bind(@NonNull View rootView) {
    int id = R.id.announcementGroup;
    Group announcementGroup = ViewBindings.findChildViewById(rootView, id);
    if (announcementGroup == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AnnouncementBlockBinding((ConstraintLayout) rootView, announcementGroup);
  }
}
