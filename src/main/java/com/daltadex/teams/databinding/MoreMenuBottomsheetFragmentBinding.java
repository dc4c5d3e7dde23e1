/*
 * Binds the more menu sheet's layout (more_menu_bottomsheet_fragment): the reactions list, the
 * single raise-hand button with its picture and text, the divider, and the tabs over the pager of
 * button pages. bind throws a NullPointerException naming the first view it can't find.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.daltadex.teams.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed handles to the more-menu sheet's views; every field except rootView is found by id in
 * bind, and all are required.
 */
public final class MoreMenuBottomsheetFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final RecyclerView reactionRecyclerView;
  @NonNull public final LinearLayout raiseHand;
  @NonNull public final ImageView raiseHandImage;
  @NonNull public final TextView raiseHandText;
  @NonNull public final View divider;
  @NonNull public final TabLayout moreTab;
  @NonNull public final ViewPager2 moreViewpager;

  private MoreMenuBottomsheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView reactionRecyclerView,
      @NonNull LinearLayout raiseHand, @NonNull ImageView raiseHandImage, @NonNull TextView raiseHandText,
      @NonNull View divider, @NonNull TabLayout moreTab, @NonNull ViewPager2 moreViewpager) {
    this.rootView = rootView;
    this.reactionRecyclerView = reactionRecyclerView;
    this.raiseHand = raiseHand;
    this.raiseHandImage = raiseHandImage;
    this.raiseHandText = raiseHandText;
    this.divider = divider;
    this.moreTab = moreTab;
    this.moreViewpager = moreViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The views are inflated unattached and added afterwards, so bind gets the layout's own root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.more_menu_bottomsheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMenuBottomsheetFragmentBinding bind(@NonNull View rootView) {
    // ids and views are parallel arrays, and their order must match the casts below: 0 reaction
    // list, 1 raise hand, 2 its image, 3 its text, 4 divider, 5 tabs, 6 pager.
    int[] ids = {R.id.reactionRecyclerView, R.id.raiseHand, R.id.raiseHandImage, R.id.raiseHandText,
        R.id.divider, R.id.moreTab, R.id.moreViewpager};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // View.findViewById also matches the root itself, not only its descendants.
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        // The loop stops at the first id, in array order, that has no view, and names it in the
        // exception.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Each cast throws ClassCastException if the view found for an id has another type; the
    // divider is kept as a plain View and is not cast.
    return new MoreMenuBottomsheetFragmentBinding((LinearLayout) rootView, (RecyclerView) views[0],
        (LinearLayout) views[1], (ImageView) views[2], (TextView) views[3], views[4], (TabLayout) views[5],
        (ViewPager2) views[6]);
  }
}
