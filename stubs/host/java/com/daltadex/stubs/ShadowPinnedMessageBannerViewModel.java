/*
 * Stands in for the native pinned message banner view model (the core's banner of a conversation's
 * pinned message). The banner shows the message the user last pinned as the banner (see
 * ShadowMessageActionsViewModel), while the conversation holds it pinned: its sender and text, with
 * the banner's removal offered. Removing the banner leaves the message pinned.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.MessageDetails;
import com.daltadex.scf.commonhead.models.PinnedMessageBanner;
import com.daltadex.scf.commonhead.viewmodels.IPinnedMessageBannerViewModel;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IPinnedMessageBannerViewModel.class)
public class ShadowPinnedMessageBannerViewModel
{
    @Implementation
    protected PinnedMessageBanner getPinnedMessageBannerNative(UUID conversationId)
    {
        PinnedMessageBanner banner = new PinnedMessageBanner();
        UUID messageId = ShadowMessageActionsViewModel.bannerPins.get(conversationId);
        MessageDetails message = messageId == null ? null : ShadowMessagesList.find(conversationId, messageId);
        if (message != null && message.isPinned)
        {
            banner.showBanner = true;
            banner.messageId = messageId;
            banner.senderName = message.senderName;
            banner.messageText = ShadowMessagesList.plainText(message.messageText);
        }
        return banner;
    }

    @Implementation
    protected void removeBannerNative(UUID conversationId)
    {
        ShadowMessageActionsViewModel.bannerPins.remove(conversationId);
    }
}
