/*
 * The arguments of the meeting options screen: the call whose meeting it shows, and the tab it
 * opens on (General when none is given).
 */
package com.daltadex.teams.ui.calls.incall.meetingoptions;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.daltadex.scf.commonhead.models.MeetingOptionTabType;

public class MeetingMainSettingsFragmentArgs {
    @NonNull
    private final String callId;
    @NonNull
    private final MeetingOptionTabType optionTabType;

    private MeetingMainSettingsFragmentArgs(@NonNull String callId, @NonNull MeetingOptionTabType optionTabType) {
        this.callId = callId;
        this.optionTabType = optionTabType;
    }

    /** Reads the arguments; the call id must be there. */
    @NonNull
    public static MeetingMainSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(MeetingMainSettingsFragmentArgs.class.getClassLoader());
        String callId = bundle.getString("callId");
        if (callId == null) {
            throw new IllegalArgumentException("Required argument \"callId\" is missing");
        }
        MeetingOptionTabType optionTabType = (MeetingOptionTabType) bundle.getSerializable("optionTabType");
        return new MeetingMainSettingsFragmentArgs(callId, optionTabType == null ? MeetingOptionTabType.General : optionTabType);
    }

    @NonNull
    public String getCallId() {
        return callId;
    }

    @NonNull
    public MeetingOptionTabType getOptionTabType() {
        return optionTabType;
    }
}
