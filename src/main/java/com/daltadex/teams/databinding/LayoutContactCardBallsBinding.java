/*
 * Binds the contact card action area: a ConstraintLayout root, exposed again as contactCardBalls,
 * with call buttons, a contact info button and a guideline. It also holds two container-and-label
 * pairs, one for people insights and one for sending a message, where the send-message control is
 * a ComposeView. bind resolves seven children by id in a fixed order and returns only when every
 * one is present, so each public field of an instance is non-null. The inflate overloads only
 * create the view and delegate to bind.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class LayoutContactCardBallsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout callButtons;

  /**
   * Same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout contactCardBalls;

  @NonNull
  public final ImageButton contactInfo;

  /**
   * Typed as a plain View, so the lookup for this id accepts any view class.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final LinearLayout peopleInsightsContainer;

  @NonNull
  public final TextView peopleInsightsText;

  @NonNull
  public final ComposeView sendMessage;

  @NonNull
  public final LinearLayout sendMessageContainer;

  @NonNull
  public final TextView sendMessageText;

  private LayoutContactCardBallsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout callButtons, @NonNull ConstraintLayout contactCardBalls,
      @NonNull ImageButton contactInfo, @NonNull View guideline,
      @NonNull LinearLayout peopleInsightsContainer, @NonNull TextView peopleInsightsText,
      @NonNull ComposeView sendMessage, @NonNull LinearLayout sendMessageContainer,
      @NonNull TextView sendMessageText) {
    this.rootView = rootView;
    this.callButtons = callButtons;
    this.contactCardBalls = contactCardBalls;
    this.contactInfo = contactInfo;
    this.guideline = guideline;
    this.peopleInsightsContainer = peopleInsightsContainer;
    this.peopleInsightsText = peopleInsightsText;
    this.sendMessage = sendMessage;
    this.sendMessageContainer = sendMessageContainer;
    this.sendMessageText = sendMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactCardBallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactCardBallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_contact_card_balls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactCardBallsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. id tracks the current lookup, so a
      // layout lacking only sendMessageText passes the first six checks and reports the
      // sendMessageText id.
      id = R.id.call_buttons;
      FrameLayout callButtons = ViewBindings.findChildViewById(rootView, id);
      if (callButtons == null) {
        break missingId;
      }

      // Assigned between lookups without a check. It is the root cast to ConstraintLayout, and it
      // throws ClassCastException for any other root type, but only after call_buttons has been
      // found.
      ConstraintLayout contactCardBalls = (ConstraintLayout) rootView;

      id = R.id.contactInfo;
      ImageButton contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.peopleInsightsContainer;
      LinearLayout peopleInsightsContainer = ViewBindings.findChildViewById(rootView, id);
      if (peopleInsightsContainer == null) {
        break missingId;
      }

      id = R.id.peopleInsightsText;
      TextView peopleInsightsText = ViewBindings.findChildViewById(rootView, id);
      if (peopleInsightsText == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      ComposeView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.sendMessageContainer;
      LinearLayout sendMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageContainer == null) {
        break missingId;
      }

      id = R.id.sendMessageText;
      TextView sendMessageText = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageText == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters; the first argument and
      // contactCardBalls are the same view.
      return new LayoutContactCardBallsBinding((ConstraintLayout) rootView, callButtons,
          contactCardBalls, contactInfo, guideline, peopleInsightsContainer, peopleInsightsText,
          sendMessage, sendMessageContainer, sendMessageText);
    }
    // Reached only through a break, so id is always initialized here. getResourceName converts the
    // numeric id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
