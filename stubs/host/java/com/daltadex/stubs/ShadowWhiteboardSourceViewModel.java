/*
 * Stands in for the native whiteboard source view model (the whiteboard service is not rebuilt): the
 * boards a meeting's whiteboard picker lists are the user's boards that the stand-in whiteboard hub
 * keeps (see ShadowWhiteboardHubViewModel), in the sort, order and search text of the picker's
 * display settings. The boards have no snapshots, so a thumbnail is never found.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.SourceViewInitParas;
import com.daltadex.scf.commonhead.models.WhiteboardHubConfiguration;
import com.daltadex.scf.commonhead.models.WhiteboardHubItem;
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID;
import com.daltadex.scf.commonhead.models.WhiteboardSourceItem;
import com.daltadex.scf.commonhead.models.WhiteboardsUpdateResult;
import com.daltadex.scf.commonhead.viewmodels.IWhiteboardSourceViewModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IWhiteboardSourceViewModel.class)
public class ShadowWhiteboardSourceViewModel
{
    private final ShadowWhiteboardHubViewModel hub = new ShadowWhiteboardHubViewModel();
    private WhiteboardHubConfiguration configuration = new WhiteboardHubConfiguration();

    @Implementation
    protected void initializeNative(SourceViewInitParas paras)
    {
    }

    @Implementation
    protected void updateDisplayConfigurationNative(WhiteboardHubConfiguration configuration)
    {
        if (configuration != null) this.configuration = configuration;
    }

    @Implementation
    protected WhiteboardsUpdateResult getWhiteboardsNative()
    {
        WhiteboardsUpdateResult result = new WhiteboardsUpdateResult();
        for (WhiteboardHubItem board : hub.getWhiteboardsNative(configuration)) result.items.add(item(board));
        if (result.items.isEmpty())
        {
            result.additionMobileInfoTitle = "No whiteboards yet";
            result.additionMobileInfoContent = "Make one with the plus button; it opens for everyone in the meeting.";
        }
        return result;
    }

    @Implementation
    protected String getSnapshotNative(WhiteboardHubItemID id)
    {
        return null;
    }

    static WhiteboardSourceItem item(WhiteboardHubItem board)
    {
        WhiteboardSourceItem item = new WhiteboardSourceItem();
        item.identityData.boardId = board.id.boardId;
        item.primaryLabel = board.primaryLabel;
        item.secondaryLabel = board.secondaryLabel;
        item.moreOptionAccessibilityContent = "More options";
        return item;
    }
}
