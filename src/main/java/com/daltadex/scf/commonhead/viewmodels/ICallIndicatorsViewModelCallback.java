/*
 * Events that the core's native call indicators view model sends to the app. Each event has a pair
 * of default methods: the Native variant, which the core calls, logs the call with its arguments,
 * times it, forwards to the plain variant and logs the return; the plain variant does nothing by
 * default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.CallIndicatorType;
import com.daltadex.scf.commonhead.models.CallIndicatorsIconItem;
import com.daltadex.scf.commonhead.models.CallIndicatorsListItem;
import java.util.List;

public interface ICallIndicatorsViewModelCallback {
    default void onCallIndicatorsIconAddedNative(CallIndicatorType indicatorType) {
        LogHelper.logFunctionCall("ICallIndicatorsViewModel", "onCallIndicatorsIconAdded", new String[] {"indicatorType"}, new Object[] {indicatorType});
        long time = System.currentTimeMillis();
        try {
            onCallIndicatorsIconAdded(indicatorType);
        } finally {
            LogHelper.logFunctionReturn("ICallIndicatorsViewModel", "onCallIndicatorsIconAdded", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallIndicatorsIconAdded(CallIndicatorType indicatorType) {}

    default void onCallIndicatorsIconRemovedNative(CallIndicatorType indicatorType) {
        LogHelper.logFunctionCall("ICallIndicatorsViewModel", "onCallIndicatorsIconRemoved", new String[] {"indicatorType"}, new Object[] {indicatorType});
        long time = System.currentTimeMillis();
        try {
            onCallIndicatorsIconRemoved(indicatorType);
        } finally {
            LogHelper.logFunctionReturn("ICallIndicatorsViewModel", "onCallIndicatorsIconRemoved", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallIndicatorsIconRemoved(CallIndicatorType indicatorType) {}

    default void onCallIndicatorsIconsUpdateNative(List<CallIndicatorsIconItem> callIndicatorsIconItems) {
        LogHelper.logFunctionCall("ICallIndicatorsViewModel", "onCallIndicatorsIconsUpdate", new String[] {"callIndicatorsIconItems"}, new Object[] {callIndicatorsIconItems});
        long time = System.currentTimeMillis();
        try {
            onCallIndicatorsIconsUpdate(callIndicatorsIconItems);
        } finally {
            LogHelper.logFunctionReturn("ICallIndicatorsViewModel", "onCallIndicatorsIconsUpdate", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallIndicatorsIconsUpdate(List<CallIndicatorsIconItem> callIndicatorsIconItems) {}

    default void onCallIndicatorsItemsUpdateNative(List<CallIndicatorsListItem> callIndicatorsListItems) {
        LogHelper.logFunctionCall("ICallIndicatorsViewModel", "onCallIndicatorsItemsUpdate", new String[] {"callIndicatorsListItems"}, new Object[] {callIndicatorsListItems});
        long time = System.currentTimeMillis();
        try {
            onCallIndicatorsItemsUpdate(callIndicatorsListItems);
        } finally {
            LogHelper.logFunctionReturn("ICallIndicatorsViewModel", "onCallIndicatorsItemsUpdate", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallIndicatorsItemsUpdate(List<CallIndicatorsListItem> callIndicatorsListItems) {}
}
