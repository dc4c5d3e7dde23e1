/*
 * Holds typed references to the in-call toolbar's views, found once by id under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind. bind looks up every required child
 * in a fixed order and wraps the two included layouts in their own binding objects. The first id
 * that is not found ends the search and is reported by resource name in a NullPointerException, so
 * no instance exists with a partial set of views.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.calls.incall.TimerTextView;

public final class IncallToolbarBinding implements ViewBinding {
  /**
   * Same object as toolbarConstraintLayoutContainer; the constructor receives the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView actionItem;

  @NonNull
  public final TimerTextView callTimer;

  /**
   * Binding object for an included layout, built from the view with id chat_button rather than
   * holding that view directly; incallMenu works the same way.
   */
  @NonNull
  public final ChatIncallToolbarBinding chatButton;

  @NonNull
  public final ImageView encryptionIcon;

  @NonNull
  public final ImageButton feccButton;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final MenuInCallFragmentBinding incallMenu;

  @NonNull
  public final ImageButton meetingInfoDropDown;

  @NonNull
  public final TextView moderatedModeIndicator;

  @NonNull
  public final ComposeView multilineBadge;

  @NonNull
  public final ImageButton navigation;

  @NonNull
  public final ImageButton navigationHide;

  @NonNull
  public final ImageButton noiseButton;

  @NonNull
  public final TextView platformLabel;

  @NonNull
  public final LinearLayout secondaryContainer;

  @NonNull
  public final AppCompatButton stopShare;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton toolbarAssociationButton;

  /**
   * This is the root itself, not a child, so bind takes it from rootView with no lookup.
   */
  @NonNull
  public final ConstraintLayout toolbarConstraintLayoutContainer;

  @NonNull
  public final Guideline toolbarMainContentDivider;

  @NonNull
  public final ConstraintLayout toolbarTitleContainer;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private IncallToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView actionItem,
      @NonNull TimerTextView callTimer, @NonNull ChatIncallToolbarBinding chatButton,
      @NonNull ImageView encryptionIcon, @NonNull ImageButton feccButton,
      @NonNull ImageButton helpButton, @NonNull MenuInCallFragmentBinding incallMenu,
      @NonNull ImageButton meetingInfoDropDown, @NonNull TextView moderatedModeIndicator,
      @NonNull ComposeView multilineBadge, @NonNull ImageButton navigation,
      @NonNull ImageButton navigationHide, @NonNull ImageButton noiseButton,
      @NonNull TextView platformLabel, @NonNull LinearLayout secondaryContainer,
      @NonNull AppCompatButton stopShare, @NonNull TextView titleText,
      @NonNull AppCompatButton toolbarAssociationButton,
      @NonNull ConstraintLayout toolbarConstraintLayoutContainer,
      @NonNull Guideline toolbarMainContentDivider,
      @NonNull ConstraintLayout toolbarTitleContainer) {
    this.rootView = rootView;
    this.actionItem = actionItem;
    this.callTimer = callTimer;
    this.chatButton = chatButton;
    this.encryptionIcon = encryptionIcon;
    this.feccButton = feccButton;
    this.helpButton = helpButton;
    this.incallMenu = incallMenu;
    this.meetingInfoDropDown = meetingInfoDropDown;
    this.moderatedModeIndicator = moderatedModeIndicator;
    this.multilineBadge = multilineBadge;
    this.navigation = navigation;
    this.navigationHide = navigationHide;
    this.noiseButton = noiseButton;
    this.platformLabel = platformLabel;
    this.secondaryContainer = secondaryContainer;
    this.stopShare = stopShare;
    this.titleText = titleText;
    this.toolbarAssociationButton = toolbarAssociationButton;
    this.toolbarConstraintLayoutContainer = toolbarConstraintLayoutContainer;
    this.toolbarMainContentDivider = toolbarMainContentDivider;
    this.toolbarTitleContainer = toolbarTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static IncallToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncallToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps root as the toolbar's own view,
    // not the parent that inflate returns when attaching, so bind sees the right tree; with
    // attachToParent true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.incall_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncallToolbarBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the view id
    // that was not found.
    int id;
    // Each lookup assigns id before searching, and a null result breaks straight to the error
    // below, so no lookup after the first missing view runs.
    missingId: {
      id = R.id.action_item;
      ComposeView actionItem = ViewBindings.findChildViewById(rootView, id);
      if (actionItem == null) {
        break missingId;
      }

      id = R.id.call_timer;
      TimerTextView callTimer = ViewBindings.findChildViewById(rootView, id);
      if (callTimer == null) {
        break missingId;
      }

      id = R.id.chat_button;
      View chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding object before the search goes on,
      // and that object is stored in place of the raw view.
      ChatIncallToolbarBinding binding_chatButton = ChatIncallToolbarBinding.bind(chatButton);

      id = R.id.encryption_icon;
      ImageView encryptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (encryptionIcon == null) {
        break missingId;
      }

      id = R.id.fecc_button;
      ImageButton feccButton = ViewBindings.findChildViewById(rootView, id);
      if (feccButton == null) {
        break missingId;
      }

      id = R.id.help_button;
      ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.incall_menu;
      View incallMenu = ViewBindings.findChildViewById(rootView, id);
      if (incallMenu == null) {
        break missingId;
      }
      // Same include handling as chat_button, here for the in-call menu.
      MenuInCallFragmentBinding binding_incallMenu = MenuInCallFragmentBinding.bind(incallMenu);

      id = R.id.meeting_info_drop_down;
      ImageButton meetingInfoDropDown = ViewBindings.findChildViewById(rootView, id);
      if (meetingInfoDropDown == null) {
        break missingId;
      }

      id = R.id.moderated_mode_indicator;
      TextView moderatedModeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (moderatedModeIndicator == null) {
        break missingId;
      }

      id = R.id.multiline_badge;
      ComposeView multilineBadge = ViewBindings.findChildViewById(rootView, id);
      if (multilineBadge == null) {
        break missingId;
      }

      id = R.id.navigation;
      ImageButton navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.navigation_hide;
      ImageButton navigationHide = ViewBindings.findChildViewById(rootView, id);
      if (navigationHide == null) {
        break missingId;
      }

      id = R.id.noise_button;
      ImageButton noiseButton = ViewBindings.findChildViewById(rootView, id);
      if (noiseButton == null) {
        break missingId;
      }

      id = R.id.platform_label;
      TextView platformLabel = ViewBindings.findChildViewById(rootView, id);
      if (platformLabel == null) {
        break missingId;
      }

      id = R.id.secondary_container;
      LinearLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      id = R.id.stopShare;
      AppCompatButton stopShare = ViewBindings.findChildViewById(rootView, id);
      if (stopShare == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar_association_button;
      AppCompatButton toolbarAssociationButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAssociationButton == null) {
        break missingId;
      }

      // The root doubles as this container, so there is no missing-id case here, but a root that
      // is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout toolbarConstraintLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.toolbar_main_content_divider;
      Guideline toolbarMainContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainContentDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_title_container;
      ConstraintLayout toolbarTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleContainer == null) {
        break missingId;
      }

      return new IncallToolbarBinding((ConstraintLayout) rootView, actionItem, callTimer,
          binding_chatButton, encryptionIcon, feccButton, helpButton, binding_incallMenu,
          meetingInfoDropDown, moderatedModeIndicator, multilineBadge, navigation, navigationHide,
          noiseButton, platformLabel, secondaryContainer, stopShare, titleText,
          toolbarAssociationButton, toolbarConstraintLayoutContainer, toolbarMainContentDivider,
          toolbarTitleContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
