/*
 * The arguments of the availability screen, in the form the navigation's argument classes take: the meeting's start and end times, time zone and the people invited (required), and its conversation, meeting and event ids (optional).
 */
package com.daltadex.teams.ui.meetings.scheduling;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.daltadex.scf.commonhead.models.MeetingInvitee;
import com.daltadex.scf.commonhead.models.TimezoneItem;

import java.util.Arrays;
import java.util.UUID;

/**
 * Reads go straight to the wrapped Bundle on each call, so nothing is cached and any missing key
 * falls back to the Bundle's defaults.
 */
public class ScheduleAssistantFragmentArgs implements NavArgs {
    private final Bundle bundle;

    private ScheduleAssistantFragmentArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static ScheduleAssistantFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set so the MeetingInvitee parcelables and UUID values in the Bundle
        // can be unmarshalled as this app's classes.
        bundle.setClassLoader(ScheduleAssistantFragmentArgs.class.getClassLoader());
        return new ScheduleAssistantFragmentArgs(bundle);
    }

    @NonNull
    public Bundle toBundle() {
        // Returns a new Bundle holding the same mappings, so adding or removing keys in it leaves
        // these arguments unchanged.
        return new Bundle(bundle);
    }

    @NonNull
    public MeetingInvitee[] getInvitees() {
        // getParcelableArray returns Parcelable[], which cannot be cast to MeetingInvitee[], so
        // the items are copied into a typed array; a missing key gives an empty array rather than
        // null.
        Parcelable[] items = bundle.getParcelableArray("invitees");
        return items == null ? new MeetingInvitee[0] : Arrays.copyOf(items, items.length, MeetingInvitee[].class);
    }

    /**
     * Like the end time, a missing value reads as 0, the default of getLong.
     */
    public long getStartTime() {
        return bundle.getLong("startTime");
    }

    public long getEndTime() {
        return bundle.getLong("endTime");
    }

    /**
     * The required values go through the constructor and the optional ids through chained setters;
     * build wraps this builder's own Bundle without copying it.
     */
    public static final class Builder {
        private final Bundle bundle = new Bundle();

        public Builder(long startTime, long endTime, @Nullable TimezoneItem timeZone, @NonNull MeetingInvitee[] invitees) {
            bundle.putParcelableArray("invitees", invitees);
            bundle.putLong("startTime", startTime);
            bundle.putLong("endTime", endTime);
            bundle.putParcelable("timeZone", timeZone);
        }

        @NonNull
        public Builder setConversationId(@Nullable UUID conversationId) {
            // A null id is stored as a null mapping and reads back as null.
            bundle.putSerializable("conversationId", conversationId);
            return this;
        }

        @NonNull
        public Builder setMeetingId(@Nullable UUID meetingId) {
            bundle.putSerializable("meetingId", meetingId);
            return this;
        }

        @NonNull
        public Builder setEventId(@Nullable String eventId) {
            bundle.putString("eventId", eventId);
            return this;
        }

        @NonNull
        public ScheduleAssistantFragmentArgs build() {
            return new ScheduleAssistantFragmentArgs(bundle);
        }
    }
}
