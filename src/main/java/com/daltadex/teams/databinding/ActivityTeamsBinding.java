/*
 * Wraps the main activity layout in a typed data-binding object with fifteen views. They include a
 * DrawerLayout, a LinearLayout, a SlidingPaneLayout, three ComposeViews, two
 * FragmentContainerViews, a FrameLayout, a text banner, and custom banner and navigation views.
 * Callers get an instance either by inflating activity_teams through one of the inflate overloads
 * or by wrapping an inflated view with bind. All of these paths end in ViewDataBinding, which
 * builds the concrete subclass that fills these fields. The overloads without a component argument
 * pass DataBindingUtil's default component, so the deprecated overloads are needed only when a
 * specific component must be supplied.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.messages.CompleteTransferBannerView;
import com.daltadex.teams.ui.messages.MobileBannerView;
import com.daltadex.teams.ui.settings.TeamsNavigationView;

/**
 * The class is abstract, so callers get an instance only through inflate or bind, and the library
 * supplies the concrete subclass.
 */
public abstract class ActivityTeamsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomNavTransparentView;

  @NonNull
  public final CompleteTransferBannerView completeTransferBanner;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout drawerMain;

  @NonNull
  public final TextView integrationEnvironmentBanner;

  @NonNull
  public final MobileBannerView mobileBanner;

  @NonNull
  public final ComposeView navigationBar;

  @NonNull
  public final ComposeView navigationRail;

  @NonNull
  public final TeamsNavigationView navigationView;

  @NonNull
  public final SlidingPaneLayout slidingPaneLayout;

  @NonNull
  public final ConstraintLayout teamsActivityFirstPane;

  @NonNull
  public final FragmentContainerView teamsNavFragment;

  @NonNull
  public final FragmentContainerView teamsNavFragmentDualPane;

  @NonNull
  public final FrameLayout ucSsoBackgroundSigninFrame;

  /**
   * Parameters are listed alphabetically by field name, not in layout order, so the subclass must
   * pass each view into its matching position.
   */
  protected ActivityTeamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomNavTransparentView, CompleteTransferBannerView completeTransferBanner,
      ComposeView composeView, DrawerLayout drawerLayout, LinearLayout drawerMain,
      TextView integrationEnvironmentBanner, MobileBannerView mobileBanner,
      ComposeView navigationBar, ComposeView navigationRail, TeamsNavigationView navigationView,
      SlidingPaneLayout slidingPaneLayout, ConstraintLayout teamsActivityFirstPane,
      FragmentContainerView teamsNavFragment, FragmentContainerView teamsNavFragmentDualPane,
      FrameLayout ucSsoBackgroundSigninFrame) {
    // The views are assigned after the superclass constructor returns, so none of these fields can
    // be read during that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavTransparentView = bottomNavTransparentView;
    this.completeTransferBanner = completeTransferBanner;
    this.composeView = composeView;
    this.drawerLayout = drawerLayout;
    this.drawerMain = drawerMain;
    this.integrationEnvironmentBanner = integrationEnvironmentBanner;
    this.mobileBanner = mobileBanner;
    this.navigationBar = navigationBar;
    this.navigationRail = navigationRail;
    this.navigationView = navigationView;
    this.slidingPaneLayout = slidingPaneLayout;
    this.teamsActivityFirstPane = teamsActivityFirstPane;
    this.teamsNavFragment = teamsNavFragment;
    this.teamsNavFragmentDualPane = teamsNavFragmentDualPane;
    this.ucSsoBackgroundSigninFrame = ucSsoBackgroundSigninFrame;
  }

  @NonNull
  public static ActivityTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers of this overload never handle a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root; when it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityTeamsBinding>inflateInternal(inflater, R.layout.activity_teams, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must add the returned root to a container before it is
    // shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the DrawerLayout root detached and without
    // parent layout parameters.
    return ViewDataBinding.<ActivityTeamsBinding>inflateInternal(inflater, R.layout.activity_teams, null, false, component);
  }

  public static ActivityTeamsBinding bind(@NonNull View view) {
    // Forwards with the default component, which is the same one the non-deprecated inflate
    // overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_teams, because the library picks the
    // concrete binding class by that layout id.
    return (ActivityTeamsBinding)bind(component, view, R.layout.activity_teams);
  }
}
