/*
 * Declares the binding for the bricklet list item. It holds public final references to the views
 * it exposes, including a nested binding for the included join button. It also holds four bindable
 * variables: three listeners and a BrickletViewModel. Subclasses supply the setters, which store
 * into the protected fields and schedule a rebind; the getters here only return those fields. The
 * static inflate and bind factories all resolve to the list_item_bricklet layout and return the
 * concrete binding built for it, so callers get typed views and variables without looking up ids.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBrickletBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout avatarSpace;

  @NonNull
  public final com.daltadex.teams.ui.avatars.AvatarView avatarView;

  @NonNull
  public final android.widget.ImageView blockedPresence;

  @NonNull
  public final android.widget.LinearLayout conversationIaInfoContainer;

  @NonNull
  public final android.widget.LinearLayout conversationIaInfoNotificationContainer;

  @NonNull
  public final android.widget.LinearLayout conversationIaListItem;

  /**
   * A binding for the included join_btn_with_people layout rather than a plain view. The subclass
   * forwards invalidation, rebinding and the lifecycle owner to it.
   */
  @NonNull
  public final JoinBtnWithPeopleBinding conversationIaListItemJoin;

  @NonNull
  public final android.widget.RelativeLayout conversationIaSenderPreviewContainer;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final android.widget.ImageView failedMessageIndicator;

  @NonNull
  public final TextView lastActivityPreview;

  /**
   * A Compose host placed inside this item's ordinary view tree.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView multilineBadge;

  @NonNull
  public final android.widget.ImageView notificationsIndicator;

  @NonNull
  public final TextView sender;

  @NonNull
  public final android.widget.TextView teamName;

  @NonNull
  public final TextView timestamp;

  /**
   * Bindable variables are meant to be written only through the abstract setters, which raise the
   * subclass's dirty bits and notify observers. Assigning these fields directly stores the value
   * but schedules no rebind.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @Bindable
  protected android.view.View.OnLongClickListener mLongClickListener;

  @Bindable
  protected android.view.View.OnContextClickListener mContextClickListener;

  /**
   * Source of nearly every text, color, icon and visibility in the item. When it is null, the
   * subclass pushes nulls, zeros and false into those views.
   */
  @Bindable
  protected com.daltadex.teams.ui.messages.BrickletViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument is
   * stored unchanged in the final field of the same name.
   */
  protected ListItemBrickletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout avatarSpace,
      com.daltadex.teams.ui.avatars.AvatarView avatarView, android.widget.ImageView blockedPresence,
      android.widget.LinearLayout conversationIaInfoContainer,
      android.widget.LinearLayout conversationIaInfoNotificationContainer,
      android.widget.LinearLayout conversationIaListItem,
      JoinBtnWithPeopleBinding conversationIaListItemJoin,
      android.widget.RelativeLayout conversationIaSenderPreviewContainer,
      TextView conversationTitle, android.widget.ImageView failedMessageIndicator,
      TextView lastActivityPreview, androidx.compose.ui.platform.ComposeView multilineBadge,
      android.widget.ImageView notificationsIndicator, TextView sender, android.widget.TextView teamName,
      TextView timestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarSpace = avatarSpace;
    this.avatarView = avatarView;
    this.blockedPresence = blockedPresence;
    this.conversationIaInfoContainer = conversationIaInfoContainer;
    this.conversationIaInfoNotificationContainer = conversationIaInfoNotificationContainer;
    this.conversationIaListItem = conversationIaListItem;
    this.conversationIaListItemJoin = conversationIaListItemJoin;
    this.conversationIaSenderPreviewContainer = conversationIaSenderPreviewContainer;
    this.conversationTitle = conversationTitle;
    this.failedMessageIndicator = failedMessageIndicator;
    this.lastActivityPreview = lastActivityPreview;
    this.multilineBadge = multilineBadge;
    this.notificationsIndicator = notificationsIndicator;
    this.sender = sender;
    this.teamName = teamName;
    this.timestamp = timestamp;
  }

  /**
   * Returns the last value given to setClickListener, or null if none was set.
   */
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Null is accepted. It removes the click listener from the list item on the next binding pass.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  public android.view.View.OnLongClickListener getLongClickListener() {
    return mLongClickListener;
  }

  public abstract void setLongClickListener(@Nullable android.view.View.OnLongClickListener longClickListener);

  public android.view.View.OnContextClickListener getContextClickListener() {
    return mContextClickListener;
  }

  public abstract void setContextClickListener(@Nullable android.view.View.OnContextClickListener contextClickListener);

  public com.daltadex.teams.ui.messages.BrickletViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable com.daltadex.teams.ui.messages.BrickletViewModel vm);

  /**
   * Uses the default binding component currently registered with DataBindingUtil.
   */
  @NonNull
  public static ListItemBrickletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBrickletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root, when given,
    // only supplies layout parameters.
    return ViewDataBinding.<ListItemBrickletBinding>inflateInternal(inflater, com.daltadex.teams.R.layout.list_item_bricklet, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBrickletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBrickletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is returned detached and without parent layout parameters.
    return ViewDataBinding.<ListItemBrickletBinding>inflateInternal(inflater, com.daltadex.teams.R.layout.list_item_bricklet, null, false, component);
  }

  @NonNull
  public static ListItemBrickletBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBrickletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_bricklet. The lookup is by that layout
    // id.
    return (ListItemBrickletBinding)bind(component, view, com.daltadex.teams.R.layout.list_item_bricklet);
  }
}
