/*
 * Holds typed references to every view in the fragment_join_option_preference layout, whose root
 * is a LinearLayout containing radio groups, radio buttons, switches, dividers and text views. A
 * caller either passes a LayoutInflater to inflate, which inflates the layout, optionally adds it
 * to a parent and hands the root to bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by ID in a fixed order. Only if every lookup succeeds does it
 * build the binding through the private constructor; the first missing view aborts with a
 * NullPointerException naming its resource ID. The resulting object exposes each view as a public
 * final field and the root through getRoot.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.daltadex.teams.R;

public final class FragmentJoinOptionPreferenceBinding implements ViewBinding {
  /**
   * The layout root: bind casts the view it receives to LinearLayout before storing it here, and
   * getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every other public view field is assigned once in the constructor and is never null,
   * because bind reaches the constructor only after each lookup has returned a view.
   */
  @NonNull
  public final AppCompatTextView appForMeetingsTitle;

  /**
   * Typed as LinearLayout, unlike the RadioGroup fields below, so RadioGroup methods such as
   * getCheckedRadioButtonId cannot be called through this reference without a cast.
   */
  @NonNull
  public final LinearLayout audioConnectionRadioGroup;

  @NonNull
  public final LinearLayout audioConnectionSection;

  @NonNull
  public final TextView audioConnectionTitle;

  @NonNull
  public final LinearLayout callMeInfo;

  @NonNull
  public final ImageView callMeSettingImage;

  @NonNull
  public final RadioButton chooseEverytimeOption;

  @NonNull
  public final RadioGroup crossLaunchJoinOptions;

  @NonNull
  public final ConstraintLayout crossLaunchSection;

  /**
   * Dividers are bound as plain View, so only View methods such as setVisibility are available on
   * them.
   */
  @NonNull
  public final View crossLaunchSectionDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView joinOptionsDescription;

  @NonNull
  public final View lastDefaultJoinOptionsDivider;

  @NonNull
  public final RadioGroup meetingAudioVideoJoinOptions;

  @NonNull
  public final AppCompatTextView moveMeetingDescription;

  @NonNull
  public final RadioButton moveMeetingOffOption;

  @NonNull
  public final RadioButton moveMeetingOnOption;

  @NonNull
  public final RadioGroup moveMeetingOptions;

  @NonNull
  public final ConstraintLayout moveMeetingSection;

  @NonNull
  public final AppCompatTextView moveMeetingTitle;

  @NonNull
  public final TextView muteInternetAudioDescription;

  @NonNull
  public final View muteInternetAudioDivider;

  @NonNull
  public final LinearLayout muteInternetAudioSection;

  @NonNull
  public final TextView muteInternetAudioTitle;

  @NonNull
  public final MaterialSwitch muteInternetAudioToggle;

  @NonNull
  public final RadioButton radioCallIn;

  @NonNull
  public final RadioButton radioCallMe;

  @NonNull
  public final RadioButton radioComputerAudio;

  @NonNull
  public final RadioButton radioCrossLaunch;

  @NonNull
  public final RadioButton radioDoNotCrossLaunch;

  @NonNull
  public final RadioButton radioNoAudio;

  @NonNull
  public final ConstraintLayout selfVideoAccessibility;

  @NonNull
  public final TextView selfVideoDescription;

  @NonNull
  public final TextView selfVideoHeading;

  @NonNull
  public final LinearLayout selfVideoSection;

  @NonNull
  public final TextView selfVideoTitle;

  @NonNull
  public final MaterialSwitch toggle;

  @NonNull
  public final RadioButton useDefualtOption;

  @NonNull
  public final RadioButton useLastOption;

  @NonNull
  public final TextView videoDefaultOnPolicyText;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a view that
   * was found; adding a view means changing the field, this parameter list, the assignments and
   * the call in bind together, keeping the same argument order.
   */
  private FragmentJoinOptionPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView appForMeetingsTitle,
      @NonNull LinearLayout audioConnectionRadioGroup, @NonNull LinearLayout audioConnectionSection,
      @NonNull TextView audioConnectionTitle, @NonNull LinearLayout callMeInfo,
      @NonNull ImageView callMeSettingImage, @NonNull RadioButton chooseEverytimeOption,
      @NonNull RadioGroup crossLaunchJoinOptions, @NonNull ConstraintLayout crossLaunchSection,
      @NonNull View crossLaunchSectionDivider, @NonNull View divider,
      @NonNull AppCompatTextView joinOptionsDescription, @NonNull View lastDefaultJoinOptionsDivider,
      @NonNull RadioGroup meetingAudioVideoJoinOptions,
      @NonNull AppCompatTextView moveMeetingDescription, @NonNull RadioButton moveMeetingOffOption,
      @NonNull RadioButton moveMeetingOnOption, @NonNull RadioGroup moveMeetingOptions,
      @NonNull ConstraintLayout moveMeetingSection, @NonNull AppCompatTextView moveMeetingTitle,
      @NonNull TextView muteInternetAudioDescription, @NonNull View muteInternetAudioDivider,
      @NonNull LinearLayout muteInternetAudioSection, @NonNull TextView muteInternetAudioTitle,
      @NonNull MaterialSwitch muteInternetAudioToggle, @NonNull RadioButton radioCallIn,
      @NonNull RadioButton radioCallMe, @NonNull RadioButton radioComputerAudio,
      @NonNull RadioButton radioCrossLaunch, @NonNull RadioButton radioDoNotCrossLaunch,
      @NonNull RadioButton radioNoAudio, @NonNull ConstraintLayout selfVideoAccessibility,
      @NonNull TextView selfVideoDescription, @NonNull TextView selfVideoHeading,
      @NonNull LinearLayout selfVideoSection, @NonNull TextView selfVideoTitle,
      @NonNull MaterialSwitch toggle, @NonNull RadioButton useDefualtOption,
      @NonNull RadioButton useLastOption, @NonNull TextView videoDefaultOnPolicyText) {
    this.rootView = rootView;
    this.appForMeetingsTitle = appForMeetingsTitle;
    this.audioConnectionRadioGroup = audioConnectionRadioGroup;
    this.audioConnectionSection = audioConnectionSection;
    this.audioConnectionTitle = audioConnectionTitle;
    this.callMeInfo = callMeInfo;
    this.callMeSettingImage = callMeSettingImage;
    this.chooseEverytimeOption = chooseEverytimeOption;
    this.crossLaunchJoinOptions = crossLaunchJoinOptions;
    this.crossLaunchSection = crossLaunchSection;
    this.crossLaunchSectionDivider = crossLaunchSectionDivider;
    this.divider = divider;
    this.joinOptionsDescription = joinOptionsDescription;
    this.lastDefaultJoinOptionsDivider = lastDefaultJoinOptionsDivider;
    this.meetingAudioVideoJoinOptions = meetingAudioVideoJoinOptions;
    this.moveMeetingDescription = moveMeetingDescription;
    this.moveMeetingOffOption = moveMeetingOffOption;
    this.moveMeetingOnOption = moveMeetingOnOption;
    this.moveMeetingOptions = moveMeetingOptions;
    this.moveMeetingSection = moveMeetingSection;
    this.moveMeetingTitle = moveMeetingTitle;
    this.muteInternetAudioDescription = muteInternetAudioDescription;
    this.muteInternetAudioDivider = muteInternetAudioDivider;
    this.muteInternetAudioSection = muteInternetAudioSection;
    this.muteInternetAudioTitle = muteInternetAudioTitle;
    this.muteInternetAudioToggle = muteInternetAudioToggle;
    this.radioCallIn = radioCallIn;
    this.radioCallMe = radioCallMe;
    this.radioComputerAudio = radioComputerAudio;
    this.radioCrossLaunch = radioCrossLaunch;
    this.radioDoNotCrossLaunch = radioDoNotCrossLaunch;
    this.radioNoAudio = radioNoAudio;
    this.selfVideoAccessibility = selfVideoAccessibility;
    this.selfVideoDescription = selfVideoDescription;
    this.selfVideoHeading = selfVideoHeading;
    this.selfVideoSection = selfVideoSection;
    this.selfVideoTitle = selfVideoTitle;
    this.toggle = toggle;
    this.useDefualtOption = useDefualtOption;
    this.useLastOption = useLastOption;
    this.videoDefaultOnPolicyText = videoDefaultOnPolicyText;
  }

  /**
   * Returns the LinearLayout that was passed to bind, which is the top of the inflated layout and
   * not any parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes get no container to build layout
   * params from, and nothing is attached; the caller must add getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static FragmentJoinOptionPreferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent together with false, so this overload never reaches the addView call.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentJoinOptionPreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent can still supply layout params for the root's layout
    // attributes, and inflate returns the new root view rather than parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_join_option_preference, parent, false);
    if (attachToParent) {
      // Attaching is done here after inflation; with a null parent this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    // If bind throws because a view is absent, the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all forty required IDs, but the view itself must be a
   * LinearLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentJoinOptionPreferenceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Each break skips the return at the end of the block and falls through to the error code
    // after it, so forty null checks share one exit path.
    missingId: {
      // Setting id before each lookup is what lets the error name the right view; lookups run in
      // field order, so if both app_for_meetings_title and divider are absent, only
      // app_for_meetings_title is reported.
      id = R.id.app_for_meetings_title;
      // findChildViewById returns the type of the receiving variable, so a view of another class
      // under this ID throws ClassCastException here rather than being reported as missing.
      AppCompatTextView appForMeetingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (appForMeetingsTitle == null) {
        break missingId;
      }

      id = R.id.audio_connection_radio_group;
      LinearLayout audioConnectionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioConnectionRadioGroup == null) {
        break missingId;
      }

      id = R.id.audio_connection_section;
      LinearLayout audioConnectionSection = ViewBindings.findChildViewById(rootView, id);
      if (audioConnectionSection == null) {
        break missingId;
      }

      id = R.id.audio_connection_title;
      TextView audioConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioConnectionTitle == null) {
        break missingId;
      }

      // IDs here mix camelCase and snake_case forms, such as callMeInfo beside
      // call_me_setting_image, and each must match the layout's ID exactly as written.
      id = R.id.callMeInfo;
      LinearLayout callMeInfo = ViewBindings.findChildViewById(rootView, id);
      if (callMeInfo == null) {
        break missingId;
      }

      id = R.id.call_me_setting_image;
      ImageView callMeSettingImage = ViewBindings.findChildViewById(rootView, id);
      if (callMeSettingImage == null) {
        break missingId;
      }

      id = R.id.choose_everytime_option;
      RadioButton chooseEverytimeOption = ViewBindings.findChildViewById(rootView, id);
      if (chooseEverytimeOption == null) {
        break missingId;
      }

      id = R.id.cross_launch_join_options;
      RadioGroup crossLaunchJoinOptions = ViewBindings.findChildViewById(rootView, id);
      if (crossLaunchJoinOptions == null) {
        break missingId;
      }

      id = R.id.cross_launch_section;
      ConstraintLayout crossLaunchSection = ViewBindings.findChildViewById(rootView, id);
      if (crossLaunchSection == null) {
        break missingId;
      }

      id = R.id.cross_launch_section_divider;
      View crossLaunchSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (crossLaunchSectionDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.joinOptionsDescription;
      AppCompatTextView joinOptionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (joinOptionsDescription == null) {
        break missingId;
      }

      id = R.id.last_default_join_options_divider;
      View lastDefaultJoinOptionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastDefaultJoinOptionsDivider == null) {
        break missingId;
      }

      id = R.id.meeting_audio_video_join_options;
      RadioGroup meetingAudioVideoJoinOptions = ViewBindings.findChildViewById(rootView, id);
      if (meetingAudioVideoJoinOptions == null) {
        break missingId;
      }

      id = R.id.move_meeting_description;
      AppCompatTextView moveMeetingDescription = ViewBindings.findChildViewById(rootView, id);
      if (moveMeetingDescription == null) {
        break missingId;
      }

      id = R.id.move_meeting_off_option;
      RadioButton moveMeetingOffOption = ViewBindings.findChildViewById(rootView, id);
      if (moveMeetingOffOption == null) {
        break missingId;
      }

      id = R.id.move_meeting_on_option;
      RadioButton moveMeetingOnOption = ViewBindings.findChildViewById(rootView, id);
      if (moveMeetingOnOption == null) {
        break missingId;
      }

      id = R.id.move_meeting_options;
      RadioGroup moveMeetingOptions = ViewBindings.findChildViewById(rootView, id);
      if (moveMeetingOptions == null) {
        break missingId;
      }

      id = R.id.move_meeting_section;
      ConstraintLayout moveMeetingSection = ViewBindings.findChildViewById(rootView, id);
      if (moveMeetingSection == null) {
        break missingId;
      }

      id = R.id.move_meeting_title;
      AppCompatTextView moveMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (moveMeetingTitle == null) {
        break missingId;
      }

      id = R.id.mute_internet_audio_description;
      TextView muteInternetAudioDescription = ViewBindings.findChildViewById(rootView, id);
      if (muteInternetAudioDescription == null) {
        break missingId;
      }

      id = R.id.mute_internet_audio_divider;
      View muteInternetAudioDivider = ViewBindings.findChildViewById(rootView, id);
      if (muteInternetAudioDivider == null) {
        break missingId;
      }

      id = R.id.mute_internet_audio_section;
      LinearLayout muteInternetAudioSection = ViewBindings.findChildViewById(rootView, id);
      if (muteInternetAudioSection == null) {
        break missingId;
      }

      id = R.id.mute_internet_audio_title;
      TextView muteInternetAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (muteInternetAudioTitle == null) {
        break missingId;
      }

      id = R.id.mute_internet_audio_toggle;
      MaterialSwitch muteInternetAudioToggle = ViewBindings.findChildViewById(rootView, id);
      if (muteInternetAudioToggle == null) {
        break missingId;
      }

      id = R.id.radioCallIn;
      RadioButton radioCallIn = ViewBindings.findChildViewById(rootView, id);
      if (radioCallIn == null) {
        break missingId;
      }

      id = R.id.radioCallMe;
      RadioButton radioCallMe = ViewBindings.findChildViewById(rootView, id);
      if (radioCallMe == null) {
        break missingId;
      }

      id = R.id.radioComputerAudio;
      RadioButton radioComputerAudio = ViewBindings.findChildViewById(rootView, id);
      if (radioComputerAudio == null) {
        break missingId;
      }

      id = R.id.radioCrossLaunch;
      RadioButton radioCrossLaunch = ViewBindings.findChildViewById(rootView, id);
      if (radioCrossLaunch == null) {
        break missingId;
      }

      id = R.id.radioDoNotCrossLaunch;
      RadioButton radioDoNotCrossLaunch = ViewBindings.findChildViewById(rootView, id);
      if (radioDoNotCrossLaunch == null) {
        break missingId;
      }

      id = R.id.radioNoAudio;
      RadioButton radioNoAudio = ViewBindings.findChildViewById(rootView, id);
      if (radioNoAudio == null) {
        break missingId;
      }

      id = R.id.self_video_accessibility;
      ConstraintLayout selfVideoAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (selfVideoAccessibility == null) {
        break missingId;
      }

      id = R.id.self_video_description;
      TextView selfVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (selfVideoDescription == null) {
        break missingId;
      }

      id = R.id.self_video_heading;
      TextView selfVideoHeading = ViewBindings.findChildViewById(rootView, id);
      if (selfVideoHeading == null) {
        break missingId;
      }

      id = R.id.self_video_section;
      LinearLayout selfVideoSection = ViewBindings.findChildViewById(rootView, id);
      if (selfVideoSection == null) {
        break missingId;
      }

      id = R.id.self_video_title;
      TextView selfVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfVideoTitle == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.use_defualt_option;
      RadioButton useDefualtOption = ViewBindings.findChildViewById(rootView, id);
      if (useDefualtOption == null) {
        break missingId;
      }

      id = R.id.use_last_option;
      RadioButton useLastOption = ViewBindings.findChildViewById(rootView, id);
      if (useLastOption == null) {
        break missingId;
      }

      // Last lookup: a view added to the layout is not exposed until a matching lookup, field and
      // constructor parameter exist.
      id = R.id.video_default_on_policy_text;
      TextView videoDefaultOnPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (videoDefaultOnPolicyText == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded; a root of any type other than LinearLayout
      // throws ClassCastException at this cast.
      return new FragmentJoinOptionPreferenceBinding((LinearLayout) rootView, appForMeetingsTitle,
          audioConnectionRadioGroup, audioConnectionSection, audioConnectionTitle, callMeInfo,
          callMeSettingImage, chooseEverytimeOption, crossLaunchJoinOptions, crossLaunchSection,
          crossLaunchSectionDivider, divider, joinOptionsDescription, lastDefaultJoinOptionsDivider,
          meetingAudioVideoJoinOptions, moveMeetingDescription, moveMeetingOffOption,
          moveMeetingOnOption, moveMeetingOptions, moveMeetingSection, moveMeetingTitle,
          muteInternetAudioDescription, muteInternetAudioDivider, muteInternetAudioSection,
          muteInternetAudioTitle, muteInternetAudioToggle, radioCallIn, radioCallMe,
          radioComputerAudio, radioCrossLaunch, radioDoNotCrossLaunch, radioNoAudio,
          selfVideoAccessibility, selfVideoDescription, selfVideoHeading, selfVideoSection,
          selfVideoTitle, toggle, useDefualtOption, useLastOption, videoDefaultOnPolicyText);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; both
    // inflate overloads pass the exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
