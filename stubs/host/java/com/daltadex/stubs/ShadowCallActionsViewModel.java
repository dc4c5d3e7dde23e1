/*
 * Stands in for the native call actions view model (the core's calling service is not rebuilt).
 * A call started from a contact's or a conversation's call buttons is placed at once, audio or
 * video, under a new call id that goes back to the app, which opens the call screen on it; a
 * conversation's call is placed to its other person when it is one-to-one (one of the user's
 * contacts when one has that name), whom the call screen names, and goes into the call history
 * under that person's name. A call
 * to a number, or from the buttons of one of the user's contacts (to the contact's number), is
 * placed as the dial pad places it (see ShadowCallHistoryViewModel.placeCall). A video call starts
 * with video on.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.BuddyContact;
import com.daltadex.scf.commonhead.models.CallButtonExport;
import com.daltadex.scf.commonhead.models.CallOptions;
import com.daltadex.scf.commonhead.models.ConversationInfo;
import com.daltadex.scf.commonhead.models.Group;
import com.daltadex.scf.commonhead.models.JoinCallInfo;
import com.daltadex.scf.commonhead.models.JoinCallType;
import com.daltadex.scf.commonhead.models.RenderedEntity;
import com.daltadex.scf.commonhead.viewmodels.ICallActionsViewModel;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ICallActionsViewModel.class)
public class ShadowCallActionsViewModel
{
    /** The contact whose buttons this front serves (set by initialize). */
    private UUID contactId;
    /** The conversation (or SMS chat) whose buttons this front serves, if any (set by initialize). */
    private RenderedEntity renderedEntity;

    @Implementation
    protected CallOptions initializeNative(UUID contactId, RenderedEntity renderedEntity, String origin)
    {
        this.contactId = contactId;
        this.renderedEntity = renderedEntity;
        return null;
    }

    @Implementation
    protected JoinCallInfo startCallNative(boolean isAudio, String phoneNumber)
    {
        String number = phoneNumber == null || phoneNumber.isEmpty() ? ShadowActivitiesViewModel.phoneNumber(contactId) : phoneNumber;
        JoinCallInfo info = number.isEmpty() ? conversationCall(renderedEntity) : ShadowCallHistoryViewModel.placeCall(number);
        // A video call (not audio) starts with video on.
        ShadowCallViewModel.Call call = ShadowCallViewModel.call(UUID.fromString(info.callId));
        if (call != null && !isAudio) call.video = true;
        return info;
    }

    private static JoinCallInfo conversationCall(RenderedEntity renderedEntity)
    {
        JoinCallInfo info = new JoinCallInfo();
        info.callId = UUID.randomUUID().toString();
        info.type = JoinCallType.WebexTeams;
        info.dialpadNavigateTarget = CallButtonExport.CallView;
        ConversationInfo conversation = renderedEntity == null || renderedEntity.id == null ? null : new ShadowConversationInfoViewModel().getConversationInfoNative(renderedEntity.id);
        if (conversation != null && conversation.isOneToOne && conversation.oneToOneInfo.otherFullName != null)
        {
            String name = conversation.oneToOneInfo.otherFullName;
            BuddyContact called = null;
            for (Group group : ShadowContactListViewModel.groups())
            {
                for (BuddyContact contact : group.contacts)
                {
                    if (contact.displayName.equalsIgnoreCase(name)) called = contact;
                }
            }
            ShadowCallViewModel.placed(UUID.fromString(info.callId), name, called);
            ShadowCallHistoryViewModel.placedTo(info.callId, name, called);
        }
        return info;
    }
}
