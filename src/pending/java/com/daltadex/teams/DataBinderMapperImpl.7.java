/*
 * Turns a layout id and the tag found on an inflated view into the matching typed binding object
 * for that view, for ids 201 to 250. Each case compares the tag with the exact tag strings its
 * layout can carry, builds the binding only on a match and throws on any other tag. An id with no
 * case here gives null, with nothing built and nothing thrown. The class keeps no fields, so calls
 * share no state and need no order.
 */
package com.daltadex.teams;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.daltadex.teams.databinding.ListItemCalendarSettingsDividerBindingImpl;
import com.daltadex.teams.databinding.ListItemCallParticipantCertificateBindingImpl;
import com.daltadex.teams.databinding.ListItemCallQueueAgentStatusBindingImpl;
import com.daltadex.teams.databinding.ListItemCallRosterGroupnameBindingImpl;
import com.daltadex.teams.databinding.ListItemCodeViewLineBindingImpl;
import com.daltadex.teams.databinding.ListItemCollapsedMessageBindingImpl;
import com.daltadex.teams.databinding.ListItemCollapsedMessageParticipantBindingImpl;
import com.daltadex.teams.databinding.ListItemCollapsedThreadMessageBindingImpl;
import com.daltadex.teams.databinding.ListItemCollapsedThreadResponderBindingImpl;
import com.daltadex.teams.databinding.ListItemContactsContactBindingImpl;
import com.daltadex.teams.databinding.ListItemContentGridItemBindingImpl;
import com.daltadex.teams.databinding.ListItemContentGridItemBindingLandImpl;
import com.daltadex.teams.databinding.ListItemContentGridItemBindingSw240dpImpl;
import com.daltadex.teams.databinding.ListItemContentGridItemBindingSw600dpImpl;
import com.daltadex.teams.databinding.ListItemContentGridItemBindingSw600dpLandImpl;
import com.daltadex.teams.databinding.ListItemDividerDetailsBindingImpl;
import com.daltadex.teams.databinding.ListItemFileBindingImpl;
import com.daltadex.teams.databinding.ListItemFileHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemFileHeaderLinkedFolderBindingImpl;
import com.daltadex.teams.databinding.ListItemFileSlideMenuBindingImpl;
import com.daltadex.teams.databinding.ListItemFilterBindingImpl;
import com.daltadex.teams.databinding.ListItemFlagBindingImpl;
import com.daltadex.teams.databinding.ListItemFwMsgWithContentQuotedCodeViewBindingImpl;
import com.daltadex.teams.databinding.ListItemFwMsgWithContentQuotedTextViewBindingImpl;
import com.daltadex.teams.databinding.ListItemGifBindingImpl;
import com.daltadex.teams.databinding.ListItemImageEditorToolBindingImpl;
import com.daltadex.teams.databinding.ListItemLanguageBindingImpl;
import com.daltadex.teams.databinding.ListItemLinkBindingImpl;
import com.daltadex.teams.databinding.ListItemLoadingLayoutBindingImpl;
import com.daltadex.teams.databinding.ListItemLocalCalendarBindingImpl;
import com.daltadex.teams.databinding.ListItemLocalCalendarHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemLocalCalendarPermissionsInMeetingBindingImpl;
import com.daltadex.teams.databinding.ListItemLocalCalendarPermissionsSelectorBindingImpl;
import com.daltadex.teams.databinding.ListItemLocalCalendarPermissionsSettingsBindingImpl;
import com.daltadex.teams.databinding.ListItemMeetingContentHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemMeetingContentTabBindingImpl;
import com.daltadex.teams.databinding.ListItemMeetingRecordingBindingImpl;
import com.daltadex.teams.databinding.ListItemMeetingsOnlyGraphicBindingImpl;
import com.daltadex.teams.databinding.ListItemMentionBindingImpl;
import com.daltadex.teams.databinding.ListItemMentionHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemMentionableBindingImpl;
import com.daltadex.teams.databinding.ListItemMentionableHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageAckBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageAckLastSeenBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageAdaptiveCardBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageBlankBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageCodeViewBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageCodeViewQuotedTextBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageCodeViewTextBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageContentBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageDateBannerBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageForwardBindingImpl;
import com.daltadex.teams.databinding.ListItemMessageGifV2BindingImpl;
import com.daltadex.teams.databinding.ListItemMessageHeaderBindingImpl;

/**
 * Extends the AndroidX DataBinderMapper. The only member here is a private lookup over one block
 * of ids, and it reads nothing but its four arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout ids 201 to 250 to their generated binding implementations,
   * validating the layout tag and returning null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch has no default branch, and every case block ends in a return or a throw. So no
    // case ever falls through into the next, and only an id with no case reaches the code after
    // the switch.
    switch(internalId) {
          case  201: {
            // The literal is the receiver of equals, so a null tag gives false instead of a
            // NullPointerException and goes on to the throw below. The match is exact: the folder
            // prefix "layout/" and the "_0" suffix must both be there.
            if ("layout/list_item_calendar_settings_divider_0".equals(tag)) {
              return new ListItemCalendarSettingsDividerBindingImpl(component, view);
            }
            // This throw means the id and the view's tag disagree. For example, id 201 with a tag
            // of "layout-land/list_item_calendar_settings_divider_0" lands here, because this case
            // accepts only the "layout/" form. The message echoes the tag it got, so a null tag
            // reads "Received: null".
            throw new IllegalArgumentException("The tag for list_item_calendar_settings_divider is invalid. Received: " + tag);
          }
          case  202: {
            if ("layout/list_item_call_participant_certificate_0".equals(tag)) {
              return new ListItemCallParticipantCertificateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_call_participant_certificate is invalid. Received: " + tag);
          }
          case  203: {
            if ("layout/list_item_call_queue_agent_status_0".equals(tag)) {
              return new ListItemCallQueueAgentStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_call_queue_agent_status is invalid. Received: " + tag);
          }
          case  204: {
            if ("layout/list_item_call_roster_groupname_0".equals(tag)) {
              return new ListItemCallRosterGroupnameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_call_roster_groupname is invalid. Received: " + tag);
          }
          case  205: {
            if ("layout/list_item_code_view_line_0".equals(tag)) {
              return new ListItemCodeViewLineBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_code_view_line is invalid. Received: " + tag);
          }
          case  206: {
            // Ids 206 and 207 have tags that differ only by the "_participant" ending, and equals
            // does no prefix matching. A view tagged
            // "layout/list_item_collapsed_message_participant_0" but passed with id 206 throws and
            // does not build the shorter-named binding.
            if ("layout/list_item_collapsed_message_0".equals(tag)) {
              return new ListItemCollapsedMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_collapsed_message is invalid. Received: " + tag);
          }
          case  207: {
            if ("layout/list_item_collapsed_message_participant_0".equals(tag)) {
              return new ListItemCollapsedMessageParticipantBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_collapsed_message_participant is invalid. Received: " + tag);
          }
          case  208: {
            if ("layout/list_item_collapsed_thread_message_0".equals(tag)) {
              return new ListItemCollapsedThreadMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_collapsed_thread_message is invalid. Received: " + tag);
          }
          case  209: {
            if ("layout/list_item_collapsed_thread_responder_0".equals(tag)) {
              return new ListItemCollapsedThreadResponderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_collapsed_thread_responder is invalid. Received: " + tag);
          }
          case  210: {
            if ("layout/list_item_contacts_contact_0".equals(tag)) {
              return new ListItemContactsContactBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_contacts_contact is invalid. Received: " + tag);
          }
          case  211: {
            // Case 211 is the only one in this range that accepts more than one tag: five resource
            // folders each map to their own binding class. Every check is an exact, distinct
            // string, so the order of the ifs never changes which class is built.
            if ("layout/list_item_content_grid_item_0".equals(tag)) {
              return new ListItemContentGridItemBindingImpl(component, view);
            }
            if ("layout-sw600dp/list_item_content_grid_item_0".equals(tag)) {
              // A tag from the "layout-sw600dp/" folder gets the Sw600dp binding class here. Only
              // that exact folder string qualifies, so "layout-sw600dp-land/" does not match this
              // check and is caught by the last check in this case.
              return new ListItemContentGridItemBindingSw600dpImpl(component, view);
            }
            if ("layout-sw240dp/list_item_content_grid_item_0".equals(tag)) {
              // For the "layout-sw240dp/" folder, this check must see exactly that prefix. A view
              // whose tag names another width folder fails this check and is tested against the
              // remaining strings below.
              return new ListItemContentGridItemBindingSw240dpImpl(component, view);
            }
            if ("layout-land/list_item_content_grid_item_0".equals(tag)) {
              // A tag from the "layout-land/" folder builds the Land binding class. Only a full
              // match counts, so a tag that merely contains "-land", such as the sw600dp landscape
              // one, does not match here.
              return new ListItemContentGridItemBindingLandImpl(component, view);
            }
            if ("layout-sw600dp-land/list_item_content_grid_item_0".equals(tag)) {
              // A tag from the combined "layout-sw600dp-land/" folder gets its own class,
              // different from both the plain sw600dp and plain land classes. If a new folder for
              // this layout is added, it needs its own check here, or its views fail with the
              // exception below.
              return new ListItemContentGridItemBindingSw600dpLandImpl(component, view);
            }
            // This throw is reached only if the tag matched none of the five folder strings above.
            // For example, a tag "layout-sw720dp/list_item_content_grid_item_0" lands here even
            // though the layout name itself is right.
            throw new IllegalArgumentException("The tag for list_item_content_grid_item is invalid. Received: " + tag);
          }
          case  212: {
            if ("layout/list_item_divider_details_0".equals(tag)) {
              return new ListItemDividerDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_divider_details is invalid. Received: " + tag);
          }
          case  213: {
            if ("layout/list_item_file_0".equals(tag)) {
              return new ListItemFileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_file is invalid. Received: " + tag);
          }
          case  214: {
            if ("layout/list_item_file_header_0".equals(tag)) {
              return new ListItemFileHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_file_header is invalid. Received: " + tag);
          }
          case  215: {
            if ("layout/list_item_file_header_linked_folder_0".equals(tag)) {
              return new ListItemFileHeaderLinkedFolderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_file_header_linked_folder is invalid. Received: " + tag);
          }
          case  216: {
            if ("layout/list_item_file_slide_menu_0".equals(tag)) {
              // Unlike every other case here, this constructor takes a View array. The single root
              // view is wrapped in a one-element array to fit that constructor's signature. Any
              // change to how this binding is built must keep the argument form its constructor
              // accepts.
              return new ListItemFileSlideMenuBindingImpl(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for list_item_file_slide_menu is invalid. Received: " + tag);
          }
          case  217: {
            if ("layout/list_item_filter_0".equals(tag)) {
              return new ListItemFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_filter is invalid. Received: " + tag);
          }
          case  218: {
            if ("layout/list_item_flag_0".equals(tag)) {
              return new ListItemFlagBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_flag is invalid. Received: " + tag);
          }
          case  219: {
            // Ids 219 and 220 differ only in "code_view" versus "text_view" inside the tag. A
            // forwarded-message view built from one layout but passed with the other id fails the
            // equals check and throws; it does not silently get the other binding.
            if ("layout/list_item_fw_msg_with_content_quoted_code_view_0".equals(tag)) {
              return new ListItemFwMsgWithContentQuotedCodeViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_fw_msg_with_content_quoted_code_view is invalid. Received: " + tag);
          }
          case  220: {
            if ("layout/list_item_fw_msg_with_content_quoted_text_view_0".equals(tag)) {
              return new ListItemFwMsgWithContentQuotedTextViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_fw_msg_with_content_quoted_text_view is invalid. Received: " + tag);
          }
          case  221: {
            if ("layout/list_item_gif_0".equals(tag)) {
              return new ListItemGifBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_gif is invalid. Received: " + tag);
          }
          case  222: {
            if ("layout/list_item_image_editor_tool_0".equals(tag)) {
              return new ListItemImageEditorToolBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_image_editor_tool is invalid. Received: " + tag);
          }
          case  223: {
            if ("layout/list_item_language_0".equals(tag)) {
              return new ListItemLanguageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_language is invalid. Received: " + tag);
          }
          case  224: {
            if ("layout/list_item_link_0".equals(tag)) {
              return new ListItemLinkBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_link is invalid. Received: " + tag);
          }
          case  225: {
            // Ids 228, 229 and 230 share the "list_item_local_calendar_permissions_" start and
            // differ only in the last word. The full tag must match, so the shared start alone
            // never picks a case.
            if ("layout/list_item_loading_layout_0".equals(tag)) {
              return new ListItemLoadingLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_loading_layout is invalid. Received: " + tag);
          }
          case  226: {
            if ("layout/list_item_local_calendar_0".equals(tag)) {
              return new ListItemLocalCalendarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_local_calendar is invalid. Received: " + tag);
          }
          case  227: {
            if ("layout/list_item_local_calendar_header_0".equals(tag)) {
              return new ListItemLocalCalendarHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_local_calendar_header is invalid. Received: " + tag);
          }
          case  228: {
            if ("layout/list_item_local_calendar_permissions_in_meeting_0".equals(tag)) {
              return new ListItemLocalCalendarPermissionsInMeetingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_local_calendar_permissions_in_meeting is invalid. Received: " + tag);
          }
          case  229: {
            if ("layout/list_item_local_calendar_permissions_selector_0".equals(tag)) {
              return new ListItemLocalCalendarPermissionsSelectorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_local_calendar_permissions_selector is invalid. Received: " + tag);
          }
          case  230: {
            if ("layout/list_item_local_calendar_permissions_settings_0".equals(tag)) {
              return new ListItemLocalCalendarPermissionsSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_local_calendar_permissions_settings is invalid. Received: " + tag);
          }
          case  231: {
            if ("layout/list_item_meeting_content_header_0".equals(tag)) {
              return new ListItemMeetingContentHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_meeting_content_header is invalid. Received: " + tag);
          }
          case  232: {
            if ("layout/list_item_meeting_content_tab_0".equals(tag)) {
              return new ListItemMeetingContentTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_meeting_content_tab is invalid. Received: " + tag);
          }
          case  233: {
            if ("layout/list_item_meeting_recording_0".equals(tag)) {
              return new ListItemMeetingRecordingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_meeting_recording is invalid. Received: " + tag);
          }
          case  234: {
            if ("layout/list_item_meetings_only_graphic_0".equals(tag)) {
              return new ListItemMeetingsOnlyGraphicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_meetings_only_graphic is invalid. Received: " + tag);
          }
          case  235: {
            // Ids 235 to 238 form two pairs whose names differ by "able" and "_header". A view
            // tagged "layout/list_item_mention_header_0" is accepted only with id 236; with id
            // 235, 237 or 238 it reaches that case's throw.
            if ("layout/list_item_mention_0".equals(tag)) {
              return new ListItemMentionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_mention is invalid. Received: " + tag);
          }
          case  236: {
            if ("layout/list_item_mention_header_0".equals(tag)) {
              return new ListItemMentionHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_mention_header is invalid. Received: " + tag);
          }
          case  237: {
            if ("layout/list_item_mentionable_0".equals(tag)) {
              return new ListItemMentionableBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_mentionable is invalid. Received: " + tag);
          }
          case  238: {
            if ("layout/list_item_mentionable_header_0".equals(tag)) {
              return new ListItemMentionableHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_mentionable_header is invalid. Received: " + tag);
          }
          case  239: {
            // Ids 239 and 240 share "list_item_message_ack", and only 240 adds "_last_seen". With
            // equals, "layout/list_item_message_ack_last_seen_0" never satisfies this check for id
            // 239, so each id pins down exactly one layout.
            if ("layout/list_item_message_ack_0".equals(tag)) {
              return new ListItemMessageAckBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_ack is invalid. Received: " + tag);
          }
          case  240: {
            if ("layout/list_item_message_ack_last_seen_0".equals(tag)) {
              return new ListItemMessageAckLastSeenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_ack_last_seen is invalid. Received: " + tag);
          }
          case  241: {
            if ("layout/list_item_message_adaptive_card_0".equals(tag)) {
              return new ListItemMessageAdaptiveCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_adaptive_card is invalid. Received: " + tag);
          }
          case  242: {
            if ("layout/list_item_message_blank_0".equals(tag)) {
              return new ListItemMessageBlankBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_blank is invalid. Received: " + tag);
          }
          case  243: {
            // Ids 243, 244 and 245 all start with "list_item_message_code_view". For example, id
            // 244 with tag "layout/list_item_message_code_view_text_0" throws, because that tag is
            // accepted only under id 245.
            if ("layout/list_item_message_code_view_0".equals(tag)) {
              return new ListItemMessageCodeViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_code_view is invalid. Received: " + tag);
          }
          case  244: {
            if ("layout/list_item_message_code_view_quoted_text_0".equals(tag)) {
              return new ListItemMessageCodeViewQuotedTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_code_view_quoted_text is invalid. Received: " + tag);
          }
          case  245: {
            if ("layout/list_item_message_code_view_text_0".equals(tag)) {
              return new ListItemMessageCodeViewTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_code_view_text is invalid. Received: " + tag);
          }
          case  246: {
            if ("layout/list_item_message_content_0".equals(tag)) {
              return new ListItemMessageContentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_content is invalid. Received: " + tag);
          }
          case  247: {
            if ("layout/list_item_message_date_banner_0".equals(tag)) {
              return new ListItemMessageDateBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_date_banner is invalid. Received: " + tag);
          }
          case  248: {
            if ("layout/list_item_message_forward_0".equals(tag)) {
              return new ListItemMessageForwardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_forward is invalid. Received: " + tag);
          }
          case  249: {
            // The "_v2" part is part of the exact tag. A view tagged
            // "layout/list_item_message_gif_0" without it would not match, and passing it with id
            // 249 throws rather than building this binding.
            if ("layout/list_item_message_gif_v2_0".equals(tag)) {
              return new ListItemMessageGifV2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_gif_v2 is invalid. Received: " + tag);
          }
          case  250: {
            // Id 250 is the last case in this method. Id 251, or anything higher, has no case here
            // and skips the switch entirely instead of throwing.
            if ("layout/list_item_message_header_0".equals(tag)) {
              return new ListItemMessageHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_message_header is invalid. Received: " + tag);
          }
      }
    // Only an id with no case reaches this line; every case inside the switch has already returned
    // or thrown. For example, id 200 or id 251 returns null here whatever the tag is, even a tag
    // that names one of the layouts above.
    return null;
  }
}
