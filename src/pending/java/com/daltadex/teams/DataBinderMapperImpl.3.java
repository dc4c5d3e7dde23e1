/*
 * Turns an integer layout id and the tag on an inflated root view into a new data-binding object
 * for that layout. The id picks a switch branch. The branch compares the tag against each layout
 * path it accepts and builds the matching implementation class, passing along the same component
 * and view. A known id with a tag that fits none of its paths throws an IllegalArgumentException
 * that names the layout and echoes the tag. An id outside the handled range returns null. No state
 * is kept between calls, so each result depends only on the arguments given.
 */
package com.daltadex.teams;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltadex.teams.databinding.ActivityBiometricAuthBindingImpl;
import com.daltadex.teams.databinding.ActivityInCallBindingImpl;
import com.daltadex.teams.databinding.ActivityIncomingCallBindingImpl;
import com.daltadex.teams.databinding.ActivityMediaPlayerBindingImpl;
import com.daltadex.teams.databinding.ActivityTeamsBindingImpl;
import com.daltadex.teams.databinding.AddPeopleChipBindingImpl;
import com.daltadex.teams.databinding.AudioOnlyEndMeetingPopupWindowLayoutBindingImpl;
import com.daltadex.teams.databinding.BottomSheetBaseViewBindingImpl;
import com.daltadex.teams.databinding.BottomSheetCollapsedMessageBindingImpl;
import com.daltadex.teams.databinding.BottomSheetMenuListItemBindingImpl;
import com.daltadex.teams.databinding.BottomSheetUnflagBindingImpl;
import com.daltadex.teams.databinding.BottomsheetReactionDetailsBindingImpl;
import com.daltadex.teams.databinding.CallIndicatorLayoutBindingImpl;
import com.daltadex.teams.databinding.CallParkBindingImpl;
import com.daltadex.teams.databinding.CallSwitchLayoutMenuBindingImpl;
import com.daltadex.teams.databinding.CallSwitchLayoutMenuBindingLandImpl;
import com.daltadex.teams.databinding.CallSwitchLayoutMenuBindingSw600dpImpl;
import com.daltadex.teams.databinding.CallSwitchLayoutMenuBindingSw600dpLandImpl;
import com.daltadex.teams.databinding.CallbackNumberCardviewDialogLayoutBindingImpl;
import com.daltadex.teams.databinding.ChooseLanguagePopupBindingImpl;
import com.daltadex.teams.databinding.ClosedCaptionsPopupWindowBindingImpl;
import com.daltadex.teams.databinding.CompleteTransferBannerBindingImpl;
import com.daltadex.teams.databinding.ContactPermissionCardBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsAddSpaceToGroupBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsCopySpaceLinkBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsFavoriteBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsLeaveSpaceBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsLockBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsMakeSpacePrivateBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsNotificationSettingBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsOneOnOneHeaderBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsOptionsHeaderBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsSpaceOwnershipAndRetentionBindingImpl;
import com.daltadex.teams.databinding.ConversationDetailsTeamBindingImpl;
import com.daltadex.teams.databinding.ConversationNotificationUpdateRowItemBindingImpl;
import com.daltadex.teams.databinding.ConversationOneOnOneDetailsNotificationSettingBindingImpl;
import com.daltadex.teams.databinding.ConversationdetailsAnnouncementSwitchBindingImpl;
import com.daltadex.teams.databinding.ConversationdetailsGroupMentionDisabledSwitchBindingImpl;
import com.daltadex.teams.databinding.ConversationdetailsRedTextButtonBindingImpl;
import com.daltadex.teams.databinding.CopiedButtonBindingImpl;
import com.daltadex.teams.databinding.DeviceConnectionOptionWindowBindingImpl;
import com.daltadex.teams.databinding.DeviceConnectionOptionWindowBindingLandImpl;
import com.daltadex.teams.databinding.DeviceErrorDialogLayoutBindingImpl;
import com.daltadex.teams.databinding.DeviceErrorDialogLayoutBindingLandImpl;
import com.daltadex.teams.databinding.DevicePinCodeDialogLayoutBindingImpl;
import com.daltadex.teams.databinding.DevicePinCodeDialogLayoutBindingLandImpl;
import com.daltadex.teams.databinding.DeviceTipsDialogFragmentLayoutBindingImpl;
import com.daltadex.teams.databinding.DeviceTipsDialogFragmentLayoutBindingLandImpl;
import com.daltadex.teams.databinding.DialogAlertWithCheckboxBindingImpl;
import com.daltadex.teams.databinding.DialogFeedbackBottomsheetBindingImpl;
import com.daltadex.teams.databinding.DialpadBindingImpl;
import com.daltadex.teams.databinding.DialpadBindingLandImpl;
import com.daltadex.teams.databinding.EmbeddedAppOpenUrlAlertDialogBindingImpl;
import com.daltadex.teams.databinding.EmbeddedAppSharedDialogBindingImpl;
import com.daltadex.teams.databinding.ExoPlayerControlView2BindingImpl;
import com.daltadex.teams.databinding.ExternalParticipantDialogBindingImpl;
import com.daltadex.teams.databinding.ExternalParticipantListItemBindingImpl;
import com.daltadex.teams.databinding.FabDialPadBindingImpl;

/**
 * Declares no fields, so lookups share no state between calls or threads. Every successful lookup
 * builds a new binding with new, so two calls with the same view and tag give two distinct objects
 * rather than a cached one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout tags to the matching generated binding implementations for layout ids 1 to 50,
  // and returns null for any other layout id.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The id chooses the layout, and the tag then chooses the resource variant, because one layout
    // name can exist in several qualified folders such as layout-land. Every case block ends in a
    // return or a throw, so control never falls through from one case into the next. Only an id
    // with no case at all reaches the code after the switch.
    switch(localizedLayoutId) {
      // Tags take the form folder/name_0, for example layout/activity_biometric_auth_0. The
      // comparison is exact and case-sensitive, so a different folder, name or trailing suffix
      // fails the check and falls to the throw.
      case  1: {
        // Calling equals on the string literal rather than on tag means a null tag cannot cause a
        // NullPointerException. Null, or any non-String object, compares false and falls through
        // to the exception below.
        if ("layout/activity_biometric_auth_0".equals(tag)) {
          // The component and view are handed to the binding constructor unchanged. Whatever the
          // constructor does with a null view or component is left to that class.
          return new ActivityBiometricAuthBindingImpl(component, view);
        }
        // Reached when the id is known but the tag matches none of its paths. For example, id 1
        // with a null tag produces a message ending "Received: null". Throwing here, instead of
        // returning null, keeps a bad tag for a known layout separate from an unknown id, which
        // returns null at the end.
        throw new IllegalArgumentException("The tag for activity_biometric_auth is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_in_call_0".equals(tag)) {
          return new ActivityInCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_in_call is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_incoming_call_0".equals(tag)) {
          return new ActivityIncomingCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incoming_call is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_media_player_0".equals(tag)) {
          return new ActivityMediaPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_player is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_teams_0".equals(tag)) {
          return new ActivityTeamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teams is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/add_people_chip_0".equals(tag)) {
          return new AddPeopleChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_people_chip is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/audio_only_end_meeting_popup_window_layout_0".equals(tag)) {
          return new AudioOnlyEndMeetingPopupWindowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_only_end_meeting_popup_window_layout is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/bottom_sheet_base_view_0".equals(tag)) {
          return new BottomSheetBaseViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_base_view is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/bottom_sheet_collapsed_message_0".equals(tag)) {
          return new BottomSheetCollapsedMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_collapsed_message is invalid. Received: " + tag);
      }
      // Ids with a single variant accept only the plain layout folder. A landscape or tablet tag
      // for the same layout name is refused here, because no alternate implementation class is
      // listed for it.
      case  10: {
        if ("layout/bottom_sheet_menu_list_item_0".equals(tag)) {
          return new BottomSheetMenuListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_menu_list_item is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/bottom_sheet_unflag_0".equals(tag)) {
          return new BottomSheetUnflagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_unflag is invalid. Received: " + tag);
      }
      case  12: {
        // The expected name is bottomsheet with no underscore, unlike the bottom_sheet names of
        // ids 8 to 11. A tag spelled the other way would not match and would throw.
        if ("layout/bottomsheet_reaction_details_0".equals(tag)) {
          return new BottomsheetReactionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_reaction_details is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/call_indicator_layout_0".equals(tag)) {
          return new CallIndicatorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for call_indicator_layout is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/call_park_0".equals(tag)) {
          return new CallParkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for call_park is invalid. Received: " + tag);
      }
      // Id 15 has four variants: default, landscape, smallest width 600dp, and smallest width
      // 600dp in landscape. For example, the tag layout-sw600dp/call_switch_layout_menu_0 fails
      // the first two checks and returns CallSwitchLayoutMenuBindingSw600dpImpl. Each folder maps
      // to exactly one class.
      case  15: {
        if ("layout/call_switch_layout_menu_0".equals(tag)) {
          return new CallSwitchLayoutMenuBindingImpl(component, view);
        }
        // The -land folder selects the landscape class. A caller passing the default-folder tag
        // for a view inflated from the landscape file would get the default binding class instead.
        if ("layout-land/call_switch_layout_menu_0".equals(tag)) {
          return new CallSwitchLayoutMenuBindingLandImpl(component, view);
        }
        if ("layout-sw600dp/call_switch_layout_menu_0".equals(tag)) {
          return new CallSwitchLayoutMenuBindingSw600dpImpl(component, view);
        }
        // The combined sw600dp-land tag is its own exact string, so it never matches the sw600dp
        // check above. A combined resource qualifier therefore needs its own branch, with its own
        // class, to be accepted.
        if ("layout-sw600dp-land/call_switch_layout_menu_0".equals(tag)) {
          return new CallSwitchLayoutMenuBindingSw600dpLandImpl(component, view);
        }
        // Thrown only after all four paths have failed. The message names the layout but not which
        // variants were tried.
        throw new IllegalArgumentException("The tag for call_switch_layout_menu is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/callback_number_cardview_dialog_layout_0".equals(tag)) {
          return new CallbackNumberCardviewDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for callback_number_cardview_dialog_layout is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/choose_language_popup_0".equals(tag)) {
          return new ChooseLanguagePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_language_popup is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/closed_captions_popup_window_0".equals(tag)) {
          return new ClosedCaptionsPopupWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for closed_captions_popup_window is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/complete_transfer_banner_0".equals(tag)) {
          return new CompleteTransferBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for complete_transfer_banner is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/contact_permission_card_0".equals(tag)) {
          return new ContactPermissionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_permission_card is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/conversation_details_add_space_to_group_0".equals(tag)) {
          return new ConversationDetailsAddSpaceToGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_add_space_to_group is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/conversation_details_copy_space_link_0".equals(tag)) {
          return new ConversationDetailsCopySpaceLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_copy_space_link is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/conversation_details_favorite_0".equals(tag)) {
          return new ConversationDetailsFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_favorite is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/conversation_details_leave_space_0".equals(tag)) {
          return new ConversationDetailsLeaveSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_leave_space is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/conversation_details_lock_0".equals(tag)) {
          return new ConversationDetailsLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_lock is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/conversation_details_make_space_private_0".equals(tag)) {
          return new ConversationDetailsMakeSpacePrivateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_make_space_private is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/conversation_details_notification_setting_0".equals(tag)) {
          return new ConversationDetailsNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_notification_setting is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/conversation_details_one_on_one_header_0".equals(tag)) {
          return new ConversationDetailsOneOnOneHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_one_on_one_header is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/conversation_details_options_header_0".equals(tag)) {
          return new ConversationDetailsOptionsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_options_header is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/conversation_details_space_ownership_and_retention_0".equals(tag)) {
          return new ConversationDetailsSpaceOwnershipAndRetentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_space_ownership_and_retention is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/conversation_details_team_0".equals(tag)) {
          return new ConversationDetailsTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_details_team is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/conversation_notification_update_row_item_0".equals(tag)) {
          return new ConversationNotificationUpdateRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_notification_update_row_item is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/conversation_one_on_one_details_notification_setting_0".equals(tag)) {
          return new ConversationOneOnOneDetailsNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_one_on_one_details_notification_setting is invalid. Received: " + tag);
      }
      case  34: {
        // The conversationdetails prefix of ids 34 to 36 has no underscore, unlike the
        // conversation_details prefix of ids 21 to 31. Each tag must match its own spelling
        // exactly.
        if ("layout/conversationdetails_announcement_switch_0".equals(tag)) {
          return new ConversationdetailsAnnouncementSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversationdetails_announcement_switch is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/conversationdetails_group_mention_disabled_switch_0".equals(tag)) {
          return new ConversationdetailsGroupMentionDisabledSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversationdetails_group_mention_disabled_switch is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/conversationdetails_red_text_button_0".equals(tag)) {
          return new ConversationdetailsRedTextButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversationdetails_red_text_button is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/copied_button_0".equals(tag)) {
          return new CopiedButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for copied_button is invalid. Received: " + tag);
      }
      // Ids with two variants keep the default and landscape implementations apart. With exact
      // comparison, a tag naming another qualified folder, such as sw600dp, is not accepted even
      // though it names the same layout.
      case  38: {
        if ("layout/device_connection_option_window_0".equals(tag)) {
          return new DeviceConnectionOptionWindowBindingImpl(component, view);
        }
        if ("layout-land/device_connection_option_window_0".equals(tag)) {
          return new DeviceConnectionOptionWindowBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_connection_option_window is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/device_error_dialog_layout_0".equals(tag)) {
          return new DeviceErrorDialogLayoutBindingImpl(component, view);
        }
        if ("layout-land/device_error_dialog_layout_0".equals(tag)) {
          return new DeviceErrorDialogLayoutBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_error_dialog_layout is invalid. Received: " + tag);
      }
      case  40: {
        // Here the landscape path is tested before the default one, the reverse of ids 38, 39 and
        // 44. At most one exact string can equal the tag, so the order of the checks never changes
        // which class is returned.
        if ("layout-land/device_pin_code_dialog_layout_0".equals(tag)) {
          return new DevicePinCodeDialogLayoutBindingLandImpl(component, view);
        }
        // The default-folder variant for id 40, reached only when the tag is not the landscape
        // path. Adding another folder for this layout means adding another comparison before the
        // throw.
        if ("layout/device_pin_code_dialog_layout_0".equals(tag)) {
          return new DevicePinCodeDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_pin_code_dialog_layout is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout-land/device_tips_dialog_fragment_layout_0".equals(tag)) {
          return new DeviceTipsDialogFragmentLayoutBindingLandImpl(component, view);
        }
        if ("layout/device_tips_dialog_fragment_layout_0".equals(tag)) {
          return new DeviceTipsDialogFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_tips_dialog_fragment_layout is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/dialog_alert_with_checkbox_0".equals(tag)) {
          return new DialogAlertWithCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_with_checkbox is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/dialog_feedback_bottomsheet_0".equals(tag)) {
          return new DialogFeedbackBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback_bottomsheet is invalid. Received: " + tag);
      }
      case  44: {
        // The dialpad layout has default and landscape variants. For example, the tag
        // layout-land/dialpad_0 fails this check and matches the next one, returning
        // DialpadBindingLandImpl.
        if ("layout/dialpad_0".equals(tag)) {
          return new DialpadBindingImpl(component, view);
        }
        if ("layout-land/dialpad_0".equals(tag)) {
          return new DialpadBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialpad is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/embedded_app_open_url_alert_dialog_0".equals(tag)) {
          return new EmbeddedAppOpenUrlAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for embedded_app_open_url_alert_dialog is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/embedded_app_shared_dialog_0".equals(tag)) {
          return new EmbeddedAppSharedDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for embedded_app_shared_dialog is invalid. Received: " + tag);
      }
      case  47: {
        // The _2 belongs to the layout name itself, and the trailing _0 is the suffix every tag
        // here carries. The full expected tag therefore ends in view_2_0, and a tag ending view_2
        // alone would throw.
        if ("layout/exo_player_control_view_2_0".equals(tag)) {
          return new ExoPlayerControlView2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_player_control_view_2 is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/external_participant_dialog_0".equals(tag)) {
          return new ExternalParticipantDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for external_participant_dialog is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/external_participant_list_item_0".equals(tag)) {
          return new ExternalParticipantListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for external_participant_list_item is invalid. Received: " + tag);
      }
      // Id 50 is the highest id this method handles. An id of 51 skips every case and reaches the
      // null return below, no matter what the tag holds.
      case  50: {
        if ("layout/fab_dial_pad_0".equals(tag)) {
          return new FabDialPadBindingImpl(component, view);
        }
        // Like the other branches, a wrong tag for this id fails fast with the received value in
        // the message. This makes an inflated view paired with the wrong id easy to spot.
        throw new IllegalArgumentException("The tag for fab_dial_pad is invalid. Received: " + tag);
      }
    }
    // Reached for any id without a case: zero, negative values, or values above 50. The tag is
    // never examined on this path, so, for example, id 51 with a well-formed tag still returns
    // null. A null result means the id is outside the handled range, while a bad tag for a handled
    // id throws instead.
    return null;
  }

}
