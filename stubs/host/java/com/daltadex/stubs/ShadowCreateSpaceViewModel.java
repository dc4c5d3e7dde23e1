/*
 * Stands in for the native create-space view model (the messaging service is not rebuilt): a
 * one-to-one space with a typed address is a conversation of the stand-in conversation store
 * (ShadowConversationInfoViewModel) naming that address; the same address opens the same one, and
 * an SMS chat with a typed number is that number's SMS chat there. It
 * classifies no spaces, so a new space never asks for a classification.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.CreateSpaceInfo;
import com.daltadex.scf.commonhead.models.CreateSpaceType;
import com.daltadex.scf.commonhead.viewmodels.ICreateSpaceViewModel;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ICreateSpaceViewModel.class)
public class ShadowCreateSpaceViewModel
{
    @Implementation
    protected UUID createOneToOneWithEmailNative(String email)
    {
        return ShadowConversationInfoViewModel.oneToOne(email.trim());
    }

    @Implementation
    protected String createSmsChatNative(String phoneNumber, String origin)
    {
        return ShadowConversationInfoViewModel.smsChat(phoneNumber.trim(), phoneNumber.trim()).toString();
    }

    /** The stand-in service classifies no spaces, so a new space never asks for a classification. */
    @Implementation
    protected CreateSpaceInfo getCreateSpaceInfoNative(CreateSpaceType type, String sourceId, String teamId)
    {
        return new CreateSpaceInfo();
    }
}
