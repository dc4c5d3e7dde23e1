/*
 * Java front of the core's native ecmfile share view model. AndroidViewModelFactory gives it the
 * handle of its native side. It gives the address of a provider's web client that previews a file
 * and the user's access keys there, and shares a file of a message anew with the space (resyncPermission); it lists the
 * cloud-stored files it holds for the user, to share in a call (getFiles). destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.ECMAccessKeys;
import com.daltadex.scf.commonhead.models.ECMProvider;
import com.daltadex.scf.commonhead.models.StagedFile;

import com.daltadex.scf.commonhead.models.ECMEasyShareFileShareSource;
import java.util.ArrayList;
import java.util.UUID;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IECMFileShareViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /** The address of the provider's web client that previews a file. */
    public String getClientUrl(ECMProvider provider)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IECMFileShareViewModel is destroyed");
        return getClientUrlNative(provider);
    }

    /** The user's access keys at the provider. */
    public ECMAccessKeys getAccessKeys(ECMProvider provider)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IECMFileShareViewModel is destroyed");
        return getAccessKeysNative(provider);
    }

    /** The cloud-stored files the core holds for the user. */
    public ArrayList<StagedFile> getFiles()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IECMFileShareViewModel is destroyed");
        return getFilesNative();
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

    public void resyncPermission(UUID conversationId, UUID messageId, int contentIndex, boolean alwaysShare, ECMEasyShareFileShareSource source)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IECMFileShareViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IECMFileShareViewModel", "resyncPermission", new String[]{"conversationId", "messageId", "contentIndex", "alwaysShare", "source"}, new Object[]{conversationId, messageId, contentIndex, alwaysShare, source});

        resyncPermissionNative(conversationId, messageId, contentIndex, alwaysShare, source);
        LogHelper.logFunctionReturn("IECMFileShareViewModel", "resyncPermission", System.currentTimeMillis() - _startTime, null);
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

    //
    // Native Calls
    //
    private native void destructorNative();
    private native String getClientUrlNative(ECMProvider provider);
    private native ECMAccessKeys getAccessKeysNative(ECMProvider provider);
    private native ArrayList<StagedFile> getFilesNative();
    private native void resyncPermissionNative(UUID conversationId, UUID messageId, int contentIndex, boolean alwaysShare, ECMEasyShareFileShareSource source);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
