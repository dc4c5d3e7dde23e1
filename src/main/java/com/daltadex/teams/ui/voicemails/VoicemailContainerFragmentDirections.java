/*
 * Navigation actions from the voicemail page: to the screen that records and sends a voicemail.
 */
package com.daltadex.teams.ui.voicemails;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import com.daltadex.scf.commonhead.models.VoicemailEditableFor;
import com.daltadex.teams.R;

/**
 * Holds only a static factory for the voicemail page's navigation action; the private constructor
 * keeps it from being instantiated.
 */
public class VoicemailContainerFragmentDirections {
    private VoicemailContainerFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionVoicemailContainerFragmentToSendVoicemailFragment(@NonNull java.util.UUID voicemailId, @NonNull VoicemailEditableFor editableFor) {
        // The bundle is built once and captured by the anonymous NavDirections, so every call to
        // getArguments returns this same Bundle.
        Bundle arguments = new Bundle();
        // VoicemailRecordingFragment.newInstance puts the same two keys, "voicemailId" and
        // "editableFor", so the screen gets the same arguments whichever way it is opened.
        arguments.putSerializable("voicemailId", voicemailId);
        arguments.putSerializable("editableFor", editableFor);
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_voicemailContainerFragment_to_sendVoicemailFragment;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }
}
