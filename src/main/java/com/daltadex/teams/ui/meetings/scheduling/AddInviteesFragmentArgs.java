/*
 * The arguments of the add-invitees screen, in the form the navigation's argument classes take: the people invited so far, the meeting's start and end times and time zone (required), and its conversation, meeting and event ids (optional).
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

public class AddInviteesFragmentArgs implements NavArgs {
    /**
     * Every value lives in this one bundle and each getter reads it at the time of the call.
     */
    private final Bundle bundle;

    private AddInviteesFragmentArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static AddInviteesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Setting the class loader lets the bundle unparcel the app's parcelable types, such as
        // MeetingInvitee and TimezoneItem.
        bundle.setClassLoader(AddInviteesFragmentArgs.class.getClassLoader());
        // Wraps the given bundle itself, not a copy, so later changes to it show through these
        // arguments.
        return new AddInviteesFragmentArgs(bundle);
    }

    @NonNull
    public Bundle toBundle() {
        // Hands out a shallow copy, so a caller adding or removing keys does not change these
        // arguments.
        return new Bundle(bundle);
    }

    @NonNull
    public MeetingInvitee[] getInvitees() {
        Parcelable[] items = bundle.getParcelableArray("invitees");
        // A Parcelable[] cannot be cast to MeetingInvitee[], so copyOf builds a new array of that
        // type: three stored invitees give a MeetingInvitee[3]. A missing key gives an empty
        // array, never null.
        return items == null ? new MeetingInvitee[0] : Arrays.copyOf(items, items.length, MeetingInvitee[].class);
    }

    public long getStartTime() {
        // getLong gives 0 when the key is absent, for both times.
        return bundle.getLong("startTime");
    }

    public long getEndTime() {
        return bundle.getLong("endTime");
    }

    public static final class Builder {
        private final Bundle bundle = new Bundle();

        /**
         * The required values are put at construction; timeZone may be null.
         */
        public Builder(@NonNull MeetingInvitee[] invitees, long startTime, long endTime, @Nullable TimezoneItem timeZone) {
            bundle.putParcelableArray("invitees", invitees);
            bundle.putLong("startTime", startTime);
            bundle.putLong("endTime", endTime);
            bundle.putParcelable("timeZone", timeZone);
        }

        @NonNull
        public Builder setConversationId(@Nullable UUID conversationId) {
            // Each optional setter returns the builder for chaining; a key never set stays absent
            // from the bundle.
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
        public AddInviteesFragmentArgs build() {
            // build wraps the builder's own bundle without copying it, so calling a setter after
            // build also changes the arguments already built.
            return new AddInviteesFragmentArgs(bundle);
        }
    }
}
