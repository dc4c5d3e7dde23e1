/*
 * Turns a layout resource id and the tag on an inflated root view into the matching
 * ViewDataBinding instance, and turns a tag string back into a layout id. getDataBinder first maps
 * the layout id through INTERNAL_LAYOUT_ID_LOOKUP to a dense local id starting at 1. It then picks
 * a block method by dividing that id into groups of 50, and the block's switch compares the view
 * tag against each layout variant's tag before constructing the binding class. collectDependencies
 * names further mappers, each built fresh on every call.
 */
package com.daltadex.teams;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.daltadex.teams.databinding.ListItemFileSlideMenuBindingImpl;
import com.daltadex.teams.databinding.RecordingsBottomSheetBindingImpl;
import com.daltadex.teams.databinding.RosterListInviteItemBindingImpl;
import com.daltadex.teams.databinding.SearchListEmptyContainerBindingImpl;
import com.daltadex.teams.databinding.SearchListEmptyContainerBindingLandImpl;
import com.daltadex.teams.databinding.SearchListEmptyContainerFwdMsgShareContentBindingImpl;
import com.daltadex.teams.databinding.SendMessageBindingImpl;
import com.daltadex.teams.databinding.SendReactionsDialogPopviewBindingImpl;
import com.daltadex.teams.databinding.ShrunkenHeadsBindingImpl;
import com.daltadex.teams.databinding.SortParticipantPopupWindowBindingImpl;
import com.daltadex.teams.databinding.SpaceListEmptyViewBindingImpl;
import com.daltadex.teams.databinding.SpinnerItemUnavailableCodeBindingImpl;
import com.daltadex.teams.databinding.TabItemWithBadgeBindingImpl;
import com.daltadex.teams.databinding.TabItemWithNotificationBindingImpl;
import com.daltadex.teams.databinding.TeamParticipantDialogBindingImpl;
import com.daltadex.teams.databinding.TeamSpaceListItemBindingImpl;
import com.daltadex.teams.databinding.ToolbarBindingImpl;
import com.daltadex.teams.databinding.ToolbarCommonBindingImpl;
import com.daltadex.teams.databinding.ToolbarHtmlMessageBindingImpl;
import com.daltadex.teams.databinding.ToolbarMeetingContentInformationBindingImpl;
import com.daltadex.teams.databinding.ToolbarPhotoGalleryBindingImpl;
import com.daltadex.teams.databinding.ToolbarSearchAvatarBindingImpl;
import com.daltadex.teams.databinding.ToolbarSpaceballsBindingImpl;
import com.daltadex.teams.databinding.ToolbarWithOptionMenuBindingImpl;
import com.daltadex.teams.databinding.VoiceClipComposeLayoutBindingImpl;
import com.daltadex.teams.databinding.VoiceClipSheetBindingImpl;
import com.daltadex.teams.databinding.VoicemailBottomButtonsBindingImpl;
import com.daltadex.teams.databinding.VoicemailDetailPlayerBindingImpl;
import com.daltadex.teams.databinding.VolumeControlPopupWindowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Maps layout resource ids to local ids. SparseIntArray.get returns 0 for a missing key, so 0
	 * means "not handled here" and valid local ids start at 1. The initial capacity of 377 equals
	 * the highest local id used in this class.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(377);

	/**
	 * Handles local ids 351 to 377, the block with index 7, since (351 - 1) / 50 = 7 and (377 - 1)
	 * / 50 = 7 with integer division. Each case accepts only the exact tag of a layout variant,
	 * which is the resource folder, then the layout name, then "_0".
	 */
	private final ViewDataBinding internalGetViewDataBinding7(DataBindingComponent component,
			View view, int internalId, Object tag) {
		switch(internalId) {
		case 351: {
			if ("layout/recordings_bottom_sheet_0".equals(tag)) {
				return new RecordingsBottomSheetBindingImpl(component, view);
			}
			// A known id with an unexpected tag throws instead of returning null, so a mismatch
			// between the inflated view and the requested layout fails loudly.
			throw new IllegalArgumentException("The tag for recordings_bottom_sheet is invalid. Received: " + tag);
		}
		case 352: {
			if ("layout/roster_list_invite_item_0".equals(tag)) {
				return new RosterListInviteItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for roster_list_invite_item is invalid. Received: " + tag);
		}
		case 353: {
			// Both the landscape and default tags share local id 353. The tag left on the view by
			// whichever resource variant was inflated selects
			// SearchListEmptyContainerBindingLandImpl or SearchListEmptyContainerBindingImpl.
			if ("layout-land/search_list_empty_container_0".equals(tag)) {
				return new SearchListEmptyContainerBindingLandImpl(component, view);
			}
			if ("layout/search_list_empty_container_0".equals(tag)) {
				return new SearchListEmptyContainerBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for search_list_empty_container is invalid. Received: " + tag);
		}
		case 354: {
			if ("layout/search_list_empty_container_fwd_msg_share_content_0".equals(tag)) {
				return new SearchListEmptyContainerFwdMsgShareContentBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for search_list_empty_container_fwd_msg_share_content is invalid. Received: " + tag);
		}
		case 355: {
			if ("layout/send_message_0".equals(tag)) {
				return new SendMessageBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for send_message is invalid. Received: " + tag);
		}
		case 356: {
			if ("layout/send_reactions_dialog_popview_0".equals(tag)) {
				return new SendReactionsDialogPopviewBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for send_reactions_dialog_popview is invalid. Received: " + tag);
		}
		case 357: {
			if ("layout/shrunken_heads_0".equals(tag)) {
				return new ShrunkenHeadsBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for shrunken_heads is invalid. Received: " + tag);
		}
		case 358: {
			if ("layout/sort_participant_popup_window_0".equals(tag)) {
				return new SortParticipantPopupWindowBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for sort_participant_popup_window is invalid. Received: " + tag);
		}
		case 359: {
			if ("layout/space_list_empty_view_0".equals(tag)) {
				return new SpaceListEmptyViewBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for space_list_empty_view is invalid. Received: " + tag);
		}
		case 360: {
			if ("layout/spinner_item_unavailable_code_0".equals(tag)) {
				return new SpinnerItemUnavailableCodeBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for spinner_item_unavailable_code is invalid. Received: " + tag);
		}
		case 361: {
			if ("layout/tab_item_with_badge_0".equals(tag)) {
				return new TabItemWithBadgeBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for tab_item_with_badge is invalid. Received: " + tag);
		}
		case 362: {
			if ("layout/tab_item_with_notification_0".equals(tag)) {
				return new TabItemWithNotificationBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for tab_item_with_notification is invalid. Received: " + tag);
		}
		case 363: {
			if ("layout/team_participant_dialog_0".equals(tag)) {
				return new TeamParticipantDialogBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for team_participant_dialog is invalid. Received: " + tag);
		}
		case 364: {
			if ("layout/team_space_list_item_0".equals(tag)) {
				return new TeamSpaceListItemBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for team_space_list_item is invalid. Received: " + tag);
		}
		case 365: {
			if ("layout/toolbar_0".equals(tag)) {
				return new ToolbarBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
		}
		case 366: {
			if ("layout/toolbar_common_0".equals(tag)) {
				return new ToolbarCommonBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_common is invalid. Received: " + tag);
		}
		case 367: {
			if ("layout/toolbar_html_message_0".equals(tag)) {
				return new ToolbarHtmlMessageBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_html_message is invalid. Received: " + tag);
		}
		case 368: {
			if ("layout/toolbar_meeting_content_information_0".equals(tag)) {
				return new ToolbarMeetingContentInformationBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_meeting_content_information is invalid. Received: " + tag);
		}
		case 369: {
			if ("layout/toolbar_photo_gallery_0".equals(tag)) {
				return new ToolbarPhotoGalleryBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_photo_gallery is invalid. Received: " + tag);
		}
		case 370: {
			if ("layout/toolbar_search_avatar_0".equals(tag)) {
				return new ToolbarSearchAvatarBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_search_avatar is invalid. Received: " + tag);
		}
		case 371: {
			if ("layout/toolbar_spaceballs_0".equals(tag)) {
				return new ToolbarSpaceballsBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_spaceballs is invalid. Received: " + tag);
		}
		case 372: {
			if ("layout/toolbar_with_option_menu_0".equals(tag)) {
				return new ToolbarWithOptionMenuBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for toolbar_with_option_menu is invalid. Received: " + tag);
		}
		case 373: {
			if ("layout/voice_clip_compose_layout_0".equals(tag)) {
				return new VoiceClipComposeLayoutBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for voice_clip_compose_layout is invalid. Received: " + tag);
		}
		case 374: {
			if ("layout/voice_clip_sheet_0".equals(tag)) {
				return new VoiceClipSheetBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for voice_clip_sheet is invalid. Received: " + tag);
		}
		case 375: {
			if ("layout/voicemail_bottom_buttons_0".equals(tag)) {
				return new VoicemailBottomButtonsBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for voicemail_bottom_buttons is invalid. Received: " + tag);
		}
		case 376: {
			if ("layout/voicemail_detail_player_0".equals(tag)) {
				return new VoicemailDetailPlayerBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for voicemail_detail_player is invalid. Received: " + tag);
		}
		case 377: {
			if ("layout/volume_control_popup_window_0".equals(tag)) {
				return new VolumeControlPopupWindowBindingImpl(component, view);
			}
			throw new IllegalArgumentException("The tag for volume_control_popup_window is invalid. Received: " + tag);
		}
		}
		// Reached only when internalId matches no case in this block, for example an id of 378 or
		// more that still divides into block 7.
		return null;
	}

	/**
	 * Single-root lookup. An unknown layout id gives null. A known id on a view without a tag
	 * throws RuntimeException. Otherwise the block method's result is returned, including any
	 * exception it throws for a wrong tag.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// An unregistered layoutId yields 0 here and skips straight to returning null.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			// The root view's tag is read only after the id is known to be handled, so views from
			// unrelated layouts are never inspected.
			final Object tag = view.getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each internalGetViewDataBinding method handles a block of 50 layouts
			switch((localizedLayoutId - 1) / 50) {
				// Example: local id 50 gives 49 / 50 = 0 and goes to block 0, while 51 gives 50 /
				// 50 = 1 and goes to block 1. Local id 353 gives 352 / 50 = 7 and reaches
				// internalGetViewDataBinding7.
				case 0: {
					return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
				}
				case 1: {
					return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
				}
				case 2: {
					return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
				}
				case 3: {
					return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
				}
				case 4: {
					return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
				}
				case 5: {
					return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
				}
				case 6: {
					return internalGetViewDataBinding6(component, view, localizedLayoutId, tag);
				}
				case 7: {
					return internalGetViewDataBinding7(component, view, localizedLayoutId, tag);
				}
			}
		}
		// Covers both an unregistered layout id and a local id whose block index is above 7.
		return null;
	}

  /**
   * Variant for layouts inflated into several root views. A null or empty array returns null
   * before any lookup. The tag is read from views[0] only, so the first root must carry the layout
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the local id directly instead of by block, because only local id 216 has a
      // multi-root binding here. Every other known id falls through to null.
      switch(localizedLayoutId) {
        case 216: {
          if ("layout/list_item_file_slide_menu_0".equals(tag)) {
            // The whole views array is passed to the binding, not just the first view whose tag
            // was checked.
            return new ListItemFileSlideMenuBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for list_item_file_slide_menu is invalid. Received: " + tag);
        }
      }
    }
      return null;
  }

  @Override
  public int getLayoutId(String tag) {
      // A null tag maps to 0, the same value returned for an unknown tag.
      if (tag == null) {
        return 0;
      }
      // Tags such as "layout/toolbar_0" are looked up in InnerLayoutIdLookup.sKeys. A missing
      // entry returns 0 instead of null, which avoids a NullPointerException when the Integer is
      // unboxed to the int return type.
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      return tmpVal == null ? 0 : tmpVal;
    }

  @Override
  public String convertBrIdToString(int localId) {
      // The value from InnerBrLookup.sKeys is returned as is, with no default substituted, unlike
      // getLayoutId which turns a miss into 0.
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
    }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below. New instances are created on every call,
    // so callers get a fresh list each time.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.daltadex.teams.ai.DataBinderMapperImpl());
    result.add(new com.daltadex.teams.appshared.DataBinderMapperImpl());
    return result;
  }

    /**
     * Holder for the tag-to-layout-id map. As a nested static class, its sKeys field is
     * initialized only when the class is first used, which here is the first getLayoutId call with
     * a non-null tag. The initial capacity is 408.
     */
    private static class InnerLayoutIdLookup {
      static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(408);
    }
}
