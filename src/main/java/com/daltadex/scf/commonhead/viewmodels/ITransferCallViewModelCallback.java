/*
 * Events that the core's native transfer call view model sends to the app. Each event has a pair of
 * default methods: the Native variant, which the core calls, logs the call with its arguments,
 * times it, forwards to the plain variant and logs the return; the plain variant does nothing by
 * default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.TransferCallViewResources;
import com.daltadex.scf.commonhead.models.TransferDestinationInfo;

public interface ITransferCallViewModelCallback {
    default void onTransferDestinationInfoUpdateNative(TransferDestinationInfo transferDestinationInfo) {
        LogHelper.logFunctionCall("ITransferCallViewModel", "onTransferDestinationInfoUpdate", new String[] {"transferDestinationInfo"}, new Object[] {transferDestinationInfo});
        long time = System.currentTimeMillis();
        try {
            onTransferDestinationInfoUpdate(transferDestinationInfo);
        } finally {
            LogHelper.logFunctionReturn("ITransferCallViewModel", "onTransferDestinationInfoUpdate", System.currentTimeMillis() - time, null);
        }
    }

    default void onTransferDestinationInfoUpdate(TransferDestinationInfo transferDestinationInfo) {}

    default void onTransferCallViewResourcesUpdateNative(TransferCallViewResources transferCallViewResources) {
        LogHelper.logFunctionCall("ITransferCallViewModel", "onTransferCallViewResourcesUpdate", new String[] {"transferCallViewResources"}, new Object[] {transferCallViewResources});
        long time = System.currentTimeMillis();
        try {
            onTransferCallViewResourcesUpdate(transferCallViewResources);
        } finally {
            LogHelper.logFunctionReturn("ITransferCallViewModel", "onTransferCallViewResourcesUpdate", System.currentTimeMillis() - time, null);
        }
    }

    default void onTransferCallViewResourcesUpdate(TransferCallViewResources transferCallViewResources) {}
}
