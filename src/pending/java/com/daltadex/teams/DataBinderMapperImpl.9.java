/*
 * Turns a numeric layout id and the tag found on an inflated root view into the matching data
 * binding object for that layout. The id picks a switch case, and the tag must then name that same
 * layout as an exact string. For two layouts, a second accepted tag selects a separate landscape
 * implementation class. A known id with a wrong or null tag throws IllegalArgumentException, while
 * an id with no case yields null, so the caller can tell the two failures apart. Every binding
 * gets the same component and view the method was handed, passed on unchanged.
 */
package com.daltadex.teams;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.daltadex.teams.databinding.ListItemSpaceRosterGroupEmptyBindingImpl;
import com.daltadex.teams.databinding.ListItemSpaceRosterGroupnameBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacelistActiveMeetingDividerBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacelistFiltertypeHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacelistGroupHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemSwitchDetailsBindingImpl;
import com.daltadex.teams.databinding.ListItemTeamColorBindingImpl;
import com.daltadex.teams.databinding.ListItemTeamListBindingImpl;
import com.daltadex.teams.databinding.ListItemTeamParticipantBindingImpl;
import com.daltadex.teams.databinding.ListItemThreadBindingImpl;
import com.daltadex.teams.databinding.ListItemUcSettingBasicSubtitleBindingImpl;
import com.daltadex.teams.databinding.ListItemUcSettingHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemUcSettingRadioOptionBindingImpl;
import com.daltadex.teams.databinding.ListItemUcSettingSwitchOptionBindingImpl;
import com.daltadex.teams.databinding.ListItemVideoMessage2BindingImpl;
import com.daltadex.teams.databinding.ListItemWhiteboardBindingImpl;
import com.daltadex.teams.databinding.ListItemWhiteboardBindingLandImpl;
import com.daltadex.teams.databinding.LobbyExoPlayerControlViewBindingImpl;
import com.daltadex.teams.databinding.MeetingContainerCardBindingImpl;
import com.daltadex.teams.databinding.MeetingContainerParticipantBindingImpl;
import com.daltadex.teams.databinding.MeetingContainerParticipantGroupControlBindingImpl;
import com.daltadex.teams.databinding.MeetingContainerParticipantHeaderBindingImpl;
import com.daltadex.teams.databinding.MeetingContainerRecordingCardBindingImpl;
import com.daltadex.teams.databinding.MeetingContentCardBindingImpl;
import com.daltadex.teams.databinding.MeetingRecordingCardBindingImpl;
import com.daltadex.teams.databinding.MeetingRoomInfoListBindingImpl;
import com.daltadex.teams.databinding.MeetingsInnerToolbarBindingImpl;
import com.daltadex.teams.databinding.MobileBannerBindingImpl;
import com.daltadex.teams.databinding.NewKeypadBindingImpl;
import com.daltadex.teams.databinding.NewKeypadBindingLandImpl;
import com.daltadex.teams.databinding.NoiseRemovalCoachmarkBindingImpl;
import com.daltadex.teams.databinding.NonvisualVoicemailPageBindingImpl;
import com.daltadex.teams.databinding.NpsSurveyRequestedCardBindingImpl;
import com.daltadex.teams.databinding.PersonalAssistantDialogOptionsBindingImpl;
import com.daltadex.teams.databinding.PersonalRoomBarBindingImpl;
import com.daltadex.teams.databinding.PhotoEditorViewBindingImpl;
import com.daltadex.teams.databinding.PhotoGalleryViewBindingImpl;
import com.daltadex.teams.databinding.PhotoPickerGalleryBindingImpl;
import com.daltadex.teams.databinding.PlayStoreRatingFeedbackCardBindingImpl;
import com.daltadex.teams.databinding.PopupWindowCopyBindingImpl;
import com.daltadex.teams.databinding.PresenceStateLayoutBindingImpl;
import com.daltadex.teams.databinding.ProfileImagePreferenceBindingImpl;
import com.daltadex.teams.databinding.PstnCallInNumberItemBindingImpl;
import com.daltadex.teams.databinding.PstnCallMeNumberItemBindingImpl;
import com.daltadex.teams.databinding.PstnGlobalDataListBindingImpl;
import com.daltadex.teams.databinding.PublicSpaceItemBindingImpl;
import com.daltadex.teams.databinding.QualityIndicatorDetailsBindingImpl;
import com.daltadex.teams.databinding.QuoteMessageBindingImpl;
import com.daltadex.teams.databinding.ReactionDetailsBottomsheetFragmentBindingImpl;
import com.daltadex.teams.databinding.ReactionSkinTonePopviewBindingImpl;
import com.daltadex.teams.databinding.ReactionTabBindingImpl;
import com.daltadex.teams.databinding.RecordingBottomSheetItemBindingImpl;

/**
 * Subclass of the androidx DataBinderMapper. The lookup shown is private and final, so only code
 * inside this class can reach it and no subclass can override it. Adding a layout to this range
 * takes three edits that must agree: an import for the binding class, a case with the new id, and
 * the exact tag string that the layout's root view carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout IDs in the 301 to 350 range to their binding implementations, checking
   * each layout tag and returning null for unknown IDs.
   */
  private final ViewDataBinding internalGetViewDataBinding6(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case either returns or throws, so no case falls through into the next, and control
    // reaches the final return only when internalId matches no case. Example: internalId 351 skips
    // every case and returns null without ever reading tag, while internalId 301 always inspects
    // tag and then either builds a binding or throws.
    switch(internalId) {
      case  301: {
        // The string literal sits on the left of equals, so a null tag is just a mismatch rather
        // than a NullPointerException. The comparison is case-sensitive and covers the whole
        // string, so a tag such as layout/list_item_space_roster_group_empty without its trailing
        // _0 fails and goes to the throw below.
        if ("layout/list_item_space_roster_group_empty_0".equals(tag)) {
          return new ListItemSpaceRosterGroupEmptyBindingImpl(component, view);
        }
        // Reached when the id is known but the tag names another layout or is missing. Throwing
        // here, instead of returning null, stops a binding from being built over a view that lacks
        // the expected tag. The message appends the received value through string concatenation,
        // so a null tag prints as "Received: null".
        throw new IllegalArgumentException("The tag for list_item_space_roster_group_empty is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/list_item_space_roster_groupname_0".equals(tag)) {
          return new ListItemSpaceRosterGroupnameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space_roster_groupname is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/list_item_spacelist_active_meeting_divider_0".equals(tag)) {
          return new ListItemSpacelistActiveMeetingDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_spacelist_active_meeting_divider is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/list_item_spacelist_filtertype_header_0".equals(tag)) {
          return new ListItemSpacelistFiltertypeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_spacelist_filtertype_header is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/list_item_spacelist_group_header_0".equals(tag)) {
          return new ListItemSpacelistGroupHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_spacelist_group_header is invalid. Received: " + tag);
      }
      // Like every single-variant case, this accepts only the layout/ prefix. A view tagged under
      // any other folder prefix for the same layout name, for example
      // layout-land/list_item_switch_details_0, is rejected with the exception below rather than
      // mapped to this class.
      case  306: {
        if ("layout/list_item_switch_details_0".equals(tag)) {
          return new ListItemSwitchDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_switch_details is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/list_item_team_color_0".equals(tag)) {
          return new ListItemTeamColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_team_color is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/list_item_team_list_0".equals(tag)) {
          return new ListItemTeamListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_team_list is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/list_item_team_participant_0".equals(tag)) {
          return new ListItemTeamParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_team_participant is invalid. Received: " + tag);
      }
      // Tag matching is exact, so list_item_thread and longer names that start with it are never
      // confused. Only the string with this exact spelling and suffix builds
      // ListItemThreadBindingImpl.
      case  310: {
        if ("layout/list_item_thread_0".equals(tag)) {
          return new ListItemThreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_thread is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/list_item_uc_setting_basic_subtitle_0".equals(tag)) {
          return new ListItemUcSettingBasicSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_uc_setting_basic_subtitle is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/list_item_uc_setting_header_0".equals(tag)) {
          return new ListItemUcSettingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_uc_setting_header is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/list_item_uc_setting_radio_option_0".equals(tag)) {
          return new ListItemUcSettingRadioOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_uc_setting_radio_option is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/list_item_uc_setting_switch_option_0".equals(tag)) {
          return new ListItemUcSettingSwitchOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_uc_setting_switch_option is invalid. Received: " + tag);
      }
      // The 2 belongs to the layout name itself. The tag still ends in the same _0 suffix as every
      // other case, giving list_item_video_message_2_0, and the class name drops the underscore
      // before the 2.
      case  315: {
        if ("layout/list_item_video_message_2_0".equals(tag)) {
          return new ListItemVideoMessage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_message_2 is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/list_item_whiteboard_0".equals(tag)) {
          return new ListItemWhiteboardBindingImpl(component, view);
        }
        // A second accepted tag for the same id chooses a different class. Example: a tag of
        // layout-land/list_item_whiteboard_0 skips the first test and builds
        // ListItemWhiteboardBindingLandImpl. The two tags are distinct strings, so the order of
        // the two tests never changes which class is chosen.
        if ("layout-land/list_item_whiteboard_0".equals(tag)) {
          // Both variants leave the method as the common ViewDataBinding type, so a caller sees
          // one return type whichever folder the view came from.
          return new ListItemWhiteboardBindingLandImpl(component, view);
        }
        // Reached only when the tag matches neither variant. The message names the bare layout
        // name without any folder prefix, so it does not say which of the two accepted tags was
        // expected.
        throw new IllegalArgumentException("The tag for list_item_whiteboard is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/lobby_exo_player_control_view_0".equals(tag)) {
          return new LobbyExoPlayerControlViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lobby_exo_player_control_view is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/meeting_container_card_0".equals(tag)) {
          return new MeetingContainerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_container_card is invalid. Received: " + tag);
      }
      // Cases are independent even when names share a prefix. meeting_container_participant, its
      // _group_control and its _header forms each have their own id and whole-string tag, so a
      // group-control tag sent with id 319 throws here instead of building the wrong participant
      // binding.
      case  319: {
        if ("layout/meeting_container_participant_0".equals(tag)) {
          return new MeetingContainerParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_container_participant is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/meeting_container_participant_group_control_0".equals(tag)) {
          return new MeetingContainerParticipantGroupControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_container_participant_group_control is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/meeting_container_participant_header_0".equals(tag)) {
          return new MeetingContainerParticipantHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_container_participant_header is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/meeting_container_recording_card_0".equals(tag)) {
          return new MeetingContainerRecordingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_container_recording_card is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/meeting_content_card_0".equals(tag)) {
          return new MeetingContentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_content_card is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/meeting_recording_card_0".equals(tag)) {
          return new MeetingRecordingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_recording_card is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/meeting_room_info_list_0".equals(tag)) {
          return new MeetingRoomInfoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_room_info_list is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/meetings_inner_toolbar_0".equals(tag)) {
          return new MeetingsInnerToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meetings_inner_toolbar is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/mobile_banner_0".equals(tag)) {
          return new MobileBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mobile_banner is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/new_keypad_0".equals(tag)) {
          return new NewKeypadBindingImpl(component, view);
        }
        // Same two-variant pattern as the whiteboard case. Example: internalId 328 with tag
        // layout-land/new_keypad_0 builds NewKeypadBindingLandImpl, and with layout/new_keypad_0
        // it builds NewKeypadBindingImpl.
        if ("layout-land/new_keypad_0".equals(tag)) {
          return new NewKeypadBindingLandImpl(component, view);
        }
        // Any other tag for id 328 ends here, including a null tag, since both equals tests return
        // false for null.
        throw new IllegalArgumentException("The tag for new_keypad is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/noise_removal_coachmark_0".equals(tag)) {
          return new NoiseRemovalCoachmarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for noise_removal_coachmark is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/nonvisual_voicemail_page_0".equals(tag)) {
          return new NonvisualVoicemailPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nonvisual_voicemail_page is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/nps_survey_requested_card_0".equals(tag)) {
          return new NpsSurveyRequestedCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nps_survey_requested_card is invalid. Received: " + tag);
      }
      case  332: {
        // Each binding constructor takes the component and view in the same order for every case,
        // so swapping the classes between two cases would still compile. Only the pairing of id,
        // tag and class in each case keeps the mapping correct.
        if ("layout/personal_assistant_dialog_options_0".equals(tag)) {
          return new PersonalAssistantDialogOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_assistant_dialog_options is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/personal_room_bar_0".equals(tag)) {
          return new PersonalRoomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_room_bar is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/photo_editor_view_0".equals(tag)) {
          return new PhotoEditorViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_editor_view is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/photo_gallery_view_0".equals(tag)) {
          return new PhotoGalleryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_gallery_view is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/photo_picker_gallery_0".equals(tag)) {
          return new PhotoPickerGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_picker_gallery is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/play_store_rating_feedback_card_0".equals(tag)) {
          return new PlayStoreRatingFeedbackCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_store_rating_feedback_card is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/popup_window_copy_0".equals(tag)) {
          return new PopupWindowCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_copy is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/presence_state_layout_0".equals(tag)) {
          return new PresenceStateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for presence_state_layout is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/profile_image_preference_0".equals(tag)) {
          return new ProfileImagePreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_image_preference is invalid. Received: " + tag);
      }
      case  341: {
        // The meeting-related layouts use consecutive ids from 318 through 326. Renumbering any of
        // them means updating the id here together with whatever supplies internalId, otherwise a
        // valid tag arrives under a neighbouring id and throws.
        if ("layout/pstn_call_in_number_item_0".equals(tag)) {
          return new PstnCallInNumberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pstn_call_in_number_item is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/pstn_call_me_number_item_0".equals(tag)) {
          return new PstnCallMeNumberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pstn_call_me_number_item is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/pstn_global_data_list_0".equals(tag)) {
          return new PstnGlobalDataListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pstn_global_data_list is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/public_space_item_0".equals(tag)) {
          return new PublicSpaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for public_space_item is invalid. Received: " + tag);
      }
      // The two pstn item layouts differ only in the middle word of the name. The full-string tag
      // comparison keeps pstn_call_in_number_item_0 and pstn_call_me_number_item_0 from matching
      // each other's case.
      case  345: {
        if ("layout/quality_indicator_details_0".equals(tag)) {
          return new QualityIndicatorDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quality_indicator_details is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/quote_message_0".equals(tag)) {
          return new QuoteMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quote_message is invalid. Received: " + tag);
      }
      // The three reaction layouts, ids 347 to 349, follow the single-variant rule. A
      // landscape-prefixed tag for any of them is treated as invalid and throws.
      case  347: {
        if ("layout/reaction_details_bottomsheet_fragment_0".equals(tag)) {
          return new ReactionDetailsBottomsheetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reaction_details_bottomsheet_fragment is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/reaction_skin_tone_popview_0".equals(tag)) {
          return new ReactionSkinTonePopviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reaction_skin_tone_popview is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/reaction_tab_0".equals(tag)) {
          return new ReactionTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reaction_tab is invalid. Received: " + tag);
      }
      // Highest id this method handles. Any internalId from 351 upward, and any id below 301,
      // falls past every case to the null return.
      case  350: {
        if ("layout/recording_bottom_sheet_item_0".equals(tag)) {
          // A successful match always produces a new binding object. Nothing is cached, so two
          // calls with the same view and tag construct two separate instances.
          return new RecordingBottomSheetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recording_bottom_sheet_item is invalid. Received: " + tag);
      }
    }
    // Null here means only that the id has no case in this method. The tag was never examined on
    // this path, so a caller that gets null learns nothing about whether the tag was valid.
    return null;
  }

}
