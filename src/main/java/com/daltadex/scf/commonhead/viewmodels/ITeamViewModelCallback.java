/*
 * Events that the core's native team view model sends to the app: the team (its details, members
 * or spaces) changed. The Native variant, which the core calls, logs the call, times it and
 * forwards to the plain variant, which does nothing by default.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;

public interface ITeamViewModelCallback {
    default void onTeamChangedNative() {
        LogHelper.logFunctionCall("ITeamViewModel", "onTeamChanged", new String[0], new Object[0]);
        long time = System.currentTimeMillis();
        try {
            onTeamChanged();
        } finally {
            LogHelper.logFunctionReturn("ITeamViewModel", "onTeamChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onTeamChanged() {}
}
