/*
 * Stands in for the native banner view model (the messaging service's banners are not rebuilt):
 * the chat screen of a meeting's chat (an open meeting chat room of the conversation store) has an
 * announcement that names the meeting and says the chat stays in the meeting's space; any other
 * screen's banner is hidden, and so is one the user dismissed (for the run, reset between tests).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.AlertBannerType;
import com.daltadex.scf.commonhead.models.BannerActivity;
import com.daltadex.scf.commonhead.models.BannerInfo;
import com.daltadex.scf.commonhead.models.ConversationInfo;
import com.daltadex.scf.commonhead.viewmodels.IBannerViewModel;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IBannerViewModel.class)
public class ShadowBannerViewModel
{
    private static final Set<String> dismissed = ConcurrentHashMap.newKeySet();

    @Resetter
    public static void reset()
    {
        dismissed.clear();
    }

    @Implementation
    protected BannerInfo getBannerNative(UUID conversationId, BannerActivity activity, AlertBannerType type)
    {
        BannerInfo banner = new BannerInfo();
        banner.style = type;
        banner.isHidden = true;
        for (ConversationInfo info : ShadowConversationInfoViewModel.all())
        {
            if (info.conversationId.equals(conversationId) && info.roomInfo.imcRoomInfo.isOpen
                    && activity == BannerActivity.Chat && type == AlertBannerType.Announcement)
            {
                String meeting = info.roomInfo.title.isEmpty() ? "the meeting" : info.roomInfo.title;
                banner.header = "Everyone in " + meeting + " sees this chat. It stays in the meeting's space.";
                banner.titleLabel.text = banner.header;
                banner.isHidden = dismissed.contains(conversationId + "/" + type);
            }
        }
        return banner;
    }

    @Implementation
    protected void dismissBannerNative(UUID conversationId, AlertBannerType type)
    {
        dismissed.add(conversationId + "/" + type);
    }
}
