/*
 * Java front of the core's native voicemail view model: the user's voicemails, what is done to
 * them, the direct conversation with a voicemail's sender, and the voicemails the user records and sends. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IVoicemailViewModel extends UcfViewModelBase
{
    /** The voicemails delivered to the user, those in the trash included. */
    public java.util.ArrayList<com.daltadex.scf.commonhead.models.VoicemailRecord> getVoicemails()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IVoicemailViewModel is destroyed");
        return getVoicemailsNative();
    }

    /** Takes the voicemail [recordId] out of the trash. */
    public void recoverVoicemail(String recordId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IVoicemailViewModel is destroyed");
        recoverVoicemailNative(recordId);
    }

    /** Deletes for good the voicemails in the trash. */
    public void playVoicemail(String recordId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IVoicemailViewModel is destroyed");
        playVoicemailNative(recordId);
    }

    /** The direct conversation with the sender of the voicemail [recordId], made if there is none; null for a sender who is no contact. */
    public java.util.UUID getSenderConversationId(String recordId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IVoicemailViewModel is destroyed");
        return getSenderConversationIdNative(recordId);
    }

    public void markVoicemailRead(String recordId, boolean isRead)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IVoicemailViewModel is destroyed");
        markVoicemailReadNative(recordId, isRead);
    }

    public void deleteVoicemail(String recordId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IVoicemailViewModel is destroyed");
        deleteVoicemailNative(recordId);
    }

    public void emptyTrash()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IVoicemailViewModel is destroyed");
        emptyTrashNative();
    }

    /** Sends the voicemail recorded in the audio file [filePath] to the contacts [contactIds]; false if the core took none. */
    public boolean sendVoicemail(java.util.ArrayList<String> contactIds, String filePath)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IVoicemailViewModel is destroyed");
        return sendVoicemailNative(contactIds, filePath);
    }

    /** The voicemails the user sent, newest first. */
    public java.util.ArrayList<com.daltadex.scf.commonhead.models.VoicemailRecord> getSentVoicemails()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IVoicemailViewModel is destroyed");
        return getSentVoicemailsNative();
    }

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

    //
    // Native Calls
    //
    private native java.util.UUID getSenderConversationIdNative(String recordId);
    private native void destructorNative();
    private native java.util.ArrayList<com.daltadex.scf.commonhead.models.VoicemailRecord> getVoicemailsNative();
    private native void recoverVoicemailNative(String recordId);
    private native void emptyTrashNative();
    private native boolean sendVoicemailNative(java.util.ArrayList<String> contactIds, String filePath);
    private native java.util.ArrayList<com.daltadex.scf.commonhead.models.VoicemailRecord> getSentVoicemailsNative();
    private native void playVoicemailNative(String recordId);
    private native void markVoicemailReadNative(String recordId, boolean isRead);
    private native void deleteVoicemailNative(String recordId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
