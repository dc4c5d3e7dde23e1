/*
 * Declares the data-binding class for the personal assistant settings layout. It holds two
 * ComposeView fields, two divider lines, a turn-off button and several ConstraintLayout rows whose
 * AppCompatTextView titles and subtitles share each row's name prefix. Every inflate and bind
 * overload ends in ViewDataBinding's inflate or bind with the fragment_personal_assistant layout
 * id. Each uses DataBindingUtil's default component unless a component is given. The fields are
 * filled once by the constructor, which the concrete subclass created by the data-binding library
 * calls.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.daltadex.teams.R;

public abstract class FragmentPersonalAssistantBinding extends ViewDataBinding {

  @NonNull
  public final ComposeView bottomDialogNavigation;

  @NonNull
  public final View bottomDividerLine;

  @NonNull
  public final ConstraintLayout callHandlingLayout;

  @NonNull
  public final AppCompatTextView callHandlingSubtitle;

  @NonNull
  public final AppCompatTextView callHandlingTitle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout durationLayout;

  @NonNull
  public final AppCompatTextView durationSubtitle;

  @NonNull
  public final AppCompatTextView durationTitle;

  @NonNull
  public final ConstraintLayout greetingLayout;

  @NonNull
  public final AppCompatTextView greetingSubtitle;

  @NonNull
  public final AppCompatTextView greetingTitle;

  @NonNull
  public final AppCompatTextView headerSubtitle;

  @NonNull
  public final ConstraintLayout ringNumberLayout;

  @NonNull
  public final AppCompatTextView ringNumberSubtitle;

  @NonNull
  public final AppCompatTextView ringNumberTitle;

  @NonNull
  public final AppCompatTextView routeSectionDescription;

  @NonNull
  public final AppCompatTextView routeSectionTitle;

  @NonNull
  public final ConstraintLayout sendCallLayout;

  @NonNull
  public final AppCompatTextView sendCallSubtitle;

  @NonNull
  public final AppCompatTextView sendCallTitle;

  @NonNull
  public final ComposeView topDialogNavigation;

  @NonNull
  public final View topDividerLine;

  @NonNull
  public final MaterialButton turnOffButton;

  /**
   * Takes every view in field order and forwards _localFieldCount to ViewDataBinding, which sizes
   * its array of observed local fields from it; this class declares no observable fields of its
   * own.
   */
  protected FragmentPersonalAssistantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView bottomDialogNavigation, View bottomDividerLine,
      ConstraintLayout callHandlingLayout, AppCompatTextView callHandlingSubtitle,
      AppCompatTextView callHandlingTitle, ConstraintLayout constraintLayout,
      ConstraintLayout durationLayout, AppCompatTextView durationSubtitle,
      AppCompatTextView durationTitle, ConstraintLayout greetingLayout,
      AppCompatTextView greetingSubtitle, AppCompatTextView greetingTitle,
      AppCompatTextView headerSubtitle, ConstraintLayout ringNumberLayout,
      AppCompatTextView ringNumberSubtitle, AppCompatTextView ringNumberTitle,
      AppCompatTextView routeSectionDescription, AppCompatTextView routeSectionTitle,
      ConstraintLayout sendCallLayout, AppCompatTextView sendCallSubtitle,
      AppCompatTextView sendCallTitle, ComposeView topDialogNavigation, View topDividerLine,
      MaterialButton turnOffButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views are assigned without checks, so the non-null annotations on the fields rely on the
    // caller passing each view found in the layout.
    this.bottomDialogNavigation = bottomDialogNavigation;
    this.bottomDividerLine = bottomDividerLine;
    this.callHandlingLayout = callHandlingLayout;
    this.callHandlingSubtitle = callHandlingSubtitle;
    this.callHandlingTitle = callHandlingTitle;
    this.constraintLayout = constraintLayout;
    this.durationLayout = durationLayout;
    this.durationSubtitle = durationSubtitle;
    this.durationTitle = durationTitle;
    this.greetingLayout = greetingLayout;
    this.greetingSubtitle = greetingSubtitle;
    this.greetingTitle = greetingTitle;
    this.headerSubtitle = headerSubtitle;
    this.ringNumberLayout = ringNumberLayout;
    this.ringNumberSubtitle = ringNumberSubtitle;
    this.ringNumberTitle = ringNumberTitle;
    this.routeSectionDescription = routeSectionDescription;
    this.routeSectionTitle = routeSectionTitle;
    this.sendCallLayout = sendCallLayout;
    this.sendCallSubtitle = sendCallSubtitle;
    this.sendCallTitle = sendCallTitle;
    this.topDialogNavigation = topDialogNavigation;
    this.topDividerLine = topDividerLine;
    this.turnOffButton = turnOffButton;
  }

  @NonNull
  public static FragmentPersonalAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards attachToRoot, so attaching to the root happens
    // inside the library's inflate rather than in this class.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return type, so no cast is needed, unlike bind
    // below.
    return ViewDataBinding.<FragmentPersonalAssistantBinding>inflateInternal(inflater, R.layout.fragment_personal_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no root leaves the inflated tree detached, with no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentPersonalAssistantBinding>inflateInternal(inflater, R.layout.fragment_personal_assistant, null, false, component);
  }

  public static FragmentPersonalAssistantBinding bind(@NonNull View view) {
    // Gets the binding for an already inflated view with the default component; unlike inflate,
    // bind's result carries no non-null annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding keyed by the layout id, so the cast relies
    // on that id mapping to this class's concrete subclass.
    return (FragmentPersonalAssistantBinding)bind(component, view, R.layout.fragment_personal_assistant);
  }
}
