/*
 * Stands in for the native space header view model (the calling service's view of a space is not
 * rebuilt). A space's meeting is at an address made from the user's email domain and the space's
 * id. A one-to-one space's header has audio and video call buttons, a group space's the Meet
 * button; both have a more-meetings button, which offers a device and content sharing and, in a
 * group space, a join entry for each call going on in the space's meeting.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.ConversationInfo;
import com.daltadex.scf.commonhead.models.SpaceHeaderMeetingButton;
import com.daltadex.scf.commonhead.models.SpaceHeaderMeetingType;
import com.daltadex.scf.commonhead.viewmodels.ISpaceHeaderViewModel;

import java.util.ArrayList;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ISpaceHeaderViewModel.class)
public class ShadowSpaceHeaderViewModel
{
    private static final String PATH = "/space/";

    private static String link(UUID conversationId)
    {
        String email = ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication())
                .getString(ShadowCoreFramework.SIGNED_IN_EMAIL, "");
        return "https://meet." + email.substring(email.indexOf('@') + 1) + PATH + conversationId;
    }

    /** The title of the space whose meeting is at [address], or null when it is no space's. */
    static String spaceTitle(String address)
    {
        int at = address.indexOf(PATH);
        if (at < 0) return null;
        try
        {
            String title = ShadowConversationInfoViewModel.title(UUID.fromString(address.substring(at + PATH.length())));
            return title.isEmpty() ? null : title;
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    private static SpaceHeaderMeetingButton button(SpaceHeaderMeetingType type, String title)
    {
        SpaceHeaderMeetingButton button = new SpaceHeaderMeetingButton();
        button.type = type;
        button.title = title;
        button.isEnabled = true;
        return button;
    }

    @Implementation
    protected ArrayList<SpaceHeaderMeetingButton> getMeetingButtonsNative(UUID conversationId)
    {
        boolean oneToOne = false;
        for (ConversationInfo info : ShadowConversationInfoViewModel.all())
        {
            if (info.conversationId.equals(conversationId)) oneToOne = info.isOneToOne;
        }
        ArrayList<SpaceHeaderMeetingButton> buttons = new ArrayList<>();
        SpaceHeaderMeetingButton more = button(SpaceHeaderMeetingType.ShowMoreMeetings, "More meetings");
        more.tooltip = "Meetings in this space";
        if (oneToOne)
        {
            buttons.add(button(SpaceHeaderMeetingType.AudioCall, "Audio call"));
            buttons.add(button(SpaceHeaderMeetingType.VideoCall, "Video call"));
        }
        else
        {
            buttons.add(button(SpaceHeaderMeetingType.Meet, "Meet"));
            for (long i = ShadowCallViewModel.ongoingIn(link(conversationId)); i > 0; i--)
            {
                more.subActions.add(button(SpaceHeaderMeetingType.Meet, "Join the meeting"));
            }
        }
        more.subActions.add(button(SpaceHeaderMeetingType.Device, "Call on a device"));
        more.subActions.add(button(SpaceHeaderMeetingType.ShareContent, "Share content"));
        buttons.add(more);
        return buttons;
    }

    @Implementation
    protected String getMeetingLinkNative(UUID conversationId, int itemId)
    {
        return link(conversationId);
    }
}
