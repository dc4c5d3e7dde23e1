/*
 * Binds the header row of the interstitial call menu. It exposes the LinearLayout root a second
 * time as callSourceDropdownHeader, along with its title TextView. Either inflate overload creates
 * the view and hands it to bind. bind checks for the title child by id and throws a
 * NullPointerException naming the id when it is absent.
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

import com.daltadex.teams.R;

public final class InterstitialCallHeaderMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callSourceDropdownHeader;

  @NonNull
  public final TextView title;

  private InterstitialCallHeaderMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callSourceDropdownHeader, @NonNull TextView title) {
    this.rootView = rootView;
    this.callSourceDropdownHeader = callSourceDropdownHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialCallHeaderMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterstitialCallHeaderMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.interstitial_call_header_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterstitialCallHeaderMenuItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The header is the root itself rather than a child, so no lookup or null check is needed,
      // and callSourceDropdownHeader and getRoot() return the same object.
      LinearLayout callSourceDropdownHeader = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InterstitialCallHeaderMenuItemBinding((LinearLayout) rootView,
          callSourceDropdownHeader, title);
    }
    // Reached only through a break when a lookup returned null. id then holds that lookup's id,
    // here always the title id, and getResourceName turns it into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
