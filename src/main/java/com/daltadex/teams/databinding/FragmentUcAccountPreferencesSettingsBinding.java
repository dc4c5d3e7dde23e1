/*
 * Binds the phone service screen: its three panels and the shared status area, each an included
 * layout. inflate creates the views and hands them to bind, which finds each view by its id and
 * throws NullPointerException naming a missing one.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

/**
 * Each public field is itself a binding of an included layout. Callers reach, for example, the
 * user name field as nonSsoSigninContainer.username rather than through this class.
 */
public final class FragmentUcAccountPreferencesSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LayoutUcSignedInBinding loggedInContainer;

  @NonNull
  public final LayoutUcNonSsoSignInBinding nonSsoSigninContainer;

  @NonNull
  public final LayoutUcServerDomainBinding serverDomainContainer;

  @NonNull
  public final LayoutUcStatusBinding statusContainer;

  private FragmentUcAccountPreferencesSettingsBinding(@NonNull ScrollView rootView, @NonNull LayoutUcSignedInBinding loggedInContainer, @NonNull LayoutUcNonSsoSignInBinding nonSsoSigninContainer, @NonNull LayoutUcServerDomainBinding serverDomainContainer, @NonNull LayoutUcStatusBinding statusContainer) {
    this.rootView = rootView;
    this.loggedInContainer = loggedInContainer;
    this.nonSsoSigninContainer = nonSsoSigninContainer;
    this.serverDomainContainer = serverDomainContainer;
    this.statusContainer = statusContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUcAccountPreferencesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root then receives no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUcAccountPreferencesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_uc_account_preferences_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUcAccountPreferencesSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every miss breaks out with id still set to the id that was not found. Only a
    // full pass reaches the return inside.
    missingId: {
      id = R.id.logged_in_container;
      View loggedInContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loggedInContainerView == null) {
        break missingId;
      }
      // Binding each nested layout at once means a missing child inside it throws from that
      // layout's own bind, naming the inner id, before later containers are searched. For example,
      // a signed-in panel without server_name fails before non_sso_signin_container is looked up.
      LayoutUcSignedInBinding loggedInContainer = LayoutUcSignedInBinding.bind(loggedInContainerView);
      id = R.id.non_sso_signin_container;
      View nonSsoSigninContainerView = ViewBindings.findChildViewById(rootView, id);
      if (nonSsoSigninContainerView == null) {
        break missingId;
      }
      LayoutUcNonSsoSignInBinding nonSsoSigninContainer = LayoutUcNonSsoSignInBinding.bind(nonSsoSigninContainerView);
      id = R.id.server_domain_container;
      View serverDomainContainerView = ViewBindings.findChildViewById(rootView, id);
      if (serverDomainContainerView == null) {
        break missingId;
      }
      LayoutUcServerDomainBinding serverDomainContainer = LayoutUcServerDomainBinding.bind(serverDomainContainerView);
      id = R.id.status_container;
      View statusContainerView = ViewBindings.findChildViewById(rootView, id);
      if (statusContainerView == null) {
        break missingId;
      }
      LayoutUcStatusBinding statusContainer = LayoutUcStatusBinding.bind(statusContainerView);

      // The cast requires this screen's root to be a ScrollView, else ClassCastException.
      return new FragmentUcAccountPreferencesSettingsBinding((ScrollView) rootView, loggedInContainer, nonSsoSigninContainer, serverDomainContainer, statusContainer);
    }
    // Reached only through a break, so id names the first missing container. For example, it names
    // status_container when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
