/*
 * Declares the row binding for a text message: final references to every view of
 * list_item_message_text, including the included header and forward layouts as their own binding
 * objects, plus protected state for one MessageItem and six listeners. Setters for that state are
 * abstract, so the concrete subclass decides how a change is recorded and rebound; the getters
 * only return the stored field. The static inflate and bind methods produce an instance either by
 * inflating list_item_message_text or by attaching to a view already inflated from it, using
 * DataBindingUtil's default component unless one is given.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnContextClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.daltadex.teams.R;
import com.daltadex.teams.ui.avatars.AvatarView;
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem;

public abstract class ListItemMessageTextBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final View bottomGap;

  @NonNull
  public final LinearLayout llAnnounceMessage;

  @NonNull
  public final LinearLayout llErrorMessage;

  @NonNull
  public final AppCompatTextView messageAnnounce;

  @NonNull
  public final RecyclerView messageCardContentList;

  @NonNull
  public final RecyclerView messageCodeBlock;

  @NonNull
  public final RecyclerView messageContentList;

  @NonNull
  public final AppCompatTextView messageFailure;

  /**
   * Included layouts are exposed as their own binding objects rather than as views, so their
   * variables are set through those objects.
   */
  @NonNull
  public final ListItemMessageForwardBinding messageForwardItem;

  @NonNull
  public final ListItemMessageHeaderBinding messageHeader;

  @NonNull
  public final ConstraintLayout messageItemView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final Guideline paddingStartBodyGuideline;

  @NonNull
  public final Guideline paddingStartGuideline;

  @NonNull
  public final ConstraintLayout reactionBarContainer;

  @NonNull
  public final RecyclerView reactionsList;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final View threadedMessageLine;

  @NonNull
  public final View topGap;

  @NonNull
  public final View touchIntercept;

  /**
   * Bindable state is protected so the subclass can write it from its setters and read it during a
   * binding pass; this class never assigns it.
   */
  @Bindable
  protected OnLongClickListener mMessageLongClickListener;

  @Bindable
  protected OnContextClickListener mMessageContextClickListener;

  @Bindable
  protected OnClickListener mMessageAvatarClickListener;

  @Bindable
  protected OnClickListener mMessageResendClickListener;

  @Bindable
  protected OnClickListener mMessageClickListener;

  @Bindable
  protected OnTouchListener mMessageTouchListener;

  @Bindable
  protected MessageItem mMessage;

  /**
   * _localFieldCount sizes the observer slots in ViewDataBinding. The view arguments arrive in the
   * order the subclass takes them from its bindings array, so parameters and fields must stay
   * matched by position.
   */
  protected ListItemMessageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, View bottomGap, LinearLayout llAnnounceMessage,
      LinearLayout llErrorMessage, AppCompatTextView messageAnnounce,
      RecyclerView messageCardContentList, RecyclerView messageCodeBlock,
      RecyclerView messageContentList, AppCompatTextView messageFailure,
      ListItemMessageForwardBinding messageForwardItem, ListItemMessageHeaderBinding messageHeader,
      ConstraintLayout messageItemView, AppCompatTextView messageText,
      Guideline paddingStartBodyGuideline, Guideline paddingStartGuideline,
      ConstraintLayout reactionBarContainer, RecyclerView reactionsList, MaterialButton retryButton,
      View threadedMessageLine, View topGap, View touchIntercept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.bottomGap = bottomGap;
    this.llAnnounceMessage = llAnnounceMessage;
    this.llErrorMessage = llErrorMessage;
    this.messageAnnounce = messageAnnounce;
    this.messageCardContentList = messageCardContentList;
    this.messageCodeBlock = messageCodeBlock;
    this.messageContentList = messageContentList;
    this.messageFailure = messageFailure;
    this.messageForwardItem = messageForwardItem;
    this.messageHeader = messageHeader;
    this.messageItemView = messageItemView;
    this.messageText = messageText;
    this.paddingStartBodyGuideline = paddingStartBodyGuideline;
    this.paddingStartGuideline = paddingStartGuideline;
    this.reactionBarContainer = reactionBarContainer;
    this.reactionsList = reactionsList;
    this.retryButton = retryButton;
    this.threadedMessageLine = threadedMessageLine;
    this.topGap = topGap;
    this.touchIntercept = touchIntercept;
  }

  /**
   * Abstract so the subclass decides how storing a listener marks the row for rebinding; the
   * getter below only returns the last stored value.
   */
  public abstract void setMessageLongClickListener(OnLongClickListener messageLongClickListener);

  public OnLongClickListener getMessageLongClickListener() {
    return this.mMessageLongClickListener;
  }

  public abstract void setMessageContextClickListener(
      OnContextClickListener messageContextClickListener);

  public OnContextClickListener getMessageContextClickListener() {
    return this.mMessageContextClickListener;
  }

  public abstract void setMessageAvatarClickListener(OnClickListener messageAvatarClickListener);

  public OnClickListener getMessageAvatarClickListener() {
    return this.mMessageAvatarClickListener;
  }

  public abstract void setMessageResendClickListener(OnClickListener messageResendClickListener);

  public OnClickListener getMessageResendClickListener() {
    return this.mMessageResendClickListener;
  }

  public abstract void setMessageClickListener(OnClickListener messageClickListener);

  public OnClickListener getMessageClickListener() {
    return this.mMessageClickListener;
  }

  public abstract void setMessageTouchListener(OnTouchListener messageTouchListener);

  public OnTouchListener getMessageTouchListener() {
    return this.mMessageTouchListener;
  }

  public abstract void setMessage(MessageItem message);

  /**
   * Returns whatever the subclass last stored in mMessage, or null before any store.
   */
  public MessageItem getMessage() {
    return this.mMessage;
  }

  @NonNull
  public static ListItemMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_message_text and returns its binding, with the component
    // passed through as an Object.
    return ViewDataBinding.<ListItemMessageTextBinding>inflateInternal(inflater, R.layout.list_item_message_text, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemMessageTextBinding>inflateInternal(inflater, R.layout.list_item_message_text, null, false, component);
  }

  /**
   * The view must be the root of a list_item_message_text layout, because the result of the base
   * bind is cast to this type.
   */
  public static ListItemMessageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMessageTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemMessageTextBinding)bind(component, view, R.layout.list_item_message_text);
  }
}
