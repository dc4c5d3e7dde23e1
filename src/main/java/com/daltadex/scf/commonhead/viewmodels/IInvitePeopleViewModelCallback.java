/*
 * Events that the core's native invite people view model sends to the app: the people or devices
 * being invited changed. The Native variant, which the core calls, logs the call, times it and
 * forwards to the plain variant, which does nothing by default.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;

public interface IInvitePeopleViewModelCallback {
    default void onInviteesChangedNative() {
        LogHelper.logFunctionCall("IInvitePeopleViewModel", "onInviteesChanged", new String[0], new Object[0]);
        long time = System.currentTimeMillis();
        try {
            onInviteesChanged();
        } finally {
            LogHelper.logFunctionReturn("IInvitePeopleViewModel", "onInviteesChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onInviteesChanged() {}
}
