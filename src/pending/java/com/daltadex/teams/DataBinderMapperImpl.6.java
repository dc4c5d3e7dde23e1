/*
 * Turns a numeric layout id and the tag string read from an inflated root view into the matching
 * view data binding object, for ids 151 through 200. The single lookup method switches on the id,
 * then compares the tag against each tag string accepted for that layout. The first exact match
 * decides which binding class is built around the given component and view. A known id whose tag
 * matches none of its strings always ends in an IllegalArgumentException, while an id outside the
 * range falls out of the switch and yields null. No state is kept between calls, so each lookup
 * depends only on its arguments.
 */
package com.daltadex.teams;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.daltadex.teams.databinding.FragmentTeamColorDialogBindingImpl;
import com.daltadex.teams.databinding.FragmentTeamColorDialogBindingLandImpl;
import com.daltadex.teams.databinding.FragmentTeamListBindingImpl;
import com.daltadex.teams.databinding.FragmentTeamPagerBindingImpl;
import com.daltadex.teams.databinding.FragmentTeamSelectedBindingImpl;
import com.daltadex.teams.databinding.FragmentTeamsEmptyBindingImpl;
import com.daltadex.teams.databinding.FragmentThreadsListBindingImpl;
import com.daltadex.teams.databinding.FragmentUnifiedSpaceMeetingsBindingImpl;
import com.daltadex.teams.databinding.FragmentUnifiedSpaceMeetingsUnavailableBindingImpl;
import com.daltadex.teams.databinding.FragmentUnjoinedTeamSpaceDetailsBindingImpl;
import com.daltadex.teams.databinding.FragmentVoicemailDetailBindingImpl;
import com.daltadex.teams.databinding.FragmentVoicemailsContainerBindingImpl;
import com.daltadex.teams.databinding.FragmentVoicemailsRecipientsBindingImpl;
import com.daltadex.teams.databinding.FragmentWhiteboardListBindingImpl;
import com.daltadex.teams.databinding.GlobalDirectoryItemBindingImpl;
import com.daltadex.teams.databinding.GridItemFileBindingImpl;
import com.daltadex.teams.databinding.HardMuteDialogTitleBindingImpl;
import com.daltadex.teams.databinding.ImcChatFooterBindingImpl;
import com.daltadex.teams.databinding.IncallCantactInfoListItemBindingImpl;
import com.daltadex.teams.databinding.InterstitialCallDeviceBindingImpl;
import com.daltadex.teams.databinding.InterstitialNewJoinButtonsBindingImpl;
import com.daltadex.teams.databinding.InterstitialNewJoinButtonsBindingLandImpl;
import com.daltadex.teams.databinding.InterstitialPairingOptionsBindingImpl;
import com.daltadex.teams.databinding.InterstitialPairingOptionsBindingLandImpl;
import com.daltadex.teams.databinding.InterstitialPairingOptionsBindingSw600dpImpl;
import com.daltadex.teams.databinding.ItemCertificateChainBindingImpl;
import com.daltadex.teams.databinding.ItemCertificateElementInfoBindingImpl;
import com.daltadex.teams.databinding.ItemCustomContactEditTextBindingImpl;
import com.daltadex.teams.databinding.JoinBtnWithPeopleBindingImpl;
import com.daltadex.teams.databinding.LayoutClosedCaptionsBottomDialogBindingImpl;
import com.daltadex.teams.databinding.LayoutClosedCaptionsChooseLanguageBindingImpl;
import com.daltadex.teams.databinding.LayoutClosedCaptionsMenuBindingImpl;
import com.daltadex.teams.databinding.LayoutFilesRackspaceDisabledBindingImpl;
import com.daltadex.teams.databinding.LayoutMoreMenuBindingImpl;
import com.daltadex.teams.databinding.LayoutWebexAssistantDialogBindingImpl;
import com.daltadex.teams.databinding.LayoutWebexAssistantVoiceCommandBindingImpl;
import com.daltadex.teams.databinding.LinkRowItemBindingImpl;
import com.daltadex.teams.databinding.ListDividerBottomSheetBindingImpl;
import com.daltadex.teams.databinding.ListItemAckBindingImpl;
import com.daltadex.teams.databinding.ListItemActiveCallBindingImpl;
import com.daltadex.teams.databinding.ListItemAddContactBindingImpl;
import com.daltadex.teams.databinding.ListItemAddDeviceBindingImpl;
import com.daltadex.teams.databinding.ListItemAddPeopleBindingImpl;
import com.daltadex.teams.databinding.ListItemAddPeopleDirectCallBindingImpl;
import com.daltadex.teams.databinding.ListItemAddPeopleSeparatorBindingImpl;
import com.daltadex.teams.databinding.ListItemAddSpaceMemberBindingImpl;
import com.daltadex.teams.databinding.ListItemAddSpaceMemberHeaderBindingImpl;
import com.daltadex.teams.databinding.ListItemAlbumBindingImpl;
import com.daltadex.teams.databinding.ListItemArchivedSpacesBindingImpl;
import com.daltadex.teams.databinding.ListItemAttachmentContentBindingImpl;
import com.daltadex.teams.databinding.ListItemBlankBindingImpl;
import com.daltadex.teams.databinding.ListItemBottomSheetBindingImpl;
import com.daltadex.teams.databinding.ListItemBottomSheetRadioBindingImpl;
import com.daltadex.teams.databinding.ListItemBrickletBindingImpl;

/**
 * Maps layout ids to their generated view data bindings. The lookup below
 * handles layout ids 151 through 200, validating each layout tag before
 * returning the matching binding implementation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Every case follows one pattern: compare, construct, or throw. The string literal is the
   * receiver of equals, so a null tag, or a tag that is not a String at all, fails every
   * comparison instead of raising a NullPointerException. It then reaches the throw, where string
   * concatenation prints a null tag as "null". The component and view are handed unchanged to
   * whichever constructor is chosen; this method never inspects either of them, so any checks on
   * them belong to the binding classes.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only the id chooses the case, and the tag is checked inside it afterwards, so a correct tag
    // paired with the wrong id still fails. For example, id 151 with tag
    // "layout/fragment_team_list_0" passes neither test in case 151 and throws, even though that
    // exact tag is accepted for id 152.
    switch(internalId) {
      // Two variants share this id: the default layout and the land-qualified one. Their tags
      // differ only in the directory prefix, and each maps to its own binding class. Another
      // qualified variant of this layout would need its own test here, placed before the throw, or
      // its tag would be rejected.
      case  151: {
        if ("layout/fragment_team_color_dialog_0".equals(tag)) {
          return new FragmentTeamColorDialogBindingImpl(component, view);
        }
        // The land tag is tested only after the default one fails. The two strings can never both
        // equal the same tag, so swapping these tests would not change which binding is returned.
        if ("layout-land/fragment_team_color_dialog_0".equals(tag)) {
          return new FragmentTeamColorDialogBindingLandImpl(component, view);
        }
        // Reached when the tag names neither variant. The message carries the layout name and the
        // raw tag, so a mismatch between the inflated view and this table shows up directly in the
        // exception text.
        throw new IllegalArgumentException("The tag for fragment_team_color_dialog is invalid. Received: " + tag);
      }
      // Single-variant layouts like this one accept exactly one tag, with the "layout/" prefix and
      // the "_0" suffix. Any other prefix or suffix, for instance
      // "layout-land/fragment_team_list_0", matches no test here and goes straight to the throw.
      case  152: {
        if ("layout/fragment_team_list_0".equals(tag)) {
          return new FragmentTeamListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_list is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_team_pager_0".equals(tag)) {
          return new FragmentTeamPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_pager is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/fragment_team_selected_0".equals(tag)) {
          return new FragmentTeamSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_selected is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/fragment_teams_empty_0".equals(tag)) {
          return new FragmentTeamsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teams_empty is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/fragment_threads_list_0".equals(tag)) {
          return new FragmentThreadsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_threads_list is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/fragment_unified_space_meetings_0".equals(tag)) {
          return new FragmentUnifiedSpaceMeetingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unified_space_meetings is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/fragment_unified_space_meetings_unavailable_0".equals(tag)) {
          return new FragmentUnifiedSpaceMeetingsUnavailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unified_space_meetings_unavailable is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_unjoined_team_space_details_0".equals(tag)) {
          return new FragmentUnjoinedTeamSpaceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unjoined_team_space_details is invalid. Received: " + tag);
      }
      // Ids 160 to 162 each accept one tag, so every voicemail layout has a single binding class.
      // A qualified variant of any of them would throw until a test for its tag is added.
      case  160: {
        if ("layout/fragment_voicemail_detail_0".equals(tag)) {
          return new FragmentVoicemailDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voicemail_detail is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_voicemails_container_0".equals(tag)) {
          return new FragmentVoicemailsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voicemails_container is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_voicemails_recipients_0".equals(tag)) {
          return new FragmentVoicemailsRecipientsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voicemails_recipients is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_whiteboard_list_0".equals(tag)) {
          return new FragmentWhiteboardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_whiteboard_list is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/global_directory_item_0".equals(tag)) {
          return new GlobalDirectoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for global_directory_item is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/grid_item_file_0".equals(tag)) {
          return new GridItemFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_file is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/hard_mute_dialog_title_0".equals(tag)) {
          return new HardMuteDialogTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hard_mute_dialog_title is invalid. Received: " + tag);
      }
      // The only id here with three accepted tags: default, sw600dp and land, each tied to a
      // distinct binding class. Traced example: tag
      // "layout-sw600dp/interstitial_pairing_options_0" fails the first equality, matches the
      // second, and returns the Sw600dp binding without ever reaching the land test.
      case  167: {
        if ("layout/imc_chat_footer_0".equals(tag)) {
          return new ImcChatFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for imc_chat_footer is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/incall_cantact_info_list_item_0".equals(tag)) {
          return new IncallCantactInfoListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incall_cantact_info_list_item is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/interstitial_call_device_0".equals(tag)) {
          return new InterstitialCallDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interstitial_call_device is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/interstitial_new_join_buttons_0".equals(tag)) {
          return new InterstitialNewJoinButtonsBindingImpl(component, view);
        }
        if ("layout-land/interstitial_new_join_buttons_0".equals(tag)) {
          return new InterstitialNewJoinButtonsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interstitial_new_join_buttons is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/interstitial_pairing_options_0".equals(tag)) {
          return new InterstitialPairingOptionsBindingImpl(component, view);
        }
        // The sw600dp test sits between the default and land tests. Since each test is an exact
        // equality on distinct strings, at most one can succeed, and the order affects only how
        // many comparisons run before a match.
        if ("layout-sw600dp/interstitial_pairing_options_0".equals(tag)) {
          return new InterstitialPairingOptionsBindingSw600dpImpl(component, view);
        }
        if ("layout-land/interstitial_pairing_options_0".equals(tag)) {
          return new InterstitialPairingOptionsBindingLandImpl(component, view);
        }
        // Reached only when the tag equals none of the three accepted strings, including a null
        // tag, which appears in the message as "null".
        throw new IllegalArgumentException("The tag for interstitial_pairing_options is invalid. Received: " + tag);
      }
      // Ids 172 to 174 each accept one default tag. The outcome is fixed by the id and that one
      // string, with no fallback to another class.
      case  172: {
        if ("layout/item_certificate_chain_0".equals(tag)) {
          return new ItemCertificateChainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_certificate_chain is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/item_certificate_element_info_0".equals(tag)) {
          return new ItemCertificateElementInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_certificate_element_info is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/item_custom_contact_edit_text_0".equals(tag)) {
          return new ItemCustomContactEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_contact_edit_text is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/join_btn_with_people_0".equals(tag)) {
          return new JoinBtnWithPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for join_btn_with_people is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/layout_closed_captions_bottom_dialog_0".equals(tag)) {
          return new LayoutClosedCaptionsBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_closed_captions_bottom_dialog is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/layout_closed_captions_choose_language_0".equals(tag)) {
          return new LayoutClosedCaptionsChooseLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_closed_captions_choose_language is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/layout_closed_captions_menu_0".equals(tag)) {
          return new LayoutClosedCaptionsMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_closed_captions_menu is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/layout_files_rackspace_disabled_0".equals(tag)) {
          return new LayoutFilesRackspaceDisabledBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_files_rackspace_disabled is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/layout_more_menu_0".equals(tag)) {
          return new LayoutMoreMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_more_menu is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/layout_webex_assistant_dialog_0".equals(tag)) {
          return new LayoutWebexAssistantDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_webex_assistant_dialog is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/layout_webex_assistant_voice_command_0".equals(tag)) {
          return new LayoutWebexAssistantVoiceCommandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_webex_assistant_voice_command is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/link_row_item_0".equals(tag)) {
          return new LinkRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for link_row_item is invalid. Received: " + tag);
      }
      // Whether a layout is a full screen, a row or a divider makes no difference to the lookup;
      // every case is the same exact tag test followed by a throw.
      case  184: {
        if ("layout/list_divider_bottom_sheet_0".equals(tag)) {
          return new ListDividerBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_divider_bottom_sheet is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/list_item_ack_0".equals(tag)) {
          return new ListItemAckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ack is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/list_item_active_call_0".equals(tag)) {
          return new ListItemActiveCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_active_call is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/list_item_add_contact_0".equals(tag)) {
          return new ListItemAddContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_contact is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/list_item_add_device_0".equals(tag)) {
          return new ListItemAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_device is invalid. Received: " + tag);
      }
      // Ids 189 to 191 share a name prefix but are separate cases. Tag
      // "layout/list_item_add_people_direct_call_0" never satisfies the test in case 189, because
      // equals demands the whole string, not a prefix.
      case  189: {
        if ("layout/list_item_add_people_0".equals(tag)) {
          return new ListItemAddPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_people is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/list_item_add_people_direct_call_0".equals(tag)) {
          return new ListItemAddPeopleDirectCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_people_direct_call is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/list_item_add_people_separator_0".equals(tag)) {
          return new ListItemAddPeopleSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_people_separator is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/list_item_add_space_member_0".equals(tag)) {
          return new ListItemAddSpaceMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_space_member is invalid. Received: " + tag);
      }
      // Like 189 to 191, ids 192 and 193 differ only by a suffix in their tags. Each case accepts
      // only its own full string, so a header tag sent with id 192 throws.
      case  193: {
        if ("layout/list_item_add_space_member_header_0".equals(tag)) {
          return new ListItemAddSpaceMemberHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_space_member_header is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/list_item_album_0".equals(tag)) {
          return new ListItemAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_album is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/list_item_archived_spaces_0".equals(tag)) {
          return new ListItemArchivedSpacesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_archived_spaces is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/list_item_attachment_content_0".equals(tag)) {
          return new ListItemAttachmentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_attachment_content is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/list_item_blank_0".equals(tag)) {
          return new ListItemBlankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_blank is invalid. Received: " + tag);
      }
      // Tag "layout/list_item_bottom_sheet_radio_0" does not satisfy this test even though it
      // begins with the accepted string. Only case 199 accepts it, so pairing it with id 198
      // throws.
      case  198: {
        if ("layout/list_item_bottom_sheet_0".equals(tag)) {
          return new ListItemBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bottom_sheet is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/list_item_bottom_sheet_radio_0".equals(tag)) {
          return new ListItemBottomSheetRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bottom_sheet_radio is invalid. Received: " + tag);
      }
      // The last case handled; ids above 200, like ids below 151, match no case and fall through
      // to the null return.
      case  200: {
        if ("layout/list_item_bricklet_0".equals(tag)) {
          return new ListItemBrickletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bricklet is invalid. Received: " + tag);
      }
    }
    // Reached only when no case label equals the id, because every case either returns a binding
    // or throws. A null result therefore always means the id lies outside 151 to 200, while a
    // known id with a bad tag always throws instead of returning null.
    return null;
  }
}
