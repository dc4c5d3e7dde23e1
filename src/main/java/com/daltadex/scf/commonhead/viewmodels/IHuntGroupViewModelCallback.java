/*
 * Events that the core's native hunt group view model sends to the app: the hunt group info
 * changed (title, phone-service error), or the login state changed. The Native variant, which the
 * core calls, logs the call and forwards to the plain variant, which does nothing by default.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.HuntGroupInfo;

public interface IHuntGroupViewModelCallback {
    default void onHuntGroupInfoChangedNative(HuntGroupInfo info) {
        LogHelper.logFunctionCall("IHuntGroupViewModel", "onHuntGroupInfoChanged", new String[] {"info"}, new Object[] {info});
        long time = System.currentTimeMillis();
        try {
            onHuntGroupInfoChanged(info);
        } finally {
            LogHelper.logFunctionReturn("IHuntGroupViewModel", "onHuntGroupInfoChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onHuntGroupInfoChanged(HuntGroupInfo info) {}

    default void onHuntGroupToggleStateChangedNative(boolean loggedIn) {
        LogHelper.logFunctionCall("IHuntGroupViewModel", "onHuntGroupToggleStateChanged", new String[] {"loggedIn"}, new Object[] {loggedIn});
        long time = System.currentTimeMillis();
        try {
            onHuntGroupToggleStateChanged(loggedIn);
        } finally {
            LogHelper.logFunctionReturn("IHuntGroupViewModel", "onHuntGroupToggleStateChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onHuntGroupToggleStateChanged(boolean loggedIn) {}
}
