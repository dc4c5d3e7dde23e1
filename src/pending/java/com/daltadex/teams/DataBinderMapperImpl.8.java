/*
 * Maps a layout id in the range 251 through 300, plus the tag found on a view, to a new
 * ViewDataBinding subclass built for that view. A switch on the id picks one layout name. An exact
 * string comparison of the tag then confirms the match before the matching binding class is
 * constructed from the supplied component and view. A known id with an unexpected tag ends in an
 * IllegalArgumentException, while an unknown id falls out of the switch, so a caller can tell an
 * id outside this range from a mismatched tag. No fields or shared state are kept, and every
 * successful call creates a new binding object.
 */
package com.daltadex.teams;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.daltadex.teams.databinding.ListItemMessageInfoBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageInfoWithAvatarBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageInputActionBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageInputActionItemBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageMeetingContentBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageNewMessageBannerBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageNewReplyBannerBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageNewUserWelcomeSpaceBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageQuotedCodeViewBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageRecordingBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageRecordingContainerBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageReplyDateBannerBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageScheduledMeetingBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageTextBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageUnfurlContentV2BindingImpl;
import com.daltadex.teams.databinding.ListItemMessageUnfurlContentV2BindingLandImpl;
import com.daltadex.teams.databinding.ListItemMessageWelcomeBindingImpl;
import com.daltadex.teams.databinding.ListItemMoreDetailsBindingImpl;
import com.daltadex.teams.databinding.ListItemNoLocalCalendarsBindingImpl;
import com.daltadex.teams.databinding.ListItemNoThumbnailVideoMessageBindingImpl;
import com.daltadex.teams.databinding.ListItemOngoingCallBindingImpl;
import com.daltadex.teams.databinding.ListItemPagedPreviewBindingImpl;
import com.daltadex.teams.databinding.ListItemPeopleRosterBindingImpl;
import com.daltadex.teams.databinding.ListItemPhotoDateBannerBindingImpl;
import com.daltadex.teams.databinding.ListItemPhotoViewBindingImpl;
import com.daltadex.teams.databinding.ListItemPmrSearchJoinMeetingBindingImpl;
import com.daltadex.teams.databinding.ListItemPopupDividerBindingImpl;
import com.daltadex.teams.databinding.ListItemQueueSwitchBindingImpl;
import com.daltadex.teams.databinding.ListItemReactionBindingImpl;
import com.daltadex.teams.databinding.ListItemReactionDetailsBindingImpl;
import com.daltadex.teams.databinding.ListItemRecentPmrBindingImpl;
import com.daltadex.teams.databinding.ListItemRecordingParticipantBindingImpl;
import com.daltadex.teams.databinding.ListItemRecordingTranscriptBindingImpl;
import com.daltadex.teams.databinding.ListItemRecrodingView2BindingImpl;
import com.daltadex.teams.databinding.ListItemScheduledMessageBannerBindingImpl;
import com.daltadex.teams.databinding.ListItemScheduledMessageBindingImpl;
import com.daltadex.teams.databinding.ListItemScheduledMessageContentBindingImpl;
import com.daltadex.teams.databinding.ListItemSearchBindingImpl;
import com.daltadex.teams.databinding.ListItemSearchContactBindingImpl;
import com.daltadex.teams.databinding.ListItemSearchForShareAndForwardBindingImpl;
import com.daltadex.teams.databinding.ListItemSectionDetailsBindingImpl;
import com.daltadex.teams.databinding.ListItemSettingsAccountUpgradeBindingImpl;
import com.daltadex.teams.databinding.ListItemSettingsDividerLineBindingImpl;
import com.daltadex.teams.databinding.ListItemSmsServerErrorBannerBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacePolicyActionButtonsBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacePolicyClassificationBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacePolicyClassificationLevelBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacePolicyClassificationTypeBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacePolicyClassificationWarningBindingImpl;
import com.daltadex.teams.databinding.ListItemSpacePolicyRetentionBindingImpl;
import com.daltadex.teams.databinding.ListItemSpaceRosterBindingImpl;

/**
 * Subclass of the data binding library's DataBinderMapper; the code here declares no fields, only
 * the private range helper below, so each lookup depends solely on its arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 251 to 300, checking each layout tag before
  // building the matching binding; returns null for ids outside that range.
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int internalId, Object tag) {
    // Every case block ends in either a return or a throw, so no case can fall through into the
    // next; a new case that did neither would run straight into the following layout's tag check.
    switch(internalId) {
      // Ids are consecutive integers, one per layout name, and every block has the same shape
      // except 265, which accepts two tags.
      case  251: {
        // The string literal is the receiver of equals, so a null tag, or a tag that is not a
        // String at all, simply compares false instead of throwing NullPointerException and
        // reaches the IllegalArgumentException below. The match is exact and case-sensitive: for
        // id 251 only layout/list_item_message_info_0 succeeds.
        if ("layout/list_item_message_info_0".equals(tag)) {
          // The component and view are passed straight to the binding constructor; this method
          // neither inspects nor keeps either of them.
          return new ListItemMessageInfoBindingImpl(component, view);
        }
        // Reached when the id is known but the tag is not. String concatenation prints the tag's
        // toString, or the word null for a null tag, so id 251 with a null tag gives "The tag for
        // list_item_message_info is invalid. Received: null".
        throw new IllegalArgumentException("The tag for list_item_message_info is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/list_item_message_info_with_avatar_0".equals(tag)) {
          return new ListItemMessageInfoWithAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_info_with_avatar is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/list_item_message_input_action_0".equals(tag)) {
          return new ListItemMessageInputActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_input_action is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/list_item_message_input_action_item_0".equals(tag)) {
          return new ListItemMessageInputActionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_input_action_item is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/list_item_message_meeting_content_0".equals(tag)) {
          return new ListItemMessageMeetingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_meeting_content is invalid. Received: " + tag);
      }
      // The concrete class differs per case, but callers receive it through the ViewDataBinding
      // return type, so any class-specific access depends on which id they asked for.
      case  256: {
        if ("layout/list_item_message_new_message_banner_0".equals(tag)) {
          return new ListItemMessageNewMessageBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_new_message_banner is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/list_item_message_new_reply_banner_0".equals(tag)) {
          return new ListItemMessageNewReplyBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_new_reply_banner is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/list_item_message_new_user_welcome_space_0".equals(tag)) {
          return new ListItemMessageNewUserWelcomeSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_new_user_welcome_space is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/list_item_message_quoted_code_view_0".equals(tag)) {
          return new ListItemMessageQuotedCodeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_quoted_code_view is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/list_item_message_recording_0".equals(tag)) {
          return new ListItemMessageRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_recording is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/list_item_message_recording_container_0".equals(tag)) {
          return new ListItemMessageRecordingContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_recording_container is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/list_item_message_reply_date_banner_0".equals(tag)) {
          return new ListItemMessageReplyDateBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_reply_date_banner is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/list_item_message_scheduled_meeting_0".equals(tag)) {
          return new ListItemMessageScheduledMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_scheduled_meeting is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/list_item_message_text_0".equals(tag)) {
          return new ListItemMessageTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_text is invalid. Received: " + tag);
      }
      // Id 265 is the only entry in this range with an alternate resource variant, so it accepts
      // two tags and each one maps to its own binding class.
      case  265: {
        // The default-folder tag is tested first; the two accepted strings differ in their prefix,
        // so at most one can match and the order of the two checks does not change the result.
        if ("layout/list_item_message_unfurl_content_v2_0".equals(tag)) {
          return new ListItemMessageUnfurlContentV2BindingImpl(component, view);
        }
        // layout-land is the Android resource qualifier for landscape layouts. Trace: the tag
        // layout-land/list_item_message_unfurl_content_v2_0 fails the check above, matches here
        // and returns ListItemMessageUnfurlContentV2BindingLandImpl.
        if ("layout-land/list_item_message_unfurl_content_v2_0".equals(tag)) {
          return new ListItemMessageUnfurlContentV2BindingLandImpl(component, view);
        }
        // The message names only the base layout, not which variant was expected, so a wrong tag
        // produces the same text whichever orientation it was meant for.
        throw new IllegalArgumentException("The tag for list_item_message_unfurl_content_v2 is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/list_item_message_welcome_0".equals(tag)) {
          return new ListItemMessageWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_message_welcome is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/list_item_more_details_0".equals(tag)) {
          return new ListItemMoreDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_more_details is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/list_item_no_local_calendars_0".equals(tag)) {
          return new ListItemNoLocalCalendarsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_no_local_calendars is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/list_item_no_thumbnail_video_message_0".equals(tag)) {
          return new ListItemNoThumbnailVideoMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_no_thumbnail_video_message is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/list_item_ongoing_call_0".equals(tag)) {
          return new ListItemOngoingCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ongoing_call is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/list_item_paged_preview_0".equals(tag)) {
          return new ListItemPagedPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_paged_preview is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/list_item_people_roster_0".equals(tag)) {
          return new ListItemPeopleRosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_people_roster is invalid. Received: " + tag);
      }
      // Each case stands alone: nothing from one lookup is remembered, so asking for id 273 twice
      // builds two separate binding objects.
      case  273: {
        if ("layout/list_item_photo_date_banner_0".equals(tag)) {
          return new ListItemPhotoDateBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_photo_date_banner is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/list_item_photo_view_0".equals(tag)) {
          return new ListItemPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_photo_view is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/list_item_pmr_search_join_meeting_0".equals(tag)) {
          return new ListItemPmrSearchJoinMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_pmr_search_join_meeting is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/list_item_popup_divider_0".equals(tag)) {
          return new ListItemPopupDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_popup_divider is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/list_item_queue_switch_0".equals(tag)) {
          return new ListItemQueueSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_queue_switch is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/list_item_reaction_0".equals(tag)) {
          return new ListItemReactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reaction is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/list_item_reaction_details_0".equals(tag)) {
          return new ListItemReactionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reaction_details is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/list_item_recent_pmr_0".equals(tag)) {
          return new ListItemRecentPmrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_recent_pmr is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/list_item_recording_participant_0".equals(tag)) {
          return new ListItemRecordingParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_recording_participant is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/list_item_recording_transcript_0".equals(tag)) {
          return new ListItemRecordingTranscriptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_recording_transcript is invalid. Received: " + tag);
      }
      case  283: {
        // The literal must equal the incoming tag character for character, exactly as
        // list_item_recroding_view_2 is written here. A change to that layout name has to be
        // mirrored in this string and in the error message, or id 283 will always throw.
        if ("layout/list_item_recroding_view_2_0".equals(tag)) {
          return new ListItemRecrodingView2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_recroding_view_2 is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/list_item_scheduled_message_0".equals(tag)) {
          return new ListItemScheduledMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_scheduled_message is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/list_item_scheduled_message_banner_0".equals(tag)) {
          return new ListItemScheduledMessageBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_scheduled_message_banner is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/list_item_scheduled_message_content_0".equals(tag)) {
          return new ListItemScheduledMessageContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_scheduled_message_content is invalid. Received: " + tag);
      }
      case  287: {
        // These are whole-string comparisons, not prefix checks. layout/list_item_search_0 does
        // not accept the tag of list_item_search_contact (id 288), and the reverse also fails, so
        // each id must be paired with its own tag.
        if ("layout/list_item_search_0".equals(tag)) {
          return new ListItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/list_item_search_contact_0".equals(tag)) {
          return new ListItemSearchContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_contact is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/list_item_search_for_share_and_forward_0".equals(tag)) {
          return new ListItemSearchForShareAndForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_for_share_and_forward is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/list_item_section_details_0".equals(tag)) {
          return new ListItemSectionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_section_details is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/list_item_settings_account_upgrade_0".equals(tag)) {
          return new ListItemSettingsAccountUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_account_upgrade is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/list_item_settings_divider_line_0".equals(tag)) {
          return new ListItemSettingsDividerLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_settings_divider_line is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/list_item_sms_server_error_banner_0".equals(tag)) {
          return new ListItemSmsServerErrorBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sms_server_error_banner is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/list_item_space_policy_action_buttons_0".equals(tag)) {
          return new ListItemSpacePolicyActionButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space_policy_action_buttons is invalid. Received: " + tag);
      }
      // Ids 295 through 298 hold layouts whose names share the
      // list_item_space_policy_classification prefix. Because matching is exact, id 295 with the
      // tag layout/list_item_space_policy_classification_level_0 throws instead of returning the
      // level binding.
      case  295: {
        if ("layout/list_item_space_policy_classification_0".equals(tag)) {
          return new ListItemSpacePolicyClassificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space_policy_classification is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/list_item_space_policy_classification_level_0".equals(tag)) {
          return new ListItemSpacePolicyClassificationLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space_policy_classification_level is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/list_item_space_policy_classification_type_0".equals(tag)) {
          return new ListItemSpacePolicyClassificationTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space_policy_classification_type is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/list_item_space_policy_classification_warning_0".equals(tag)) {
          return new ListItemSpacePolicyClassificationWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space_policy_classification_warning is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/list_item_space_policy_retention_0".equals(tag)) {
          return new ListItemSpacePolicyRetentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_space_policy_retention is invalid. Received: " + tag);
      }
      // Id 300 is the top of this method's range; any larger id has no case here and goes to the
      // null return.
      case  300: {
        if ("layout/list_item_space_roster_0".equals(tag)) {
          return new ListItemSpaceRosterBindingImpl(component, view);
        }
        // Like every other throw in this switch, it leaves the method before the null return, so a
        // mismatched tag is never reported as null.
        throw new IllegalArgumentException("The tag for list_item_space_roster is invalid. Received: " + tag);
      }
  }
  // Reached only for ids without a case, for example 250 or 301. Every listed id has already
  // returned or thrown, so a null result always means the id, not the tag, was outside what this
  // method handles.
  return null;
}

}
