/*
 * Stands in for the native whiteboard picker view model of a meeting (the whiteboard service is not
 * rebuilt): the boards it offers are the user's boards that the stand-in whiteboard hub keeps (see
 * ShadowWhiteboardHubViewModel). A new board is made there and, like a board the user picks, opened
 * for everyone in the meeting: the stand-in keeps, per call, the board open for everyone (reset
 * between tests). A rename the user confirms renames the board in the hub. The picker's banner
 * tells that a board opened here is shared with everyone, until the user dismisses it.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.WhiteboardHubActionConfirmType;
import com.daltadex.scf.commonhead.models.WhiteboardHubConfiguration;
import com.daltadex.scf.commonhead.models.WhiteboardHubExistingItemMoreOptionType;
import com.daltadex.scf.commonhead.models.WhiteboardHubItem;
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID;
import com.daltadex.scf.commonhead.models.WhiteboardPickerInfo;
import com.daltadex.scf.commonhead.models.WhiteboardSourceItem;
import com.daltadex.scf.commonhead.models.WhiteboardTab;
import com.daltadex.scf.commonhead.viewmodels.IWhiteboardPickerViewModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IWhiteboardPickerViewModel.class)
public class ShadowWhiteboardPickerViewModel
{
    /** The board open for everyone in each call's meeting, by call id. */
    private static final Map<String, WhiteboardSourceItem> openForAll = new ConcurrentHashMap<>();

    private final ShadowWhiteboardHubViewModel hub = new ShadowWhiteboardHubViewModel();
    private String callId = "";
    private boolean bannerDismissed;

    @Implementation
    protected void initializeNative(String conversationId, String callId, String sessionId)
    {
        this.callId = callId == null ? "" : callId;
    }

    @Implementation
    protected WhiteboardPickerInfo getPickerInfoNative()
    {
        WhiteboardPickerInfo info = new WhiteboardPickerInfo();
        info.pickerWindowTitle = "Whiteboards";
        WhiteboardTab tab = new WhiteboardTab();
        tab.title = "My whiteboards";
        tab.selected = true;
        info.headInfo.tabButtons.add(tab);
        if (!bannerDismissed)
        {
            info.pickerAlertBannerInfo.description = "A whiteboard you open here is shared with everyone in the meeting.";
        }
        return info;
    }

    @Implementation
    protected WhiteboardHubConfiguration getDisplayConfigurationNative()
    {
        return new WhiteboardHubConfiguration();
    }

    @Implementation
    protected WhiteboardSourceItem openNewWhiteboardForAllNative()
    {
        WhiteboardHubItem board = hub.createWhiteboardNative();
        WhiteboardSourceItem item = ShadowWhiteboardSourceViewModel.item(board);
        openForAll.put(callId, item);
        return item;
    }

    @Implementation
    protected boolean openWhiteboardForAllNative(WhiteboardHubItemID id)
    {
        for (WhiteboardHubItem board : hub.getWhiteboardsNative(new WhiteboardHubConfiguration()))
        {
            if (board.id.boardId.equals(id.boardId))
            {
                openForAll.put(callId, ShadowWhiteboardSourceViewModel.item(board));
                return true;
            }
        }
        return false;
    }

    @Implementation
    protected void dismissBannerDescriptionNative()
    {
        bannerDismissed = true;
    }

    @Implementation
    protected void handleConfirmActionNative(WhiteboardHubItemID id, WhiteboardHubActionConfirmType type, String content)
    {
        if (type == WhiteboardHubActionConfirmType.RenameBoard)
        {
            hub.handleMoreOptionNative(id, WhiteboardHubExistingItemMoreOptionType.RenameWhiteboard, content);
        }
    }

    /** The board open for everyone in the meeting of the call with this id, or null. */
    public static WhiteboardSourceItem openForAll(String callId)
    {
        return openForAll.get(callId);
    }

    @Resetter
    public static void reset()
    {
        openForAll.clear();
    }
}
