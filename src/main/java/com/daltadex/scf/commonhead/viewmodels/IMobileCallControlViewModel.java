/*
 * Java front of the core's native mobile call control view model. AndroidViewModelFactory gives it
 * the handle of its native side. destructor releases the native side once and removes the instance
 * from UcfViewModels.INSTANCE. Set on one call, it tells whether an action on a call control is
 * blocked (the core then presents the error itself), and gives the state of the noise removal of
 * what the call receives. It gives the call's reactions menu (raise or lower hand, the reactions) and
 * the skin tones a reaction can take, and carries a chosen menu item to the call.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.Button;
import com.daltadex.scf.commonhead.models.ButtonControlType;
import com.daltadex.scf.commonhead.models.MobileCallControlMenu;
import com.daltadex.scf.commonhead.models.MobileCallControlMenuItem;

import java.util.ArrayList;

import java.util.UUID;

public class IMobileCallControlViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        destructor();
    }

    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    public void setCallId(UUID callId)
    {
        checkHandle();
        setCallIdNative(callId);
    }

    public boolean checkAndPresentErrorForAction(ButtonControlType type)
    {
        checkHandle();
        return checkAndPresentErrorForActionNative(type);
    }

    public Button getReceivingNoiseRemovalItem()
    {
        checkHandle();
        return getReceivingNoiseRemovalItemNative();
    }

    public MobileCallControlMenu getReactionMenu()
    {
        checkHandle();
        return getReactionMenuNative();
    }

    public void callControlMenuAction(MobileCallControlMenuItem item)
    {
        checkHandle();
        callControlMenuActionNative(item);
    }

    public ArrayList<String> getReactionSkinTones(String reactionCodePoints)
    {
        checkHandle();
        return getReactionSkinTonesNative(reactionCodePoints);
    }

    /** The AI note screen's menu (recording and the AI assistant). */
    public MobileCallControlMenu getAINoteMenu()
    {
        checkHandle();
        return getAINoteMenuNative();
    }

    public boolean shouldUseNewMoreMenu()
    {
        checkHandle();
        return shouldUseNewMoreMenuNative();
    }

    private void checkHandle()
    {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IMobileCallControlViewModel is destroyed");
        }
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native void setCallIdNative(UUID callId);
    private native boolean checkAndPresentErrorForActionNative(ButtonControlType type);
    private native Button getReceivingNoiseRemovalItemNative();
    private native MobileCallControlMenu getReactionMenuNative();
    private native void callControlMenuActionNative(MobileCallControlMenuItem item);
    private native ArrayList<String> getReactionSkinTonesNative(String reactionCodePoints);
    private native boolean shouldUseNewMoreMenuNative();
    private native MobileCallControlMenu getAINoteMenuNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
