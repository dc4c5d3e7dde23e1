/*
 * Binds the discovery server panel of the phone service screen. inflate creates the views and
 * hands them to bind, which finds each view by its id and throws NullPointerException naming a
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
 * Bound from the phone service screen's server_domain_container. It is built by bind only once its
 * three text fields (server address, domain and backup domain) have all been found.
 */
public final class LayoutUcServerDomainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout serverDomainLayout;

  @NonNull
  public final EditText serverAddress;

  @NonNull
  public final EditText ucDomain;

  @NonNull
  public final EditText backupUcDomain;

  private LayoutUcServerDomainBinding(@NonNull LinearLayout rootView, @NonNull EditText serverAddress, @NonNull EditText ucDomain, @NonNull EditText backupUcDomain) {
    this.rootView = rootView;
    // Same object as rootView, exposed under a second field name.
    this.serverDomainLayout = rootView;
    this.serverAddress = serverAddress;
    this.ucDomain = ucDomain;
    this.backupUcDomain = backupUcDomain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUcServerDomainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUcServerDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching by hand means both paths go through bind with the new view,
    // never with the parent.
    View root = inflater.inflate(R.layout.layout_uc_server_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUcServerDomainBinding bind(@NonNull View rootView) {
    // The checks run server_address, then uc_domain, then backup_uc_domain, and a miss at any step
    // skips the rest. With only server_address present, the exception names uc_domain.
    int id;
    missingId: {
      id = R.id.server_address;
      EditText serverAddress = ViewBindings.findChildViewById(rootView, id);
      if (serverAddress == null) {
        break missingId;
      }
      id = R.id.uc_domain;
      EditText ucDomain = ViewBindings.findChildViewById(rootView, id);
      if (ucDomain == null) {
        break missingId;
      }
      id = R.id.backup_uc_domain;
      EditText backupUcDomain = ViewBindings.findChildViewById(rootView, id);
      if (backupUcDomain == null) {
        break missingId;
      }

      // All three fields were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutUcServerDomainBinding((LinearLayout) rootView, serverAddress, ucDomain, backupUcDomain);
    }
    // id still holds the failed lookup's id when control lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
