/*
 * The arguments of the add-room screen, as the navigation compiler writes them: the rooms already
 * picked and the people invited (required), and the meeting's conversation, meeting and event ids,
 * start and end times and time zone (optional). The add-room screen reads them back with fromBundle.
 */
package com.daltadex.teams.ui.meetings.scheduling;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.daltadex.scf.commonhead.models.MeetingInvitee;
import com.daltadex.scf.commonhead.models.TimezoneItem;

import android.os.Parcelable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

public class AddRoomFragmentArgs implements NavArgs {
    private final HashMap<String, Object> arguments = new HashMap<>();

    private AddRoomFragmentArgs() {
    }

    @NonNull
    public static AddRoomFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before any value is read so that the parcelable and serializable
        // values (MeetingInvitee, TimezoneItem, UUID) can be rebuilt from this app's classes.
        bundle.setClassLoader(AddRoomFragmentArgs.class.getClassLoader());
        // fromBundle puts every key into the map, even when the bundle lacks it, so the getters
        // and toBundle always find an entry after this path.
        AddRoomFragmentArgs result = new AddRoomFragmentArgs();
        // A missing array becomes an empty MeetingInvitee array rather than null (see invitees
        // below).
        result.arguments.put("selectedRooms", invitees(bundle.getParcelableArray("selectedRooms")));
        result.arguments.put("invitees", invitees(bundle.getParcelableArray("invitees")));
        // Bundle.getLong yields 0 for an absent key, so a bundle without times reads as start 0
        // and end 0.
        result.arguments.put("startTime", bundle.getLong("startTime"));
        result.arguments.put("endTime", bundle.getLong("endTime"));
        // An absent id leaves null in the map under its key; toBundle writes that null back out.
        result.arguments.put("conversationId", (UUID) bundle.getSerializable("conversationId"));
        result.arguments.put("meetingId", (UUID) bundle.getSerializable("meetingId"));
        result.arguments.put("eventId", bundle.getString("eventId"));
        result.arguments.put("timeZone", (TimezoneItem) bundle.getParcelable("timeZone"));
        return result;
    }

    /**
     * getParcelableArray returns a Parcelable[], which cannot be cast to MeetingInvitee[], so the
     * elements are copied into a new array of the right type. For example, two parcelables give a
     * MeetingInvitee[2] holding the same objects, and null gives a length-0 array.
     */
    private static MeetingInvitee[] invitees(Parcelable[] items) {
        return items == null ? new MeetingInvitee[0] : Arrays.copyOf(items, items.length, MeetingInvitee[].class);
    }

    @NonNull
    public MeetingInvitee[] getSelectedRooms() {
        // Returns the array held in the map itself, so changes to its elements also show in a
        // later toBundle.
        return (MeetingInvitee[]) arguments.get("selectedRooms");
    }

    public long getStartTime() {
        // The stored value is a boxed Long and is unboxed here.
        return (Long) arguments.get("startTime");
    }

    public long getEndTime() {
        return (Long) arguments.get("endTime");
    }

    @NonNull
    public Bundle toBundle() {
        // Writes under the same keys fromBundle reads, so a round trip keeps every value.
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("selectedRooms", (MeetingInvitee[]) arguments.get("selectedRooms"));
        bundle.putParcelableArray("invitees", (MeetingInvitee[]) arguments.get("invitees"));
        UUID conversationId = (UUID) arguments.get("conversationId");
        bundle.putSerializable("conversationId", conversationId);
        bundle.putSerializable("meetingId", (UUID) arguments.get("meetingId"));
        bundle.putString("eventId", (String) arguments.get("eventId"));
        // The times are written only when present. A Builder that never set them writes no key,
        // and reading that bundle back gives 0.
        if (arguments.containsKey("startTime")) {
            bundle.putLong("startTime", (Long) arguments.get("startTime"));
        }
        if (arguments.containsKey("endTime")) {
            bundle.putLong("endTime", (Long) arguments.get("endTime"));
        }
        // The time zone may be null; it is written as null.
        bundle.putParcelable("timeZone", (TimezoneItem) arguments.get("timeZone"));
        return bundle;
    }

    /**
     * The Builder keeps its own map, so setter calls made after build do not change arguments
     * already built.
     */
    public static final class Builder {
        private final HashMap<String, Object> arguments = new HashMap<>();

        /**
         * The two arrays are the only required arguments; every other key is put only when its
         * setter is called.
         */
        public Builder(@NonNull MeetingInvitee[] selectedRooms, @NonNull MeetingInvitee[] invitees) {
            arguments.put("selectedRooms", selectedRooms);
            arguments.put("invitees", invitees);
        }

        @NonNull
        public Builder setConversationId(@Nullable UUID conversationId) {
            arguments.put("conversationId", conversationId);
            return this;
        }

        @NonNull
        public Builder setMeetingId(@Nullable UUID meetingId) {
            arguments.put("meetingId", meetingId);
            return this;
        }

        @NonNull
        public Builder setEventId(@Nullable String eventId) {
            arguments.put("eventId", eventId);
            return this;
        }

        @NonNull
        public Builder setStartTime(long startTime) {
            arguments.put("startTime", startTime);
            return this;
        }

        @NonNull
        public Builder setEndTime(long endTime) {
            arguments.put("endTime", endTime);
            return this;
        }

        @NonNull
        public Builder setTimeZone(@Nullable TimezoneItem timeZone) {
            arguments.put("timeZone", timeZone);
            return this;
        }

        @NonNull
        public AddRoomFragmentArgs build() {
            AddRoomFragmentArgs result = new AddRoomFragmentArgs();
            // putAll copies the entries but not the arrays they point to, so the built arguments
            // share those arrays with the Builder.
            result.arguments.putAll(arguments);
            return result;
        }
    }
}
