/*
 * Binds the signed-in panel of the phone service screen (account, sign-in state, phone and
 * voicemail services). inflate creates the views and hands them to bind, which finds each view by
 * its id and throws NullPointerException naming a missing one.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

/**
 * Holds 22 public view references for the signed-in panel, all fixed at construction. Because bind
 * checks all 21 children before building it, holding an instance means every one of them was found
 * beneath the given root.
 */
public final class LayoutUcSignedInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and as getRoot, exposed a second time under a field name of its own.
   * There is only one view behind all three, so a change made through one shows through the
   * others.
   */
  @NonNull
  public final LinearLayout ucSignedInLayout;

  /**
   * First of the account group, which bind looks up before anything else. The order is: error
   * text, its container, the indicator image, the progress bar and the success label.
   */
  @NonNull
  public final TextView accountErrorInfo;

  @NonNull
  public final LinearLayout accountErrorInfoContainer;

  @NonNull
  public final ImageView accountInfoIndicator;

  @NonNull
  public final ProgressBar accountInfoProgressIndicator;

  @NonNull
  public final TextView accountLoginSuccessLabel;

  /**
   * Phone service group, looked up after the account group: error text, progress bar, status icon
   * and status label. Each field's type is what bind casts the lookup result to, so a view of
   * another kind under the same id fails that cast.
   */
  @NonNull
  public final TextView phoneServiceErrorInfo;

  @NonNull
  public final ProgressBar phoneServiceProgressBar;

  @NonNull
  public final ImageView phoneServiceStatusIcon;

  @NonNull
  public final TextView phoneServiceStatusLabel;

  /**
   * Server name text, its layout and its bottom divider, checked after the phone service group.
   */
  @NonNull
  public final TextView serverName;

  /**
   * Declared as plain View, so any view type under this id satisfies bind; only its presence is
   * checked. The same holds for both username dividers.
   */
  @NonNull
  public final View serverNameBottomDivider;

  @NonNull
  public final LinearLayout serverNameLayout;

  /**
   * Signed-in user name text. bind looks it up between the server name group and the username
   * layout and dividers.
   */
  @NonNull
  public final TextView signedInUserName;

  @NonNull
  public final View usernameBottomDivider;

  @NonNull
  public final LinearLayout usernameLayout;

  @NonNull
  public final View usernameTopDivider;

  /**
   * Voicemail group, the last one checked: container, error text, progress bar, status icon and
   * status label. A miss here comes only after all 16 earlier lookups have succeeded.
   */
  @NonNull
  public final LinearLayout voicemailServiceContainer;

  @NonNull
  public final TextView voicemailServiceErrorInfo;

  @NonNull
  public final ProgressBar voicemailServiceProgressBar;

  @NonNull
  public final ImageView voicemailServiceStatusIcon;

  @NonNull
  public final TextView voicemailServiceStatusLabel;

  /**
   * Private, so bind is the only way to build one. It stores the root twice, as rootView and as
   * ucSignedInLayout, and stores the other 21 arguments one to one.
   */
  private LayoutUcSignedInBinding(@NonNull LinearLayout rootView, @NonNull TextView accountErrorInfo, @NonNull LinearLayout accountErrorInfoContainer, @NonNull ImageView accountInfoIndicator, @NonNull ProgressBar accountInfoProgressIndicator, @NonNull TextView accountLoginSuccessLabel, @NonNull TextView phoneServiceErrorInfo, @NonNull ProgressBar phoneServiceProgressBar, @NonNull ImageView phoneServiceStatusIcon, @NonNull TextView phoneServiceStatusLabel, @NonNull TextView serverName, @NonNull View serverNameBottomDivider, @NonNull LinearLayout serverNameLayout, @NonNull TextView signedInUserName, @NonNull View usernameBottomDivider, @NonNull LinearLayout usernameLayout, @NonNull View usernameTopDivider, @NonNull LinearLayout voicemailServiceContainer, @NonNull TextView voicemailServiceErrorInfo, @NonNull ProgressBar voicemailServiceProgressBar, @NonNull ImageView voicemailServiceStatusIcon, @NonNull TextView voicemailServiceStatusLabel) {
    this.rootView = rootView;
    this.ucSignedInLayout = rootView;
    this.accountErrorInfo = accountErrorInfo;
    this.accountErrorInfoContainer = accountErrorInfoContainer;
    this.accountInfoIndicator = accountInfoIndicator;
    this.accountInfoProgressIndicator = accountInfoProgressIndicator;
    this.accountLoginSuccessLabel = accountLoginSuccessLabel;
    this.phoneServiceErrorInfo = phoneServiceErrorInfo;
    this.phoneServiceProgressBar = phoneServiceProgressBar;
    this.phoneServiceStatusIcon = phoneServiceStatusIcon;
    this.phoneServiceStatusLabel = phoneServiceStatusLabel;
    this.serverName = serverName;
    this.serverNameBottomDivider = serverNameBottomDivider;
    this.serverNameLayout = serverNameLayout;
    this.signedInUserName = signedInUserName;
    this.usernameBottomDivider = usernameBottomDivider;
    this.usernameLayout = usernameLayout;
    this.usernameTopDivider = usernameTopDivider;
    this.voicemailServiceContainer = voicemailServiceContainer;
    this.voicemailServiceErrorInfo = voicemailServiceErrorInfo;
    this.voicemailServiceProgressBar = voicemailServiceProgressBar;
    this.voicemailServiceStatusIcon = voicemailServiceStatusIcon;
    this.voicemailServiceStatusLabel = voicemailServiceStatusLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUcSignedInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the panel comes back detached, without a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUcSignedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that both attach choices reach bind with the new panel; addView then
    // attaches it when asked.
    View root = inflater.inflate(R.layout.layout_uc_signed_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The phone service screen's binding also calls this on its logged_in_container view. A child
   * missing here therefore surfaces as that screen's failure, named by this method's message.
   */
  @NonNull
  public static LayoutUcSignedInBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block in which every break leaves id naming the child that was not found. The 21
    // checks run in the alphabetical order of their ids, so the message always names the first
    // missing one in that order.
    missingId: {
      id = R.id.account_error_info;
      // findChildViewById is generic, so the result is cast to TextView as it is assigned. A view
      // of another class under this id throws ClassCastException instead of the missing-view
      // message.
      TextView accountErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountErrorInfo == null) {
        break missingId;
      }
      id = R.id.account_error_info_container;
      LinearLayout accountErrorInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountErrorInfoContainer == null) {
        break missingId;
      }
      id = R.id.account_info_indicator;
      ImageView accountInfoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoIndicator == null) {
        break missingId;
      }
      id = R.id.account_info_progress_indicator;
      ProgressBar accountInfoProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoProgressIndicator == null) {
        break missingId;
      }
      id = R.id.account_login_success_label;
      TextView accountLoginSuccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginSuccessLabel == null) {
        break missingId;
      }
      id = R.id.phone_service_error_info;
      TextView phoneServiceErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (phoneServiceErrorInfo == null) {
        break missingId;
      }
      id = R.id.phone_service_progress_bar;
      ProgressBar phoneServiceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (phoneServiceProgressBar == null) {
        break missingId;
      }
      id = R.id.phone_service_status_icon;
      ImageView phoneServiceStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneServiceStatusIcon == null) {
        break missingId;
      }
      id = R.id.phone_service_status_label;
      TextView phoneServiceStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneServiceStatusLabel == null) {
        break missingId;
      }
      id = R.id.server_name;
      TextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }
      id = R.id.server_name_bottom_divider;
      // Stored as View, so no cast narrower than View is made, and whatever view stands under
      // server_name_bottom_divider passes.
      View serverNameBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (serverNameBottomDivider == null) {
        break missingId;
      }
      id = R.id.server_name_layout;
      LinearLayout serverNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverNameLayout == null) {
        break missingId;
      }
      id = R.id.signed_in_user_name;
      TextView signedInUserName = ViewBindings.findChildViewById(rootView, id);
      if (signedInUserName == null) {
        break missingId;
      }
      id = R.id.username_bottom_divider;
      View usernameBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (usernameBottomDivider == null) {
        break missingId;
      }
      id = R.id.username_layout;
      LinearLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }
      id = R.id.username_top_divider;
      View usernameTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (usernameTopDivider == null) {
        break missingId;
      }
      id = R.id.voicemail_service_container;
      LinearLayout voicemailServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (voicemailServiceContainer == null) {
        break missingId;
      }
      id = R.id.voicemail_service_error_info;
      TextView voicemailServiceErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (voicemailServiceErrorInfo == null) {
        break missingId;
      }
      id = R.id.voicemail_service_progress_bar;
      ProgressBar voicemailServiceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (voicemailServiceProgressBar == null) {
        break missingId;
      }
      id = R.id.voicemail_service_status_icon;
      ImageView voicemailServiceStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (voicemailServiceStatusIcon == null) {
        break missingId;
      }
      id = R.id.voicemail_service_status_label;
      TextView voicemailServiceStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (voicemailServiceStatusLabel == null) {
        break missingId;
      }

      // All 21 children were found; the cast requires the panel's root to be a LinearLayout, else
      // ClassCastException.
      return new LayoutUcSignedInBinding((LinearLayout) rootView, accountErrorInfo, accountErrorInfoContainer, accountInfoIndicator, accountInfoProgressIndicator, accountLoginSuccessLabel, phoneServiceErrorInfo, phoneServiceProgressBar, phoneServiceStatusIcon, phoneServiceStatusLabel, serverName, serverNameBottomDivider, serverNameLayout, signedInUserName, usernameBottomDivider, usernameLayout, usernameTopDivider, voicemailServiceContainer, voicemailServiceErrorInfo, voicemailServiceProgressBar, voicemailServiceStatusIcon, voicemailServiceStatusLabel);
    }
    // Only reached by a break. For example, if account_error_info and its container exist but
    // account_info_indicator does not, id still holds account_info_indicator, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
