/*
 * The arguments of the meeting classification picker, in the form the navigation's argument
 * classes take: the classifications offered and the one picked now, and the meeting's
 * conversation, meeting and event ids (optional).
 */
package com.daltadex.teams.ui.meetings.scheduling;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.daltadex.scf.commonhead.models.MeetingClassificationInfo;

import java.util.UUID;

public class MeetingClassificationFragmentArgs implements NavArgs {
    private final Bundle bundle;

    private MeetingClassificationFragmentArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static MeetingClassificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(MeetingClassificationFragmentArgs.class.getClassLoader());
        return new MeetingClassificationFragmentArgs(bundle);
    }

    @NonNull
    public MeetingClassificationInfo getMeetingClassificationInfo() {
        MeetingClassificationInfo info = bundle.getParcelable("meetingClassificationInfo");
        return info == null ? new MeetingClassificationInfo() : info;
    }

    @Nullable
    public UUID getConversationId() {
        return (UUID) bundle.getSerializable("conversationId");
    }

    @Nullable
    public UUID getMeetingId() {
        return (UUID) bundle.getSerializable("meetingId");
    }

    @Nullable
    public String getEventId() {
        return bundle.getString("eventId");
    }
}
