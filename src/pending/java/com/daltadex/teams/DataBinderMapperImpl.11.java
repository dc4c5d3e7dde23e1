/*
 * Builds a fixed lookup from string keys to Android layout resource IDs taken from the generated
 * R.layout class. Each key is a resource folder such as layout, layout-land or layout-sw600dp,
 * then a slash, a layout name and a trailing _0. Several folder variants of one layout all map to
 * the same integer ID. The table sits in a private static nested holder, so it is filled once, by
 * that holder's static initializer, the first time its field is touched. A lookup must use the
 * exact key string, and a key that was never put gives null from HashMap.get.
 */
package com.daltadex.teams;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Holds a nested lookup that maps layout resource keys to their layout
 * resource IDs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holder for the table. Java initializes a nested static class only on first active use, such as
   * a read of sKeys. So the put calls below do not run when the outer class loads, only when the
   * map is first needed. The JVM runs the static block once and finishes it before other code can
   * use the class as initialized. If the block ever threw, the first access would get
   * ExceptionInInitializerError and later accesses NoClassDefFoundError. Being private, the holder
   * can be reached only from inside the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each folder-qualified layout string to the boxed R.layout int. The 408 passed to the
     * constructor equals the number of put calls below. It is only an initial capacity hint, which
     * HashMap rounds up to a power of two (512), and the map can still hold more entries than
     * that. final fixes only the reference, not the contents: the HashMap stays mutable and is not
     * synchronized.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(408);

    static {
      // Every entry follows one shape: folder, slash, layout name, _0, mapped to the R.layout
      // constant of that same name, with autoboxing turning the int into an Integer. Traced:
      // get("layout/activity_biometric_auth_0") returns the boxed activity_biometric_auth ID.
      // get("layout/activity_biometric_auth"), without the _0, returns null, and so does the same
      // text in other letter case, because String keys match only by equals.
      sKeys.put("layout/activity_biometric_auth_0", com.daltadex.teams.R.layout.activity_biometric_auth);
      // put returns the value it replaced, and that result is dropped here. Every key in this
      // block is distinct, so each call returns null and the map grows by exactly one entry.
      sKeys.put("layout/activity_in_call_0", com.daltadex.teams.R.layout.activity_in_call);
      sKeys.put("layout/activity_incoming_call_0", com.daltadex.teams.R.layout.activity_incoming_call);
      sKeys.put("layout/activity_media_player_0", com.daltadex.teams.R.layout.activity_media_player);
      sKeys.put("layout/activity_teams_0", com.daltadex.teams.R.layout.activity_teams);
      // String keys are found by hashCode and equals, not by object identity. A key built at
      // runtime, for example "layout/" + "add_people_chip" + "_0", therefore finds this entry just
      // as the literal does.
      sKeys.put("layout/add_people_chip_0", com.daltadex.teams.R.layout.add_people_chip);
      sKeys.put("layout/audio_only_end_meeting_popup_window_layout_0", com.daltadex.teams.R.layout.audio_only_end_meeting_popup_window_layout);
      sKeys.put("layout/bottom_sheet_base_view_0", com.daltadex.teams.R.layout.bottom_sheet_base_view);
      sKeys.put("layout/bottom_sheet_collapsed_message_0", com.daltadex.teams.R.layout.bottom_sheet_collapsed_message);
      sKeys.put("layout/bottom_sheet_menu_list_item_0", com.daltadex.teams.R.layout.bottom_sheet_menu_list_item);
      sKeys.put("layout/bottom_sheet_unflag_0", com.daltadex.teams.R.layout.bottom_sheet_unflag);
      // Key spelling follows the layout name exactly. bottomsheet here and bottom_sheet in the
      // entries above are different names, so a lookup that adds or drops underscores would miss.
      sKeys.put("layout/bottomsheet_reaction_details_0", com.daltadex.teams.R.layout.bottomsheet_reaction_details);
      sKeys.put("layout/call_indicator_layout_0", com.daltadex.teams.R.layout.call_indicator_layout);
      sKeys.put("layout/call_park_0", com.daltadex.teams.R.layout.call_park);
      sKeys.put("layout/call_switch_layout_menu_0", com.daltadex.teams.R.layout.call_switch_layout_menu);
      // First folder variant: the layout-land key maps to the very same
      // R.layout.call_switch_layout_menu ID as the plain layout key above. The integer alone
      // cannot tell which folder a key came from; only the string key carries that. Android
      // chooses the landscape file for one resource ID at inflation time from the device
      // configuration.
      sKeys.put("layout-land/call_switch_layout_menu_0", com.daltadex.teams.R.layout.call_switch_layout_menu);
      // sw600dp is Android's smallest-width qualifier, for screens at least 600dp in their shorter
      // dimension. The value again equals the plain entry, so these four call_switch_layout_menu
      // keys all resolve to one ID.
      sKeys.put("layout-sw600dp/call_switch_layout_menu_0", com.daltadex.teams.R.layout.call_switch_layout_menu);
      // Combined qualifiers keep Android's fixed order, smallest width before orientation. The key
      // therefore reads layout-sw600dp-land, not layout-land-sw600dp, and a lookup built in the
      // other order finds nothing.
      sKeys.put("layout-sw600dp-land/call_switch_layout_menu_0", com.daltadex.teams.R.layout.call_switch_layout_menu);
      sKeys.put("layout/callback_number_cardview_dialog_layout_0", com.daltadex.teams.R.layout.callback_number_cardview_dialog_layout);
      sKeys.put("layout/choose_language_popup_0", com.daltadex.teams.R.layout.choose_language_popup);
      sKeys.put("layout/closed_captions_popup_window_0", com.daltadex.teams.R.layout.closed_captions_popup_window);
      sKeys.put("layout/complete_transfer_banner_0", com.daltadex.teams.R.layout.complete_transfer_banner);
      sKeys.put("layout/contact_permission_card_0", com.daltadex.teams.R.layout.contact_permission_card);
      sKeys.put("layout/conversation_details_add_space_to_group_0", com.daltadex.teams.R.layout.conversation_details_add_space_to_group);
      sKeys.put("layout/conversation_details_copy_space_link_0", com.daltadex.teams.R.layout.conversation_details_copy_space_link);
      sKeys.put("layout/conversation_details_favorite_0", com.daltadex.teams.R.layout.conversation_details_favorite);
      sKeys.put("layout/conversation_details_leave_space_0", com.daltadex.teams.R.layout.conversation_details_leave_space);
      sKeys.put("layout/conversation_details_lock_0", com.daltadex.teams.R.layout.conversation_details_lock);
      sKeys.put("layout/conversation_details_make_space_private_0", com.daltadex.teams.R.layout.conversation_details_make_space_private);
      sKeys.put("layout/conversation_details_notification_setting_0", com.daltadex.teams.R.layout.conversation_details_notification_setting);
      sKeys.put("layout/conversation_details_one_on_one_header_0", com.daltadex.teams.R.layout.conversation_details_one_on_one_header);
      sKeys.put("layout/conversation_details_options_header_0", com.daltadex.teams.R.layout.conversation_details_options_header);
      sKeys.put("layout/conversation_details_space_ownership_and_retention_0", com.daltadex.teams.R.layout.conversation_details_space_ownership_and_retention);
      sKeys.put("layout/conversation_details_team_0", com.daltadex.teams.R.layout.conversation_details_team);
      sKeys.put("layout/conversation_notification_update_row_item_0", com.daltadex.teams.R.layout.conversation_notification_update_row_item);
      sKeys.put("layout/conversation_one_on_one_details_notification_setting_0", com.daltadex.teams.R.layout.conversation_one_on_one_details_notification_setting);
      // conversationdetails is written without the underscore used in the conversation_details
      // entries above. Both spellings are distinct keys, and each must be looked up as written.
      sKeys.put("layout/conversationdetails_announcement_switch_0", com.daltadex.teams.R.layout.conversationdetails_announcement_switch);
      sKeys.put("layout/conversationdetails_group_mention_disabled_switch_0", com.daltadex.teams.R.layout.conversationdetails_group_mention_disabled_switch);
      sKeys.put("layout/conversationdetails_red_text_button_0", com.daltadex.teams.R.layout.conversationdetails_red_text_button);
      sKeys.put("layout/copied_button_0", com.daltadex.teams.R.layout.copied_button);
      sKeys.put("layout/device_connection_option_window_0", com.daltadex.teams.R.layout.device_connection_option_window);
      // Only a landscape variant exists besides the plain folder for this layout. A sw600dp key
      // for it is absent, and get would return null.
      sKeys.put("layout-land/device_connection_option_window_0", com.daltadex.teams.R.layout.device_connection_option_window);
      sKeys.put("layout/device_error_dialog_layout_0", com.daltadex.teams.R.layout.device_error_dialog_layout);
      // This key and the plain one below hold the same int, but each put boxes it separately
      // through Integer.valueOf. Integer.valueOf shares objects only for small values. Two
      // looked-up values can therefore be different Integer objects for the same ID, so compare
      // them with equals or as ints, not with ==.
      sKeys.put("layout-land/device_error_dialog_layout_0", com.daltadex.teams.R.layout.device_error_dialog_layout);
      // Here the landscape key is put before the plain one, the reverse of earlier entries.
      // Because every key is distinct, the order of put calls changes neither lookups nor the
      // value any key holds.
      sKeys.put("layout-land/device_pin_code_dialog_layout_0", com.daltadex.teams.R.layout.device_pin_code_dialog_layout);
      sKeys.put("layout/device_pin_code_dialog_layout_0", com.daltadex.teams.R.layout.device_pin_code_dialog_layout);
      sKeys.put("layout-land/device_tips_dialog_fragment_layout_0", com.daltadex.teams.R.layout.device_tips_dialog_fragment_layout);
      sKeys.put("layout/device_tips_dialog_fragment_layout_0", com.daltadex.teams.R.layout.device_tips_dialog_fragment_layout);
      sKeys.put("layout/dialog_alert_with_checkbox_0", com.daltadex.teams.R.layout.dialog_alert_with_checkbox);
      sKeys.put("layout/dialog_feedback_bottomsheet_0", com.daltadex.teams.R.layout.dialog_feedback_bottomsheet);
      sKeys.put("layout/dialpad_0", com.daltadex.teams.R.layout.dialpad);
      // dialpad has exactly two keys. Traced: get("layout/dialpad_0") and
      // get("layout-land/dialpad_0") both return the dialpad ID. get("layout-sw600dp/dialpad_0")
      // finds no entry and returns null, and unboxing that null into an int would throw
      // NullPointerException.
      sKeys.put("layout-land/dialpad_0", com.daltadex.teams.R.layout.dialpad);
      sKeys.put("layout/embedded_app_open_url_alert_dialog_0", com.daltadex.teams.R.layout.embedded_app_open_url_alert_dialog);
      sKeys.put("layout/embedded_app_shared_dialog_0", com.daltadex.teams.R.layout.embedded_app_shared_dialog);
      // The layout name itself ends in _2, so the key ends in _2_0. The name is everything between
      // the slash and the final _0, which here gives exo_player_control_view_2. Cutting at the
      // first underscore followed by a digit would yield the wrong name.
      sKeys.put("layout/exo_player_control_view_2_0", com.daltadex.teams.R.layout.exo_player_control_view_2);
      sKeys.put("layout/external_participant_dialog_0", com.daltadex.teams.R.layout.external_participant_dialog);
      sKeys.put("layout/external_participant_list_item_0", com.daltadex.teams.R.layout.external_participant_list_item);
      sKeys.put("layout/fab_dial_pad_0", com.daltadex.teams.R.layout.fab_dial_pad);
      sKeys.put("layout/forward_recording_search_result_item_0", com.daltadex.teams.R.layout.forward_recording_search_result_item);
      sKeys.put("layout/fragment_acks_0", com.daltadex.teams.R.layout.fragment_acks);
      sKeys.put("layout/fragment_add_people_0", com.daltadex.teams.R.layout.fragment_add_people);
      sKeys.put("layout/fragment_all_people_search_page_0", com.daltadex.teams.R.layout.fragment_all_people_search_page);
      sKeys.put("layout/fragment_app_journey_0", com.daltadex.teams.R.layout.fragment_app_journey);
      // Three folder variants of fragment_app_journey_card appear, with the combined sw600dp-land
      // key first. No layout-land key exists, so a plain landscape key for this layout is absent
      // from the map.
      sKeys.put("layout-sw600dp-land/fragment_app_journey_card_0", com.daltadex.teams.R.layout.fragment_app_journey_card);
      sKeys.put("layout/fragment_app_journey_card_0", com.daltadex.teams.R.layout.fragment_app_journey_card);
      sKeys.put("layout-sw600dp/fragment_app_journey_card_0", com.daltadex.teams.R.layout.fragment_app_journey_card);
      sKeys.put("layout/fragment_app_journey_category_card_0", com.daltadex.teams.R.layout.fragment_app_journey_category_card);
      sKeys.put("layout/fragment_app_journey_celebration_screen_0", com.daltadex.teams.R.layout.fragment_app_journey_celebration_screen);
      sKeys.put("layout/fragment_app_journey_landing_screen_0", com.daltadex.teams.R.layout.fragment_app_journey_landing_screen);
      sKeys.put("layout/fragment_archived_spaces_0", com.daltadex.teams.R.layout.fragment_archived_spaces);
      sKeys.put("layout/fragment_are_you_host_0", com.daltadex.teams.R.layout.fragment_are_you_host);
      sKeys.put("layout/fragment_base_search_page_0", com.daltadex.teams.R.layout.fragment_base_search_page);
      sKeys.put("layout/fragment_base_video_player_0", com.daltadex.teams.R.layout.fragment_base_video_player);
      sKeys.put("layout/fragment_box_authentication_0", com.daltadex.teams.R.layout.fragment_box_authentication);
      sKeys.put("layout-land/fragment_calendar_configuration_0", com.daltadex.teams.R.layout.fragment_calendar_configuration);
      sKeys.put("layout/fragment_calendar_configuration_0", com.daltadex.teams.R.layout.fragment_calendar_configuration);
      sKeys.put("layout/fragment_call_history_details_0", com.daltadex.teams.R.layout.fragment_call_history_details);
      sKeys.put("layout/fragment_call_pages_0", com.daltadex.teams.R.layout.fragment_call_pages);
      sKeys.put("layout/fragment_call_preference_web_view_0", com.daltadex.teams.R.layout.fragment_call_preference_web_view);
      sKeys.put("layout/fragment_call_queue_agent_acd_status_0", com.daltadex.teams.R.layout.fragment_call_queue_agent_acd_status);
      sKeys.put("layout/fragment_call_queues_0", com.daltadex.teams.R.layout.fragment_call_queues);
      sKeys.put("layout/fragment_calling_list_0", com.daltadex.teams.R.layout.fragment_calling_list);
      sKeys.put("layout/fragment_camera_0", com.daltadex.teams.R.layout.fragment_camera);
      sKeys.put("layout/fragment_camera_preview_0", com.daltadex.teams.R.layout.fragment_camera_preview);
      // Each value is a field of com.daltadex.teams.R.layout referenced by its full package name, so
      // no import of R is needed. If a layout file is renamed, the R.layout reference stops
      // compiling. The key string still compiles, though, so key and constant must be renamed
      // together.
      sKeys.put("layout/fragment_captions_0", com.daltadex.teams.R.layout.fragment_captions);
      sKeys.put("layout/fragment_choose_classification_level_0", com.daltadex.teams.R.layout.fragment_choose_classification_level);
      sKeys.put("layout/fragment_contact_person_0", com.daltadex.teams.R.layout.fragment_contact_person);
      sKeys.put("layout/fragment_contacts_0", com.daltadex.teams.R.layout.fragment_contacts);
      sKeys.put("layout/fragment_content_0", com.daltadex.teams.R.layout.fragment_content);
      sKeys.put("layout/fragment_conversation_files_0", com.daltadex.teams.R.layout.fragment_conversation_files);
      // fragment_conversation_info has land, plain and sw600dp keys but no sw600dp-land key. The
      // set of variants for each layout has to be read from its own entries rather than assumed
      // from other layouts.
      sKeys.put("layout-land/fragment_conversation_info_0", com.daltadex.teams.R.layout.fragment_conversation_info);
      sKeys.put("layout/fragment_conversation_info_0", com.daltadex.teams.R.layout.fragment_conversation_info);
      sKeys.put("layout-sw600dp/fragment_conversation_info_0", com.daltadex.teams.R.layout.fragment_conversation_info);
      sKeys.put("layout/fragment_conversation_list_0", com.daltadex.teams.R.layout.fragment_conversation_list);
      sKeys.put("layout/fragment_create_space_0", com.daltadex.teams.R.layout.fragment_create_space);
      sKeys.put("layout/fragment_crop_avatar_0", com.daltadex.teams.R.layout.fragment_crop_avatar);
      sKeys.put("layout/fragment_dummy_spaceball_0", com.daltadex.teams.R.layout.fragment_dummy_spaceball);
      sKeys.put("layout/fragment_e911_prompt_ack_requirement_0", com.daltadex.teams.R.layout.fragment_e911_prompt_ack_requirement);
      sKeys.put("layout/fragment_e911_redsky_0", com.daltadex.teams.R.layout.fragment_e911_redsky);
      sKeys.put("layout/fragment_ecm_content_0", com.daltadex.teams.R.layout.fragment_ecm_content);
      sKeys.put("layout/fragment_edit_profile_0", com.daltadex.teams.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_edit_space_0", com.daltadex.teams.R.layout.fragment_edit_space);
      sKeys.put("layout/fragment_explore_public_spaces_0", com.daltadex.teams.R.layout.fragment_explore_public_spaces);
      sKeys.put("layout/fragment_filter_0", com.daltadex.teams.R.layout.fragment_filter);
      sKeys.put("layout/fragment_filter_toolbar_locked_0", com.daltadex.teams.R.layout.fragment_filter_toolbar_locked);
      sKeys.put("layout/fragment_flags_list_0", com.daltadex.teams.R.layout.fragment_flags_list);
      sKeys.put("layout/fragment_gallery_0", com.daltadex.teams.R.layout.fragment_gallery);
      sKeys.put("layout/fragment_giphy_0", com.daltadex.teams.R.layout.fragment_giphy);
      sKeys.put("layout/fragment_giphy_toolbar_0", com.daltadex.teams.R.layout.fragment_giphy_toolbar);
      sKeys.put("layout/fragment_in_call_contact_number_0", com.daltadex.teams.R.layout.fragment_in_call_contact_number);
      sKeys.put("layout-land/fragment_in_call_contact_number_0", com.daltadex.teams.R.layout.fragment_in_call_contact_number);
      sKeys.put("layout/fragment_link_activity_0", com.daltadex.teams.R.layout.fragment_link_activity);
      sKeys.put("layout/fragment_manual_meeting_invite_0", com.daltadex.teams.R.layout.fragment_manual_meeting_invite);
      sKeys.put("layout/fragment_meeting_container_description_0", com.daltadex.teams.R.layout.fragment_meeting_container_description);
      sKeys.put("layout/fragment_meeting_container_global_call_in_numbers_0", com.daltadex.teams.R.layout.fragment_meeting_container_global_call_in_numbers);
      sKeys.put("layout/fragment_meeting_container_information_0", com.daltadex.teams.R.layout.fragment_meeting_container_information);
      sKeys.put("layout/fragment_meeting_container_participants_0", com.daltadex.teams.R.layout.fragment_meeting_container_participants);
      sKeys.put("layout/fragment_meeting_container_recordings_0", com.daltadex.teams.R.layout.fragment_meeting_container_recordings);
      sKeys.put("layout/fragment_meeting_content_0", com.daltadex.teams.R.layout.fragment_meeting_content);
      // fragment_meeting_interstitial has all four folder forms used widely in this table, and all
      // four values are the same constant. Adding another folder variant needs one more put with
      // the new prefix and the unchanged R.layout reference.
      sKeys.put("layout-sw600dp/fragment_meeting_interstitial_0", com.daltadex.teams.R.layout.fragment_meeting_interstitial);
      sKeys.put("layout/fragment_meeting_interstitial_0", com.daltadex.teams.R.layout.fragment_meeting_interstitial);
      sKeys.put("layout-sw600dp-land/fragment_meeting_interstitial_0", com.daltadex.teams.R.layout.fragment_meeting_interstitial);
      sKeys.put("layout-land/fragment_meeting_interstitial_0", com.daltadex.teams.R.layout.fragment_meeting_interstitial);
      sKeys.put("layout/fragment_meeting_pin_validation_0", com.daltadex.teams.R.layout.fragment_meeting_pin_validation);
      sKeys.put("layout/fragment_meeting_recording_0", com.daltadex.teams.R.layout.fragment_meeting_recording);
      sKeys.put("layout/fragment_meeting_recordings_0", com.daltadex.teams.R.layout.fragment_meeting_recordings);
      sKeys.put("layout-land/fragment_meeting_room_card_0", com.daltadex.teams.R.layout.fragment_meeting_room_card);
      sKeys.put("layout/fragment_meeting_room_card_0", com.daltadex.teams.R.layout.fragment_meeting_room_card);
      sKeys.put("layout/fragment_meeting_security_code_info_bottom_dialog_0", com.daltadex.teams.R.layout.fragment_meeting_security_code_info_bottom_dialog);
      sKeys.put("layout/fragment_meeting_week_view_0", com.daltadex.teams.R.layout.fragment_meeting_week_view);
      sKeys.put("layout/fragment_meetings_0", com.daltadex.teams.R.layout.fragment_meetings);
      sKeys.put("layout/fragment_meetings_add_calendar_0", com.daltadex.teams.R.layout.fragment_meetings_add_calendar);
      sKeys.put("layout/fragment_meetings_empty_0", com.daltadex.teams.R.layout.fragment_meetings_empty);
      sKeys.put("layout/fragment_meetings_tabs_0", com.daltadex.teams.R.layout.fragment_meetings_tabs);
      sKeys.put("layout/fragment_mentions_list_0", com.daltadex.teams.R.layout.fragment_mentions_list);
      sKeys.put("layout/fragment_message_0", com.daltadex.teams.R.layout.fragment_message);
      sKeys.put("layout/fragment_message_highlights_summary_0", com.daltadex.teams.R.layout.fragment_message_highlights_summary);
      sKeys.put("layout/fragment_message_pins_list_0", com.daltadex.teams.R.layout.fragment_message_pins_list);
      sKeys.put("layout/fragment_messages_recordings_0", com.daltadex.teams.R.layout.fragment_messages_recordings);
      sKeys.put("layout/fragment_nps_confirmation_0", com.daltadex.teams.R.layout.fragment_nps_confirmation);
      sKeys.put("layout/fragment_nps_feedback_0", com.daltadex.teams.R.layout.fragment_nps_feedback);
      sKeys.put("layout/fragment_nps_rating_0", com.daltadex.teams.R.layout.fragment_nps_rating);
      sKeys.put("layout/fragment_onboarding_sign_in_0", com.daltadex.teams.R.layout.fragment_onboarding_sign_in);
      sKeys.put("layout/fragment_one_to_one_incoming_call_0", com.daltadex.teams.R.layout.fragment_one_to_one_incoming_call);
      sKeys.put("layout/fragment_participant_certificates_0", com.daltadex.teams.R.layout.fragment_participant_certificates);
      sKeys.put("layout/fragment_people_roster_0", com.daltadex.teams.R.layout.fragment_people_roster);
      sKeys.put("layout/fragment_post_call_survey_0", com.daltadex.teams.R.layout.fragment_post_call_survey);
      sKeys.put("layout/fragment_preferred_dialing_mode_settings_0", com.daltadex.teams.R.layout.fragment_preferred_dialing_mode_settings);
      sKeys.put("layout/fragment_preview_content_0", com.daltadex.teams.R.layout.fragment_preview_content);
      sKeys.put("layout/fragment_preview_content_view_pager_0", com.daltadex.teams.R.layout.fragment_preview_content_view_pager);
      sKeys.put("layout/fragment_pstn_call_me_layout_0", com.daltadex.teams.R.layout.fragment_pstn_call_me_layout);
      sKeys.put("layout/fragment_pstn_call_me_number_input_layout_0", com.daltadex.teams.R.layout.fragment_pstn_call_me_number_input_layout);
      sKeys.put("layout/fragment_pstn_global_directory_layout_0", com.daltadex.teams.R.layout.fragment_pstn_global_directory_layout);
      sKeys.put("layout/fragment_recording_participants_0", com.daltadex.teams.R.layout.fragment_recording_participants);
      sKeys.put("layout/fragment_recording_transcript_0", com.daltadex.teams.R.layout.fragment_recording_transcript);
      sKeys.put("layout/fragment_redsky_country_settings_0", com.daltadex.teams.R.layout.fragment_redsky_country_settings);
      sKeys.put("layout/fragment_redsky_saved_addresses_0", com.daltadex.teams.R.layout.fragment_redsky_saved_addresses);
      sKeys.put("layout/fragment_redsky_state_settings_0", com.daltadex.teams.R.layout.fragment_redsky_state_settings);
      sKeys.put("layout/fragment_reminders_list_0", com.daltadex.teams.R.layout.fragment_reminders_list);
      sKeys.put("layout/fragment_search_list_0", com.daltadex.teams.R.layout.fragment_search_list);
      sKeys.put("layout/fragment_select_space_0", com.daltadex.teams.R.layout.fragment_select_space);
      sKeys.put("layout/fragment_shimmer_space_list_item_0", com.daltadex.teams.R.layout.fragment_shimmer_space_list_item);
      sKeys.put("layout/fragment_sign_out_0", com.daltadex.teams.R.layout.fragment_sign_out);
      sKeys.put("layout/fragment_space_list_0", com.daltadex.teams.R.layout.fragment_space_list);
      sKeys.put("layout/fragment_space_notification_update_0", com.daltadex.teams.R.layout.fragment_space_notification_update);
      sKeys.put("layout/fragment_space_policy_0", com.daltadex.teams.R.layout.fragment_space_policy);
      sKeys.put("layout/fragment_stage_phone_layout_0", com.daltadex.teams.R.layout.fragment_stage_phone_layout);
      // After the block, size() reports one entry per distinct key. The number of distinct layout
      // IDs is smaller, since several keys share one ID; call_switch_layout_menu alone accounts
      // for four keys and a single ID.
      sKeys.put("layout-land/fragment_stage_phone_layout_0", com.daltadex.teams.R.layout.fragment_stage_phone_layout);
      sKeys.put("layout/fragment_stage_video_layout_0", com.daltadex.teams.R.layout.fragment_stage_video_layout);
      sKeys.put("layout/fragment_team_color_dialog_0", com.daltadex.teams.R.layout.fragment_team_color_dialog);
      sKeys.put("layout-land/fragment_team_color_dialog_0", com.daltadex.teams.R.layout.fragment_team_color_dialog);
      sKeys.put("layout/fragment_team_list_0", com.daltadex.teams.R.layout.fragment_team_list);
      sKeys.put("layout/fragment_team_pager_0", com.daltadex.teams.R.layout.fragment_team_pager);
      sKeys.put("layout/fragment_team_selected_0", com.daltadex.teams.R.layout.fragment_team_selected);
      sKeys.put("layout/fragment_teams_empty_0", com.daltadex.teams.R.layout.fragment_teams_empty);
      sKeys.put("layout/fragment_threads_list_0", com.daltadex.teams.R.layout.fragment_threads_list);
      sKeys.put("layout/fragment_unified_space_meetings_0", com.daltadex.teams.R.layout.fragment_unified_space_meetings);
      sKeys.put("layout/fragment_unified_space_meetings_unavailable_0", com.daltadex.teams.R.layout.fragment_unified_space_meetings_unavailable);
      sKeys.put("layout/fragment_unjoined_team_space_details_0", com.daltadex.teams.R.layout.fragment_unjoined_team_space_details);
      sKeys.put("layout/fragment_voicemail_detail_0", com.daltadex.teams.R.layout.fragment_voicemail_detail);
      sKeys.put("layout/fragment_voicemails_container_0", com.daltadex.teams.R.layout.fragment_voicemails_container);
      sKeys.put("layout/fragment_voicemails_recipients_0", com.daltadex.teams.R.layout.fragment_voicemails_recipients);
      sKeys.put("layout/fragment_whiteboard_list_0", com.daltadex.teams.R.layout.fragment_whiteboard_list);
      sKeys.put("layout/global_directory_item_0", com.daltadex.teams.R.layout.global_directory_item);
      // HashMap accepts a null key, so get(null) is legal. It returns null here because no put
      // uses a null key.
      sKeys.put("layout/grid_item_file_0", com.daltadex.teams.R.layout.grid_item_file);
      sKeys.put("layout/hard_mute_dialog_title_0", com.daltadex.teams.R.layout.hard_mute_dialog_title);
      sKeys.put("layout/imc_chat_footer_0", com.daltadex.teams.R.layout.imc_chat_footer);
      // Key and constant both use the name incall_cantact_info_list_item. They must change
      // together, because the compiler never checks the key string against the constant.
      sKeys.put("layout/incall_cantact_info_list_item_0", com.daltadex.teams.R.layout.incall_cantact_info_list_item);
      sKeys.put("layout/interstitial_call_device_0", com.daltadex.teams.R.layout.interstitial_call_device);
      sKeys.put("layout/interstitial_new_join_buttons_0", com.daltadex.teams.R.layout.interstitial_new_join_buttons);
      sKeys.put("layout-land/interstitial_new_join_buttons_0", com.daltadex.teams.R.layout.interstitial_new_join_buttons);
      sKeys.put("layout/interstitial_pairing_options_0", com.daltadex.teams.R.layout.interstitial_pairing_options);
      sKeys.put("layout-sw600dp/interstitial_pairing_options_0", com.daltadex.teams.R.layout.interstitial_pairing_options);
      sKeys.put("layout-land/interstitial_pairing_options_0", com.daltadex.teams.R.layout.interstitial_pairing_options);
      sKeys.put("layout/item_certificate_chain_0", com.daltadex.teams.R.layout.item_certificate_chain);
      sKeys.put("layout/item_certificate_element_info_0", com.daltadex.teams.R.layout.item_certificate_element_info);
      sKeys.put("layout/item_custom_contact_edit_text_0", com.daltadex.teams.R.layout.item_custom_contact_edit_text);
      sKeys.put("layout/join_btn_with_people_0", com.daltadex.teams.R.layout.join_btn_with_people);
      sKeys.put("layout/layout_closed_captions_bottom_dialog_0", com.daltadex.teams.R.layout.layout_closed_captions_bottom_dialog);
      sKeys.put("layout/layout_closed_captions_choose_language_0", com.daltadex.teams.R.layout.layout_closed_captions_choose_language);
      sKeys.put("layout/layout_closed_captions_menu_0", com.daltadex.teams.R.layout.layout_closed_captions_menu);
      // Names that begin with layout_ still sit under the plain layout folder, which gives keys
      // starting with layout/layout_. The folder part of a key is only the text before the slash.
      sKeys.put("layout/layout_files_rackspace_disabled_0", com.daltadex.teams.R.layout.layout_files_rackspace_disabled);
      sKeys.put("layout/layout_more_menu_0", com.daltadex.teams.R.layout.layout_more_menu);
      sKeys.put("layout/layout_webex_assistant_dialog_0", com.daltadex.teams.R.layout.layout_webex_assistant_dialog);
      sKeys.put("layout/layout_webex_assistant_voice_command_0", com.daltadex.teams.R.layout.layout_webex_assistant_voice_command);
      sKeys.put("layout/link_row_item_0", com.daltadex.teams.R.layout.link_row_item);
      sKeys.put("layout/list_divider_bottom_sheet_0", com.daltadex.teams.R.layout.list_divider_bottom_sheet);
      sKeys.put("layout/list_item_ack_0", com.daltadex.teams.R.layout.list_item_ack);
      sKeys.put("layout/list_item_active_call_0", com.daltadex.teams.R.layout.list_item_active_call);
      sKeys.put("layout/list_item_add_contact_0", com.daltadex.teams.R.layout.list_item_add_contact);
      sKeys.put("layout/list_item_add_device_0", com.daltadex.teams.R.layout.list_item_add_device);
      sKeys.put("layout/list_item_add_people_0", com.daltadex.teams.R.layout.list_item_add_people);
      sKeys.put("layout/list_item_add_people_direct_call_0", com.daltadex.teams.R.layout.list_item_add_people_direct_call);
      sKeys.put("layout/list_item_add_people_separator_0", com.daltadex.teams.R.layout.list_item_add_people_separator);
      sKeys.put("layout/list_item_add_space_member_0", com.daltadex.teams.R.layout.list_item_add_space_member);
      sKeys.put("layout/list_item_add_space_member_header_0", com.daltadex.teams.R.layout.list_item_add_space_member_header);
      sKeys.put("layout/list_item_album_0", com.daltadex.teams.R.layout.list_item_album);
      sKeys.put("layout/list_item_archived_spaces_0", com.daltadex.teams.R.layout.list_item_archived_spaces);
      sKeys.put("layout/list_item_attachment_content_0", com.daltadex.teams.R.layout.list_item_attachment_content);
      sKeys.put("layout/list_item_blank_0", com.daltadex.teams.R.layout.list_item_blank);
      sKeys.put("layout/list_item_bottom_sheet_0", com.daltadex.teams.R.layout.list_item_bottom_sheet);
      sKeys.put("layout/list_item_bottom_sheet_radio_0", com.daltadex.teams.R.layout.list_item_bottom_sheet_radio);
      sKeys.put("layout/list_item_bricklet_0", com.daltadex.teams.R.layout.list_item_bricklet);
      sKeys.put("layout/list_item_calendar_settings_divider_0", com.daltadex.teams.R.layout.list_item_calendar_settings_divider);
      sKeys.put("layout/list_item_call_participant_certificate_0", com.daltadex.teams.R.layout.list_item_call_participant_certificate);
      sKeys.put("layout/list_item_call_queue_agent_status_0", com.daltadex.teams.R.layout.list_item_call_queue_agent_status);
      sKeys.put("layout/list_item_call_roster_groupname_0", com.daltadex.teams.R.layout.list_item_call_roster_groupname);
      sKeys.put("layout/list_item_code_view_line_0", com.daltadex.teams.R.layout.list_item_code_view_line);
      sKeys.put("layout/list_item_collapsed_message_0", com.daltadex.teams.R.layout.list_item_collapsed_message);
      sKeys.put("layout/list_item_collapsed_message_participant_0", com.daltadex.teams.R.layout.list_item_collapsed_message_participant);
      sKeys.put("layout/list_item_collapsed_thread_message_0", com.daltadex.teams.R.layout.list_item_collapsed_thread_message);
      sKeys.put("layout/list_item_collapsed_thread_responder_0", com.daltadex.teams.R.layout.list_item_collapsed_thread_responder);
      sKeys.put("layout/list_item_contacts_contact_0", com.daltadex.teams.R.layout.list_item_contacts_contact);
      sKeys.put("layout/list_item_content_grid_item_0", com.daltadex.teams.R.layout.list_item_content_grid_item);
      // This layout has five keys, including layout-sw240dp, the only smallest-width value other
      // than 600dp in this table. Like the others, it maps to the same ID, so the five keys differ
      // only as strings.
      sKeys.put("layout-sw600dp/list_item_content_grid_item_0", com.daltadex.teams.R.layout.list_item_content_grid_item);
      sKeys.put("layout-sw240dp/list_item_content_grid_item_0", com.daltadex.teams.R.layout.list_item_content_grid_item);
      sKeys.put("layout-land/list_item_content_grid_item_0", com.daltadex.teams.R.layout.list_item_content_grid_item);
      sKeys.put("layout-sw600dp-land/list_item_content_grid_item_0", com.daltadex.teams.R.layout.list_item_content_grid_item);
      sKeys.put("layout/list_item_divider_details_0", com.daltadex.teams.R.layout.list_item_divider_details);
      sKeys.put("layout/list_item_file_0", com.daltadex.teams.R.layout.list_item_file);
      sKeys.put("layout/list_item_file_header_0", com.daltadex.teams.R.layout.list_item_file_header);
      sKeys.put("layout/list_item_file_header_linked_folder_0", com.daltadex.teams.R.layout.list_item_file_header_linked_folder);
      sKeys.put("layout/list_item_file_slide_menu_0", com.daltadex.teams.R.layout.list_item_file_slide_menu);
      sKeys.put("layout/list_item_filter_0", com.daltadex.teams.R.layout.list_item_filter);
      sKeys.put("layout/list_item_flag_0", com.daltadex.teams.R.layout.list_item_flag);
      sKeys.put("layout/list_item_fw_msg_with_content_quoted_code_view_0", com.daltadex.teams.R.layout.list_item_fw_msg_with_content_quoted_code_view);
      sKeys.put("layout/list_item_fw_msg_with_content_quoted_text_view_0", com.daltadex.teams.R.layout.list_item_fw_msg_with_content_quoted_text_view);
      sKeys.put("layout/list_item_gif_0", com.daltadex.teams.R.layout.list_item_gif);
      sKeys.put("layout/list_item_image_editor_tool_0", com.daltadex.teams.R.layout.list_item_image_editor_tool);
      sKeys.put("layout/list_item_language_0", com.daltadex.teams.R.layout.list_item_language);
      sKeys.put("layout/list_item_link_0", com.daltadex.teams.R.layout.list_item_link);
      sKeys.put("layout/list_item_loading_layout_0", com.daltadex.teams.R.layout.list_item_loading_layout);
      sKeys.put("layout/list_item_local_calendar_0", com.daltadex.teams.R.layout.list_item_local_calendar);
      sKeys.put("layout/list_item_local_calendar_header_0", com.daltadex.teams.R.layout.list_item_local_calendar_header);
      sKeys.put("layout/list_item_local_calendar_permissions_in_meeting_0", com.daltadex.teams.R.layout.list_item_local_calendar_permissions_in_meeting);
      sKeys.put("layout/list_item_local_calendar_permissions_selector_0", com.daltadex.teams.R.layout.list_item_local_calendar_permissions_selector);
      sKeys.put("layout/list_item_local_calendar_permissions_settings_0", com.daltadex.teams.R.layout.list_item_local_calendar_permissions_settings);
      sKeys.put("layout/list_item_meeting_content_header_0", com.daltadex.teams.R.layout.list_item_meeting_content_header);
      sKeys.put("layout/list_item_meeting_content_tab_0", com.daltadex.teams.R.layout.list_item_meeting_content_tab);
      sKeys.put("layout/list_item_meeting_recording_0", com.daltadex.teams.R.layout.list_item_meeting_recording);
      sKeys.put("layout/list_item_meetings_only_graphic_0", com.daltadex.teams.R.layout.list_item_meetings_only_graphic);
      sKeys.put("layout/list_item_mention_0", com.daltadex.teams.R.layout.list_item_mention);
      sKeys.put("layout/list_item_mention_header_0", com.daltadex.teams.R.layout.list_item_mention_header);
      sKeys.put("layout/list_item_mentionable_0", com.daltadex.teams.R.layout.list_item_mentionable);
      sKeys.put("layout/list_item_mentionable_header_0", com.daltadex.teams.R.layout.list_item_mentionable_header);
      sKeys.put("layout/list_item_message_ack_0", com.daltadex.teams.R.layout.list_item_message_ack);
      sKeys.put("layout/list_item_message_ack_last_seen_0", com.daltadex.teams.R.layout.list_item_message_ack_last_seen);
      sKeys.put("layout/list_item_message_adaptive_card_0", com.daltadex.teams.R.layout.list_item_message_adaptive_card);
      sKeys.put("layout/list_item_message_blank_0", com.daltadex.teams.R.layout.list_item_message_blank);
      sKeys.put("layout/list_item_message_code_view_0", com.daltadex.teams.R.layout.list_item_message_code_view);
      sKeys.put("layout/list_item_message_code_view_quoted_text_0", com.daltadex.teams.R.layout.list_item_message_code_view_quoted_text);
      sKeys.put("layout/list_item_message_code_view_text_0", com.daltadex.teams.R.layout.list_item_message_code_view_text);
      sKeys.put("layout/list_item_message_content_0", com.daltadex.teams.R.layout.list_item_message_content);
      sKeys.put("layout/list_item_message_date_banner_0", com.daltadex.teams.R.layout.list_item_message_date_banner);
      sKeys.put("layout/list_item_message_forward_0", com.daltadex.teams.R.layout.list_item_message_forward);
      sKeys.put("layout/list_item_message_gif_v2_0", com.daltadex.teams.R.layout.list_item_message_gif_v2);
      sKeys.put("layout/list_item_message_header_0", com.daltadex.teams.R.layout.list_item_message_header);
      sKeys.put("layout/list_item_message_info_0", com.daltadex.teams.R.layout.list_item_message_info);
      sKeys.put("layout/list_item_message_info_with_avatar_0", com.daltadex.teams.R.layout.list_item_message_info_with_avatar);
      sKeys.put("layout/list_item_message_input_action_0", com.daltadex.teams.R.layout.list_item_message_input_action);
      sKeys.put("layout/list_item_message_input_action_item_0", com.daltadex.teams.R.layout.list_item_message_input_action_item);
      sKeys.put("layout/list_item_message_meeting_content_0", com.daltadex.teams.R.layout.list_item_message_meeting_content);
      sKeys.put("layout/list_item_message_new_message_banner_0", com.daltadex.teams.R.layout.list_item_message_new_message_banner);
      sKeys.put("layout/list_item_message_new_reply_banner_0", com.daltadex.teams.R.layout.list_item_message_new_reply_banner);
      // Iterating sKeys, for example through keySet(), visits entries in hash order, not the order
      // written here. Code that needs this block's order cannot get it from this map.
      sKeys.put("layout/list_item_message_new_user_welcome_space_0", com.daltadex.teams.R.layout.list_item_message_new_user_welcome_space);
      sKeys.put("layout/list_item_message_quoted_code_view_0", com.daltadex.teams.R.layout.list_item_message_quoted_code_view);
      sKeys.put("layout/list_item_message_recording_0", com.daltadex.teams.R.layout.list_item_message_recording);
      sKeys.put("layout/list_item_message_recording_container_0", com.daltadex.teams.R.layout.list_item_message_recording_container);
      sKeys.put("layout/list_item_message_reply_date_banner_0", com.daltadex.teams.R.layout.list_item_message_reply_date_banner);
      sKeys.put("layout/list_item_message_scheduled_meeting_0", com.daltadex.teams.R.layout.list_item_message_scheduled_meeting);
      sKeys.put("layout/list_item_message_text_0", com.daltadex.teams.R.layout.list_item_message_text);
      sKeys.put("layout/list_item_message_unfurl_content_v2_0", com.daltadex.teams.R.layout.list_item_message_unfurl_content_v2);
      sKeys.put("layout-land/list_item_message_unfurl_content_v2_0", com.daltadex.teams.R.layout.list_item_message_unfurl_content_v2);
      sKeys.put("layout/list_item_message_welcome_0", com.daltadex.teams.R.layout.list_item_message_welcome);
      sKeys.put("layout/list_item_more_details_0", com.daltadex.teams.R.layout.list_item_more_details);
      sKeys.put("layout/list_item_no_local_calendars_0", com.daltadex.teams.R.layout.list_item_no_local_calendars);
      sKeys.put("layout/list_item_no_thumbnail_video_message_0", com.daltadex.teams.R.layout.list_item_no_thumbnail_video_message);
      sKeys.put("layout/list_item_ongoing_call_0", com.daltadex.teams.R.layout.list_item_ongoing_call);
      sKeys.put("layout/list_item_paged_preview_0", com.daltadex.teams.R.layout.list_item_paged_preview);
      sKeys.put("layout/list_item_people_roster_0", com.daltadex.teams.R.layout.list_item_people_roster);
      sKeys.put("layout/list_item_photo_date_banner_0", com.daltadex.teams.R.layout.list_item_photo_date_banner);
      sKeys.put("layout/list_item_photo_view_0", com.daltadex.teams.R.layout.list_item_photo_view);
      sKeys.put("layout/list_item_pmr_search_join_meeting_0", com.daltadex.teams.R.layout.list_item_pmr_search_join_meeting);
      sKeys.put("layout/list_item_popup_divider_0", com.daltadex.teams.R.layout.list_item_popup_divider);
      sKeys.put("layout/list_item_queue_switch_0", com.daltadex.teams.R.layout.list_item_queue_switch);
      sKeys.put("layout/list_item_reaction_0", com.daltadex.teams.R.layout.list_item_reaction);
      sKeys.put("layout/list_item_reaction_details_0", com.daltadex.teams.R.layout.list_item_reaction_details);
      sKeys.put("layout/list_item_recent_pmr_0", com.daltadex.teams.R.layout.list_item_recent_pmr);
      sKeys.put("layout/list_item_recording_participant_0", com.daltadex.teams.R.layout.list_item_recording_participant);
      sKeys.put("layout/list_item_recording_transcript_0", com.daltadex.teams.R.layout.list_item_recording_transcript);
      // list_item_recroding_view_2 is spelled the same way in the key and in the constant. The
      // name ends in _2, so the key ends in _2_0.
      sKeys.put("layout/list_item_recroding_view_2_0", com.daltadex.teams.R.layout.list_item_recroding_view_2);
      sKeys.put("layout/list_item_scheduled_message_0", com.daltadex.teams.R.layout.list_item_scheduled_message);
      sKeys.put("layout/list_item_scheduled_message_banner_0", com.daltadex.teams.R.layout.list_item_scheduled_message_banner);
      sKeys.put("layout/list_item_scheduled_message_content_0", com.daltadex.teams.R.layout.list_item_scheduled_message_content);
      sKeys.put("layout/list_item_search_0", com.daltadex.teams.R.layout.list_item_search);
      sKeys.put("layout/list_item_search_contact_0", com.daltadex.teams.R.layout.list_item_search_contact);
      sKeys.put("layout/list_item_search_for_share_and_forward_0", com.daltadex.teams.R.layout.list_item_search_for_share_and_forward);
      sKeys.put("layout/list_item_section_details_0", com.daltadex.teams.R.layout.list_item_section_details);
      sKeys.put("layout/list_item_settings_account_upgrade_0", com.daltadex.teams.R.layout.list_item_settings_account_upgrade);
      sKeys.put("layout/list_item_settings_divider_line_0", com.daltadex.teams.R.layout.list_item_settings_divider_line);
      sKeys.put("layout/list_item_sms_server_error_banner_0", com.daltadex.teams.R.layout.list_item_sms_server_error_banner);
      sKeys.put("layout/list_item_space_policy_action_buttons_0", com.daltadex.teams.R.layout.list_item_space_policy_action_buttons);
      sKeys.put("layout/list_item_space_policy_classification_0", com.daltadex.teams.R.layout.list_item_space_policy_classification);
      sKeys.put("layout/list_item_space_policy_classification_level_0", com.daltadex.teams.R.layout.list_item_space_policy_classification_level);
      sKeys.put("layout/list_item_space_policy_classification_type_0", com.daltadex.teams.R.layout.list_item_space_policy_classification_type);
      sKeys.put("layout/list_item_space_policy_classification_warning_0", com.daltadex.teams.R.layout.list_item_space_policy_classification_warning);
      sKeys.put("layout/list_item_space_policy_retention_0", com.daltadex.teams.R.layout.list_item_space_policy_retention);
      sKeys.put("layout/list_item_space_roster_0", com.daltadex.teams.R.layout.list_item_space_roster);
      sKeys.put("layout/list_item_space_roster_group_empty_0", com.daltadex.teams.R.layout.list_item_space_roster_group_empty);
      sKeys.put("layout/list_item_space_roster_groupname_0", com.daltadex.teams.R.layout.list_item_space_roster_groupname);
      sKeys.put("layout/list_item_spacelist_active_meeting_divider_0", com.daltadex.teams.R.layout.list_item_spacelist_active_meeting_divider);
      sKeys.put("layout/list_item_spacelist_filtertype_header_0", com.daltadex.teams.R.layout.list_item_spacelist_filtertype_header);
      sKeys.put("layout/list_item_spacelist_group_header_0", com.daltadex.teams.R.layout.list_item_spacelist_group_header);
      sKeys.put("layout/list_item_switch_details_0", com.daltadex.teams.R.layout.list_item_switch_details);
      sKeys.put("layout/list_item_team_color_0", com.daltadex.teams.R.layout.list_item_team_color);
      sKeys.put("layout/list_item_team_list_0", com.daltadex.teams.R.layout.list_item_team_list);
      sKeys.put("layout/list_item_team_participant_0", com.daltadex.teams.R.layout.list_item_team_participant);
      sKeys.put("layout/list_item_thread_0", com.daltadex.teams.R.layout.list_item_thread);
      sKeys.put("layout/list_item_uc_setting_basic_subtitle_0", com.daltadex.teams.R.layout.list_item_uc_setting_basic_subtitle);
      sKeys.put("layout/list_item_uc_setting_header_0", com.daltadex.teams.R.layout.list_item_uc_setting_header);
      sKeys.put("layout/list_item_uc_setting_radio_option_0", com.daltadex.teams.R.layout.list_item_uc_setting_radio_option);
      sKeys.put("layout/list_item_uc_setting_switch_option_0", com.daltadex.teams.R.layout.list_item_uc_setting_switch_option);
      sKeys.put("layout/list_item_video_message_2_0", com.daltadex.teams.R.layout.list_item_video_message_2);
      sKeys.put("layout/list_item_whiteboard_0", com.daltadex.teams.R.layout.list_item_whiteboard);
      sKeys.put("layout-land/list_item_whiteboard_0", com.daltadex.teams.R.layout.list_item_whiteboard);
      sKeys.put("layout/lobby_exo_player_control_view_0", com.daltadex.teams.R.layout.lobby_exo_player_control_view);
      sKeys.put("layout/meeting_container_card_0", com.daltadex.teams.R.layout.meeting_container_card);
      sKeys.put("layout/meeting_container_participant_0", com.daltadex.teams.R.layout.meeting_container_participant);
      sKeys.put("layout/meeting_container_participant_group_control_0", com.daltadex.teams.R.layout.meeting_container_participant_group_control);
      sKeys.put("layout/meeting_container_participant_header_0", com.daltadex.teams.R.layout.meeting_container_participant_header);
      sKeys.put("layout/meeting_container_recording_card_0", com.daltadex.teams.R.layout.meeting_container_recording_card);
      sKeys.put("layout/meeting_content_card_0", com.daltadex.teams.R.layout.meeting_content_card);
      sKeys.put("layout/meeting_recording_card_0", com.daltadex.teams.R.layout.meeting_recording_card);
      sKeys.put("layout/meeting_room_info_list_0", com.daltadex.teams.R.layout.meeting_room_info_list);
      sKeys.put("layout/meetings_inner_toolbar_0", com.daltadex.teams.R.layout.meetings_inner_toolbar);
      sKeys.put("layout/mobile_banner_0", com.daltadex.teams.R.layout.mobile_banner);
      sKeys.put("layout/new_keypad_0", com.daltadex.teams.R.layout.new_keypad);
      sKeys.put("layout-land/new_keypad_0", com.daltadex.teams.R.layout.new_keypad);
      sKeys.put("layout/noise_removal_coachmark_0", com.daltadex.teams.R.layout.noise_removal_coachmark);
      sKeys.put("layout/nonvisual_voicemail_page_0", com.daltadex.teams.R.layout.nonvisual_voicemail_page);
      sKeys.put("layout/nps_survey_requested_card_0", com.daltadex.teams.R.layout.nps_survey_requested_card);
      sKeys.put("layout/personal_assistant_dialog_options_0", com.daltadex.teams.R.layout.personal_assistant_dialog_options);
      sKeys.put("layout/personal_room_bar_0", com.daltadex.teams.R.layout.personal_room_bar);
      sKeys.put("layout/photo_editor_view_0", com.daltadex.teams.R.layout.photo_editor_view);
      sKeys.put("layout/photo_gallery_view_0", com.daltadex.teams.R.layout.photo_gallery_view);
      sKeys.put("layout/photo_picker_gallery_0", com.daltadex.teams.R.layout.photo_picker_gallery);
      sKeys.put("layout/play_store_rating_feedback_card_0", com.daltadex.teams.R.layout.play_store_rating_feedback_card);
      sKeys.put("layout/popup_window_copy_0", com.daltadex.teams.R.layout.popup_window_copy);
      sKeys.put("layout/presence_state_layout_0", com.daltadex.teams.R.layout.presence_state_layout);
      sKeys.put("layout/profile_image_preference_0", com.daltadex.teams.R.layout.profile_image_preference);
      sKeys.put("layout/pstn_call_in_number_item_0", com.daltadex.teams.R.layout.pstn_call_in_number_item);
      sKeys.put("layout/pstn_call_me_number_item_0", com.daltadex.teams.R.layout.pstn_call_me_number_item);
      sKeys.put("layout/pstn_global_data_list_0", com.daltadex.teams.R.layout.pstn_global_data_list);
      sKeys.put("layout/public_space_item_0", com.daltadex.teams.R.layout.public_space_item);
      sKeys.put("layout/quality_indicator_details_0", com.daltadex.teams.R.layout.quality_indicator_details);
      sKeys.put("layout/quote_message_0", com.daltadex.teams.R.layout.quote_message);
      sKeys.put("layout/reaction_details_bottomsheet_fragment_0", com.daltadex.teams.R.layout.reaction_details_bottomsheet_fragment);
      sKeys.put("layout/reaction_skin_tone_popview_0", com.daltadex.teams.R.layout.reaction_skin_tone_popview);
      sKeys.put("layout/reaction_tab_0", com.daltadex.teams.R.layout.reaction_tab);
      sKeys.put("layout/recording_bottom_sheet_item_0", com.daltadex.teams.R.layout.recording_bottom_sheet_item);
      sKeys.put("layout/recordings_bottom_sheet_0", com.daltadex.teams.R.layout.recordings_bottom_sheet);
      sKeys.put("layout/roster_list_invite_item_0", com.daltadex.teams.R.layout.roster_list_invite_item);
      sKeys.put("layout-land/search_list_empty_container_0", com.daltadex.teams.R.layout.search_list_empty_container);
      sKeys.put("layout/search_list_empty_container_0", com.daltadex.teams.R.layout.search_list_empty_container);
      // This key starts with the name of the layout above but is a separate entry with its own ID.
      // HashMap matches whole strings only, never prefixes.
      sKeys.put("layout/search_list_empty_container_fwd_msg_share_content_0", com.daltadex.teams.R.layout.search_list_empty_container_fwd_msg_share_content);
      sKeys.put("layout/send_message_0", com.daltadex.teams.R.layout.send_message);
      sKeys.put("layout/send_reactions_dialog_popview_0", com.daltadex.teams.R.layout.send_reactions_dialog_popview);
      sKeys.put("layout/shrunken_heads_0", com.daltadex.teams.R.layout.shrunken_heads);
      sKeys.put("layout/sort_participant_popup_window_0", com.daltadex.teams.R.layout.sort_participant_popup_window);
      sKeys.put("layout/space_list_empty_view_0", com.daltadex.teams.R.layout.space_list_empty_view);
      sKeys.put("layout/spinner_item_unavailable_code_0", com.daltadex.teams.R.layout.spinner_item_unavailable_code);
      sKeys.put("layout/tab_item_with_badge_0", com.daltadex.teams.R.layout.tab_item_with_badge);
      sKeys.put("layout/tab_item_with_notification_0", com.daltadex.teams.R.layout.tab_item_with_notification);
      sKeys.put("layout/team_participant_dialog_0", com.daltadex.teams.R.layout.team_participant_dialog);
      sKeys.put("layout/team_space_list_item_0", com.daltadex.teams.R.layout.team_space_list_item);
      // toolbar is the shortest layout name here. toolbar_0 and toolbar_common_0 share a prefix
      // but are unrelated keys, so a prefix scan over the key set would return several layouts.
      sKeys.put("layout/toolbar_0", com.daltadex.teams.R.layout.toolbar);
      sKeys.put("layout/toolbar_common_0", com.daltadex.teams.R.layout.toolbar_common);
      sKeys.put("layout/toolbar_html_message_0", com.daltadex.teams.R.layout.toolbar_html_message);
      sKeys.put("layout/toolbar_meeting_content_information_0", com.daltadex.teams.R.layout.toolbar_meeting_content_information);
      sKeys.put("layout/toolbar_photo_gallery_0", com.daltadex.teams.R.layout.toolbar_photo_gallery);
      sKeys.put("layout/toolbar_search_avatar_0", com.daltadex.teams.R.layout.toolbar_search_avatar);
      sKeys.put("layout/toolbar_spaceballs_0", com.daltadex.teams.R.layout.toolbar_spaceballs);
      sKeys.put("layout/toolbar_with_option_menu_0", com.daltadex.teams.R.layout.toolbar_with_option_menu);
      sKeys.put("layout/voice_clip_compose_layout_0", com.daltadex.teams.R.layout.voice_clip_compose_layout);
      sKeys.put("layout/voice_clip_sheet_0", com.daltadex.teams.R.layout.voice_clip_sheet);
      sKeys.put("layout/voicemail_bottom_buttons_0", com.daltadex.teams.R.layout.voicemail_bottom_buttons);
      sKeys.put("layout/voicemail_detail_player_0", com.daltadex.teams.R.layout.voicemail_detail_player);
      // This is the last of the 408 puts; once it returns, the static initializer ends and the
      // holder class counts as initialized. A new key must be added inside this block to be
      // present from first use.
      sKeys.put("layout/volume_control_popup_window_0", com.daltadex.teams.R.layout.volume_control_popup_window);
    }
  }
}
