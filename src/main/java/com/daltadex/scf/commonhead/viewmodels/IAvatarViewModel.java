/*
 * Java front of the core's avatar view model: the avatars of contacts, conversations, meetings,
 * devices and text-message chats, the self id, and the callback for changes. The work is done by
 * the native core.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.Avatar;
import com.daltadex.scf.commonhead.models.ImageSize;

import java.util.UUID;

public class IAvatarViewModel {

    public void register(IAvatarViewModelCallback handler) {
        registerNative(handler);
    }

    public UUID getSelfId() {
        return getSelfIdNative();
    }

    public Avatar getAvatarWithDisplayName(String displayName) {
        return getAvatarWithDisplayNameNative(displayName);
    }

    public Avatar getContactAvatar(UUID id, ImageSize size, UUID callId) {
        return getContactAvatarNative(id, size, callId);
    }

    public Avatar getConversationAvatar(UUID id) {
        return getConversationAvatar(id, ImageSize.Small);
    }

    public Avatar getConversationAvatar(UUID id, ImageSize size) {
        return getConversationAvatarNative(id, size);
    }

    public Avatar getMeetingAvatar(UUID id) {
        return getMeetingAvatarNative(id);
    }

    public Avatar getDeviceAvatar(UUID id) {
        return getDeviceAvatarNative(id);
    }

    public Avatar getSmsChatAvatar(UUID id) {
        return getSmsChatAvatarNative(id);
    }

    private native void registerNative(IAvatarViewModelCallback handler);

    private native UUID getSelfIdNative();

    private native Avatar getAvatarWithDisplayNameNative(String displayName);

    private native Avatar getContactAvatarNative(UUID id, ImageSize size, UUID callId);

    private native Avatar getConversationAvatarNative(UUID id, ImageSize size);

    private native Avatar getMeetingAvatarNative(UUID id);

    private native Avatar getDeviceAvatarNative(UUID id);

    private native Avatar getSmsChatAvatarNative(UUID id);
}
