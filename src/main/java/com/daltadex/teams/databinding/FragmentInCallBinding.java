/*
 * Holds typed references to every view of the in-call screen, found once by ID so callers avoid
 * repeated lookups. The inflate methods build the tree from R.layout.fragment_in_call and pass its
 * root to bind. bind looks up each required child by ID, wraps each included sub-layout in its own
 * binding object, and hands everything to the private constructor. If any view is missing, bind
 * throws instead of returning a partial object, so every field of a returned instance is non-null.
 * The layout root must be a ConstraintLayout, because bind casts it twice.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.avatars.AvatarView;
import com.daltadex.teams.ui.calls.incall.FeccPanel;
import com.daltadex.teams.ui.calls.incall.InCallLobbyNotification;
import com.daltadex.teams.ui.calls.incall.InCallToolbar;
import com.daltadex.teams.ui.calls.incall.closedcaption.TranscriptionLayout;
import com.daltadex.teams.ui.calls.incall.closedcaption.WebexAssistantVoiceCommandLayout;
import com.daltadex.teams.ui.calls.incall.reaction.ReactionAnimationLayout;
import com.daltadex.teams.ui.calls.incall.simutaneousinterpretation.InterpreterLayout;
import com.daltadex.teams.ui.calls.incall.videolayout.SpeakingBubbleLayout;
import com.daltadex.teams.ui.calls.incall.videolayout.StatusIndicatorLayout;

/**
 * Instances are immutable after construction, and each field refers to a view inside the single
 * tree whose root is rootView.
 */
public final class FragmentInCallBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as constraintLayoutContainer, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton associationButton;

  @NonNull
  public final ImageView backgroundOfAvatar;

  @NonNull
  public final ComposeView callConnectingCompose;

  /**
   * A nested binding rather than a view: its views are reached through that binding's own fields.
   * callForwardIndicator, escalationLayout, escalationProgressIndicator and pstnCallMePopup work
   * the same way.
   */
  @NonNull
  public final CallControlBar2Binding callControlBar;

  @NonNull
  public final ComposeView callControlView;

  @NonNull
  public final FrameLayout callEscalationIndicator;

  @NonNull
  public final CallForwardIndicatorLayoutBinding callForwardIndicator;

  @NonNull
  public final ComposeView callInfoBar;

  @NonNull
  public final AppCompatButton callLayoutSwitch;

  @NonNull
  public final TextView callStatusTips;

  @NonNull
  public final FrameLayout callVideoLayout;

  @NonNull
  public final AppCompatImageButton closedCaptionButton;

  @NonNull
  public final TranscriptionLayout closedCaptionsLayout;

  @NonNull
  public final ComposeView completeTransferButton;

  /**
   * Not found by ID like the other fields; bind casts the root view itself into this field, so it
   * always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintLayoutContainer;

  @NonNull
  public final TextView controlToast;

  @NonNull
  public final FrameLayout escalationContainer;

  @NonNull
  public final CallEscalateMeetingJoinNowBinding escalationLayout;

  @NonNull
  public final EscalationProgressIndicatorBinding escalationProgressIndicator;

  @NonNull
  public final FeccPanel feccPanel;

  @NonNull
  public final ConstraintLayout forwardIndicator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ComposeView imOnlyWaitHint;

  @NonNull
  public final InterpreterLayout interpreterLayout;

  @NonNull
  public final InCallLobbyNotification lobbyNotification;

  @NonNull
  public final ComposeView mediaBanner;

  @NonNull
  public final PstnCallMePopupWindowBinding pstnCallMePopup;

  @NonNull
  public final ReactionAnimationLayout reactionBubbleLayout;

  @NonNull
  public final AvatarView selfAvatarView;

  @NonNull
  public final ComposeView sessionTimeBar;

  @NonNull
  public final SpeakingBubbleLayout speakingBubble;

  @NonNull
  public final StatusIndicatorLayout statusIndicator;

  @NonNull
  public final ConstraintLayout statusIndicatorContainer;

  @NonNull
  public final InCallToolbar toolbar;

  @NonNull
  public final WebexAssistantVoiceCommandLayout webexAssistantVoiceCommandLayout;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded. The parameter order must match the positional call in bind exactly, because
   * many parameters share a type (several ComposeView and ConstraintLayout) and a swap would still
   * compile.
   */
  private FragmentInCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton associationButton, @NonNull ImageView backgroundOfAvatar,
      @NonNull ComposeView callConnectingCompose, @NonNull CallControlBar2Binding callControlBar,
      @NonNull ComposeView callControlView, @NonNull FrameLayout callEscalationIndicator,
      @NonNull CallForwardIndicatorLayoutBinding callForwardIndicator,
      @NonNull ComposeView callInfoBar, @NonNull AppCompatButton callLayoutSwitch,
      @NonNull TextView callStatusTips, @NonNull FrameLayout callVideoLayout,
      @NonNull AppCompatImageButton closedCaptionButton,
      @NonNull TranscriptionLayout closedCaptionsLayout,
      @NonNull ComposeView completeTransferButton,
      @NonNull ConstraintLayout constraintLayoutContainer, @NonNull TextView controlToast,
      @NonNull FrameLayout escalationContainer,
      @NonNull CallEscalateMeetingJoinNowBinding escalationLayout,
      @NonNull EscalationProgressIndicatorBinding escalationProgressIndicator,
      @NonNull FeccPanel feccPanel, @NonNull ConstraintLayout forwardIndicator,
      @NonNull Guideline guideline, @NonNull ComposeView imOnlyWaitHint,
      @NonNull InterpreterLayout interpreterLayout,
      @NonNull InCallLobbyNotification lobbyNotification, @NonNull ComposeView mediaBanner,
      @NonNull PstnCallMePopupWindowBinding pstnCallMePopup,
      @NonNull ReactionAnimationLayout reactionBubbleLayout, @NonNull AvatarView selfAvatarView,
      @NonNull ComposeView sessionTimeBar, @NonNull SpeakingBubbleLayout speakingBubble,
      @NonNull StatusIndicatorLayout statusIndicator,
      @NonNull ConstraintLayout statusIndicatorContainer, @NonNull InCallToolbar toolbar,
      @NonNull WebexAssistantVoiceCommandLayout webexAssistantVoiceCommandLayout) {
    this.rootView = rootView;
    this.associationButton = associationButton;
    this.backgroundOfAvatar = backgroundOfAvatar;
    this.callConnectingCompose = callConnectingCompose;
    this.callControlBar = callControlBar;
    this.callControlView = callControlView;
    this.callEscalationIndicator = callEscalationIndicator;
    this.callForwardIndicator = callForwardIndicator;
    this.callInfoBar = callInfoBar;
    this.callLayoutSwitch = callLayoutSwitch;
    this.callStatusTips = callStatusTips;
    this.callVideoLayout = callVideoLayout;
    this.closedCaptionButton = closedCaptionButton;
    this.closedCaptionsLayout = closedCaptionsLayout;
    this.completeTransferButton = completeTransferButton;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.controlToast = controlToast;
    this.escalationContainer = escalationContainer;
    this.escalationLayout = escalationLayout;
    this.escalationProgressIndicator = escalationProgressIndicator;
    this.feccPanel = feccPanel;
    this.forwardIndicator = forwardIndicator;
    this.guideline = guideline;
    this.imOnlyWaitHint = imOnlyWaitHint;
    this.interpreterLayout = interpreterLayout;
    this.lobbyNotification = lobbyNotification;
    this.mediaBanner = mediaBanner;
    this.pstnCallMePopup = pstnCallMePopup;
    this.reactionBubbleLayout = reactionBubbleLayout;
    this.selfAvatarView = selfAvatarView;
    this.sessionTimeBar = sessionTimeBar;
    this.speakingBubble = speakingBubble;
    this.statusIndicator = statusIndicator;
    this.statusIndicatorContainer = statusIndicatorContainer;
    this.toolbar = toolbar;
    this.webexAssistantVoiceCommandLayout = webexAssistantVoiceCommandLayout;
  }

  /**
   * Gives back the exact view bind received; after inflate this is the freshly inflated layout
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. Without a parent the inflater has no
   * container from which to build layout params for the root, so the caller must supply them when
   * adding the view somewhere.
   */
  @NonNull
  public static FragmentInCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent without attaching still lets the inflater create layout params that suit that
   * parent's type. attachToParent set to true requires a non-null parent, because the code calls
   * parent.addView on it directly.
   */
  @NonNull
  public static FragmentInCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself rather than the
    // parent. The root is then added by hand below, which keeps the value given to bind the root
    // in both cases.
    View root = inflater.inflate(R.layout.fragment_in_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it has been attached, so a missing view throws only once the tree is
    // already in the parent.
    return bind(root);
  }

  /**
   * Checks the required IDs one by one in a fixed order and stops at the first that is absent. For
   * example, if the layout lacked call_info_bar, the lookups before it would succeed, id would be
   * left holding R.id.call_info_bar, and the break would lead to an exception whose message ends
   * with that ID's resource name.
   */
  @NonNull
  public static FragmentInCallBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the value from the failing lookup survives the break
    // and can be reported afterwards.
    int id;
    // Every break jumps past the block to the error path. The only normal exit is the return at
    // its end, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.association_button;
      // findChildViewById returns a generic type inferred from the variable, so a view with this
      // ID but a different class would fail with a ClassCastException at the assignment rather
      // than reaching the null check.
      AppCompatButton associationButton = ViewBindings.findChildViewById(rootView, id);
      if (associationButton == null) {
        break missingId;
      }

      id = R.id.background_of_avatar;
      ImageView backgroundOfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOfAvatar == null) {
        break missingId;
      }

      id = R.id.call_connecting_compose;
      ComposeView callConnectingCompose = ViewBindings.findChildViewById(rootView, id);
      if (callConnectingCompose == null) {
        break missingId;
      }

      id = R.id.call_control_bar;
      // An included layout is looked up as a plain View, and only the binding built from it is
      // stored in the field.
      View callControlBar = ViewBindings.findChildViewById(rootView, id);
      if (callControlBar == null) {
        break missingId;
      }
      // Wrapping happens right after its own null check, so every later failure in this method
      // still reports the ID of a view in this layout.
      CallControlBar2Binding binding_callControlBar = CallControlBar2Binding.bind(callControlBar);

      id = R.id.call_control_view;
      ComposeView callControlView = ViewBindings.findChildViewById(rootView, id);
      if (callControlView == null) {
        break missingId;
      }

      id = R.id.call_escalation_indicator;
      FrameLayout callEscalationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (callEscalationIndicator == null) {
        break missingId;
      }

      id = R.id.call_forward_indicator;
      View callForwardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (callForwardIndicator == null) {
        break missingId;
      }
      CallForwardIndicatorLayoutBinding binding_callForwardIndicator = CallForwardIndicatorLayoutBinding.bind(callForwardIndicator);

      id = R.id.call_info_bar;
      ComposeView callInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (callInfoBar == null) {
        break missingId;
      }

      id = R.id.call_layout_switch;
      AppCompatButton callLayoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (callLayoutSwitch == null) {
        break missingId;
      }

      id = R.id.call_status_tips;
      TextView callStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (callStatusTips == null) {
        break missingId;
      }

      id = R.id.call_video_layout;
      FrameLayout callVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (callVideoLayout == null) {
        break missingId;
      }

      id = R.id.closed_caption_button;
      AppCompatImageButton closedCaptionButton = ViewBindings.findChildViewById(rootView, id);
      if (closedCaptionButton == null) {
        break missingId;
      }

      id = R.id.closed_captions_layout;
      TranscriptionLayout closedCaptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (closedCaptionsLayout == null) {
        break missingId;
      }

      id = R.id.complete_transfer_button;
      ComposeView completeTransferButton = ViewBindings.findChildViewById(rootView, id);
      if (completeTransferButton == null) {
        break missingId;
      }

      // No lookup or null check is done because this is the root itself. A root of any other class
      // fails here with a ClassCastException rather than the missing-view NullPointerException.
      ConstraintLayout constraintLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.control_toast;
      TextView controlToast = ViewBindings.findChildViewById(rootView, id);
      if (controlToast == null) {
        break missingId;
      }

      id = R.id.escalation_container;
      FrameLayout escalationContainer = ViewBindings.findChildViewById(rootView, id);
      if (escalationContainer == null) {
        break missingId;
      }

      id = R.id.escalation_layout;
      View escalationLayout = ViewBindings.findChildViewById(rootView, id);
      if (escalationLayout == null) {
        break missingId;
      }
      CallEscalateMeetingJoinNowBinding binding_escalationLayout = CallEscalateMeetingJoinNowBinding.bind(escalationLayout);

      id = R.id.escalation_progress_indicator;
      // Looked up as a plain View like the other included layouts, then turned into its binding on
      // the next line.
      View escalationProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (escalationProgressIndicator == null) {
        break missingId;
      }
      EscalationProgressIndicatorBinding binding_escalationProgressIndicator = EscalationProgressIndicatorBinding.bind(escalationProgressIndicator);

      id = R.id.feccPanel;
      FeccPanel feccPanel = ViewBindings.findChildViewById(rootView, id);
      if (feccPanel == null) {
        break missingId;
      }

      id = R.id.forward_indicator;
      ConstraintLayout forwardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (forwardIndicator == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.im_only_wait_hint;
      ComposeView imOnlyWaitHint = ViewBindings.findChildViewById(rootView, id);
      if (imOnlyWaitHint == null) {
        break missingId;
      }

      id = R.id.interpreter_layout;
      InterpreterLayout interpreterLayout = ViewBindings.findChildViewById(rootView, id);
      if (interpreterLayout == null) {
        break missingId;
      }

      id = R.id.lobbyNotification;
      InCallLobbyNotification lobbyNotification = ViewBindings.findChildViewById(rootView, id);
      if (lobbyNotification == null) {
        break missingId;
      }

      id = R.id.media_banner;
      ComposeView mediaBanner = ViewBindings.findChildViewById(rootView, id);
      if (mediaBanner == null) {
        break missingId;
      }

      id = R.id.pstn_call_me_popup;
      View pstnCallMePopup = ViewBindings.findChildViewById(rootView, id);
      if (pstnCallMePopup == null) {
        break missingId;
      }
      PstnCallMePopupWindowBinding binding_pstnCallMePopup = PstnCallMePopupWindowBinding.bind(pstnCallMePopup);

      id = R.id.reactionBubbleLayout;
      ReactionAnimationLayout reactionBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionBubbleLayout == null) {
        break missingId;
      }

      id = R.id.selfAvatarView;
      AvatarView selfAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarView == null) {
        break missingId;
      }

      id = R.id.session_time_bar;
      ComposeView sessionTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (sessionTimeBar == null) {
        break missingId;
      }

      id = R.id.speaking_bubble;
      SpeakingBubbleLayout speakingBubble = ViewBindings.findChildViewById(rootView, id);
      if (speakingBubble == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      StatusIndicatorLayout statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.status_indicator_container;
      ConstraintLayout statusIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InCallToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webex_assistant_voice_command_layout;
      WebexAssistantVoiceCommandLayout webexAssistantVoiceCommandLayout = ViewBindings.findChildViewById(rootView, id);
      if (webexAssistantVoiceCommandLayout == null) {
        break missingId;
      }

      // All arguments are positional; the root is cast again for the rootView parameter, so it and
      // constraintLayoutContainer are the same object.
      return new FragmentInCallBinding((ConstraintLayout) rootView, associationButton,
          backgroundOfAvatar, callConnectingCompose, binding_callControlBar, callControlView,
          callEscalationIndicator, binding_callForwardIndicator, callInfoBar, callLayoutSwitch,
          callStatusTips, callVideoLayout, closedCaptionButton, closedCaptionsLayout,
          completeTransferButton, constraintLayoutContainer, controlToast, escalationContainer,
          binding_escalationLayout, binding_escalationProgressIndicator, feccPanel,
          forwardIndicator, guideline, imOnlyWaitHint, interpreterLayout, lobbyNotification,
          mediaBanner, binding_pstnCallMePopup, reactionBubbleLayout, selfAvatarView, sessionTimeBar,
          speakingBubble, statusIndicator, statusIndicatorContainer, toolbar,
          webexAssistantVoiceCommandLayout);
    }
    // Reached only through a break. Resources.getResourceName turns the numeric ID into a
    // "package:type/entry" string so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null being returned, so bind's non-null
    // contract holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
