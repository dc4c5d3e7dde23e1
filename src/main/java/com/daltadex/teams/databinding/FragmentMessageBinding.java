/*
 * Declares the typed view holder for the message-screen layout `R.layout.fragment_message`, as an
 * abstract data-binding class. Its static `inflate` and `bind` factories hand the layout to the
 * data-binding library, which builds a concrete subclass that finds every view and passes them to
 * the constructor. Each view then stays fixed in a final field for the life of the binding. Two
 * bindable values, a divider colour and a logo-hiding flag, are read through plain getters. They
 * are written only through the abstract setters, whose subclass queues the view updates for a
 * later binding pass.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.camera.InterceptTouchEvent;
import com.daltadex.teams.ui.datepill.MessageStreamFloatingDatePill;
import com.daltadex.teams.ui.messages.nativemessages.sendmessage.SendMessageView;
import com.daltadex.teams.ui.views.ArrowImageButton;
import com.daltadex.teams.ui.views.MessageList;

/**
 * Callers keep one instance per inflated layout and reach child views through the public fields
 * instead of looking them up by id.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView aiSmartWriter;

  @NonNull
  public final ComposeView alertDialogComposeView;

  /**
   * Nested binding for the announcement block, built from the view in binding slot 5; it is null
   * if no view was found in that slot, despite the annotation.
   */
  @NonNull
  public final AnnouncementBlockBinding announcementLayout;

  @NonNull
  public final ComposeView bannerComposeView;

  @NonNull
  public final ImageView bannerPinnedIcon;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton checkForUpdatesPolicy;

  @NonNull
  public final TextView conversationCloseReason;

  @NonNull
  public final ComposeView directChatBannerDropdown;

  @NonNull
  public final ComposeView directChatView;

  /**
   * Its background is redrawn from `mDividerColor` in each binding pass where the colour or a full
   * invalidation is pending.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final MessageStreamFloatingDatePill floatingDatePill;

  /**
   * Included footer binding and the single local field the subclass observes; invalidation,
   * pending checks, lifecycle owner and binding passes are all forwarded to it.
   */
  @NonNull
  public final ImcChatFooterBinding imcChatFooterLayout;

  /**
   * Shown exactly when `mHideLogoView` is false, always the opposite of `messageView` and
   * `sendMessageLayoutContainer`.
   */
  @NonNull
  public final ComposeView logoComposeView;

  @NonNull
  public final ComposeView messageActionSheetComposeView;

  @NonNull
  public final ArrowImageButton messageDownArrow;

  @NonNull
  public final MessageList messageList;

  @NonNull
  public final View messageListPbarAnchor;

  @NonNull
  public final Barrier messageListTopBarrier;

  @NonNull
  public final View messageToolbarBorder;

  /**
   * Visible only while `mHideLogoView` is true; it also hosts the included footer layout.
   */
  @NonNull
  public final InterceptTouchEvent messageView;

  @NonNull
  public final AppCompatButton newMessageCapsule;

  @NonNull
  public final AppCompatButton newReplyCapsule;

  @NonNull
  public final ComposeView persistentChatBanner;

  @NonNull
  public final View pinnedMessageDividerLine;

  @NonNull
  public final AppCompatTextView pinnedMessageText;

  @NonNull
  public final LinearLayout pinningMessageBanner;

  @NonNull
  public final TextView readOnlySpaceDescription;

  @NonNull
  public final Group readOnlySpaceGroup;

  @NonNull
  public final TextView readOnlySpaceTitle;

  @NonNull
  public final ComposeView scheduleMessageInfoContainer;

  @NonNull
  public final Barrier sendLayoutBarrier;

  @NonNull
  public final Barrier sendMessageBarrier;

  @NonNull
  public final ConstraintLayout sendMessageBorder;

  /**
   * Shares `messageView`'s visibility rule, so the input area and the message view appear and
   * disappear together.
   */
  @NonNull
  public final SendMessageView sendMessageLayoutContainer;

  @NonNull
  public final ComposeView smartReplyChipsContainer;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView xmppBanner;

  /**
   * Holds 0 until `setDividerColor` is called; a binding pass before then paints the divider with
   * colour 0.
   */
  @Bindable
  protected int mDividerColor;

  /**
   * Starts false, so the first binding pass shows the logo view and hides the message view and
   * send container.
   */
  @Bindable
  protected boolean mHideLogoView;

  /**
   * Receives every view already located by the subclass in a fixed parameter order, so reordering
   * parameters silently swaps fields. `_localFieldCount` is the number of observed child objects;
   * the subclass passes 1 for the footer.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView aiSmartWriter, ComposeView alertDialogComposeView,
      AnnouncementBlockBinding announcementLayout, ComposeView bannerComposeView,
      ImageView bannerPinnedIcon, Barrier barrier, AppCompatButton checkForUpdatesPolicy,
      TextView conversationCloseReason, ComposeView directChatBannerDropdown,
      ComposeView directChatView, View dividerLine, MessageStreamFloatingDatePill floatingDatePill,
      ImcChatFooterBinding imcChatFooterLayout, ComposeView logoComposeView,
      ComposeView messageActionSheetComposeView, ArrowImageButton messageDownArrow,
      MessageList messageList, View messageListPbarAnchor, Barrier messageListTopBarrier,
      View messageToolbarBorder, InterceptTouchEvent messageView, AppCompatButton newMessageCapsule,
      AppCompatButton newReplyCapsule, ComposeView persistentChatBanner,
      View pinnedMessageDividerLine, AppCompatTextView pinnedMessageText,
      LinearLayout pinningMessageBanner, TextView readOnlySpaceDescription, Group readOnlySpaceGroup,
      TextView readOnlySpaceTitle, ComposeView scheduleMessageInfoContainer, Barrier sendLayoutBarrier,
      Barrier sendMessageBarrier, ConstraintLayout sendMessageBorder,
      SendMessageView sendMessageLayoutContainer, ComposeView smartReplyChipsContainer, Space space,
      TextView xmppBanner) {
    // The base class stores the root and binding component; the fields below are final, so each is
    // assigned once here and never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiSmartWriter = aiSmartWriter;
    this.alertDialogComposeView = alertDialogComposeView;
    this.announcementLayout = announcementLayout;
    this.bannerComposeView = bannerComposeView;
    this.bannerPinnedIcon = bannerPinnedIcon;
    this.barrier = barrier;
    this.checkForUpdatesPolicy = checkForUpdatesPolicy;
    this.conversationCloseReason = conversationCloseReason;
    this.directChatBannerDropdown = directChatBannerDropdown;
    this.directChatView = directChatView;
    this.dividerLine = dividerLine;
    this.floatingDatePill = floatingDatePill;
    this.imcChatFooterLayout = imcChatFooterLayout;
    this.logoComposeView = logoComposeView;
    this.messageActionSheetComposeView = messageActionSheetComposeView;
    this.messageDownArrow = messageDownArrow;
    this.messageList = messageList;
    this.messageListPbarAnchor = messageListPbarAnchor;
    this.messageListTopBarrier = messageListTopBarrier;
    this.messageToolbarBorder = messageToolbarBorder;
    this.messageView = messageView;
    this.newMessageCapsule = newMessageCapsule;
    this.newReplyCapsule = newReplyCapsule;
    this.persistentChatBanner = persistentChatBanner;
    this.pinnedMessageDividerLine = pinnedMessageDividerLine;
    this.pinnedMessageText = pinnedMessageText;
    this.pinningMessageBanner = pinningMessageBanner;
    this.readOnlySpaceDescription = readOnlySpaceDescription;
    this.readOnlySpaceGroup = readOnlySpaceGroup;
    this.readOnlySpaceTitle = readOnlySpaceTitle;
    this.scheduleMessageInfoContainer = scheduleMessageInfoContainer;
    this.sendLayoutBarrier = sendLayoutBarrier;
    this.sendMessageBarrier = sendMessageBarrier;
    this.sendMessageBorder = sendMessageBorder;
    this.sendMessageLayoutContainer = sendMessageLayoutContainer;
    this.smartReplyChipsContainer = smartReplyChipsContainer;
    this.space = space;
    this.xmppBanner = xmppBanner;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; the divider itself
   * changes only in the next binding pass, not inside this call.
   */
  public abstract void setDividerColor(int dividerColor);

  /**
   * Returns the last value passed to the setter, even if no binding pass has applied it to the
   * divider yet.
   */
  public int getDividerColor() {
    return mDividerColor;
  }

  /**
   * Same deferred pattern as the colour setter: the three visibility changes wait for the next
   * binding pass.
   */
  public abstract void setHideLogoView(boolean hideLogoView);

  public boolean getHideLogoView() {
    return mHideLogoView;
  }

  /**
   * Uses the library's default binding component; with `attachToRoot` true, the inflated layout is
   * added to `root`.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the fixed layout id and returns the typed binding. `root`
    // supplies layout parameters, and the new view is attached to it only when `attachToRoot` is
    // set.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  /**
   * For a view already inflated from this same layout; the default component is supplied.
   */
  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base `bind` resolves the binding for the layout id on the given view, and the result is
    // cast to this type.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
