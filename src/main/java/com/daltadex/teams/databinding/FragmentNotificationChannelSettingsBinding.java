/*
 * Declares the data-binding class for the notification channel settings layout and exposes its two
 * ComposeView children as fields. Every inflate and bind overload resolves to ViewDataBinding's
 * own inflate or bind with the fragment_notification_channel_settings layout id. Each uses the
 * default binding component unless one is given. The data-binding library creates the concrete
 * subclass that fills these fields.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;

public abstract class FragmentNotificationChannelSettingsBinding extends ViewDataBinding {

  @NonNull
  public final ComposeView notificationChannelSettingsView;

  @NonNull
  public final ComposeView warningBannerNotificatonsOff;

  /**
   * _localFieldCount goes to the superclass, which sizes its tracking of observed fields from it;
   * the two views are stored as passed.
   */
  protected FragmentNotificationChannelSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView notificationChannelSettingsView,
      ComposeView warningBannerNotificatonsOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationChannelSettingsView = notificationChannelSettingsView;
    this.warningBannerNotificatonsOff = warningBannerNotificatonsOff;
  }

  @NonNull
  public static FragmentNotificationChannelSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through, so attaching is left to the data-binding inflate instead of an
    // explicit addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationChannelSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding
        .<FragmentNotificationChannelSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_channel_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationChannelSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no root given, the inflated view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationChannelSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding
        .<FragmentNotificationChannelSettingsBinding>inflateInternal(inflater, R.layout.fragment_notification_channel_settings, null, false, component);
  }

  public static FragmentNotificationChannelSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationChannelSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for the given layout id.
    return (FragmentNotificationChannelSettingsBinding) bind(component, view, R.layout.fragment_notification_channel_settings);
  }
}
