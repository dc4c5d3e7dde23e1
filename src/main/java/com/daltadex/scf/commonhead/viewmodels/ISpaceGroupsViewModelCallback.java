/*
 * Events that the core's native space groups view model sends to the app. Each event has a pair of
 * default methods: the Native variant, which the core calls, logs the call with its arguments,
 * times it, forwards to the plain variant and logs the return; the plain variant does nothing by
 * default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.AddToSpaceGroupSelectionItem;
import java.util.List;

public interface ISpaceGroupsViewModelCallback {
    default void onSpaceGroupsChangedNative(List<AddToSpaceGroupSelectionItem> spaceGroupItems) {
        LogHelper.logFunctionCall("ISpaceGroupsViewModel", "onSpaceGroupsChanged", new String[] {"spaceGroupItems"}, new Object[] {spaceGroupItems});
        long time = System.currentTimeMillis();
        try {
            onSpaceGroupsChanged(spaceGroupItems);
        } finally {
            LogHelper.logFunctionReturn("ISpaceGroupsViewModel", "onSpaceGroupsChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onSpaceGroupsChanged(List<AddToSpaceGroupSelectionItem> spaceGroupItems) {}
}
