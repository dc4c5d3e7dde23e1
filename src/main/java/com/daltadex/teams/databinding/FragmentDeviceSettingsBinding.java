/*
 * Holds typed references to the views of the device settings layout and provides static factories
 * that inflate that layout or attach to a view tree that already exists. Each overload that takes
 * no binding component forwards to its deprecated twin, passing DataBindingUtil's default
 * component. That twin hands the layout id to ViewDataBinding, which builds the concrete subclass,
 * and the subclass fills every final field once through the protected constructor. Callers then
 * read the fields directly, with no further lookups.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltadex.teams.R;

public abstract class FragmentDeviceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton alwaysOnOption;

  @NonNull
  public final ComposeView autoConnectSection;

  @NonNull
  public final TextView deviceActivationHint;

  @NonNull
  public final TextView deviceDiscoveryHint;

  @NonNull
  public final TextView deviceDiscoveryTitle;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final LinearLayout devicePreference;

  @NonNull
  public final FrameLayout deviceSettingsPreferenceFragment;

  @NonNull
  public final RadioButton doNotUseOption;

  @NonNull
  public final TextView generateActivationCodeButton;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final ComposeView nfcSection;

  @NonNull
  public final RadioButton onDemandOption;

  @NonNull
  public final RadioGroup ultrasoundPairingOptions;

  /**
   * Stores each child view after super registers the root. Several parameters share a type (three
   * RadioButtons, five TextViews, two ComposeViews), so a subclass that swaps two of them still
   * compiles but wires the wrong view. _localFieldCount goes to ViewDataBinding as the number of
   * observable fields this binding watches.
   */
  protected FragmentDeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton alwaysOnOption, ComposeView autoConnectSection,
      TextView deviceActivationHint, TextView deviceDiscoveryHint, TextView deviceDiscoveryTitle,
      RecyclerView deviceList, LinearLayout devicePreference,
      FrameLayout deviceSettingsPreferenceFragment, RadioButton doNotUseOption,
      TextView generateActivationCodeButton, TextView listTitle, ComposeView nfcSection,
      RadioButton onDemandOption, RadioGroup ultrasoundPairingOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alwaysOnOption = alwaysOnOption;
    this.autoConnectSection = autoConnectSection;
    this.deviceActivationHint = deviceActivationHint;
    this.deviceDiscoveryHint = deviceDiscoveryHint;
    this.deviceDiscoveryTitle = deviceDiscoveryTitle;
    this.deviceList = deviceList;
    this.devicePreference = devicePreference;
    this.deviceSettingsPreferenceFragment = deviceSettingsPreferenceFragment;
    this.doNotUseOption = doNotUseOption;
    this.generateActivationCodeButton = generateActivationCodeButton;
    this.listTitle = listTitle;
    this.nfcSection = nfcSection;
    this.onDemandOption = onDemandOption;
    this.ultrasoundPairingOptions = ultrasoundPairingOptions;
  }

  /**
   * root supplies the layout parameters for the inflated tree and, when attachToRoot is true, also
   * becomes its parent. The call is otherwise identical to the four-argument overload with the
   * default component.
   */
  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The result's type is fixed by the generic argument, so the layout must be one whose binding
    // class extends this type.
    return ViewDataBinding.<FragmentDeviceSettingsBinding>inflateInternal(inflater, R.layout.fragment_device_settings, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied, and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentDeviceSettingsBinding>inflateInternal(inflater, R.layout.fragment_device_settings, null, false, bindingComponent);
  }

  /**
   * view must be the root of an already inflated fragment_device_settings tree; the binding is
   * built over it rather than inflating a new one.
   */
  @NonNull
  public static FragmentDeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on ViewDataBinding returning the binding class registered for this layout
    // id.
    return (FragmentDeviceSettingsBinding)bind(bindingComponent, view, R.layout.fragment_device_settings);
  }
}
