/*
 * The arguments of the meeting form, in the form the navigation's argument classes take: the
 * conversation it is scheduled from, the meeting and event being edited (none for a new meeting),
 * whether the edit is of the whole series and whether the meeting recurs, and a start date and time
 * the caller picked (none by default).
 */
package com.daltadex.teams.ui.meetings.scheduling;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.UUID;

public class MeetingSchedulerFragmentArgs implements NavArgs {
    private final Bundle bundle;

    private MeetingSchedulerFragmentArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static MeetingSchedulerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(MeetingSchedulerFragmentArgs.class.getClassLoader());
        return new MeetingSchedulerFragmentArgs(bundle);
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

    public boolean getOperateOnSeries() {
        return bundle.getBoolean("operateOnSeries");
    }

    public boolean isRecurring() {
        return bundle.getBoolean("isRecurring");
    }

    @Nullable
    public LocalDate getStartDate() {
        return (LocalDate) bundle.getSerializable("startDate");
    }

    @Nullable
    public LocalTime getStartTime() {
        return (LocalTime) bundle.getSerializable("startTime");
    }
}
