/*
 * What the core's avatar view model tells the app: the avatars of these ids changed (in this call).
 */
package com.daltadex.scf.commonhead.viewmodels;

import java.util.List;
import java.util.UUID;

public interface IAvatarViewModelCallback {
    void onAvatarsChanged(List<UUID> ids, UUID callId);
}
