/*
 * Stands in for the native whiteboard hub view model (the whiteboard service, which keeps and draws
 * the boards, is not rebuilt): it holds the whiteboards the user makes through the app (none at
 * first; reset between tests), lists those whose name holds the search text, sorted by name, by when
 * they were made or by when they were last changed, in the order asked, and renames or deletes one
 * as the user picks from its options (which also offer sharing the board with people, see
 * ShadowWhiteboardShareToPeopleViewModel), or opening it on the paired room device: with no device
 * paired (ShadowDeviceConnectedViewModel's PAIRED_DEVICE) the core asks the app to pair one first (and starts pairing);
 * a board open on the device is offered to be closed there instead. A board's id is its address in
 * the whiteboard service, on the user's email domain, which its page loads. The boards have no snapshots,
 * so a thumbnail is never found.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.WhiteboardHubActionConfirmInfo;
import com.daltadex.scf.commonhead.models.WhiteboardHubActionConfirmType;
import com.daltadex.scf.commonhead.models.WhiteboardHubConfiguration;
import com.daltadex.scf.commonhead.models.WhiteboardHubExistingItemMoreOption;
import com.daltadex.scf.commonhead.models.WhiteboardHubExistingItemMoreOptionType;
import com.daltadex.scf.commonhead.models.WhiteboardHubInfo;
import com.daltadex.scf.commonhead.models.WhiteboardHubItem;
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID;
import com.daltadex.scf.commonhead.models.WhiteboardHubOrderType;
import com.daltadex.scf.commonhead.models.WhiteboardHubSortMenuItem;
import com.daltadex.scf.commonhead.models.WhiteboardHubSortMenuItemType;
import com.daltadex.scf.commonhead.models.WhiteboardTab;
import com.daltadex.scf.commonhead.viewmodels.IWhiteboardHubViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IWhiteboardHubViewModel.class)
public class ShadowWhiteboardHubViewModel
{
    private static final class Board
    {
        /** The board's id, which is its address in the whiteboard service (the page that shows it). */
        final String id;
        String name;
        final long made;
        long changed;

        Board(String name, long now)
        {
            String email = ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).getString(ShadowCoreFramework.SIGNED_IN_EMAIL, "");
            this.id = "https://whiteboard." + email.substring(email.indexOf('@') + 1) + "/boards/" + UUID.randomUUID();
            this.name = name;
            this.made = now;
            this.changed = now;
        }
    }

    private static final List<Board> boards = new ArrayList<>();
    /** A clock that moves one step with each change, so that boards made or changed later sort later. */
    private static long clock;
    private static int made;
    /** The board open on the paired device, if any. */
    private static String onDevice;

    @Resetter
    public static void reset()
    {
        synchronized (boards)
        {
            boards.clear();
            clock = 0;
            made = 0;
            onDevice = null;
        }
    }

    @Implementation
    protected WhiteboardHubInfo getWhiteboardHubInfoNative()
    {
        WhiteboardHubInfo info = new WhiteboardHubInfo();
        info.headerInfo.headerLabel.text = "Whiteboards";
        info.headerInfo.refreshButton.visible = true;
        info.headerInfo.refreshButton.accessibilityLabelText = "Refresh whiteboards";
        WhiteboardTab tab = new WhiteboardTab();
        tab.title = "My whiteboards";
        info.whiteboardHubCategoryTab.add(tab);
        addSortRow(info, WhiteboardHubSortMenuItemType.Header, "Sort by");
        addSortRow(info, WhiteboardHubSortMenuItemType.SortByAlphabet, "Name");
        addSortRow(info, WhiteboardHubSortMenuItemType.SortByDate, "Date created");
        addSortRow(info, WhiteboardHubSortMenuItemType.SortByEdit, "Last modified");
        addSortRow(info, WhiteboardHubSortMenuItemType.Header, "Order");
        addSortRow(info, WhiteboardHubSortMenuItemType.OrderByAsc, "Ascending");
        addSortRow(info, WhiteboardHubSortMenuItemType.OrderByDesc, "Descending");
        return info;
    }

    private static void addSortRow(WhiteboardHubInfo info, WhiteboardHubSortMenuItemType type, String title)
    {
        WhiteboardHubSortMenuItem item = new WhiteboardHubSortMenuItem();
        item.type = type;
        item.title = title;
        info.whiteboardHubSortMenu.items.add(item);
    }

    @Implementation
    protected ArrayList<WhiteboardHubItem> getWhiteboardsNative(WhiteboardHubConfiguration configuration)
    {
        String query = configuration.searchQuery == null ? "" : configuration.searchQuery.trim().toLowerCase(Locale.ROOT);
        Comparator<Board> order;
        switch (configuration.sortType)
        {
            case Alphabetical:
                order = Comparator.comparing(b -> b.name.toLowerCase(Locale.ROOT));
                break;
            case RecentlyCreated:
                order = Comparator.comparingLong(b -> b.made);
                break;
            default:
                order = Comparator.comparingLong(b -> b.changed);
                break;
        }
        if (configuration.orderType == WhiteboardHubOrderType.Descending)
        {
            order = order.reversed();
        }
        ArrayList<WhiteboardHubItem> found = new ArrayList<>();
        synchronized (boards)
        {
            boards.stream()
                    .filter(b -> b.name.toLowerCase(Locale.ROOT).contains(query))
                    .sorted(order)
                    .forEach(b -> found.add(item(b)));
        }
        return found;
    }

    private static WhiteboardHubItem item(Board board)
    {
        WhiteboardHubItem item = new WhiteboardHubItem();
        item.id.boardId = board.id;
        item.primaryLabel = board.name;
        return item;
    }

    @Implementation
    protected WhiteboardHubItem createWhiteboardNative()
    {
        synchronized (boards)
        {
            made++;
            Board board = new Board("Whiteboard " + made, ++clock);
            boards.add(board);
            return item(board);
        }
    }

    @Implementation
    protected String getThumbnailNative(WhiteboardHubItemID id)
    {
        return null;
    }

    @Implementation
    protected ArrayList<WhiteboardHubExistingItemMoreOption> getMoreOptionsNative(WhiteboardHubItemID id)
    {
        ArrayList<WhiteboardHubExistingItemMoreOption> options = new ArrayList<>();
        options.add(option(WhiteboardHubExistingItemMoreOptionType.RenameWhiteboard, "Rename"));
        options.add(option(WhiteboardHubExistingItemMoreOptionType.DeleteWhiteboard, "Delete"));
        options.add(option(WhiteboardHubExistingItemMoreOptionType.ShareToPeople, "Share"));
        options.add(id.boardId.equals(onDevice)
                ? option(WhiteboardHubExistingItemMoreOptionType.CloseOnDevice, "Close on device")
                : option(WhiteboardHubExistingItemMoreOptionType.OpenOnDevice, "Open on device"));
        return options;
    }

    private static WhiteboardHubExistingItemMoreOption option(WhiteboardHubExistingItemMoreOptionType type, String content)
    {
        WhiteboardHubExistingItemMoreOption option = new WhiteboardHubExistingItemMoreOption();
        option.type = type;
        option.content = content;
        return option;
    }

    /**
     * Renames a board to the given name (a blank one is refused), deletes it, or opens it on the
     * paired device or closes it there; opening with no device paired asks the app to pair one.
     */
    @Implementation
    protected WhiteboardHubActionConfirmInfo handleMoreOptionNative(WhiteboardHubItemID id,
            WhiteboardHubExistingItemMoreOptionType type, String content)
    {
        synchronized (boards)
        {
            Board board = boards.stream().filter(b -> b.id.equals(id.boardId)).findFirst().orElse(null);
            if (board == null) return null;
            if (type == WhiteboardHubExistingItemMoreOptionType.RenameWhiteboard && content != null && !content.trim().isEmpty())
            {
                board.name = content.trim();
                board.changed = ++clock;
            }
            else if (type == WhiteboardHubExistingItemMoreOptionType.DeleteWhiteboard)
            {
                boards.remove(board);
            }
            else if (type == WhiteboardHubExistingItemMoreOptionType.OpenOnDevice)
            {
                if (ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication())
                        .getString(ShadowDeviceConnectedViewModel.PAIRED_DEVICE, "").isEmpty())
                {
                    WhiteboardHubActionConfirmInfo confirm = new WhiteboardHubActionConfirmInfo();
                    confirm.type = WhiteboardHubActionConfirmType.DeviceNotPaired;
                    ShadowDevicePinCodeViewModel.startPairing();
                    return confirm;
                }
                onDevice = board.id;
            }
            else if (type == WhiteboardHubExistingItemMoreOptionType.CloseOnDevice)
            {
                onDevice = null;
            }
        }
        return null;
    }
}
