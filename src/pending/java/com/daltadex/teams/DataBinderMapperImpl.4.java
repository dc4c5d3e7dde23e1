/*
 * Maps a numeric layout id plus the tag on an inflated root view to a concrete binding object for
 * that layout. The single method switches on the id, which here covers 51 through 100. It then
 * compares the tag string against the exact tag of each resource variant of that layout and
 * constructs the matching binding implementation from the supplied component and view. A tag that
 * names no known variant of the selected layout raises an IllegalArgumentException quoting the
 * received tag. An id outside the handled range falls through and yields null, so a caller must
 * treat null as "not handled here" rather than as an error.
 */
package com.daltadex.teams;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.daltadex.teams.databinding.ForwardRecordingSearchResultItemBindingImpl;
import com.daltadex.teams.databinding.FragmentAcksBindingImpl;
import com.daltadex.teams.databinding.FragmentAddPeopleBindingImpl;
import com.daltadex.teams.databinding.FragmentAllPeopleSearchPageBindingImpl;
import com.daltadex.teams.databinding.FragmentAppJourneyBindingImpl;
import com.daltadex.teams.databinding.FragmentAppJourneyCardBindingImpl;
import com.daltadex.teams.databinding.FragmentAppJourneyCardBindingSw600dpImpl;
import com.daltadex.teams.databinding.FragmentAppJourneyCardBindingSw600dpLandImpl;
import com.daltadex.teams.databinding.FragmentAppJourneyCategoryCardBindingImpl;
import com.daltadex.teams.databinding.FragmentAppJourneyCelebrationScreenBindingImpl;
import com.daltadex.teams.databinding.FragmentAppJourneyLandingScreenBindingImpl;
import com.daltadex.teams.databinding.FragmentArchivedSpacesBindingImpl;
import com.daltadex.teams.databinding.FragmentAreYouHostBindingImpl;
import com.daltadex.teams.databinding.FragmentBaseSearchPageBindingImpl;
import com.daltadex.teams.databinding.FragmentBaseVideoPlayerBindingImpl;
import com.daltadex.teams.databinding.FragmentBoxAuthenticationBindingImpl;
import com.daltadex.teams.databinding.FragmentCalendarConfigurationBindingImpl;
import com.daltadex.teams.databinding.FragmentCalendarConfigurationBindingLandImpl;
import com.daltadex.teams.databinding.FragmentCallHistoryDetailsBindingImpl;
import com.daltadex.teams.databinding.FragmentCallPagesBindingImpl;
import com.daltadex.teams.databinding.FragmentCallPreferenceWebViewBindingImpl;
import com.daltadex.teams.databinding.FragmentCallQueueAgentAcdStatusBindingImpl;
import com.daltadex.teams.databinding.FragmentCallQueuesBindingImpl;
import com.daltadex.teams.databinding.FragmentCallingListBindingImpl;
import com.daltadex.teams.databinding.FragmentCameraBindingImpl;
import com.daltadex.teams.databinding.FragmentCameraPreviewBindingImpl;
import com.daltadex.teams.databinding.FragmentCaptionsBindingImpl;
import com.daltadex.teams.databinding.FragmentChooseClassificationLevelBindingImpl;
import com.daltadex.teams.databinding.FragmentContactPersonBindingImpl;
import com.daltadex.teams.databinding.FragmentContactsBindingImpl;
import com.daltadex.teams.databinding.FragmentContentBindingImpl;
import com.daltadex.teams.databinding.FragmentConversationFilesBindingImpl;
import com.daltadex.teams.databinding.FragmentConversationInfoBindingImpl;
import com.daltadex.teams.databinding.FragmentConversationInfoBindingLandImpl;
import com.daltadex.teams.databinding.FragmentConversationInfoBindingSw600dpImpl;
import com.daltadex.teams.databinding.FragmentConversationListBindingImpl;
import com.daltadex.teams.databinding.FragmentCreateSpaceBindingImpl;
import com.daltadex.teams.databinding.FragmentCropAvatarBindingImpl;
import com.daltadex.teams.databinding.FragmentDummySpaceballBindingImpl;
import com.daltadex.teams.databinding.FragmentE911PromptAckRequirementBindingImpl;
import com.daltadex.teams.databinding.FragmentE911RedskyBindingImpl;
import com.daltadex.teams.databinding.FragmentEcmContentBindingImpl;
import com.daltadex.teams.databinding.FragmentEditProfileBindingImpl;
import com.daltadex.teams.databinding.FragmentEditSpaceBindingImpl;
import com.daltadex.teams.databinding.FragmentExplorePublicSpacesBindingImpl;
import com.daltadex.teams.databinding.FragmentFilterBindingImpl;
import com.daltadex.teams.databinding.FragmentFilterToolbarLockedBindingImpl;
import com.daltadex.teams.databinding.FragmentFlagsListBindingImpl;
import com.daltadex.teams.databinding.FragmentGalleryBindingImpl;
import com.daltadex.teams.databinding.FragmentGiphyBindingImpl;
import com.daltadex.teams.databinding.FragmentGiphyToolbarBindingImpl;
import com.daltadex.teams.databinding.FragmentInCallContactNumberBindingImpl;
import com.daltadex.teams.databinding.FragmentInCallContactNumberBindingLandImpl;
import com.daltadex.teams.databinding.FragmentLinkActivityBindingImpl;
import com.daltadex.teams.databinding.FragmentManualMeetingInviteBindingImpl;
import com.daltadex.teams.databinding.FragmentMeetingContainerDescriptionBindingImpl;

/**
 * Extends the data binding library's DataBinderMapper but declares no fields, so every lookup
 * depends only on its arguments and nothing is kept between calls; concurrent calls cannot
 * interfere through this object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Resolves one binding for ids 51 to 100: the id picks the layout, and the tag picks the variant
   * among layouts that share that name in different resource directories. The component and view
   * go unchanged into the chosen binding constructor; this method neither reads nor checks them,
   * so a null view is only noticed, if at all, by that constructor. Being private, it is reachable
   * only from inside this class.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case block ends in either a return or a throw, so no case falls through into the next
    // one; reaching the end of the switch therefore means the id had no case at all.
    switch(internalId) {
      // Unlike its neighbours this layout has no fragment_ prefix, but matching is the same: the
      // full directory prefix, layout name and "_0" suffix must all be present.
      case 51: {
        // Putting the literal on the left means a null tag simply compares false instead of
        // throwing a NullPointerException; it then reaches the throw below, whose message reads
        // "Received: null" because string concatenation renders null that way.
        if ("layout/forward_recording_search_result_item_0".equals(tag)) {
          return new ForwardRecordingSearchResultItemBindingImpl(component, view);
        }
        // Example: id 51 with tag "layout/fragment_acks_0" fails the comparison above and throws
        // here naming forward_recording_search_result_item, although that tag would succeed for id
        // 52. The id and tag must describe the same layout; a correct tag cannot rescue a wrong
        // id.
        throw new IllegalArgumentException("The tag for forward_recording_search_result_item is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_acks_0".equals(tag)) {
          return new FragmentAcksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_acks is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_add_people_0".equals(tag)) {
          return new FragmentAddPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_people is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_all_people_search_page_0".equals(tag)) {
          return new FragmentAllPeopleSearchPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_people_search_page is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_app_journey_0".equals(tag)) {
          return new FragmentAppJourneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_journey is invalid. Received: " + tag);
      }
      // Case 56 accepts three tags, one per resource directory: landscape on screens whose
      // smallest width is at least 600dp, the default directory, and smallest width 600dp in
      // either orientation. Each variant gets its own binding class because each directory's
      // layout file may declare different views.
      case 56: {
        if ("layout-sw600dp-land/fragment_app_journey_card_0".equals(tag)) {
          return new FragmentAppJourneyCardBindingSw600dpLandImpl(component, view);
        }
        // The checks are exact equalities on distinct strings, so at most one can match and their
        // order changes no result; supporting another variant means adding one more equality check
        // before the throw.
        if ("layout/fragment_app_journey_card_0".equals(tag)) {
          return new FragmentAppJourneyCardBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_app_journey_card_0".equals(tag)) {
          return new FragmentAppJourneyCardBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_journey_card is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_app_journey_category_card_0".equals(tag)) {
          return new FragmentAppJourneyCategoryCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_journey_category_card is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_app_journey_celebration_screen_0".equals(tag)) {
          return new FragmentAppJourneyCelebrationScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_journey_celebration_screen is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_app_journey_landing_screen_0".equals(tag)) {
          return new FragmentAppJourneyLandingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_journey_landing_screen is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_archived_spaces_0".equals(tag)) {
          return new FragmentArchivedSpacesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_archived_spaces is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_are_you_host_0".equals(tag)) {
          return new FragmentAreYouHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_are_you_host is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_base_search_page_0".equals(tag)) {
          return new FragmentBaseSearchPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_search_page is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_base_video_player_0".equals(tag)) {
          return new FragmentBaseVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_video_player is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_box_authentication_0".equals(tag)) {
          return new FragmentBoxAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_box_authentication is invalid. Received: " + tag);
      }
      // Example: id 65 with "layout-land/fragment_calendar_configuration_0" returns the Land
      // binding, with "layout/fragment_calendar_configuration_0" the default one, and with
      // "layout-sw600dp/fragment_calendar_configuration_0" neither check matches and the throw
      // below fires, since only two variants of this layout are accepted.
      case 65: {
        if ("layout-land/fragment_calendar_configuration_0".equals(tag)) {
          return new FragmentCalendarConfigurationBindingLandImpl(component, view);
        }
        if ("layout/fragment_calendar_configuration_0".equals(tag)) {
          return new FragmentCalendarConfigurationBindingImpl(component, view);
        }
        // The message names the layout chosen by the id, not whatever layout the tag names, which
        // makes a mismatched id and tag easy to tell apart from a tag for an unexpected directory.
        throw new IllegalArgumentException("The tag for fragment_calendar_configuration is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_call_history_details_0".equals(tag)) {
          return new FragmentCallHistoryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_history_details is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/fragment_call_pages_0".equals(tag)) {
          return new FragmentCallPagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_pages is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/fragment_call_preference_web_view_0".equals(tag)) {
          return new FragmentCallPreferenceWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_preference_web_view is invalid. Received: " + tag);
      }
      // Every single-variant case accepts only the default "layout/" directory; a landscape or
      // sw600dp tag for such a layout throws, so giving one of these layouts a new variant also
      // needs a new check here.
      case 69: {
        if ("layout/fragment_call_queue_agent_acd_status_0".equals(tag)) {
          return new FragmentCallQueueAgentAcdStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_queue_agent_acd_status is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/fragment_call_queues_0".equals(tag)) {
          return new FragmentCallQueuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_queues is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/fragment_calling_list_0".equals(tag)) {
          return new FragmentCallingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calling_list is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/fragment_camera_preview_0".equals(tag)) {
          return new FragmentCameraPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_preview is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/fragment_captions_0".equals(tag)) {
          return new FragmentCaptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_captions is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/fragment_choose_classification_level_0".equals(tag)) {
          return new FragmentChooseClassificationLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_classification_level is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/fragment_contact_person_0".equals(tag)) {
          return new FragmentContactPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_person is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/fragment_contacts_0".equals(tag)) {
          return new FragmentContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/fragment_content_0".equals(tag)) {
          return new FragmentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/fragment_conversation_files_0".equals(tag)) {
          return new FragmentConversationFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_files is invalid. Received: " + tag);
      }
      // Case 80 is three-way like case 56, but its variants are landscape, default and sw600dp,
      // with no combined sw600dp-land one; whichever file was inflated, its tag must equal one of
      // these three strings exactly.
      case 80: {
        if ("layout-land/fragment_conversation_info_0".equals(tag)) {
          return new FragmentConversationInfoBindingLandImpl(component, view);
        }
        if ("layout/fragment_conversation_info_0".equals(tag)) {
          return new FragmentConversationInfoBindingImpl(component, view);
        }
        // A tag such as "layout-sw600dp-land/fragment_conversation_info_0" would match none of the
        // three checks and throw, because equals never treats one directory name as covering
        // another.
        if ("layout-sw600dp/fragment_conversation_info_0".equals(tag)) {
          return new FragmentConversationInfoBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_info is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/fragment_conversation_list_0".equals(tag)) {
          return new FragmentConversationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/fragment_create_space_0".equals(tag)) {
          return new FragmentCreateSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_space is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/fragment_crop_avatar_0".equals(tag)) {
          return new FragmentCropAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crop_avatar is invalid. Received: " + tag);
      }
      // The layout name is compared as it stands, spelling included; renaming the layout file
      // without changing this string would make every inflation of it throw below.
      case 84: {
        if ("layout/fragment_dummy_spaceball_0".equals(tag)) {
          return new FragmentDummySpaceballBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dummy_spaceball is invalid. Received: " + tag);
      }
      // Layout names containing digits, as here, need no special handling; the comparison is still
      // a plain character-by-character equality on the whole tag.
      case 85: {
        if ("layout/fragment_e911_prompt_ack_requirement_0".equals(tag)) {
          return new FragmentE911PromptAckRequirementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e911_prompt_ack_requirement is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_e911_redsky_0".equals(tag)) {
          return new FragmentE911RedskyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e911_redsky is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_ecm_content_0".equals(tag)) {
          return new FragmentEcmContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ecm_content is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_edit_space_0".equals(tag)) {
          return new FragmentEditSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_space is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_explore_public_spaces_0".equals(tag)) {
          return new FragmentExplorePublicSpacesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore_public_spaces is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FragmentFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      // fragment_filter (case 91) and fragment_filter_toolbar_locked (case 92) share a prefix, yet
      // equals rejects partial matches, so neither tag is ever accepted by the other's case.
      case 92: {
        if ("layout/fragment_filter_toolbar_locked_0".equals(tag)) {
          return new FragmentFilterToolbarLockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_toolbar_locked is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_flags_list_0".equals(tag)) {
          return new FragmentFlagsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flags_list is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/fragment_giphy_0".equals(tag)) {
          return new FragmentGiphyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_giphy is invalid. Received: " + tag);
      }
      // The same holds for fragment_giphy (95) and fragment_giphy_toolbar (96): each id admits
      // only its own full tag, so swapping the two ids would make both lookups throw.
      case 96: {
        if ("layout/fragment_giphy_toolbar_0".equals(tag)) {
          return new FragmentGiphyToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_giphy_toolbar is invalid. Received: " + tag);
      }
      // Case 97 checks the default directory before landscape, the reverse order of cases 65 and
      // 80; since the two strings differ, the order has no effect on which binding is returned.
      case 97: {
        if ("layout/fragment_in_call_contact_number_0".equals(tag)) {
          return new FragmentInCallContactNumberBindingImpl(component, view);
        }
        // Example: id 97 with "layout-land/fragment_in_call_contact_number_0" fails the first
        // check, matches this one and returns the Land binding; any other tag falls to the throw.
        if ("layout-land/fragment_in_call_contact_number_0".equals(tag)) {
          return new FragmentInCallContactNumberBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_call_contact_number is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_link_activity_0".equals(tag)) {
          return new FragmentLinkActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_link_activity is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_manual_meeting_invite_0".equals(tag)) {
          return new FragmentManualMeetingInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual_meeting_invite is invalid. Received: " + tag);
      }
      // Case 100 is the upper end of the ids this method handles; 101 or any larger id reaches no
      // case and drops to the final return.
      case 100: {
        if ("layout/fragment_meeting_container_description_0".equals(tag)) {
          return new FragmentMeetingContainerDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_container_description is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, that is below 51 or above 100, for example 0
    // or 101. The tag is never examined on this path, so even a well-formed tag yields null here,
    // and no exception is raised.
    return null;
  }

}
