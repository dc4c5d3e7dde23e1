/*
 * Gives typed access to every child view of the meeting encryption info layout, so callers can
 * fill labels and toggle containers without their own id lookups. The inflate methods build the
 * view tree from the layout resource and hand its root to bind. bind looks up each required child
 * by id in a fixed order and creates an instance only when all of them are found. If any is absent
 * it throws, naming the first missing id. Every reference is set once in the private constructor
 * and never reassigned, so an instance always points at one inflated tree.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

/**
 * Implements ViewBinding so code written against that interface can reach the layout root through
 * getRoot without knowing the concrete type.
 */
public final class FragmentMeetingEncryptionInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is the same View object that was passed to bind, cast to
   * NestedScrollView there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is a direct reference to one child found by id in bind. None can be null,
   * because bind never constructs an instance unless every lookup succeeded.
   */
  @NonNull
  public final LinearLayout ciscoZeroTrustEndToEndEncryptionContainer;

  @NonNull
  public final TextView ciscoZeroTrustEndToEndEncryptionLabel;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final LinearLayout e2eeConnectionStatusContainer;

  @NonNull
  public final TextView e2eeConnectionStatusLabel;

  @NonNull
  public final TextView e2eeConnectionTips;

  @NonNull
  public final TextView mediaConnection;

  @NonNull
  public final LinearLayout mediaConnectionContainer;

  @NonNull
  public final TextView mediaConnectionLabel;

  @NonNull
  public final TextView meetingEncryptionDescription;

  /**
   * The only ImageView among the children. If the layout put a view of another type at this id,
   * bind would fail with a ClassCastException when the lookup result is assigned, rather than
   * through the missing-view path.
   */
  @NonNull
  public final ImageView meetingEncryptionInfoIcon;

  @NonNull
  public final TextView meetingPlatform;

  @NonNull
  public final LinearLayout meetingPlatformContainer;

  @NonNull
  public final TextView meetingPlatformLabel;

  @NonNull
  public final TextView securityCode;

  @NonNull
  public final LinearLayout securityCodeContainer;

  @NonNull
  public final TextView securityCodeLabel;

  @NonNull
  public final TextView securityCodeTips;

  @NonNull
  public final LinearLayout securityTabInfo;

  @NonNull
  public final TextView serverConnection;

  @NonNull
  public final LinearLayout serverConnectionContainer;

  @NonNull
  public final TextView serverConnectionLabel;

  @NonNull
  public final TextView webexEndToEndEncryption;

  @NonNull
  public final LinearLayout webexEndToEndEncryptionContainer;

  @NonNull
  public final TextView webexEndToEndEncryptionLabel;

  /**
   * Private so that bind is the only way to get an instance, which ensures that every argument
   * came from a successful lookup in the same tree.
   */
  private FragmentMeetingEncryptionInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout ciscoZeroTrustEndToEndEncryptionContainer,
      @NonNull TextView ciscoZeroTrustEndToEndEncryptionLabel, @NonNull TextView connectionStatus,
      @NonNull LinearLayout e2eeConnectionStatusContainer,
      @NonNull TextView e2eeConnectionStatusLabel, @NonNull TextView e2eeConnectionTips,
      @NonNull TextView mediaConnection, @NonNull LinearLayout mediaConnectionContainer,
      @NonNull TextView mediaConnectionLabel, @NonNull TextView meetingEncryptionDescription,
      @NonNull ImageView meetingEncryptionInfoIcon, @NonNull TextView meetingPlatform,
      @NonNull LinearLayout meetingPlatformContainer, @NonNull TextView meetingPlatformLabel,
      @NonNull TextView securityCode, @NonNull LinearLayout securityCodeContainer,
      @NonNull TextView securityCodeLabel, @NonNull TextView securityCodeTips,
      @NonNull LinearLayout securityTabInfo, @NonNull TextView serverConnection,
      @NonNull LinearLayout serverConnectionContainer, @NonNull TextView serverConnectionLabel,
      @NonNull TextView webexEndToEndEncryption,
      @NonNull LinearLayout webexEndToEndEncryptionContainer,
      @NonNull TextView webexEndToEndEncryptionLabel) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.ciscoZeroTrustEndToEndEncryptionContainer = ciscoZeroTrustEndToEndEncryptionContainer;
    this.ciscoZeroTrustEndToEndEncryptionLabel = ciscoZeroTrustEndToEndEncryptionLabel;
    this.connectionStatus = connectionStatus;
    this.e2eeConnectionStatusContainer = e2eeConnectionStatusContainer;
    this.e2eeConnectionStatusLabel = e2eeConnectionStatusLabel;
    this.e2eeConnectionTips = e2eeConnectionTips;
    this.mediaConnection = mediaConnection;
    this.mediaConnectionContainer = mediaConnectionContainer;
    this.mediaConnectionLabel = mediaConnectionLabel;
    this.meetingEncryptionDescription = meetingEncryptionDescription;
    this.meetingEncryptionInfoIcon = meetingEncryptionInfoIcon;
    this.meetingPlatform = meetingPlatform;
    this.meetingPlatformContainer = meetingPlatformContainer;
    this.meetingPlatformLabel = meetingPlatformLabel;
    this.securityCode = securityCode;
    this.securityCodeContainer = securityCodeContainer;
    this.securityCodeLabel = securityCodeLabel;
    this.securityCodeTips = securityCodeTips;
    this.securityTabInfo = securityTabInfo;
    this.serverConnection = serverConnection;
    this.serverConnectionContainer = serverConnectionContainer;
    this.serverConnectionLabel = serverConnectionLabel;
    this.webexEndToEndEncryption = webexEndToEndEncryption;
    this.webexEndToEndEncryptionContainer = webexEndToEndEncryptionContainer;
    this.webexEndToEndEncryptionLabel = webexEndToEndEncryptionLabel;
  }

  /**
   * Returns the object that bind received. After inflate with attachToParent true, this is the
   * view already added to the parent, so it must not be added again.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params
   * computed for a parent; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentMeetingEncryptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentMeetingEncryptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself; with true it would
    // return parent, and bind would then look up ids in and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_meeting_encryption_info, parent, false);
    // Attaching here, after inflating with the parent's layout params, gives the same placement as
    // inflating with attach set to true, while still keeping the layout root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required id fails at inflate time
    // rather than later when a field is used.
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView root of this layout. Any other type passes all lookups
   * that succeed but throws a ClassCastException at the final cast. Lookups run in the order below
   * and stop at the first failure.
   */
  @NonNull
  public static FragmentMeetingEncryptionInfoBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // The return is the last statement inside this labeled block, so the code after the block only
    // runs when a break left it early. A break therefore always means a lookup returned null.
    missingId: {
      // Each step stores the id before looking it up, so that at a break id holds the one that
      // failed. For example, if the container is found but the label below is not, id holds the
      // label id and the message names the label.
      id = R.id.cisco_zero_trust_end_to_end_encryption_container;
      LinearLayout ciscoZeroTrustEndToEndEncryptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (ciscoZeroTrustEndToEndEncryptionContainer == null) {
        break missingId;
      }

      id = R.id.cisco_zero_trust_end_to_end_encryption_label;
      TextView ciscoZeroTrustEndToEndEncryptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (ciscoZeroTrustEndToEndEncryptionLabel == null) {
        break missingId;
      }

      id = R.id.connection_status;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.e2ee_connection_status_container;
      LinearLayout e2eeConnectionStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (e2eeConnectionStatusContainer == null) {
        break missingId;
      }

      id = R.id.e2ee_connection_status_label;
      TextView e2eeConnectionStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (e2eeConnectionStatusLabel == null) {
        break missingId;
      }

      id = R.id.e2ee_connection_tips;
      TextView e2eeConnectionTips = ViewBindings.findChildViewById(rootView, id);
      if (e2eeConnectionTips == null) {
        break missingId;
      }

      id = R.id.media_connection;
      TextView mediaConnection = ViewBindings.findChildViewById(rootView, id);
      if (mediaConnection == null) {
        break missingId;
      }

      id = R.id.media_connection_container;
      LinearLayout mediaConnectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaConnectionContainer == null) {
        break missingId;
      }

      id = R.id.media_connection_label;
      TextView mediaConnectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediaConnectionLabel == null) {
        break missingId;
      }

      id = R.id.meeting_encryption_description;
      TextView meetingEncryptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (meetingEncryptionDescription == null) {
        break missingId;
      }

      // Same pattern as the text lookups; the result is typed ImageView, so this is the point
      // where a type mismatch in the layout would surface.
      id = R.id.meeting_encryption_info_icon;
      ImageView meetingEncryptionInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (meetingEncryptionInfoIcon == null) {
        break missingId;
      }

      id = R.id.meeting_platform;
      TextView meetingPlatform = ViewBindings.findChildViewById(rootView, id);
      if (meetingPlatform == null) {
        break missingId;
      }

      id = R.id.meeting_platform_container;
      LinearLayout meetingPlatformContainer = ViewBindings.findChildViewById(rootView, id);
      if (meetingPlatformContainer == null) {
        break missingId;
      }

      id = R.id.meeting_platform_label;
      TextView meetingPlatformLabel = ViewBindings.findChildViewById(rootView, id);
      if (meetingPlatformLabel == null) {
        break missingId;
      }

      id = R.id.security_code;
      TextView securityCode = ViewBindings.findChildViewById(rootView, id);
      if (securityCode == null) {
        break missingId;
      }

      id = R.id.security_code_container;
      LinearLayout securityCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeContainer == null) {
        break missingId;
      }

      id = R.id.security_code_label;
      TextView securityCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeLabel == null) {
        break missingId;
      }

      id = R.id.security_code_tips;
      TextView securityCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeTips == null) {
        break missingId;
      }

      // Like the other containers, this is a LinearLayout; the declared local type must match the
      // view class used in the layout.
      id = R.id.security_tab_info;
      LinearLayout securityTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (securityTabInfo == null) {
        break missingId;
      }

      id = R.id.server_connection;
      TextView serverConnection = ViewBindings.findChildViewById(rootView, id);
      if (serverConnection == null) {
        break missingId;
      }

      id = R.id.server_connection_container;
      LinearLayout serverConnectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (serverConnectionContainer == null) {
        break missingId;
      }

      id = R.id.server_connection_label;
      TextView serverConnectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (serverConnectionLabel == null) {
        break missingId;
      }

      id = R.id.webex_end_to_end_encryption;
      TextView webexEndToEndEncryption = ViewBindings.findChildViewById(rootView, id);
      if (webexEndToEndEncryption == null) {
        break missingId;
      }

      id = R.id.webex_end_to_end_encryption_container;
      LinearLayout webexEndToEndEncryptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (webexEndToEndEncryptionContainer == null) {
        break missingId;
      }

      id = R.id.webex_end_to_end_encryption_label;
      TextView webexEndToEndEncryptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (webexEndToEndEncryptionLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeeded. The cast is unchecked until this
      // line, so a wrong root type is detected only after all lookups have run.
      return new FragmentMeetingEncryptionInfoBinding((NestedScrollView) rootView,
          ciscoZeroTrustEndToEndEncryptionContainer, ciscoZeroTrustEndToEndEncryptionLabel, connectionStatus,
          e2eeConnectionStatusContainer, e2eeConnectionStatusLabel, e2eeConnectionTips, mediaConnection,
          mediaConnectionContainer, mediaConnectionLabel, meetingEncryptionDescription, meetingEncryptionInfoIcon,
          meetingPlatform, meetingPlatformContainer, meetingPlatformLabel, securityCode, securityCodeContainer,
          securityCodeLabel, securityCodeTips, securityTabInfo, serverConnection, serverConnectionContainer,
          serverConnectionLabel, webexEndToEndEncryption, webexEndToEndEncryptionContainer,
          webexEndToEndEncryptionLabel);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; later ids are never looked up once a break occurs.
    // The exception is unchecked, so callers of inflate and bind need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
