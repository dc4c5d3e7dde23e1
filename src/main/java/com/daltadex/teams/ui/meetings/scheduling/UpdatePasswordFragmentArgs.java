/*
 * The arguments of the meeting password screen, in the form the navigation's argument classes take: the meeting's start and end times and time zone (required), and its conversation, meeting and event ids and present password (optional).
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
 * Reads go straight to the wrapped Bundle; the password is the only value this class reads back.
 */
public class UpdatePasswordFragmentArgs implements NavArgs {
    private final Bundle bundle;

    private UpdatePasswordFragmentArgs(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public static UpdatePasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set so the UUID values and the TimezoneItem parcelable stored in the
        // Bundle can be unmarshalled as this app's classes.
        bundle.setClassLoader(UpdatePasswordFragmentArgs.class.getClassLoader());
        return new UpdatePasswordFragmentArgs(bundle);
    }

    @NonNull
    public Bundle toBundle() {
        // Returns a new Bundle holding the same mappings, so a caller can add keys without
        // changing these arguments.
        return new Bundle(bundle);
    }

    @NonNull
    public String getPassword() {
        String password = bundle.getString("password");
        // Both a missing key and a stored null read as the empty string, so callers always get
        // non-null text.
        return password == null ? "" : password;
    }

    public static final class Builder {
        private final Bundle bundle = new Bundle();

        /**
         * The times and time zone are required by the constructor; a null time zone is stored as a
         * null mapping.
         */
        public Builder(long startTime, long endTime, @Nullable TimezoneItem timeZone) {
            bundle.putLong("startTime", startTime);
            bundle.putLong("endTime", endTime);
            bundle.putParcelable("timeZone", timeZone);
        }

        @NonNull
        public Builder setConversationId(@Nullable UUID conversationId) {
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
        public Builder setPassword(@Nullable String password) {
            // A null password is stored as a null mapping, which getPassword then reads as the
            // empty string.
            bundle.putString("password", password);
            return this;
        }

        @NonNull
        public UpdatePasswordFragmentArgs build() {
            // Wraps this builder's own Bundle without copying it, so setters called after build
            // also show in the built arguments.
            return new UpdatePasswordFragmentArgs(bundle);
        }
    }
}
