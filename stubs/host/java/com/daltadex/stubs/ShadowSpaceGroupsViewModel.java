/*
 * Stands in for the native space groups view model: it holds the user's space sections (those the
 * user created through the app, none at first), keeps each front's registered callback, and after
 * every change (create, rename, remove, reorder) and on a refresh of the create-group info it sends
 * the current sections to every registered callback, as the core does. Each section's menu offers
 * marking its spaces read (after a confirmation), renaming it and removing it (without confirmation). A space moved to a section (or to a section made
 * for it) is kept in that section, and leaves any other; removing a section lets its spaces go. A
 * search for spaces to put in a new section finds the stand-in core's conversations by title.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.AddSpaceToGroupInfo;
import com.daltadex.scf.commonhead.models.AddToSpaceGroupSelectionItem;
import com.daltadex.scf.commonhead.models.ConversationInfo;
import com.daltadex.scf.commonhead.models.ContextMenuItem;
import com.daltadex.scf.commonhead.models.ContextMenuItemType;
import com.daltadex.scf.commonhead.models.CreateSpaceGroupInfo;
import com.daltadex.scf.commonhead.models.SpaceGroupContextMenu;
import com.daltadex.scf.commonhead.models.SpaceGroupSearchResult;
import com.daltadex.scf.commonhead.models.SpaceListTelemetrySource;
import com.daltadex.scf.commonhead.viewmodels.ISpaceGroupsViewModel;
import com.daltadex.scf.commonhead.viewmodels.ISpaceGroupsViewModelCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ISpaceGroupsViewModel.class)
public class ShadowSpaceGroupsViewModel
{
    /** The limit the core gives for a section name. */
    static final long MAX_NAME_LENGTH = 40;

    private static final List<AddToSpaceGroupSelectionItem> groups = new ArrayList<>();
    private static final List<ShadowSpaceGroupsViewModel> registered = new CopyOnWriteArrayList<>();
    /** The section each moved space is in, by the space's conversation id. */
    private static final Map<UUID, UUID> sectionOfSpace = new HashMap<>();

    private ISpaceGroupsViewModelCallback callback;

    @Resetter
    public static void reset()
    {
        synchronized (groups)
        {
            groups.clear();
            sectionOfSpace.clear();
        }
        registered.clear();
    }

    @Implementation
    protected void registerNative(ISpaceGroupsViewModelCallback handler)
    {
        callback = handler;
        registered.add(this);
    }

    @Implementation
    protected void unregisterNative()
    {
        callback = null;
        registered.remove(this);
    }

    @Implementation
    protected CreateSpaceGroupInfo getCreateSpaceGroupInfoNative()
    {
        CreateSpaceGroupInfo info = new CreateSpaceGroupInfo();
        info.maxCharCount = MAX_NAME_LENGTH;
        if (callback != null)
        {
            callback.onSpaceGroupsChangedNative(snapshot());
        }
        return info;
    }

    @Implementation
    protected void createSpaceGroupNative(String title, SpaceListTelemetrySource source)
    {
        synchronized (groups)
        {
            AddToSpaceGroupSelectionItem item = new AddToSpaceGroupSelectionItem();
            item.groupId = UUID.randomUUID();
            item.title = title;
            item.sortOrder = groups.size();
            groups.add(item);
        }
        notifyAllCallbacks();
    }

    @Implementation
    protected void updateGroupNameNative(UUID groupId, String newGroupName, SpaceListTelemetrySource source)
    {
        synchronized (groups)
        {
            for (AddToSpaceGroupSelectionItem item : groups)
            {
                if (item.groupId.equals(groupId))
                {
                    item.title = newGroupName;
                }
            }
        }
        notifyAllCallbacks();
    }

    @Implementation
    protected SpaceGroupContextMenu getSpaceGroupContextMenuNative(UUID groupId)
    {
        ContextMenuItem markRead = new ContextMenuItem();
        markRead.type = ContextMenuItemType.MarkGroupAsAllRead;
        markRead.title = "Mark section as read";
        markRead.requiresConfirmation = true;
        markRead.alert.title = "Mark section as read";
        markRead.alert.message = "All the spaces in this section will be marked as read.";
        markRead.alert.okButtonLabel = "Mark as read";
        markRead.alert.cancelButtonLabel = "Cancel";
        ContextMenuItem rename = new ContextMenuItem();
        rename.type = ContextMenuItemType.RenameGroup;
        rename.title = "Rename section";
        ContextMenuItem remove = new ContextMenuItem();
        remove.type = ContextMenuItemType.RemoveGroup;
        remove.title = "Remove section";
        remove.isEnabled = true;
        remove.isVisible = true;
        remove.requiresConfirmation = false;
        SpaceGroupContextMenu menu = new SpaceGroupContextMenu();
        menu.items = new ArrayList<>();
        menu.items.add(markRead);
        menu.items.add(rename);
        menu.items.add(remove);
        return menu;
    }

    @Implementation
    protected void spaceGroupsHeaderContextMenuActionNative(UUID groupId, ContextMenuItemType type)
    {
        if (type == ContextMenuItemType.MarkGroupAsAllRead)
        {
            synchronized (groups)
            {
                sectionOfSpace.forEach((space, section) -> { if (section.equals(groupId)) ShadowSpaceListViewModel.markRead(space); });
            }
            return;
        }
        if (type != ContextMenuItemType.RemoveGroup)
        {
            return;
        }
        synchronized (groups)
        {
            groups.removeIf(item -> item.groupId.equals(groupId));
            sectionOfSpace.values().removeIf(section -> section.equals(groupId));
            renumber();
        }
        notifyAllCallbacks();
    }

    /** The section picker's title and its button for a new section. */
    @Implementation
    protected AddSpaceToGroupInfo getAddSpaceToGroupInfoNative(UUID conversationId)
    {
        AddSpaceToGroupInfo info = new AddSpaceToGroupInfo();
        info.addSpaceToGroupTitle = "Move to a section";
        info.newGroupButton.text = "Add a section";
        return info;
    }

    @Implementation
    protected void addSpacesToGroupNative(UUID groupId, List<UUID> conversationIds, SpaceListTelemetrySource source)
    {
        synchronized (groups)
        {
            boolean known = false;
            for (AddToSpaceGroupSelectionItem item : groups)
            {
                known |= item.groupId.equals(groupId);
            }
            if (!known)
            {
                return;
            }
            for (UUID conversationId : conversationIds)
            {
                sectionOfSpace.put(conversationId, groupId);
            }
        }
        notifyAllCallbacks();
    }

    @Implementation
    protected void createSpaceGroupAndAddSpacesToGroupNative(String title, List<UUID> spaceIds, SpaceListTelemetrySource source)
    {
        UUID groupId;
        synchronized (groups)
        {
            AddToSpaceGroupSelectionItem item = new AddToSpaceGroupSelectionItem();
            item.groupId = UUID.randomUUID();
            item.title = title;
            item.sortOrder = groups.size();
            groups.add(item);
            groupId = item.groupId;
        }
        addSpacesToGroupNative(groupId, spaceIds, source);
    }

    /** Moves the source section before the target one, or to the end when it becomes the last. */
    @Implementation
    protected void reorderSpaceGroupNative(UUID sourceGroupId, UUID targetGroupId, boolean isLastGroup)
    {
        synchronized (groups)
        {
            AddToSpaceGroupSelectionItem source = null;
            for (AddToSpaceGroupSelectionItem item : groups)
            {
                if (item.groupId.equals(sourceGroupId))
                {
                    source = item;
                }
            }
            if (source == null)
            {
                return;
            }
            groups.remove(source);
            int at = groups.size();
            if (!isLastGroup)
            {
                for (int i = 0; i < groups.size(); i++)
                {
                    if (groups.get(i).groupId.equals(targetGroupId))
                    {
                        at = i;
                    }
                }
            }
            groups.add(at, source);
            renumber();
        }
        notifyAllCallbacks();
    }

    private static void renumber()
    {
        for (int i = 0; i < groups.size(); i++)
        {
            groups.get(i).sortOrder = i;
        }
    }

    static List<AddToSpaceGroupSelectionItem> snapshot()
    {
        List<AddToSpaceGroupSelectionItem> copy = new ArrayList<>();
        synchronized (groups)
        {
            for (AddToSpaceGroupSelectionItem item : groups)
            {
                AddToSpaceGroupSelectionItem c = new AddToSpaceGroupSelectionItem();
                c.groupId = item.groupId;
                c.title = item.title;
                c.sortOrder = item.sortOrder;
                copy.add(c);
            }
        }
        return copy;
    }

    private static void notifyAllCallbacks()
    {
        ShadowSpaceListViewModel.changed();
        for (ShadowSpaceGroupsViewModel shadow : registered)
        {
            if (shadow.callback != null)
            {
                shadow.callback.onSpaceGroupsChangedNative(snapshot());
            }
        }
    }

    /** The id of the section the space is in, or null. */
    static UUID groupOf(UUID conversationId)
    {
        synchronized (groups)
        {
            return sectionOfSpace.get(conversationId);
        }
    }

    /** The title of the section the space is in, or null. */
    public static String sectionOf(UUID conversationId)
    {
        synchronized (groups)
        {
            UUID groupId = sectionOfSpace.get(conversationId);
            for (AddToSpaceGroupSelectionItem item : groups)
            {
                if (item.groupId.equals(groupId))
                {
                    return item.title;
                }
            }
        }
        return null;
    }

    /** The conversations of the stand-in core (a one-to-one is titled by the other person) whose title holds the query, by title. */
    @Implementation
    protected List<SpaceGroupSearchResult> searchSpacesNative(String query)
    {
        List<SpaceGroupSearchResult> out = new ArrayList<>();
        String needle = query.trim().toLowerCase();
        for (ConversationInfo info : ShadowConversationInfoViewModel.all())
        {
            String title = info.isOneToOne ? info.oneToOneInfo.otherFullName : info.roomInfo.title;
            if (title != null && !needle.isEmpty() && title.toLowerCase().contains(needle))
            {
                SpaceGroupSearchResult result = new SpaceGroupSearchResult();
                result.conversationId = info.conversationId;
                result.title = title;
                out.add(result);
            }
        }
        out.sort((a, b) -> a.title.compareToIgnoreCase(b.title));
        return out;
    }
}
