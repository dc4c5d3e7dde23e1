/*
 * Binds the lobby screen's inflated layout to typed fields, so callers reach its views without
 * repeated lookups. Both inflate overloads inflate fragment_lobby and pass the result to bind.
 * bind looks up each child by id, fails fast on the first required view that is absent, and hands
 * all results to the private constructor. Three views are optional and may be null in the result;
 * every other field is non-null once bind returns. The object holds nothing beyond these
 * references, so a new one is made for each new inflation.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.avatars.AvatarView;
import com.daltadex.teams.ui.calls.incall.MuteButton;
import com.daltadex.teams.ui.calls.incall.SelfVideoLayout;
import com.daltadex.teams.ui.views.ScrollingPagerIndicator;

/**
 * Instances exist only through bind, so every non-null field has already been checked against the
 * view tree it was built from.
 */
public final class FragmentLobbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageButton callEndButton;

  @NonNull
  public final MuteButton callMuteButton;

  @NonNull
  public final AppCompatButton callStepAwayOffButton;

  @NonNull
  public final MuteButton callStopVideoButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ComposeView lobbyBannerAlertComposeView;

  @NonNull
  public final View lobbyContentHeader;

  @NonNull
  public final TextView lobbyDescription;

  /**
   * Null when the inflated layout has no lobby_info_content view; bind accepts its absence, so
   * callers must check before use.
   */
  @Nullable
  public final LinearLayout lobbyInfoContent;

  /**
   * Null when the layout has no lobby_info_layout view, for the same reason as lobbyInfoContent.
   */
  @Nullable
  public final ScrollView lobbyInfoLayout;

  @NonNull
  public final TextView lobbyParticipants;

  @NonNull
  public final TextView lobbyTransitionToast;

  @NonNull
  public final ConstraintLayout lobbyViewRoot;

  /**
   * Null when the layout has no media_guideline view; bind fetches it without a missing-id check.
   */
  @Nullable
  public final Guideline mediaGuideline;

  @NonNull
  public final ViewPager2 mediaViewpager;

  @NonNull
  public final ImageView meetingRoomImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final SelfVideoLayout selfVideoView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references as given and checks nothing, relying on bind to pass non-null values for
   * every field not marked nullable.
   */
  private FragmentLobbyBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
      @NonNull ImageButton callEndButton, @NonNull MuteButton callMuteButton,
      @NonNull AppCompatButton callStepAwayOffButton, @NonNull MuteButton callStopVideoButton,
      @NonNull AppCompatImageButton closeButton, @NonNull LinearLayout controlBar,
      @NonNull View dividerLine, @NonNull ScrollingPagerIndicator indicator,
      @NonNull AppCompatImageView ivBanner, @NonNull AppCompatImageView ivLogo,
      @NonNull ComposeView lobbyBannerAlertComposeView, @NonNull View lobbyContentHeader,
      @NonNull TextView lobbyDescription, @Nullable LinearLayout lobbyInfoContent,
      @Nullable ScrollView lobbyInfoLayout, @NonNull TextView lobbyParticipants,
      @NonNull TextView lobbyTransitionToast, @NonNull ConstraintLayout lobbyViewRoot,
      @Nullable Guideline mediaGuideline, @NonNull ViewPager2 mediaViewpager,
      @NonNull ImageView meetingRoomImage, @NonNull TextView name,
      @NonNull SelfVideoLayout selfVideoView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.callEndButton = callEndButton;
    this.callMuteButton = callMuteButton;
    this.callStepAwayOffButton = callStepAwayOffButton;
    this.callStopVideoButton = callStopVideoButton;
    this.closeButton = closeButton;
    this.controlBar = controlBar;
    this.dividerLine = dividerLine;
    this.indicator = indicator;
    this.ivBanner = ivBanner;
    this.ivLogo = ivLogo;
    this.lobbyBannerAlertComposeView = lobbyBannerAlertComposeView;
    this.lobbyContentHeader = lobbyContentHeader;
    this.lobbyDescription = lobbyDescription;
    this.lobbyInfoContent = lobbyInfoContent;
    this.lobbyInfoLayout = lobbyInfoLayout;
    this.lobbyParticipants = lobbyParticipants;
    this.lobbyTransitionToast = lobbyTransitionToast;
    this.lobbyViewRoot = lobbyViewRoot;
    this.mediaGuideline = mediaGuideline;
    this.mediaViewpager = mediaViewpager;
    this.meetingRoomImage = meetingRoomImage;
    this.name = name;
    this.selfVideoView = selfVideoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, cast to ConstraintLayout there, so it is the top of the
    // inflated tree and not lobbyViewRoot, which is a separate child found by id.
    return rootView;
  }

  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the root view itself
    // comes back rather than the parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_lobby, parent, false);
    // Attaching by hand afterwards means attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the root rather than the parent keeps every lookup scoped to this layout's own tree.
    return bind(root);
  }

  @NonNull
  public static FragmentLobbyBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first one missing aborts with its id.
    // lobby_info_content, lobby_info_layout and media_guideline are optional.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id still naming the view that was not found.
    missingId: {
      // Each required lookup assigns id first, so on a break id holds exactly that view's id: if
      // call_mute_button is missing, avatarView and callEndButton succeed, id is left as
      // call_mute_button, and the thrown message names it.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.call_end_button;
      ImageButton callEndButton = ViewBindings.findChildViewById(rootView, id);
      if (callEndButton == null) {
        break missingId;
      }

      id = R.id.call_mute_button;
      MuteButton callMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (callMuteButton == null) {
        break missingId;
      }

      id = R.id.call_step_away_off_button;
      AppCompatButton callStepAwayOffButton = ViewBindings.findChildViewById(rootView, id);
      if (callStepAwayOffButton == null) {
        break missingId;
      }

      id = R.id.call_stop_video_button;
      MuteButton callStopVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (callStopVideoButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.control_bar;
      LinearLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lobby_banner_alert_compose_view;
      ComposeView lobbyBannerAlertComposeView = ViewBindings.findChildViewById(rootView, id);
      if (lobbyBannerAlertComposeView == null) {
        break missingId;
      }

      id = R.id.lobby_content_header;
      View lobbyContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (lobbyContentHeader == null) {
        break missingId;
      }

      id = R.id.lobby_description;
      TextView lobbyDescription = ViewBindings.findChildViewById(rootView, id);
      if (lobbyDescription == null) {
        break missingId;
      }

      // Optional lookups pass the id inline and never touch id, so a null result here never
      // triggers the missing-view error and cannot change its message.
      LinearLayout lobbyInfoContent = ViewBindings.findChildViewById(rootView, R.id.lobby_info_content);

      ScrollView lobbyInfoLayout = ViewBindings.findChildViewById(rootView, R.id.lobby_info_layout);

      id = R.id.lobby_participants;
      TextView lobbyParticipants = ViewBindings.findChildViewById(rootView, id);
      if (lobbyParticipants == null) {
        break missingId;
      }

      id = R.id.lobby_transition_toast;
      TextView lobbyTransitionToast = ViewBindings.findChildViewById(rootView, id);
      if (lobbyTransitionToast == null) {
        break missingId;
      }

      id = R.id.lobby_view_root;
      ConstraintLayout lobbyViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (lobbyViewRoot == null) {
        break missingId;
      }

      // Fetched the same way as the other optional views, so a null result is stored as is.
      Guideline mediaGuideline = ViewBindings.findChildViewById(rootView, R.id.media_guideline);

      id = R.id.media_viewpager;
      ViewPager2 mediaViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewpager == null) {
        break missingId;
      }

      id = R.id.meetingRoomImage;
      ImageView meetingRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (meetingRoomImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.self_video_view;
      SelfVideoLayout selfVideoView = ViewBindings.findChildViewById(rootView, id);
      if (selfVideoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast of rootView makes bind throw
      // ClassCastException when given a root that is not a ConstraintLayout.
      return new FragmentLobbyBinding((ConstraintLayout) rootView, avatarView, callEndButton,
          callMuteButton, callStepAwayOffButton, callStopVideoButton, closeButton, controlBar,
          dividerLine, indicator, ivBanner, ivLogo, lobbyBannerAlertComposeView, lobbyContentHeader,
          lobbyDescription, lobbyInfoContent, lobbyInfoLayout, lobbyParticipants,
          lobbyTransitionToast, lobbyViewRoot, mediaGuideline, mediaViewpager, meetingRoomImage,
          name, selfVideoView, toolbar);
    }
    // Turns the id kept from the failing lookup into its resource name, so the exception says
    // which view was absent instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
