/*
 * Declares the binding type for the list_item_compose_view layout, which holds its single
 * ComposeView. It also offers static entry points that either inflate the layout or bind a view
 * that already exists. Every overload that takes no component passes DataBindingUtil's default
 * component to its twin that does take one. That twin hands this layout's resource id to the
 * ViewDataBinding inflate or bind helper.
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

public abstract class ListItemComposeViewBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView listItemContent;

  /**
   * The ComposeView is passed in by the concrete subclass once it has located that view in the
   * inflated layout.
   */
  protected ListItemComposeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView listItemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemContent = listItemContent;
  }

  @NonNull
  public static ListItemComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. Either way, the binding is
    // returned and its root view is available from it.
    return ViewDataBinding.<ListItemComposeViewBinding>inflateInternal(inflater, R.layout.list_item_compose_view, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller gets a detached root that
    // it must add to a container itself.
    return ViewDataBinding.<ListItemComposeViewBinding>inflateInternal(inflater, R.layout.list_item_compose_view, null, false, component);
  }

  public static ListItemComposeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemComposeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for the given view.
    return (ListItemComposeViewBinding)bind(component, view, R.layout.list_item_compose_view);
  }
}
