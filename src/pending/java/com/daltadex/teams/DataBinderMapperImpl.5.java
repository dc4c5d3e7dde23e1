/*
 * Turns a numeric layout identifier and the tag string found on a view into the binding object for
 * that layout. Where a layout has screen-size or orientation variants, it picks the variant that
 * the tag names. DataBinderMapperImpl extends the data binding library's DataBinderMapper, and
 * internalGetViewDataBinding2 does the lookup: it switches on the identifier, compares the tag
 * against each accepted resource-folder string, and builds a new binding from the component and
 * view. The class holds no fields, so every result depends only on the arguments. An identifier
 * outside the switch yields null, while a known identifier paired with an unexpected tag throws
 * IllegalArgumentException.
 */
package com.daltadex.teams;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.daltadex.teams.databinding.FragmentMeetingContainerGlobalCallInNumbersBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingContainerInformationBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingContainerParticipantsBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingContainerRecordingsBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingContentBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingInterstitialBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingInterstitialBindingLandImpl;
import com.daltadex.teams.databinding.FragmentMeetingInterstitialBindingSw600dpImpl;
import com.daltadex.teams.databinding.FragmentMeetingInterstitialBindingSw600dpLandImpl;
import com.daltadex.teams.databinding.FragmentMeetingPinValidationBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingRecordingBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingRecordingsBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingRoomCardBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingRoomCardBindingLandImpl;
import com.daltadex.teams.databinding.FragmentMeetingSecurityCodeInfoBottomDialogBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingWeekViewBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingsAddCalendarBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingsBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingsEmptyBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingsTabsBindingImpl;
import com.daltadex.teams.databinding.FragmentMentionsListBindingImpl;
import com.daltadex.teams.databinding.FragmentMessageBindingImpl;
import com.daltadex.teams.databinding.FragmentMessageHighlightsSummaryBindingImpl;
import com.daltadex.teams.databinding.FragmentMessagePinsListBindingImpl;
import com.daltadex.teams.databinding.FragmentMessagesRecordingsBindingImpl;
import com.daltadex.teams.databinding.FragmentNpsConfirmationBindingImpl;
import com.daltadex.teams.databinding.FragmentNpsFeedbackBindingImpl;
import com.daltadex.teams.databinding.FragmentNpsRatingBindingImpl;
import com.daltadex.teams.databinding.FragmentOnboardingSignInBindingImpl;
import com.daltadex.teams.databinding.FragmentOneToOneIncomingCallBindingImpl;
import com.daltadex.teams.databinding.FragmentParticipantCertificatesBindingImpl;
import com.daltadex.teams.databinding.FragmentPeopleRosterBindingImpl;
import com.daltadex.teams.databinding.FragmentPostCallSurveyBindingImpl;
import com.daltadex.teams.databinding.FragmentPreferredDialingModeSettingsBindingImpl;
import com.daltadex.teams.databinding.FragmentPreviewContentBindingImpl;
import com.daltadex.teams.databinding.FragmentPreviewContentViewPagerBindingImpl;
import com.daltadex.teams.databinding.FragmentPstnCallMeLayoutBindingImpl;
import com.daltadex.teams.databinding.FragmentPstnCallMeNumberInputLayoutBindingImpl;
import com.daltadex.teams.databinding.FragmentPstnGlobalDirectoryLayoutBindingImpl;
import com.daltadex.teams.databinding.FragmentRecordingParticipantsBindingImpl;
import com.daltadex.teams.databinding.FragmentRecordingTranscriptBindingImpl;
import com.daltadex.teams.databinding.FragmentRedskyCountrySettingsBindingImpl;
import com.daltadex.teams.databinding.FragmentRedskySavedAddressesBindingImpl;
import com.daltadex.teams.databinding.FragmentRedskyStateSettingsBindingImpl;
import com.daltadex.teams.databinding.FragmentRemindersListBindingImpl;
import com.daltadex.teams.databinding.FragmentSearchListBindingImpl;
import com.daltadex.teams.databinding.FragmentSelectSpaceBindingImpl;
import com.daltadex.teams.databinding.FragmentShimmerSpaceListItemBindingImpl;
import com.daltadex.teams.databinding.FragmentSignOutBindingImpl;
import com.daltadex.teams.databinding.FragmentSpaceListBindingImpl;
import com.daltadex.teams.databinding.FragmentSpaceNotificationUpdateBindingImpl;
import com.daltadex.teams.databinding.FragmentSpacePolicyBindingImpl;
import com.daltadex.teams.databinding.FragmentStagePhoneLayoutBindingImpl;
import com.daltadex.teams.databinding.FragmentStagePhoneLayoutBindingLandImpl;
import com.daltadex.teams.databinding.FragmentStageVideoLayoutBindingImpl;

/**
 * Subclasses the library's DataBinderMapper. The lookup shown covers only identifiers 101 through
 * 150, and any other identifier passed to internalGetViewDataBinding2 leaves it at its final
 * return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout identifiers in the range 101 to 150 to their generated binding
   * classes, validating the layout tag for each one.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Every case block ends in either a return or a throw, so control never falls from one case
    // into the next. Each tag test is written as literal.equals(tag), so a null tag makes every
    // comparison false instead of raising NullPointerException, and the case ends in its exception
    // with "Received: null".
    switch(localizedLayoutId) {
      // Only the default "layout/" folder string is accepted here, so a tag naming any other
      // folder for the same layout, such as a "layout-land/" prefix, reaches the throw below.
      case 101: {
        if ("layout/fragment_meeting_container_global_call_in_numbers_0".equals(tag)) {
          // A fresh binding is constructed on every match and nothing is cached, so two calls with
          // the same view and tag build two separate binding objects around that view.
          return new FragmentMeetingContainerGlobalCallInNumbersBindingImpl(component, view);
        }
        // The message names the layout without its folder or the "_0" suffix and appends the tag
        // that was actually received, which is the only clue to which variant string was found.
        throw new IllegalArgumentException("The tag for fragment_meeting_container_global_call_in_numbers is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_meeting_container_information_0".equals(tag)) {
          return new FragmentMeetingContainerInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_container_information is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_meeting_container_participants_0".equals(tag)) {
          return new FragmentMeetingContainerParticipantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_container_participants is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_meeting_container_recordings_0".equals(tag)) {
          return new FragmentMeetingContainerRecordingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_container_recordings is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_meeting_content_0".equals(tag)) {
          return new FragmentMeetingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_content is invalid. Received: " + tag);
      }
      // Four variants share identifier 106, and the folder prefix decides which class is built.
      // Example: tag "layout-land/fragment_meeting_interstitial_0" fails the sw600dp, default and
      // sw600dp-land comparisons, then matches the fourth and returns
      // FragmentMeetingInterstitialBindingLandImpl.
      case 106: {
        // The four strings differ exactly, so the order of these checks never changes which
        // binding is chosen. It only changes how many comparisons run before a match.
        if ("layout-sw600dp/fragment_meeting_interstitial_0".equals(tag)) {
          return new FragmentMeetingInterstitialBindingSw600dpImpl(component, view);
        }
        if ("layout/fragment_meeting_interstitial_0".equals(tag)) {
          return new FragmentMeetingInterstitialBindingImpl(component, view);
        }
        if ("layout-sw600dp-land/fragment_meeting_interstitial_0".equals(tag)) {
          return new FragmentMeetingInterstitialBindingSw600dpLandImpl(component, view);
        }
        if ("layout-land/fragment_meeting_interstitial_0".equals(tag)) {
          return new FragmentMeetingInterstitialBindingLandImpl(component, view);
        }
        // Reached for any tag outside the four listed strings, including null or a folder with no
        // variant here, since no fallback to the default layout is attempted.
        throw new IllegalArgumentException("The tag for fragment_meeting_interstitial is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_meeting_pin_validation_0".equals(tag)) {
          return new FragmentMeetingPinValidationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_pin_validation is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_meeting_recording_0".equals(tag)) {
          return new FragmentMeetingRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_recording is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_meeting_recordings_0".equals(tag)) {
          return new FragmentMeetingRecordingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_recordings is invalid. Received: " + tag);
      }
      // Only landscape and default variants exist for this identifier. Example: a tag of
      // "layout-sw600dp/fragment_meeting_room_card_0" matches neither comparison and throws, even
      // though identifier 106 does accept an sw600dp folder.
      case 110: {
        if ("layout-land/fragment_meeting_room_card_0".equals(tag)) {
          return new FragmentMeetingRoomCardBindingLandImpl(component, view);
        }
        if ("layout/fragment_meeting_room_card_0".equals(tag)) {
          return new FragmentMeetingRoomCardBindingImpl(component, view);
        }
        // Because the message omits the folder, a mismatch on the landscape variant reads the same
        // as a mismatch on the default one. The received tag text is what tells them apart.
        throw new IllegalArgumentException("The tag for fragment_meeting_room_card is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_meeting_security_code_info_bottom_dialog_0".equals(tag)) {
          return new FragmentMeetingSecurityCodeInfoBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_security_code_info_bottom_dialog is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_meeting_week_view_0".equals(tag)) {
          return new FragmentMeetingWeekViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_week_view is invalid. Received: " + tag);
      }
      // Matching uses whole-string equality, not prefixes. Identifier 113 given
      // "layout/fragment_meetings_add_calendar_0" throws, although that exact tag is the one
      // identifier 114 accepts. The identifier and the tag must name the same layout.
      case 113: {
        if ("layout/fragment_meetings_0".equals(tag)) {
          return new FragmentMeetingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meetings is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_meetings_add_calendar_0".equals(tag)) {
          return new FragmentMeetingsAddCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meetings_add_calendar is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_meetings_empty_0".equals(tag)) {
          return new FragmentMeetingsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meetings_empty is invalid. Received: " + tag);
      }
      // The tag must also end in exactly "_0". A tag such as "layout/fragment_meetings_tabs_1"
      // fails the comparison and throws.
      case 116: {
        if ("layout/fragment_meetings_tabs_0".equals(tag)) {
          return new FragmentMeetingsTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meetings_tabs is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_mentions_list_0".equals(tag)) {
          return new FragmentMentionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mentions_list is invalid. Received: " + tag);
      }
      // "layout/fragment_message_0" and the highlights-summary tag under 119 share a prefix, yet
      // each identifier accepts only its own full string, so a tag belonging to one never builds
      // the other's binding.
      case 118: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_message_highlights_summary_0".equals(tag)) {
          return new FragmentMessageHighlightsSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_highlights_summary is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_message_pins_list_0".equals(tag)) {
          return new FragmentMessagePinsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_pins_list is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_messages_recordings_0".equals(tag)) {
          return new FragmentMessagesRecordingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_messages_recordings is invalid. Received: " + tag);
      }
      // Identifiers 122, 123 and 124 each accept a single nps tag. Pairing 122 with
      // "layout/fragment_nps_feedback_0" throws rather than building the feedback binding, because
      // the switch selects the case before the tag is examined.
      case 122: {
        if ("layout/fragment_nps_confirmation_0".equals(tag)) {
          return new FragmentNpsConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nps_confirmation is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_nps_feedback_0".equals(tag)) {
          return new FragmentNpsFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nps_feedback is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_nps_rating_0".equals(tag)) {
          return new FragmentNpsRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nps_rating is invalid. Received: " + tag);
      }
      // As elsewhere, a matching tag alone is not enough: the identifier must first select this
      // case, and the view and component are then passed unchanged to the binding's constructor.
      case 125: {
        if ("layout/fragment_onboarding_sign_in_0".equals(tag)) {
          return new FragmentOnboardingSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_sign_in is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_one_to_one_incoming_call_0".equals(tag)) {
          return new FragmentOneToOneIncomingCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_to_one_incoming_call is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_participant_certificates_0".equals(tag)) {
          return new FragmentParticipantCertificatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_participant_certificates is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_people_roster_0".equals(tag)) {
          return new FragmentPeopleRosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_people_roster is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_post_call_survey_0".equals(tag)) {
          return new FragmentPostCallSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_call_survey is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_preferred_dialing_mode_settings_0".equals(tag)) {
          return new FragmentPreferredDialingModeSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preferred_dialing_mode_settings is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_preview_content_0".equals(tag)) {
          return new FragmentPreviewContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_content is invalid. Received: " + tag);
      }
      // Pairs with identifier 131. The longer view-pager tag is only ever accepted here, and the
      // shorter preview-content tag only under 131.
      case 132: {
        if ("layout/fragment_preview_content_view_pager_0".equals(tag)) {
          return new FragmentPreviewContentViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_content_view_pager is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_pstn_call_me_layout_0".equals(tag)) {
          return new FragmentPstnCallMeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pstn_call_me_layout is invalid. Received: " + tag);
      }
      // The number-input tag differs from the 133 tag only by the inserted "number_input" segment.
      // Exact comparison keeps them apart, so each identifier builds only its own binding class.
      case 134: {
        if ("layout/fragment_pstn_call_me_number_input_layout_0".equals(tag)) {
          return new FragmentPstnCallMeNumberInputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pstn_call_me_number_input_layout is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_pstn_global_directory_layout_0".equals(tag)) {
          return new FragmentPstnGlobalDirectoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pstn_global_directory_layout is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_recording_participants_0".equals(tag)) {
          return new FragmentRecordingParticipantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recording_participants is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_recording_transcript_0".equals(tag)) {
          return new FragmentRecordingTranscriptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recording_transcript is invalid. Received: " + tag);
      }
      // Identifiers 138, 139 and 140 cover three redsky layouts with one default-folder tag each.
      // Any folder-qualified tag for them throws, since no variant binding is listed.
      case 138: {
        if ("layout/fragment_redsky_country_settings_0".equals(tag)) {
          return new FragmentRedskyCountrySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redsky_country_settings is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_redsky_saved_addresses_0".equals(tag)) {
          return new FragmentRedskySavedAddressesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redsky_saved_addresses is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_redsky_state_settings_0".equals(tag)) {
          return new FragmentRedskyStateSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redsky_state_settings is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_reminders_list_0".equals(tag)) {
          return new FragmentRemindersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminders_list is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_search_list_0".equals(tag)) {
          return new FragmentSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_list is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_select_space_0".equals(tag)) {
          return new FragmentSelectSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_space is invalid. Received: " + tag);
      }
      // The shimmer layout is matched like any other. Only the default-folder string with the "_0"
      // suffix returns a binding.
      case 144: {
        if ("layout/fragment_shimmer_space_list_item_0".equals(tag)) {
          return new FragmentShimmerSpaceListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shimmer_space_list_item is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_sign_out_0".equals(tag)) {
          return new FragmentSignOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_out is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_space_list_0".equals(tag)) {
          return new FragmentSpaceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_space_list is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_space_notification_update_0".equals(tag)) {
          return new FragmentSpaceNotificationUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_space_notification_update is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_space_policy_0".equals(tag)) {
          return new FragmentSpacePolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_space_policy is invalid. Received: " + tag);
      }
      // Here the default folder is checked before landscape, the reverse of identifier 110.
      // Because the strings are distinct, the order has no effect on the result. Example:
      // "layout-land/fragment_stage_phone_layout_0" fails the first test and matches the second.
      case 149: {
        if ("layout/fragment_stage_phone_layout_0".equals(tag)) {
          return new FragmentStagePhoneLayoutBindingImpl(component, view);
        }
        // Returns the landscape binding class. A view tagged this way under identifier 149 never
        // receives FragmentStagePhoneLayoutBindingImpl.
        if ("layout-land/fragment_stage_phone_layout_0".equals(tag)) {
          return new FragmentStagePhoneLayoutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stage_phone_layout is invalid. Received: " + tag);
      }
      // Identifier 150 is the upper end of the range this switch covers. It accepts only the
      // default-folder video layout tag.
      case 150: {
        if ("layout/fragment_stage_video_layout_0".equals(tag)) {
          return new FragmentStageVideoLayoutBindingImpl(component, view);
        }
        // As in every case, an unknown tag for a known identifier ends in an exception, not in the
        // null return below.
        throw new IllegalArgumentException("The tag for fragment_stage_video_layout is invalid. Received: " + tag);
      }
  }
  // Reached only when localizedLayoutId matches no case. Example: 100 or 151 skips the switch
  // entirely and returns null. This is the one path that yields null rather than a binding or an
  // IllegalArgumentException.
  return null;
  }

}
