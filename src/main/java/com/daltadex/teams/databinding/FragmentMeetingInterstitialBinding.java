/*
 * Declares typed references to the id'd views and included layouts of
 * R.layout.fragment_meeting_interstitial, on top of ViewDataBinding's change tracking. The static
 * inflate and bind factories do no lookups themselves. They hand the layout id and a binding
 * component to the data binding library, which maps the tree and builds the concrete subclass
 * whose constructor fills these fields. Overloads without a component use DataBindingUtil's
 * default component, and the ones that take a component are deprecated.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.calls.video.VideoTextureView;

public abstract class FragmentMeetingInterstitialBinding extends ViewDataBinding {
  /**
   * Nested binding for an included layout. Like loading, the subclass builds it by calling its
   * static bind on the included view; it is not a contained, observed binding.
   */
  @NonNull
  public final LayoutInterstitialBannerBinding banners;

  @NonNull
  public final ConstraintLayout callInterstitialLayout;

  @NonNull
  public final AppCompatImageButton cameraSwapIcon;

  @NonNull
  public final TextView controlToast;

  /**
   * Contained data binding. The subclass observes it, so its changes mark this binding dirty;
   * newJoinButtons and newPairingOptions work the same way.
   */
  @NonNull
  public final InterstitialCallDeviceBinding deviceInfoLayout;

  @NonNull
  public final ConstraintLayout interpreterContainer;

  @NonNull
  public final TextView interpreterTextView;

  @NonNull
  public final TextView interstitialPreview;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final AppCompatImageButton mirror;

  @NonNull
  public final TextView moderatedModeIndicator;

  @NonNull
  public final InterstitialNewJoinButtonsBinding newJoinButtons;

  @NonNull
  public final InterstitialPairingOptionsBinding newPairingOptions;

  @NonNull
  public final ComposeView selfAvatarView;

  @NonNull
  public final VideoTextureView selfPreviewVideo;

  @NonNull
  public final FrameLayout selfViewContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolBarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton virtualBackground;

  /**
   * _localFieldCount sets the size of the base class's table of observed fields, and the subclass
   * passes 3, one per contained binding. The constructor is protected, so instances come only from
   * a subclass.
   */
  protected FragmentMeetingInterstitialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutInterstitialBannerBinding banners,
      ConstraintLayout callInterstitialLayout, AppCompatImageButton cameraSwapIcon,
      TextView controlToast, InterstitialCallDeviceBinding deviceInfoLayout,
      ConstraintLayout interpreterContainer, TextView interpreterTextView,
      TextView interstitialPreview, LoadingBinding loading, ConstraintLayout loadingContainer,
      AppCompatImageButton mirror, TextView moderatedModeIndicator,
      InterstitialNewJoinButtonsBinding newJoinButtons,
      InterstitialPairingOptionsBinding newPairingOptions, ComposeView selfAvatarView,
      VideoTextureView selfPreviewVideo, FrameLayout selfViewContainer, TextView subtitle,
      TextView title, LinearLayout toolBarTitle, Toolbar toolbar,
      AppCompatImageButton virtualBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banners = banners;
    this.callInterstitialLayout = callInterstitialLayout;
    this.cameraSwapIcon = cameraSwapIcon;
    this.controlToast = controlToast;
    this.deviceInfoLayout = deviceInfoLayout;
    this.interpreterContainer = interpreterContainer;
    this.interpreterTextView = interpreterTextView;
    this.interstitialPreview = interstitialPreview;
    this.loading = loading;
    this.loadingContainer = loadingContainer;
    this.mirror = mirror;
    this.moderatedModeIndicator = moderatedModeIndicator;
    this.newJoinButtons = newJoinButtons;
    this.newPairingOptions = newPairingOptions;
    this.selfAvatarView = selfAvatarView;
    this.selfPreviewVideo = selfPreviewVideo;
    this.selfViewContainer = selfViewContainer;
    this.subtitle = subtitle;
    this.title = title;
    this.toolBarTitle = toolBarTitle;
    this.toolbar = toolbar;
    this.virtualBackground = virtualBackground;
  }

  @NonNull
  public static FragmentMeetingInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any component-supplied adapters come from
    // whatever was set there globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding library and returns the binding
    // made for that layout id; the explicit type argument fixes the return type.
    return ViewDataBinding.<FragmentMeetingInterstitialBinding>inflateInternal(inflater, R.layout.fragment_meeting_interstitial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeetingInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached: the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeetingInterstitialBinding>inflateInternal(inflater, R.layout.fragment_meeting_interstitial, null, false, component);
  }

  @NonNull
  public static FragmentMeetingInterstitialBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_meeting_interstitial tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetingInterstitialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for the layout id and returns a ViewDataBinding, hence
    // the cast.
    return (FragmentMeetingInterstitialBinding)bind(component, view, R.layout.fragment_meeting_interstitial);
  }
}
