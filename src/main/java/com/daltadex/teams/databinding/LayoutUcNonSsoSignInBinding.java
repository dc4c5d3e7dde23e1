/*
 * Binds the user name and password panel of the phone service screen. inflate creates the views
 * and hands them to bind, which finds each view by its id and throws NullPointerException naming a
 * missing one.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

/**
 * The phone service screen's binding calls bind on its non_sso_signin_container view, so the root
 * here can be an included layout's root as well as a freshly inflated one.
 */
public final class LayoutUcNonSsoSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nonSsoSignInLayout;

  @NonNull
  public final EditText username;

  @NonNull
  public final EditText password;

  private LayoutUcNonSsoSignInBinding(@NonNull LinearLayout rootView, @NonNull EditText username, @NonNull EditText password) {
    this.rootView = rootView;
    // Alias of rootView, so nonSsoSignInLayout and getRoot refer to one view.
    this.nonSsoSignInLayout = rootView;
    this.username = username;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUcNonSsoSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUcNonSsoSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_uc_non_sso_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUcNonSsoSignInBinding bind(@NonNull View rootView) {
    // Two lookups run in order, user name then password. id keeps the last one tried, so the
    // message names the first missing field.
    int id;
    missingId: {
      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }
      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Both fields were found; the cast requires the root to be a LinearLayout.
      return new LayoutUcNonSsoSignInBinding((LinearLayout) rootView, username, password);
    }
    // Only reached by a break. getResourceName gives the package:type/entry name of the missing
    // id, for example the password id when only the user name was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
