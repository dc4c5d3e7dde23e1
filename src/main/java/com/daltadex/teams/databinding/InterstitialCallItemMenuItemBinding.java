/*
 * Binds one selectable row of the interstitial call menu: a LinearLayout root, also exposed as
 * interstitialCallMenuLayout, holding a RadioButton and a title TextView. Inflation always goes
 * through bind. bind resolves the children in a fixed order and stops at the first one missing.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class InterstitialCallItemMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout interstitialCallMenuLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView title;

  private InterstitialCallItemMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout interstitialCallMenuLayout, @NonNull RadioButton radioButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.interstitialCallMenuLayout = interstitialCallMenuLayout;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialCallItemMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterstitialCallItemMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interstitial_call_item_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterstitialCallItemMenuItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken straight from the root with a cast, so this field and getRoot() refer to one view,
      // and a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout interstitialCallMenuLayout = (LinearLayout) rootView;

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // id is reassigned before each lookup. For example, when the radio button is found but the
      // title is not, the exception names the title id rather than radio_button.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so every public field of the returned binding is
      // non-null.
      return new InterstitialCallItemMenuItemBinding((LinearLayout) rootView,
          interstitialCallMenuLayout, radioButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
