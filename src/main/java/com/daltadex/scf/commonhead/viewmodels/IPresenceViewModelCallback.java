/*
 * What the core's presence view model tells the app: a contact's presence changed.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.Presence;

public interface IPresenceViewModelCallback {
    void onPresenceChanged(Presence presence);
}
