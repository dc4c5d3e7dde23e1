/*
 * Stands in for the native voicemail view model (the core's voicemail service is not rebuilt). It
 * keeps the voicemails delivered to the user (deliver, as the service would push them), newest
 * first; a voicemail in the trash can be recovered, and emptying the trash deletes those for good.
 * The voicemails belong to the running app: a new app (a new test) starts with none.
 */
package com.daltadex.stubs;

import android.app.Application;

import com.daltadex.scf.commonhead.models.VoicemailRecord;
import com.daltadex.scf.commonhead.viewmodels.IVoicemailViewModel;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IVoicemailViewModel.class)
public class ShadowVoicemailViewModel
{
    private static final List<VoicemailRecord> voicemails = new ArrayList<>();
    private static Application owner;

    /** A voicemail arrives for the user. */
    public static void deliver(VoicemailRecord record)
    {
        forThisApp();
        voicemails.add(0, record);
    }

    private static void forThisApp()
    {
        Application app = RuntimeEnvironment.getApplication();
        if (app != owner)
        {
            owner = app;
            voicemails.clear();
        }
    }

    @Implementation
    protected ArrayList<VoicemailRecord> getVoicemailsNative()
    {
        forThisApp();
        return new ArrayList<>(voicemails);
    }

    @Implementation
    protected void recoverVoicemailNative(String recordId)
    {
        forThisApp();
        for (VoicemailRecord record : voicemails)
        {
            if (record.recordId.equals(recordId)) record.isDeleted = false;
        }
    }

    @Implementation
    protected void emptyTrashNative()
    {
        forThisApp();
        voicemails.removeIf(record -> record.isDeleted);
    }
}
