/*
 * Wraps the in-call screen layout in a typed data-binding object with four views: a fragment
 * container, plus a banner made of a ConstraintLayout, a progress bar and a text view. Every
 * inflate overload ends in inflateInternal with the activity_in_call layout id, and bind wraps a
 * view that was already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component, so the deprecated ones are needed only to supply a specific
 * component.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.views.WebexProgressBar;

public abstract class ActivityInCallBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView inCallNavHostFragment;

  @NonNull
  public final ConstraintLayout movingYourMeetingBanner;

  @NonNull
  public final WebexProgressBar movingYourMeetingProgressBar;

  @NonNull
  public final TextView movingYourMeetingText;

  /**
   * Receives views that the concrete subclass has already looked up; each final field is assigned
   * once and keeps pointing at the same view for the life of the binding.
   */
  protected ActivityInCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView inCallNavHostFragment, ConstraintLayout movingYourMeetingBanner,
      WebexProgressBar movingYourMeetingProgressBar, TextView movingYourMeetingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inCallNavHostFragment = inCallNavHostFragment;
    this.movingYourMeetingBanner = movingYourMeetingBanner;
    this.movingYourMeetingProgressBar = movingYourMeetingProgressBar;
    this.movingYourMeetingText = movingYourMeetingText;
  }

  @NonNull
  public static ActivityInCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityInCallBinding>inflateInternal(inflater, R.layout.activity_in_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both parent and attachToRoot are fixed to null and false, so the inflated view has no parent
    // layout parameters until the caller adds it to a container.
    return ViewDataBinding.<ActivityInCallBinding>inflateInternal(inflater, R.layout.activity_in_call, null, false, component);
  }

  public static ActivityInCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only for a view inflated from activity_in_call, because the library picks the
    // concrete binding class by that layout id.
    return (ActivityInCallBinding)bind(component, view, R.layout.activity_in_call);
  }
}
